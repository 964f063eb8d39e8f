package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

/**
 * Stand-in for AMap search's RegeocodeQuery (com.amap.api:search is kept off the class path): the
 * point to look up, a radius in metres and the coordinate type (GeocodeSearch.AMAP or GPS; the
 * stand-in takes every point as given, in the place list's coordinates).
 */
public class RegeocodeQuery {
    private LatLonPoint point;
    private float radius;
    private String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    /** The radius (metres) as given; the stand-in's own radii decide what is found. */
    public float getRadius() {
        return radius;
    }
}
