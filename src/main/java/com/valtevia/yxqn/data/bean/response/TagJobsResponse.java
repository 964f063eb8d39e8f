package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.JobData;

import java.util.ArrayList;

/**
 * Reply of the tagged jobs shown in the strip above the home job list: data.jobs.
 */
public class TagJobsResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private ArrayList<JobData> jobs;

        public ArrayList<JobData> getJobs() {
            return jobs;
        }

        public void setJobs(ArrayList<JobData> jobs) {
            this.jobs = jobs;
        }
    }
}
