/*
 * Carries one job id plus a list of job ids. Both start non-null: an empty string and an empty
 * list.
 */
package com.valtevia.yxqn.data.bean.event.data;

import java.util.ArrayList;

public final class JobPostNotice {
    private String jobId = "";
    private ArrayList<String> jobIds = new ArrayList<String>();


    public final String getJobId() {
        return this.jobId;
    }

    public final void setJobId(String jobId) {
        this.jobId = jobId;
    }

    /**
     * Returns the held list, not a copy, so callers adding ids change this notice directly.
     */
    public final ArrayList<String> getJobIds() {
        return this.jobIds;
    }

    public final void setJobIds(ArrayList<String> jobIds) {
        this.jobIds = jobIds;
    }
}
