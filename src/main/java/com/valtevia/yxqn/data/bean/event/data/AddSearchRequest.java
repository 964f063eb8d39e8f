/*
 * A serializable carrier that pairs a job-type entry with a list position and a flag saying
 * whether this is an add.
 */
package com.valtevia.yxqn.data.bean.event.data;

import com.valtevia.yxqn.data.bean.response.JobTypeResponse;

import java.io.Serializable;

public final class AddSearchRequest implements Serializable {


    private JobTypeResponse.DataBean data;
    private boolean isAdd;
    /**
     * Defaults to 0 when never set, so 0 cannot tell "first item" apart from "no position given".
     */
    private int position;

    public final int getPosition() {
        return this.position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final boolean isAdd() {
        return this.isAdd;
    }

    public final void setAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    public final JobTypeResponse.DataBean getData() {
        return this.data;
    }

    public final void setData(JobTypeResponse.DataBean data) {
        this.data = data;
    }
}
