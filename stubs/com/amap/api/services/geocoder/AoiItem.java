package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap search's AoiItem (com.amap.api:search is kept off the class path): an area of
 * interest (a named place) a looked-up point lies in.
 */
public class AoiItem {
    private String name;
    private String adcode;
    private LatLonPoint location;

    public AoiItem() {
    }

    public String getAoiName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public void setLocation(LatLonPoint location) {
        this.location = location;
    }
}
