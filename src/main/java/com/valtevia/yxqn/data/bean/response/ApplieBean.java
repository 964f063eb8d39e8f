/*
 * Flat holder for one job application record: ids such as applyId, comId, comRecruitId, jobId and
 * userId, apply, begin, end and update times, and several status fields. Every field except
 * viewStatus is a String kept exactly as received, so times are not parsed and statuses are not
 * checked against any set of values. Getters and setters only read and replace fields.
 */
package com.valtevia.yxqn.data.bean.response;

public class ApplieBean {
    private String applyId;
    /**
     * Times are text, so ordering or comparing them needs parsing first; string order matches time
     * order only when every value uses one fixed-width, year-first format.
     */
    private String applyTime;
    private String applyType;
    private String beginTime;
    /**
     * Status-like fields such as this one, delStatus, isContact and noticeStatus are Strings, so
     * tests must use equals rather than ==, and a null value must be handled before calling equals
     * on it.
     */
    private String collectionStatus;
    private String comId;
    private String comRecruitId;
    private String dataSource;
    private String delStatus;
    private String endTime;
    private String isContact;
    private String jobId;
    private String jobTitle;
    private String noticeStatus;
    private String status;
    private String updateTime;
    private String userId;

    /**
     * viewStatus is an int that defaults to 0 when never set, while cViewStatus beside it is a
     * String; neither is derived from the other.
     */
    private int viewStatus;
    private String cViewStatus;


    public String getApplyId() {
        return applyId;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getCollectionStatus() {
        return collectionStatus;
    }

    public String getComId() {
        return comId;
    }

    public String getComRecruitId() {
        return comRecruitId;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDelStatus() {
        return delStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getIsContact() {
        return isContact;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getNoticeStatus() {
        return noticeStatus;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public int getViewStatus() {
        return viewStatus;
    }

    /**
     * The lower-case c after get mirrors the field name cViewStatus, so renaming either one breaks
     * tools that pair accessors with fields by name.
     */
    public String getcViewStatus() {
        return cViewStatus;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCollectionStatus(String collectionStatus) {
        this.collectionStatus = collectionStatus;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public void setComRecruitId(String comRecruitId) {
        this.comRecruitId = comRecruitId;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setDelStatus(String delStatus) {
        this.delStatus = delStatus;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsContact(String isContact) {
        this.isContact = isContact;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public void setNoticeStatus(String noticeStatus) {
        this.noticeStatus = noticeStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setViewStatus(int viewStatus) {
        this.viewStatus = viewStatus;
    }

    public void setcViewStatus(String cViewStatus) {
        this.cViewStatus = cViewStatus;
    }

}
