/*
 * Pairs one job's details (a JobData) with the application record for it (JobData.ApplyInfoBean).
 * Both are held as plain references with getters and setters.
 */
package com.valtevia.yxqn.data.bean;

public class JobInfoBean {

    private JobData.ApplyInfoBean applyInfo;
    private JobData jobInfo;


    public JobData.ApplyInfoBean getApplyInfo() {
        return applyInfo;
    }

    public void setApplyInfo(JobData.ApplyInfoBean applyInfo) {
        this.applyInfo = applyInfo;
    }

    public JobData getJobInfo() {
        return jobInfo;
    }

    public void setJobInfo(JobData jobInfo) {
        this.jobInfo = jobInfo;
    }
}
