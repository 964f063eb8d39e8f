/*
 * Pairs a job id, empty by default, with an apply-status flag that starts false.
 */
package com.valtevia.yxqn.data.bean.event.data;

public final class JobPostData {
    private String jobId = "";
    private boolean isApplyStatus;

    public final String getJobId() {
        return this.jobId;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * This isApplyStatus and setApplyStatus pair form the bean property applyStatus.
     */
    public final boolean isApplyStatus() {
        return this.isApplyStatus;
    }

    public final void setApplyStatus(boolean isApplyStatus) {
        this.isApplyStatus = isApplyStatus;
    }
}
