/*
 * Holds one city or district entry as a plain mutable bean: coordinates, names, a code and several
 * int flags, each read and written through its own getter and setter. adCode and fullName start as
 * empty strings, while name, initial and pinyin start as null and the numeric and boolean fields
 * start at zero or false.
 */
package com.valtevia.yxqn.data.bean;

public class LocationBean {

    /**
     * Starts empty rather than null, so callers reading adCode or fullName from a fresh bean get a
     * string they can compare or concatenate without a null check.
     */
    private String adCode = "";
    private int delStatus;
    private int directFlag;
    private String fullName = "";
    private String initial;
    private int isHot;
    /**
     * lat and lng are plain doubles with no range check; an unset bean reports 0.0 for both.
     */
    private double lat;
    private double lng;
    private String name;
    private String pinyin;
    private int recruitCityId;
    /**
     * Read back through isFromType, which returns the int exactly as stored.
     */
    private int fromType;
    private boolean location ; // 是否是定位

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getDelStatus() {
        return delStatus;
    }

    public void setDelStatus(int delStatus) {
        this.delStatus = delStatus;
    }

    public int getDirectFlag() {
        return directFlag;
    }

    public void setDirectFlag(int directFlag) {
        this.directFlag = directFlag;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getInitial() {
        return initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public int getIsHot() {
        return isHot;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getRecruitCityId() {
        return recruitCityId;
    }

    public void setRecruitCityId(int recruitCityId) {
        this.recruitCityId = recruitCityId;
    }

    public boolean isLocation() {
        return location;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public int isFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
