/*
 * Computes the straight-line distance from a given point to the current user's stored position
 * with AMapUtils, truncating the float result to an int before logging and returning it.
 */
package com.valtevia.yxqn.ui.map;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.device.util.LogUtils;

public class DistanceCalculator {

    public static int calculateDistance(LatLng latLng) {
        MeApplication meApplication = MeApplication.Companion.getInstance();
        int distance = (int) AMapUtils.calculateLineDistance(latLng, meApplication.getCurrentUserInfo().getLat());
        LogUtils.debug(distance);
        return distance;
    }
}
