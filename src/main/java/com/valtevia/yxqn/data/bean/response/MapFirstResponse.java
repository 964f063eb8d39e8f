package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.map.MakerBean;

import java.util.ArrayList;

/**
 * Reply of the first level of the job map (app/job/map/first). data holds one
 * marker a group: the areas of the city, each with its point, job count, job ids and wages.
 */
public class MapFirstResponse extends BaseResponse {
    private ArrayList<MakerBean> data;

    public ArrayList<MakerBean> getData() {
        return data;
    }
}
