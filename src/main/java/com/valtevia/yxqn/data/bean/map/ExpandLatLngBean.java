/*
 * Pairs two LatLng points, left and right; both start null and are stored as given, with no
 * ordering or range check.
 */
package com.valtevia.yxqn.data.bean.map;

import com.amap.api.maps.model.LatLng;

public class ExpandLatLngBean {
    private LatLng leftLng;
    private LatLng rightLng;

    public LatLng getLeftLng() {
        return leftLng;
    }

    public LatLng getRightLng() {
        return rightLng;
    }

    public void setLeftLng(LatLng leftLng) {
        this.leftLng = leftLng;
    }

    public void setRightLng(LatLng rightLng) {
        this.rightLng = rightLng;
    }
}
