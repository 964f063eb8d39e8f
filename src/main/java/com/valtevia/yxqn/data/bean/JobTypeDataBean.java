/*
 * One job type node with a string id, a name and a list of child JobTypeResponse.DataBean entries.
 */
package com.valtevia.yxqn.data.bean;

import com.valtevia.yxqn.data.bean.response.JobTypeResponse;

import java.util.ArrayList;

/**
 * Declares Cloneable but defines no clone method of its own.
 */
public class JobTypeDataBean implements Cloneable {
    private String id;
    private String name;

    public ArrayList<JobTypeResponse.DataBean> getChild() {
        return child;
    }

    public void setChild(ArrayList<JobTypeResponse.DataBean> child) {
        this.child = child;
    }

    /**
     * Starts as an empty list, so getChild returns a non-null list unless setChild was given null.
     * The getter hands back this same list, so a caller that adds to it changes this object.
     */
    private ArrayList<JobTypeResponse.DataBean> child = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
