/*
 * Pairs a job-type entry with an int part type. The class is open while its accessors are final,
 * so subclasses may add fields but cannot override these.
 */
package com.valtevia.yxqn.data.bean.event.data;

import com.valtevia.yxqn.data.bean.response.JobTypeResponse;

public class OnlineJobType {

    private JobTypeResponse.DataBean data;
    /**
     * Reads 0 when never set.
     */
    private int partType;

    public final JobTypeResponse.DataBean getData() {
        return this.data;
    }

    public final void setData(JobTypeResponse.DataBean data) {
        this.data = data;
    }

    public final int getPartType() {
        return this.partType;
    }

    public final void setPartType(int partType) {
        this.partType = partType;
    }
}
