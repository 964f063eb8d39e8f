/*
 * Holds job filter choices (a welfare list, education and salary strings, and a nullable switch),
 * all supplied at construction and replaceable later through setters.
 */
package com.valtevia.yxqn.data.bean.event.data;

import java.util.ArrayList;

public final class EventJobFilter {
    private String Education;
    private String Salary;
    /**
     * The list is kept by reference, not copied, so later changes to the caller's list show up
     * here.
     */
    private ArrayList<String> Welfare;
    /**
     * A Boolean wrapper rather than a primitive, so it may be null; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean zmSwitch;

    /**
     * The parameter order (welfare, education, salary, switch) differs from the field order, so
     * callers must follow the parameters.
     */
    public EventJobFilter(ArrayList<String> Welfare, String Education, String Salary, Boolean zmSwitch) {
        this.Welfare = Welfare;
        this.Education = Education;
        this.Salary = Salary;
        this.zmSwitch = zmSwitch;
    }

    public final String getEducation() {
        return this.Education;
    }

    public final void setEducation(String education) {
        this.Education = education;
    }

    public final String getSalary() {
        return this.Salary;
    }

    public final void setSalary(String salary) {
        this.Salary = salary;
    }

    public final ArrayList<String> getWelfare() {
        return this.Welfare;
    }

    public final void setWelfare(ArrayList<String> welfare) {
        this.Welfare = welfare;
    }

    public final Boolean getZmSwitch() {
        return this.zmSwitch;
    }

    public final void setZmSwitch(Boolean zmSwitch) {
        this.zmSwitch = zmSwitch;
    }
}
