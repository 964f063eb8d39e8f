package com.amap.api.services.core;

/**
 * Stand-in for AMap search's LatLonPoint (com.amap.api:search is kept off the class path, since
 * its server can't be had): a latitude/longitude pair.
 */
public class LatLonPoint {
    private double latitude;
    private double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
