package com.amap.api.location;

/**
 * Plain stand-in (not rebuilt) for AMap location's listener, standing for the device's location
 * service: receives each fix or error of AMapLocationClient.
 */
public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
