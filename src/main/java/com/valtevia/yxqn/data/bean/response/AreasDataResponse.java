package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.LocationBean;

import java.util.ArrayList;

/**
 * Reply of the areas call: the districts of a city, for the region filter.
 */
public class AreasDataResponse extends BaseResponse {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * One district. The filter reads its adCode and fullName, which LocationBean already holds.
     */
    public static class Data extends LocationBean {
    }
}
