/*
 * Plain mutable holder for one marker's data: id and value strings, a job id list, an untyped
 * company, a count, double and int bounds, and a named place with an area code and coordinates.
 * Getters return fields as stored and setters replace them, with no checks. MakerBean extends it
 * with display state.
 */
package com.valtevia.yxqn.data.bean.map;

import java.util.ArrayList;

/**
 * <pre>
 * Describe : 基础相关数据
 * </pre>
 */
public class BaseMakerBean {
    private String unique;
    private String value;
    /**
     * Starts as an empty list, so getJobIds returns non-null until setJobIds passes null. The
     * getter hands out this same list, so a caller that adds to it changes the bean.
     */
    private ArrayList<String> jobIds = new ArrayList<>(); //job id组

    /**
     * Typed as Object, so readers must check and cast it themselves.
     */
    private Object company;
    private int count;
    private double min;
    private double max;
    private int wagesMin;
    private int wagesMax;
    /**
     * Where the server puts the marker and what it names: an area, a street or a company.
     */
    private String name;
    /**
     * adCode, latitude, longitude and name have getters but no setters here, so no method outside
     * this class can assign them.
     */
    private String adCode;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAdCode() {
        return adCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Object getCompany() {
        return company;
    }

    public int getCount() {
        return count;
    }

    public ArrayList<String> getJobIds() {
        return jobIds;
    }

    public double getMax() {
        return max;
    }

    public double getMin() {
        return min;
    }

    public String getUnique() {
        return unique;
    }

    public String getValue() {
        return value;
    }

    public int getWagesMax() {
        return wagesMax;
    }

    public int getWagesMin() {
        return wagesMin;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setJobIds(ArrayList<String> jobIds) {
        this.jobIds = jobIds;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setUnique(String unique) {
        this.unique = unique;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setWagesMax(int wagesMax) {
        this.wagesMax = wagesMax;
    }

    public void setWagesMin(int wagesMin) {
        this.wagesMin = wagesMin;
    }
}
