package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StandInPlaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for AMap search's GeocodeSearch (com.amap.api:search is kept off the class path,
 * since its server can't be had): reverse geocoding over the stand-in's place list. The point gets
 * the city, district and adcode of the nearest place within 50 km (none beyond: fields empty), and
 * that place as its AOI when it lies within 2 km. Worked on a background thread, answered on the
 * main thread.
 */
public final class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    /** Farthest a point may be from a listed place and still be given its district. */
    private static final double AREA_RADIUS_M = 50000d;
    /** Farthest a point may be from a listed place and still be inside it (its AOI). */
    private static final double AOI_RADIUS_M = 2000d;

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public final void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Looks the query's point up; the listener's onRegeocodeSearched gets the result and 1000. */
    public final void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener target = listener;
        StandInPlaces.runInBackground(new Runnable() {
            @Override
            public void run() {
                final RegeocodeAddress address = query == null || query.getPoint() == null ? null : lookUp(query.getPoint());
                final int code = address == null ? StandInPlaces.CODE_INVALID_PARAMETER : StandInPlaces.CODE_SUCCESS;
                final RegeocodeResult result = address == null ? null : new RegeocodeResult(query, address);
                StandInPlaces.post(new Runnable() {
                    @Override
                    public void run() {
                        if (target != null) {
                            target.onRegeocodeSearched(result, code);
                        }
                    }
                });
            }
        });
    }

    private static RegeocodeAddress lookUp(LatLonPoint point) {
        RegeocodeAddress address = new RegeocodeAddress();
        List<AoiItem> aois = new ArrayList<>();
        address.setAois(aois);
        StandInPlaces.Place place = StandInPlaces.nearest(point.getLatitude(), point.getLongitude());
        if (place == null) {
            return address;
        }
        double distance = StandInPlaces.distance(point.getLatitude(), point.getLongitude(), place.lat, place.lng);
        if (distance > AREA_RADIUS_M) {
            return address;
        }
        address.setCity(place.city);
        address.setDistrict(place.district);
        address.setAdCode(place.adcode);
        if (distance <= AOI_RADIUS_M) {
            AoiItem aoi = new AoiItem();
            aoi.setName(place.name);
            aoi.setAdcode(place.adcode);
            aoi.setLocation(new LatLonPoint(place.lat, place.lng));
            aois.add(aoi);
            address.setFormatAddress(place.city + place.district + place.name);
        } else {
            address.setFormatAddress(place.city + place.district);
        }
        return address;
    }

    /** Receives the answers of GeocodeSearch. */
    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
