package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.BaseResponse;

import java.util.ArrayList;

/**
 * Reply of the recommended-jobs call for the message tab: data.jobs lists the jobs.
 */
public class JobPriorityData extends BaseResponse {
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
