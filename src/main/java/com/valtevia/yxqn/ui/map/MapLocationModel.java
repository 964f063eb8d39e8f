/*
 * Runs a single device-location request through AMap and turns the fix into a BackLocation. It
 * caches that location, pushes it into the application state and broadcasts it on RxBus.
 * startLocation stores the context and starts the client, and onLocationChanged then takes one of
 * three paths. A (0, 0) fix uses a fixed fallback. A fix with an ad code is published directly. A
 * fix whose ad code equals the empty string goes to an asynchronous reverse-geocode, which
 * publishes from onRegeocodeSearched. All three paths end in publishLocation, and the lat and lng
 * fields carry the fix's coordinates from onLocationChanged into the geocode callback.
 */
package com.valtevia.yxqn.ui.map;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hwangjr.rxbus.RxBus;
import com.remair.util.CacheStore;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.bean.BackLocation;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.device.util.LogUtils;

import java.io.Serializable;

public final class MapLocationModel implements GeocodeSearch.OnGeocodeSearchListener, AMapLocationListener {
    public static final Companion2 Companion = new Companion2();
    /**
     * Created eagerly at class load. Both getInstance methods return this same object.
     */
    private static MapLocationModel instance = new MapLocationModel();
    /**
     * Cleared by startLocation and set by the location or geocode callbacks, so it reads false
     * while a request is still pending.
     */
    private boolean locationSuccess;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private GeocodeSearch geocode;
    private boolean location;
    /**
     * Stored by startLocation and used later by requestAddress and saveLocation, so those must not
     * run before a start.
     */
    private Context context;
    private String TAG = "MapLocationModel";
    private double lat;
    private double lng;
    private double zoom;


    private final void requestAddress(double latitude, double longitude) {
        // A new GeocodeSearch is built on each call, and this instance is its listener, so the
        // answer arrives in onRegeocodeSearched.
        geocode = new GeocodeSearch(context);
        if (geocode != null) geocode.setOnGeocodeSearchListener(this);
        // The query asks for addresses within a 10-metre radius of the point, in AMap's coordinate
        // system.
        final RegeocodeQuery query = new RegeocodeQuery(new com.amap.api.services.core.LatLonPoint(latitude, longitude), 10, "autonavi");
        if (geocode != null) geocode.getFromLocationAsyn(query);
    }

    private final void saveLocation(BackLocation bean) {
        // Four separate cache entries are written. The longitude goes under "key_log" and the city
        // name under "key_city".
        CacheStore.get(context).put("key_ad_code", bean.adCode);
        CacheStore.get(context).put("key_lat", (Serializable) bean.lat);
        CacheStore.get(context).put("key_log", (Serializable) bean.lng);
        CacheStore.get(context).put("key_city", bean.fullName);
    }

    /**
     * Fetches the application four times and null-checks it each time. With no application, each
     * step is skipped quietly and the location only reaches the cache and RxBus.
     */
    private final void updateAppLocation(BackLocation bean) {
        MeApplication meApplication = MeApplication.Companion.getInstance();
        if (meApplication != null) {
            String fullName = bean.fullName;
            meApplication.setLocationCity(fullName);
        }
        MeApplication application = MeApplication.Companion.getInstance();
        if (application != null) {
            String adCode = bean.adCode;
            application.setDefaultCode(adCode);
        }
        MeApplication me = MeApplication.Companion.getInstance();
        if (me != null) {
            String adCodeComplete = bean.adCodeComplete;
            me.setAdCodeComplete(adCodeComplete);
        }
        MeApplication locationApp = MeApplication.Companion.getInstance();
        if (locationApp != null) {
            String adCode = bean.adCode;
            double lat = bean.lat;
            double lng = bean.lng;

            String fullName = bean.fullName;
            String address = bean.address;
            locationApp.updateLocation(adCode, lat, lng, fullName, address);
        }
    }

    public final void publishLocation(BackLocation bean) {
        // Cache first, then application state, then the RxBus post. Subscribers reacting to the
        // event can therefore read the already-updated values.
        saveLocation(bean);
        String adCode = bean.adCode;
        String defaultCode = null;
        UserInfo info;
        MeApplication application = MeApplication.Companion.getInstance();
        if (application != null && (info = application.getCurrentUserInfo()) != null) {
            defaultCode = info.getDefaultCode();
        }
        // renewLocation is true when the new city code differs from the user's stored default
        // code. With no application or no current user, defaultCode stays null, so any non-null
        // adCode marks the location as renewed. The flag is set before updateAppLocation runs, so
        // any change that step makes to the default code cannot affect it.
        bean.renewLocation = !TextUtils.equals(defaultCode, adCode);
        updateAppLocation(bean);

        RxBus.get().post(bean);
    }

    public final boolean isLocationSuccess() {
        return locationSuccess;
    }

    public final void stopLocation() {
        if (mLocationClient != null) mLocationClient.stopLocation();
    }

    /**
     * Same as startLocation. An existing client is reused and its pending request stopped before a
     * new one starts.
     */
    public final void restartLocation(Context context) {
        startLocation(context);
    }

