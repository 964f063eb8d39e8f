/*
 * Groups five named lists of strings, each stored and returned by reference through plain getters
 * and setters.
 */
package com.valtevia.yxqn.data.bean;

import java.util.ArrayList;

public class Url {
    /**
     *  workEnvrmt
     */
    private ArrayList<String> workEnvrmt;

    /**
     * canteenSurroundings
     */

    private ArrayList<String> canteenSurroundings;

    /**
     * outdoorScene
     */
    private ArrayList<String> outdoorScene;

    /**
     * productShow
     */
    private ArrayList<String> productShow;

    /**
     * otherItems
     */
    private ArrayList<String> otherItems;

    /**
     * Returns the stored list itself, so adding to the result changes this object; every list
     * starts null until its setter runs.
     */
    public ArrayList<String> getWorkEnvrmt() {
        return workEnvrmt;
    }

    /**
     * Keeps the caller's list rather than a copy; later changes the caller makes to that list show
     * up through the getter.
     */
    public void setWorkEnvrmt(ArrayList<String> workEnvrmt) {
        this.workEnvrmt = workEnvrmt;
    }

    public ArrayList<String> getCanteenSurroundings() {
        return canteenSurroundings;
    }

    public void setCanteenSurroundings(ArrayList<String> canteenSurroundings) {
        this.canteenSurroundings = canteenSurroundings;
    }

    public ArrayList<String> getOutdoorScene() {
        return outdoorScene;
    }

    public void setOutdoorScene(ArrayList<String> outdoorScene) {
        this.outdoorScene = outdoorScene;
    }

    public ArrayList<String> getProductShow() {
        return productShow;
    }

    public void setProductShow(ArrayList<String> productShow) {
        this.productShow = productShow;
    }

    public ArrayList<String> getOtherItems() {
        return otherItems;
    }

    /**
     * null is accepted here and makes getOtherItems return null again.
     */
    public void setOtherItems(ArrayList<String> otherItems) {
        this.otherItems = otherItems;
    }
}
