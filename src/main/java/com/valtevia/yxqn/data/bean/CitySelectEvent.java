package com.valtevia.yxqn.data.bean;

/**
 * Posted on RxBus when a city is picked for the job map: its adCode, name, level and centre.
 */
public class CitySelectEvent {
    private String adCode;
    private String fullName;
    /**
     * Compared with CityLevel's top level: a top-level city's adCode is cut by three digits,
     * any other by two.
     */
    private int level;
    private double latitude;
    private double longitude;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
