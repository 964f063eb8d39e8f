/*
 * A latitude/longitude box given by four corners, used as a cache and request-queue key; it keeps
 * Object's equals and hashCode, so only the same instance matches.
 */
package com.valtevia.yxqn.ui.map.controller;

import com.amap.api.maps.model.LatLng;

public class MapRegion {
    public LatLng cornerA;
    public LatLng cornerB;
    public LatLng cornerC;
    public LatLng cornerD;
    public boolean enabled=true;
    public int state=0;

    public MapRegion(LatLng cornerA, LatLng cornerB, LatLng cornerC, LatLng cornerD) {
        this.cornerA = cornerA;
        this.cornerB = cornerB;
        this.cornerC = cornerC;
        this.cornerD = cornerD;
    }


}
