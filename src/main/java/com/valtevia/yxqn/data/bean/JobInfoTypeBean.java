/*
 * Describes one job type entry: an int id, a separate jobTypeId, a display name, a mapPage flag
 * and the father type it belongs to. Every accessor is final, so subclasses cannot override how
 * the values are read or written.
 */
package com.valtevia.yxqn.data.bean;

/**
 * jobType 岗位类型
 */
public final class JobInfoTypeBean {
    private int id;

    private int jobTypeId ;

    /**
     * name and fatherType start as empty strings rather than null, so readers get "" until a
     * setter stores something else.
     */
    private String name = "";
    /**
     * Defaults to false until set.
     */
    private boolean mapPage;
    private String fatherType="";

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final int getJobTypeId() {
        return this.jobTypeId;
    }

    public final void setJobTypeId(int jobTypeId) {
        this.jobTypeId = jobTypeId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final boolean getMapPage() {
        return this.mapPage;
    }

    public final void setMapPage(boolean mapPage) {
        this.mapPage = mapPage;
    }

    public final String getFatherType() {
        return this.fatherType;
    }

    public final void setFatherType(String fatherType) {
        this.fatherType = fatherType;
    }
}
