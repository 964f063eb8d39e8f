/*
 * Records, per jobId, whether an item has been clicked; both values come from the constructor and
 * can later be changed through the setters.
 */
package com.valtevia.yxqn.data.bean;

public class MessageRedTag {

    private String jobId;
    private boolean click;

    public MessageRedTag(String jobId, boolean click) {
        this.jobId = jobId;
        this.click = click;
    }

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
