package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.map.MakerBean;

import java.util.ArrayList;

/**
 * Reply of the second level of the job map (app/job/map/second). data holds one
 * marker a group: the streets in the box, each with its point, job count, job ids and wages.
 */
public class MapStreetResponse extends BaseResponse {
    private ArrayList<MakerBean> data;

    public ArrayList<MakerBean> getData() {
        return data;
    }
}
