package com.valtevia.yxqn.data.bean.response;

/**
 * Reply of the map job list: data.jobs has the same shape as JobListResponse's data (a page in
 * jobs, and applieStatus()).
 */
public class JobMapListResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private JobListResponse.Data jobs;

        public JobListResponse.Data getJobs() {
            return jobs;
        }

        public void setJobs(JobListResponse.Data jobs) {
            this.jobs = jobs;
        }
    }
}
