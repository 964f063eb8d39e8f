/*
 * Holds the parsed delivery message list: data is a BasePage of Data messages. Each message is a
 * flat set of string fields plus an optional DataMsg in msgObj, which repeats the apply, job,
 * company, contact, interview and reason fields and adds a list of job titles. Neither class
 * derives or checks anything, and each getter returns what was stored, so any field may be null
 * when the reply omits it.
 */
package com.valtevia.yxqn.data.bean.response;

import java.util.ArrayList;

/**
 * Reply of the delivery message list (application progress notices): one page of messages.
 */
public class MessageResponse extends BaseResponse {
    private BasePage<Data> data;

    public BasePage<Data> getData() {
        return data;
    }

    public void setData(BasePage<Data> data) {
        this.data = data;
    }

    /**
     * One message. msgDetailType is one of StatusConstant's delivery statuses and picks the row
     * layout. The job, company, contact and interview fields come on the message or in msgObj;
     * MessageAdapter reads msgObj when it is there.
     */
    public static class Data {
        private String msgTitle;
        private String msgContent;
        /**
         * Kept as the string the reply sends and not parsed here, so any date format check falls
         * to the code that shows or sorts messages.
         */
        private String msgCreateTime;
        /**
         * This is a String, so matching it against the status values needs equals rather than ==;
         * a null or unknown type is stored without complaint.
         */
        private String msgDetailType;
        /**
         * The same id can also come in msgObj, and nothing here checks that the two agree, so a
         * reader should pick one source and keep to it.
         */
        private String applyId;
        private String jobTitle;
        private String comName;
        /**
         * Contact name and phone are plain text; the phone is not validated or formatted here.
         */
        private String linkMan;
        private String linkPhone;
        private String interviewAddr;
        private String interviewTime;
        /**
         * Latitude and longitude arrive as strings, so any map use has to parse them and cope with
         * null or non-numeric text.
         */
        private String lat;
        private String lon;
        private String entryData;
        private String reason;
        /**
         * Null on messages that carry only the flat fields. getMsgObj returns the stored object
         * itself, so edits made through it change this message.
         */
        private DataMsg msgObj;

        public String getMsgTitle() {
            return msgTitle;
        }

        public void setMsgTitle(String msgTitle) {
            this.msgTitle = msgTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getMsgCreateTime() {
            return msgCreateTime;
        }

        public void setMsgCreateTime(String msgCreateTime) {
            this.msgCreateTime = msgCreateTime;
        }

        public String getMsgDetailType() {
            return msgDetailType;
        }

        public void setMsgDetailType(String msgDetailType) {
            this.msgDetailType = msgDetailType;
        }

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public String getInterviewAddr() {
            return interviewAddr;
        }

        public void setInterviewAddr(String interviewAddr) {
            this.interviewAddr = interviewAddr;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getEntryData() {
            return entryData;
        }

        public void setEntryData(String entryData) {
            this.entryData = entryData;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public DataMsg getMsgObj() {
            return msgObj;
        }

        public void setMsgObj(DataMsg msgObj) {
            this.msgObj = msgObj;
        }
    }

    /**
     * Details of a message. jobTitles lists the jobs of a multi-job notice. Stored as JSON in the
     * delivery message table (MsgObjConverter).
     */
    public static class DataMsg {
        /**
         * Holds the same kinds of values as the flat fields of Data, but nothing links the two, so
         * one may be filled while the other is null.
         */
        private String applyId;
        private String jobTitle;
        /**
         * setJobTitles keeps the caller's list by reference, so later changes to that list show
         * here; the field is null when the reply has no such field.
         */
        private ArrayList<String> jobTitles;
        private String comName;
        private String linkMan;
        private String linkPhone;
        private String interviewAddr;
        /**
         * Interview time is kept as text, like the flat field; nothing converts or validates it.
         */
        private String interviewTime;
        /**
         * Reason text as sent, null when the reply omits it.
         */
        private String reason;

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public ArrayList<String> getJobTitles() {
            return jobTitles;
        }

        public void setJobTitles(ArrayList<String> jobTitles) {
            this.jobTitles = jobTitles;
        }

        public String getComName() {
            return comName;
        }

        public void setComName(String comName) {
            this.comName = comName;
        }

        public String getLinkMan() {
            return linkMan;
        }

        public void setLinkMan(String linkMan) {
            this.linkMan = linkMan;
        }

        public String getLinkPhone() {
            return linkPhone;
        }

        public void setLinkPhone(String linkPhone) {
            this.linkPhone = linkPhone;
        }

        public String getInterviewAddr() {
            return interviewAddr;
        }

        public void setInterviewAddr(String interviewAddr) {
            this.interviewAddr = interviewAddr;
        }

        public String getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(String interviewTime) {
            this.interviewTime = interviewTime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
