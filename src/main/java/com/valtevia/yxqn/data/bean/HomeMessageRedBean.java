/*
 * Response type that extends BaseResponse with a Data payload of counters and latest-item details.
 * Every value, counts included, is stored as a String. Callers must parse numbers themselves and
 * handle null, which the sample data shows for systemContent and systemDate. There is no logic
 * beyond getters and setters.
 */
package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.BaseResponse;

public class HomeMessageRedBean extends BaseResponse {

    /**
     * Returns null until setData runs, since the data field has no initial value.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * data : {"waitInterviewNum":"1002","lookMeNum":"1000","collectMeNum":"1001","systemContent":null,"system":"1","systemDate":null,"applyJobs":"1","applyJobsDate":"2018-10-31 10:02:59","applyJobsContent":"已投递Coding|移动开发"}
     */

    private Data data;

    /**
     * Data has no constructor logic or defaults, so each getter returns null until its setter or a
     * deserializer fills it.
     */
    public static class Data {
        /**
         * waitInterviewNum : 1002 最新待面试数量
         * lookMeNum : 1000   最新查看我数量
         *collectMeNum: 1001  最新心意收下数量
         * systemContent : null  最新系统通知内容
         * system : 1 最新系统通知数量
         * systemDate : null 最新系统通知日期
         * applyJobs : 1 最新的申请职位数量
         * applyJobsDate : 2018-10-31 10:02:59 申请职位的最新时间
         * applyJobsContent : 已投递Coding|移动开发  申请职位的最新内容
         */

        private String waitInterviewNum;
        private String lookMeNum;
        private String collectMeNum;
        private String systemContent;
        private String system;
        private String systemDate;
        private String applyJobs;
        private String applyJobsDate;
        private String applyJobsContent;

        /**
         * Count values stay Strings here. Integer.parseInt throws NumberFormatException on null or
         * non-digit text, so any conversion needs a guard.
         */
        public String getWaitInterviewNum() {
            return waitInterviewNum;
        }

        public void setWaitInterviewNum(String waitInterviewNum) {
            this.waitInterviewNum = waitInterviewNum;
        }

        public String getLookMeNum() {
            return lookMeNum;
        }

        public void setLookMeNum(String lookMeNum) {
            this.lookMeNum = lookMeNum;
        }

        public String getCollectMeNum() {
            return collectMeNum;
        }

        public void setCollectMeNum(String collectMeNum) {
            this.collectMeNum = collectMeNum;
        }

        public String getSystemContent() {
            return systemContent;
        }

        public void setSystemContent(String systemContent) {
            this.systemContent = systemContent;
        }

        /**
         * system holds a count as text, while systemContent and systemDate hold details of the
         * latest notice. The three are set independently, so nothing keeps them consistent.
         */
        public String getSystem() {
            return system;
        }

        public void setSystem(String system) {
            this.system = system;
        }

        public String getSystemDate() {
            return systemDate;
        }

        public void setSystemDate(String systemDate) {
            this.systemDate = systemDate;
        }

        /**
         * applyJobs, applyJobsDate and applyJobsContent follow the same pattern as the system
         * trio. Each is set on its own, with no check between them.
         */
        public String getApplyJobs() {
            return applyJobs;
        }

        public void setApplyJobs(String applyJobs) {
            this.applyJobs = applyJobs;
        }

        /**
         * applyJobsDate is a plain String, so any date parsing and its pattern are up to the
         * caller.
         */
        public String getApplyJobsDate() {
            return applyJobsDate;
        }

        public void setApplyJobsDate(String applyJobsDate) {
            this.applyJobsDate = applyJobsDate;
        }

        public String getApplyJobsContent() {
            return applyJobsContent;
        }

        public void setApplyJobsContent(String applyJobsContent) {
            this.applyJobsContent = applyJobsContent;
        }
    }
}
