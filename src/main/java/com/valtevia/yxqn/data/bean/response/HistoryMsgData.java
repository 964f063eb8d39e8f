/*
 * Holds the reply of application history counts: BaseResponse supplies code and msg, and data
 * holds four counters.
 */
package com.valtevia.yxqn.data.bean.response;

/**
 * Reply of the application history counts shown on the "me" tab.
 */
public class HistoryMsgData extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * The four counters, as the server sends them (text).
     */
    public static class Data {
        /**
         * Kept as text, so a caller doing arithmetic must parse each one. An unset counter is null
         * rather than 0, and a caller that parses must handle that case.
         */
        private String easyScreen;
        private String waitInterview;
        private String employed;
        private String unsuited;

        public String getEasyScreen() {
            return easyScreen;
        }

        public void setEasyScreen(String easyScreen) {
            this.easyScreen = easyScreen;
        }

        public String getWaitInterview() {
            return waitInterview;
        }

        public void setWaitInterview(String waitInterview) {
            this.waitInterview = waitInterview;
        }

        public String getEmployed() {
            return employed;
        }

        public void setEmployed(String employed) {
            this.employed = employed;
        }

        public String getUnsuited() {
            return unsuited;
        }

        public void setUnsuited(String unsuited) {
            this.unsuited = unsuited;
        }
    }
}
