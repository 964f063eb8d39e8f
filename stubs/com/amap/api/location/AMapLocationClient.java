package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Plain stand-in (not rebuilt) for AMap location's client, standing for the device's location
 * service. startLocation reports one fix, on the main thread, from the system property
 * "yxqn.location" = "lat,lng,adcode,city,address" (adcode, city and address may be empty; the
 * address takes the rest of the text, commas included);
 * without it, or when it does not parse, an error (ERROR_CODE_FAILURE_LOCATION, at 0,0).
 * stopLocation drops a report not yet delivered.
 */
public class AMapLocationClient {
    /** The system property the fix is read from. */
    public static final String LOCATION_PROPERTY = "yxqn.location";

    private Handler mainHandler;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private Runnable pending;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        stopLocation();
        final AMapLocation location = readLocation(option.isNeedAddress());
        final AMapLocationListener target = listener;
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (target != null) {
                    target.onLocationChanged(location);
                }
            }
        };
        mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(pending);
    }

    public void stopLocation() {
        if (pending != null) {
            mainHandler.removeCallbacks(pending);
            pending = null;
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readLocation(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        String value = System.getProperty(LOCATION_PROPERTY);
        String[] f = value == null ? new String[0] : value.split(",", 5);
        try {
            location.setLatitude(Double.parseDouble(f[0].trim()));
            location.setLongitude(Double.parseDouble(f[1].trim()));
        } catch (RuntimeException e) {
            location.setLatitude(0d);
            location.setLongitude(0d);
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo(value == null ? "no location: system property " + LOCATION_PROPERTY + " is not set"
                    : "bad " + LOCATION_PROPERTY + " value: " + value);
            return location;
        }
        if (needAddress) {
            location.setAdCode(f.length > 2 ? f[2].trim() : "");
            location.setCity(f.length > 3 ? f[3].trim() : "");
            location.setAddress(f.length > 4 ? f[4].trim() : "");
            location.setAoiName(location.getAddress());
        }
        return location;
    }
}
