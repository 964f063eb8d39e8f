/*
 * Holds the parsed reply of the quick-apply recommendations: the reply wraps a Data object whose
 * jobs list carries the recommended FastJobData entries.
 */
package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.FastJobData;

import java.util.ArrayList;

/**
 * Reply of the quick-apply recommendations after an application: data.jobs.
 */
public class JobFastListResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Stays null when the reply carries no jobs field, and so does data.
         */
        private ArrayList<FastJobData> jobs;

        public ArrayList<FastJobData> getJobs() {
            return jobs;
        }

        public void setJobs(ArrayList<FastJobData> jobs) {
            this.jobs = jobs;
        }
    }
}