    /**
     * This stops and destroys the client, then drops the reference. The next startLocation builds a new
     * client.
     */
    public final void releaseClient() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        BackLocation bean = null;
        // The flag is set even when result is null or rCode reports an error. In that case adCode
        // stays "0", fullName is null and address is never set.
        locationSuccess = true;
        bean = new BackLocation();
        com.amap.api.services.geocoder.RegeocodeAddress regeocode = null;
        if (result != null) {
            regeocode = result.getRegeocodeAddress();
        }
        LogUtils.info(regeocode);
        String adCode = "0";
        String adCodeComplete = regeocode != null ? regeocode.getAdCode() : null;
        bean.adCodeComplete = adCodeComplete;
        // City-level code: the district code without its last two digits.
        if (!TextUtils.isEmpty(adCodeComplete) && (adCodeComplete != null ? adCodeComplete.length() : null)!= null && (adCodeComplete != null ? adCodeComplete.length() : null) > 1) {
            // For example, "440305" parses to 440305, and integer division by 100 gives "4403". A
            // one-character code skips this and keeps "0". A code with non-digit characters makes
            // Integer.parseInt throw NumberFormatException.
            adCode = String.valueOf(Integer.parseInt(adCodeComplete) / 100);
        }
        // These are the coordinates saved by onLocationChanged before it started the geocode, not
        // values taken from the geocode result.
        bean.lat = lat;
        bean.lng = lng;
        bean.adCode = adCode;
        bean.defaultadCode = adCode;
        bean.fullName = regeocode != null ? regeocode.getCity() : null;
        // Only the first area of interest is used as the address. With none, the address stays
        // unset.
        if (regeocode != null && !regeocode.getAois().isEmpty()) {
            com.amap.api.services.geocoder.AoiItem firstItem = regeocode.getAois().get(0);
            bean.address = firstItem != null ? firstItem.getAoiName() : null;
        }

        publishLocation(bean);
    }

    // Fallback used when the location service reports (0, 0).
    private final void useDefaultLocation() {
        // Publishes a fixed location through the same publishLocation path, so it is cached,
        // stored in the application and broadcast like a real fix.
        BackLocation bean = new BackLocation();
        bean.lat = 22.506470;
        bean.lng = 113.940052;
        bean.adCodeComplete = "440305";
        bean.adCode = "4403";
        bean.defaultadCode = "4403";
        bean.fullName = "深圳市";
        bean.address = "示例科技大厦";
        publishLocation(bean);
    }

    @Override
    public void onGeocodeSearched(com.amap.api.services.geocoder.GeocodeResult geocodeResult, int rCode) {
    }

    public static final MapLocationModel getInstance() {
        return instance;
    }

    public final void startLocation(Context context) {
        this.context = context;
        locationSuccess = false;
        // The client is created once and reused, but a fresh option object is built and applied on
        // every start.
        if (mLocationClient == null) mLocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        // A single fix with no cached result and with address fields requested. The address fields
        // supply the ad code, city and area name that onLocationChanged reads.
        if (mLocationOption != null) mLocationOption.setOnceLocation(true);
        if (mLocationOption != null) mLocationOption.setLocationCacheEnable(false);
        if (mLocationOption != null) mLocationOption.setNeedAddress(true);
        if (mLocationClient != null) mLocationClient.setLocationListener(this);
        if (mLocationClient != null) mLocationClient.setLocationOption(mLocationOption);
        // Stopping first cancels any request still running before the new one begins.
        if (mLocationClient != null) mLocationClient.stopLocation();
        if (mLocationClient != null) mLocationClient.startLocation();
    }

    public static final class Companion2 {
        private Companion2() {
        }

        public final MapLocationModel getInstance() {
            return MapLocationModel.getInstance();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null location is ignored, leaving locationSuccess false and publishing nothing.
        if (location != null) {
            locationSuccess = true;
            lat = location.getLatitude();
            lng = location.getLongitude();
            // Both coordinates have to be exactly zero to trigger the fallback. A fix on only one
            // zero axis is handled normally.
            if (lat == 0.0 && lng == 0.0) {
                useDefaultLocation();
            } else {
                LogUtils.tag(TAG).infoFormat("定位信息=" + location, new Object[0]);
                // Only an ad code equal to "" takes the geocode path. A null ad code falls to the
                // else branch, where TextUtils.isEmpty leaves adCode at "0".
                if (TextUtils.equals(location.getAdCode(), "")) {
                    LogUtils.tag(TAG).infoFormat("开始异步查询定位", new Object[0]);
                    requestAddress(location.getLatitude(), location.getLongitude());
                } else {
                    String adCode = "0";
                    locationSuccess = true;
                    BackLocation bean = new BackLocation();
                    bean.lat = location.getLatitude();
                    bean.lng = location.getLongitude();
                    bean.adCodeComplete = location.getAdCode();
                    if (!TextUtils.isEmpty(location.getAdCode())) {
                        if (location.getAdCode().length() > 1) {
                            adCode = String.valueOf(Integer.parseInt(location.getAdCode()) / 100);
                        }
                    }
                    bean.adCode = adCode;
                    bean.defaultadCode = adCode;
                    bean.fullName = location.getCity();
                    bean.address = location.getAoiName();
                    publishLocation(bean);
                }

            }
        }
    }
}
