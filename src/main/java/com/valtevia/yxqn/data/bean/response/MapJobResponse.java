package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.map.MakerBean;

import java.util.ArrayList;

/**
 * Reply of the third level of the job map (app/job/map/third). data holds one
 * marker a group: the companies in the box, each with its point, job count, job ids and wages.
 */
public class MapJobResponse extends BaseResponse {
    private ArrayList<MakerBean> data;

    public ArrayList<MakerBean> getData() {
        return data;
    }
}
