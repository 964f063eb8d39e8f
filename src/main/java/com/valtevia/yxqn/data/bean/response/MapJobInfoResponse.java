/*
 * Wraps one JobInfoBean as data, which is null when the reply carries no data field.
 */
package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.JobInfoBean;

/**
 * Reply of the job detail call.
 */
public class MapJobInfoResponse extends BaseResponse {
    private JobInfoBean data;

    public JobInfoBean getData() {
        return data;
    }

    public void setData(JobInfoBean data) {
        this.data = data;
    }
}
