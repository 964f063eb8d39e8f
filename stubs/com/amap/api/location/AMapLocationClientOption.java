package com.amap.api.location;

/**
 * Plain stand-in (not rebuilt) for AMap location's client options, standing for the device's
 * location service: only the options the app sets.
 */
public class AMapLocationClientOption {
    private boolean onceLocation;
    private boolean locationCacheEnable = true;
    private boolean needAddress = true;

    public AMapLocationClientOption() {
    }

    /** One fix, then the client stops (the stand-in reports once in any case). */
    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    /** Whether a cached fix may be given (the stand-in has no cache). */
    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
        return this;
    }

    /** Whether the fix carries adcode, city and address. */
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }
}
