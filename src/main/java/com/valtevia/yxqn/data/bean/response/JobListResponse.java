package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.JobData;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Reply of the job list calls (search, same jobs, company jobs, collected jobs): data.jobs is one
 * page of jobs.
 */
public class JobListResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private BasePage<JobData> jobs;
        /**
         * The user's applications among the page's jobs.
         */
        private ArrayList<ApplieBean> applies;

        public BasePage<JobData> getJobs() {
            return jobs;
        }

        public void setJobs(BasePage<JobData> jobs) {
            this.jobs = jobs;
        }

        public ArrayList<ApplieBean> getApplies() {
            return applies;
        }

        public void setApplies(ArrayList<ApplieBean> applies) {
            this.applies = applies;
        }

        /**
         * Sets each job's applyStatus, which the screens read: true when one of applies is for
         * that job. A reply without applies marks every job as not applied.
         */
        public void applieStatus() {
            for (JobData job : jobs.getList()) {
                boolean applied = false;
                if (applies != null) {
                    for (ApplieBean apply : applies) {
                        if (Objects.equals(apply.getJobId(), job.getJobId())) {
                            applied = true;
                            break;
                        }
                    }
                }
                job.setApplyStatus(applied);
            }
        }
    }
}
