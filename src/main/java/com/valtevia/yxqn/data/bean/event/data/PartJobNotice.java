/*
 * Holds one job id, the empty string until the setter replaces it.
 */
package com.valtevia.yxqn.data.bean.event.data;

public final class PartJobNotice {
    private String jobId = "";

    public final String getJobId() {
        return this.jobId;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }
}
