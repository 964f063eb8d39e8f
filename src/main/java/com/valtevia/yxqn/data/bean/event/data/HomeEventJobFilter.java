/*
 * Holds home-page job filter choices (a welfare list, education and salary strings, and an ares
 * string), all supplied at construction and replaceable through setters.
 */
package com.valtevia.yxqn.data.bean.event.data;

import java.util.ArrayList;

public final class HomeEventJobFilter {
    private String Education;
    private String Salary;
    /**
     * Stored by reference: the constructor and setter keep the caller's list itself, so later
     * edits to it are visible here.
     */
    private ArrayList<String> Welfare;
    private String ares;

    /**
     * Arguments come welfare first, then education, salary and ares, which is not the field order;
     * any of them may be null.
     */
    public HomeEventJobFilter(ArrayList<String> Welfare, String Education, String Salary, String ares) {
        this.Welfare = Welfare;
        this.Education = Education;
        this.Salary = Salary;
        this.ares = ares;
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

    public final String getAres() {
        return this.ares;
    }

    public final void setAres(String ares) {
        this.ares = ares;
    }
}
