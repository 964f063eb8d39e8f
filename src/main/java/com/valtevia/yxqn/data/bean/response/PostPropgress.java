/*
 * Groups the step bean of an application's progress. PostPropgress itself has no fields and only
 * namespaces Data, which holds one step's text fields and a brightFlag. Steps reach the screens
 * inside PostSchedultResponse.Data's list, as an ArrayList in the order received.
 */
package com.valtevia.yxqn.data.bean.response;

import java.io.Serializable;

/**
 * Steps of an application's progress.
 */
public class PostPropgress {

    /**
     * One step. status is one of StatusConstant's message statuses, type one of its schedule
     * types; brightFlag lights the step in the progress strip. Serializable because the progress
     * screen deep-copies the list.
     */
    public static class Data implements Serializable {
        /**
         * All fields are Strings or a boolean, so default Java serialization covers the whole bean
         * with no extra code.
         */
        private String title;
        /**
         * status and type are strings, so matching them against constants needs equals; an
         * unexpected value is stored as is.
         */
        private String status;
        private String type;
        /**
         * Time of the step as sent, kept as text and not parsed here.
         */
        private String time;
        private String content;
        private String userName;
        private String phone;
        private String address;
        private String interviewTime;
        private String remark;
        /**
         * Defaults to false, so a step the reply does not flag stays unlit.
         */
        private boolean brightFlag;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public boolean getBrightFlag() {
            return brightFlag;
        }

        public void setBrightFlag(boolean brightFlag) {
            this.brightFlag = brightFlag;
        }
    }
}
