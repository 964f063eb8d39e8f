/*
 * Search filter settings held in public mutable fields, each with a default such as "0" or "".
 */
package com.valtevia.yxqn.data.bean;

/**
 * 岗位搜索类型
 */
public class JobSortType {

    /**
     * Starts as a one-element array holding an empty string, not an empty array.
     */
    public String[] jobIds = {""};
    public String fatherType = "";
    public String jobType = "0";
    public boolean useResumeHopeJob = false;
    public String screenWelfare = "";
    public String screenEducation = "0";
    /**
     * The only field with no default, so it stays null until assigned.
     */
    public String title;

}
