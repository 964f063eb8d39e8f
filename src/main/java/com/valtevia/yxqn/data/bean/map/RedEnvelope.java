package com.valtevia.yxqn.data.bean.map;

import com.valtevia.yxqn.data.bean.JobData;

/**
 * Posted on RxBus when a red-envelope marker is tapped on the map; the map opens its job.
 */
public class RedEnvelope {
    private JobData jobData;

    public JobData getJobData() {
        return jobData;
    }

    public void setJobData(JobData jobData) {
        this.jobData = jobData;
    }
}
