/*
 * Groups child JobTypeResponse.DataBean entries under a title, with final accessors over both
 * fields.
 */
package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.JobTypeResponse;

import java.util.ArrayList;

/**
 * jobType 岗位类型
 */
public final class JobTypeSearchBean{
    /**
     * Starts as an empty string, so getTitle returns "" until set.
     */
    private String title = "";

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Starts as an empty list, not null. getChild returns this same list object, so callers
     * appending to it modify this bean.
     */
    private ArrayList<JobTypeResponse.DataBean> child = new ArrayList<>();

    public final ArrayList<JobTypeResponse.DataBean> getChild() {
        return this.child;
    }

    public final void setChild(ArrayList<JobTypeResponse.DataBean> child) {
        this.child = child;
    }
}
