package com.valtevia.yxqn.ui.map.controller;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.Polygon;
import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.data.bean.CameraChange;
import com.valtevia.yxqn.data.bean.MakerClickBean;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.map.MakerBean;
import com.valtevia.yxqn.ui.map.model.MarkerLevels;
import com.valtevia.device.util.LogUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapCameraController implements AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMarkerClickListener {

    private LinkedList<Marker> mAddMarkers;

    private double job_latOffset;
    private double job_longOffset;
    private double street_latOffset;
    private double street_longOffset;
    private double MAX_ZOOM;
    private double MIN_ZOOM;
    private List<MakerBean> list;
    private boolean cacheState;
    private boolean mIsCanceled;


    /**
     * Each range is [low, high), and the ranges meet end to end from 0 to 20; isInDetailZoom alone
     * also includes 20.
     */
    public static final float[] ZOOM_RANGE_FAR = new float[]{0, 12};
    public static final float[] ZOOM_RANGE_CITY = new float[]{12, 14};
    public static final float[] ZOOM_RANGE_DISTRICT = new float[]{14, 15};
    public static final float[] ZOOM_RANGE_STREET = {15,16};
    public static final float[] ZOOM_RANGE_BUILDING = new float[]{16,20};

    private static final double ZOOM19 = 29;

    private int currentLevel;
    private int levelOne, levelTwo, levelThree, levelDef;

    private ConcurrentHashMap<MapRegion, MarkerLevels> jobCache;
    private ArrayList<MapRegion> jobKeys;
    private ArrayList<MapRegion> streetKeys;
    private ConcurrentHashMap<MapRegion, MarkerLevels> streetCache;

    private UserInfo mUserInfo;
    private AMap mAMap;
    private Handler mMarkerhandler;
    private Context mContext;
    private HandlerThread mMarkerHandlerThread;

    /**
     * 连线区域
     */
    private Polygon polygon;

    private int ZOOM3_1_distance, ZOOM3_2_distance, ZOOM3_3_distance;
    private boolean isChangeZoom;//防止校正缩放后再次进入校正
    /**
     * 请求队列
     */
    private LinkedList<MapRegion> requestQueue;

    private  CopyOnWriteArrayList<MakerBean> cityDatas;
    /**
     * 是否是聚合
     */
    private   boolean isCluster;
    private static float[] DRAW_LEVEL={0,0};

    /**
     * Returns 0 for "no adjustment"; the caller never snaps to 0. The jobCache check comes first,
     * e.g. zoom 17.3 with an empty jobCache gives 14. Both caches must be non-null.
     */
    private float resolveTargetZoom(float zoom) {
        float target = 0;
        if (jobCache.isEmpty() && isInDetailZoom(zoom)) {
            target = ZOOM_RANGE_DISTRICT[0];
        } else if (streetCache.isEmpty() && isInCityZoom(zoom)) {
            target = ZOOM_RANGE_CITY[0];
        }
        return target;
    }

    /**
     * When the zoom is adjusted, the CameraChange post and message 7 are skipped here. The
     * adjustment's own finish callback brings the camera back here to post them.
     */
    private void notifyCameraIdle() {
            if (!adjustZoomIfNeeded()) {
                RxBus.get().post(new CameraChange());
                mMarkerhandler.sendEmptyMessageDelayed(7, 600);
            }
    }


    /**
     * Below 12, a tap zooms to 12 on the marker. From 12 up to 14 it zooms to 14. Otherwise the
     * tap goes out as a MakerClickBean.
     */
    private void handleMarkerClick(Marker marker) {
        MakerBean markerSource = (MakerBean) marker.getObject();
        float curZoom = mAMap.getCameraPosition().zoom;
        LatLng latLng = marker.getOptions().getPosition();
        if (curZoom >= ZOOM_RANGE_FAR[0] && curZoom < ZOOM_RANGE_FAR[1]) {
            animateCameraTo(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_RANGE_CITY[0]), null);
        } else if (curZoom >= ZOOM_RANGE_CITY[0] && curZoom < ZOOM_RANGE_CITY[1]) {
            animateCameraTo(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_RANGE_DISTRICT[0]), null);
        } else {
            // Markers reaching this branch must carry a non-null MakerBean as their object.
            MakerClickBean makerClickBean = new MakerClickBean();
            makerClickBean.setBean(markerSource);
            // The marker position is copied into the bean before posting, so subscribers read it
            // from the bean.
            markerSource.markerLat = latLng.latitude;
            markerSource.markerLng = latLng.longitude;
            RxBus.get().post(makerClickBean);
        }
    }


    /**
     * 地图层级不低于12级时校准缩放
     */
    private boolean adjustZoomIfNeeded() {

        // Below zoom 12, this never adjusts.
        boolean isAdjusted = false;
        LatLng currentTarget = mAMap.getCameraPosition().target;
        float currentZoom = mAMap.getCameraPosition().zoom;
        LogUtils.debug("zoom   " + currentZoom);

        if (currentZoom >= ZOOM_RANGE_CITY[0] ) {
            if (!isChangeZoom) {
                float target = resolveTargetZoom(currentZoom);
                // No animation if the camera is already at the target.
                if (currentZoom != target && target != 0) {
                    // Set before animating, so the finish callback from this animation does not
                    // start a second adjustment.
                    isChangeZoom = true;
                    animateCameraTo(CameraUpdateFactory.newLatLngZoom(currentTarget, target), null);
                    isAdjusted = true;
                }
            }
        }
        return isAdjusted;
    }

    private boolean isInCityZoom(float zoom) {
        if (zoom >= ZOOM_RANGE_CITY[0] && zoom < ZOOM_RANGE_CITY[1]) {
            return true;

        }
        return false;
    }


    private boolean isInDetailZoom(float zoom) {
        if (zoom >= ZOOM_RANGE_DISTRICT[0] && zoom <= ZOOM_RANGE_BUILDING[1]) {
            return true;
        }
        return false;
    }

    public void animateCameraTo(CameraUpdate cameraUpdate, AMap.CancelableCallback callback) {
        // Every camera animation in this class lasts 300 ms.
        mAMap.animateCamera(cameraUpdate, 300, callback);
    }



    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    //最终，会走到这里
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // While clustering, camera moves neither adjust the zoom nor post CameraChange.
        if(!isCluster)
            notifyCameraIdle();
    }


    @Override
    public void onMapClick(LatLng latLng) {
        RxBus.get().post(new CameraChange());

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        handleMarkerClick(marker);
        // Returning true consumes the tap, so AMap's default marker click behaviour does not run.
        return true;
    }


}
