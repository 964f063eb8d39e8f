/*
 * Response that adds a Data object to BaseResponse, holding two LocationBean lists, hot and
 * normal.
 */
package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.LocationBean;

import java.util.ArrayList;

/**
 * <pre>
 *     desc   : 城市地点返回
 * </pre>
 */

public class CityResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so each instance carries a hidden link to a CityResponse and outside
     * code must write response.new Data(). The hot and normal lists stay null until set.
     */
    public class Data {
        private ArrayList<LocationBean> hot;
        private ArrayList<LocationBean> normal;

        public ArrayList<LocationBean> getHot() {
            return hot;
        }

        public ArrayList<LocationBean> getNormal() {
            return normal;
        }

        public void setHot(ArrayList<LocationBean> hot) {
            this.hot = hot;
        }

        public void setNormal(ArrayList<LocationBean> normal) {
            this.normal = normal;
        }
    }
}
