/*
 * Holds an application's progress reply: data pairs the JobData applied for with the ordered list
 * of PostPropgress.Data steps.
 */
package com.valtevia.yxqn.data.bean.response;

import com.valtevia.yxqn.data.bean.JobData;

import java.util.ArrayList;

/**
 * Reply of an application's progress: the job applied for and its steps.
 */
public class PostSchedultResponse extends BaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private JobData jobInfo;
        /**
         * Null when the reply omits it; the setter keeps the caller's list by reference rather
         * than copying it.
         */
        private ArrayList<PostPropgress.Data> list;

        public JobData getJobInfo() {
            return jobInfo;
        }

        public void setJobInfo(JobData jobInfo) {
            this.jobInfo = jobInfo;
        }

        public ArrayList<PostPropgress.Data> getList() {
            return list;
        }

        public void setList(ArrayList<PostPropgress.Data> list) {
            this.list = list;
        }
    }
}
