package com.valtevia.yxqn.ui.map;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

/**
 * The real AMap's camera stays put under Robolectric (it moves on the map's GL thread, which does
 * not run here). This shadow keeps the camera where the app or a test moves the map, shows a box
 * around it ({@link Visible}), and tells the map's camera listener once the move is done, and its
 * marker listener of a tap, as AMap does. Tests that use it name both classes in their {@code @Config(shadows)} with
 * {@code instrumentedPackages = "com.amap.api.maps"}, and call {@link #startAt} first.
 */
@Implements(AMap.class)
public class MovableCamera {
    private static CameraPosition position;
    private static LatLngBounds visible;
    private static AMap.OnCameraChangeListener listener;
    private static AMap.OnMarkerClickListener markerListener;

    /** Where the map's camera starts, before the app moves it. */
    public static void startAt(LatLng target, float zoom) {
        position = new CameraPosition(target, zoom, 0, 0);
        visible = around(target, zoom);
    }

    /** The user drags the map until box fills the screen; markers load 600 ms after it rests. */
    public static void dragTo(LatLngBounds box, float zoom) {
        position = new CameraPosition(new LatLng((box.southwest.latitude + box.northeast.latitude) / 2,
                (box.southwest.longitude + box.northeast.longitude) / 2), zoom, 0, 0);
        visible = box;
        listener.onCameraChangeFinish(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The user taps a marker on the map. */
    public static void tap(Marker marker) {
        markerListener.onMarkerClick(marker);
    }

    public static CameraPosition position() {
        return position;
    }

    @Implementation
    protected CameraPosition getCameraPosition() {
        return position;
    }

    @Implementation
    protected void setOnCameraChangeListener(AMap.OnCameraChangeListener cameraListener) {
        listener = cameraListener;
    }

    @Implementation
    protected void setOnMarkerClickListener(AMap.OnMarkerClickListener markerClickListener) {
        markerListener = markerClickListener;
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, long duration, final AMap.CancelableCallback callback) {
        final CameraPosition to = update.getCameraUpdateFactoryDelegate().cameraPosition;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            startAt(to.target, to.zoom);
            if (listener != null) {
                listener.onCameraChangeFinish(position);
            }
            if (callback != null) {
                callback.onFinish();
            }
        }, duration);
    }

    /** The screen's box at zoom: 360 / 2^zoom degrees across, as on a 256-pixel-wide map tile. */
    private static LatLngBounds around(LatLng target, float zoom) {
        double half = 180 / Math.pow(2, zoom);
        return new LatLngBounds(new LatLng(target.latitude - half, target.longitude - half),
                new LatLng(target.latitude + half, target.longitude + half));
    }

    @Implements(Projection.class)
    public static class Visible {
        @Implementation
        protected VisibleRegion getVisibleRegion() {
            LatLng sw = visible.southwest, ne = visible.northeast;
            return new VisibleRegion(sw, new LatLng(sw.latitude, ne.longitude), new LatLng(ne.latitude, sw.longitude), ne, visible);
        }
    }
}
