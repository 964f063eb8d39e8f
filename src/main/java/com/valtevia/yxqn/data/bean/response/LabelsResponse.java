/*
 * Holds the hot labels reply: data wraps two plain string lists, hot welfare labels and hot
 * company names, each read through its getter with no further processing.
 */
package com.valtevia.yxqn.data.bean.response;

import java.util.ArrayList;

/**
 * Reply of the hot labels call shown on the search screen.
 */
public class LabelsResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Either list stays null when the reply omits it, so a bare reply gives null rather than
         * an empty list.
         */
        private ArrayList<String> hotWelfare;
        private ArrayList<String> hotCompany;

        public ArrayList<String> getHotWelfare() {
            return hotWelfare;
        }

        public void setHotWelfare(ArrayList<String> hotWelfare) {
            this.hotWelfare = hotWelfare;
        }

        public ArrayList<String> getHotCompany() {
            return hotCompany;
        }

        public void setHotCompany(ArrayList<String> hotCompany) {
            this.hotCompany = hotCompany;
        }
    }
}
