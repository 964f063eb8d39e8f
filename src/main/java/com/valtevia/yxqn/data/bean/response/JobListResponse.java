package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.JobData;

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

        public BasePage<JobData> getJobs() {
            return jobs;
        }

        public void setJobs(BasePage<JobData> jobs) {
            this.jobs = jobs;
        }

        /**
         * The server marks applied jobs with isApply; the screens read applyStatus. Copies the one
         * into the other for every job of the page.
         */
        public void applieStatus() {
            if (jobs == null || jobs.getList() == null) {
                return;
            }
            for (JobData job : jobs.getList()) {
                job.setApplyStatus(job.isApply());
            }
        }
    }
}
