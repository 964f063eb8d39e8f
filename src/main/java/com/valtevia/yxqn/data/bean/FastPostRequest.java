/*
 * Request body holding a list of job id strings and a report channel string.
 */
package com.valtevia.yxqn.data.bean;

import java.util.ArrayList;

public class FastPostRequest {

    /**
     * jodIds : ["1001318","1001678"]
     * reportChannel : ANDROID
     */

    private ArrayList<String> jobIds;
    private String reportChannel;

    /**
     * getJodIds and setJodIds read and write the jobIds field. Both values start null until set.
     */
    public ArrayList<String> getJodIds() {
        return jobIds;
    }

    public void setJodIds(ArrayList<String> jodIds) {
        this.jobIds = jodIds;
    }

    public String getReportChannel() {
        return reportChannel;
    }

    public void setReportChannel(String reportChannel) {
        this.reportChannel = reportChannel;
    }
}
