/*
 * Loads and draws job markers for the map by zoom band. When the camera stops, adjustZoomIfNeeded
 * may first snap the zoom to the start of the city or detail band whose cache is empty. Otherwise
 * a CameraChange event goes out on RxBus and message 7 later runs loadMarkers. loadMarkers picks
 * level one, two or three from the zoom, then either draws cached beans or queues a widened region
 * and asks the presenter. Answers fed to the on...Loaded methods are cached, and drawn only if the
 * level still matches. mAddMarkers holds whatever drawMarkers last put on the map, and a marker
 * tap either zooms in one band or posts the tapped bean.
 */
package com.valtevia.yxqn.ui.map.controller;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.contract.schedule.MapPresenter;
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

    /**
     * Markers now on the map, each carrying its MakerBean as its object. Only drawMarkers adds to
     * it, and it empties the list first, so the list never mixes two draws.
     */
    private LinkedList<Marker> mAddMarkers;

    private double job_latOffset;
    private double job_longOffset;
    private double street_latOffset;
    private double street_longOffset;
    private double MAX_ZOOM;
    private double MIN_ZOOM;
    private List<MakerBean> list;
    private boolean cacheState;
    /**
     * Set only by cancel and never cleared here, so a cancelled controller stops loading and
     * drawing for good; answers that still arrive are cached but not drawn.
     */
    private boolean mIsCanceled;


    /**
     * Each band is {start, end} in map zoom levels. Band starts are inclusive, so zoom 12.0
     * already counts as city while 11.9 is still far; loadMarkers treats anything from 14 up, even
     * above 20, as the third level.
     */
    public static final float[] ZOOM_RANGE_FAR = new float[]{0, 12};
    public static final float[] ZOOM_RANGE_CITY = new float[]{12, 14};
    public static final float[] ZOOM_RANGE_DISTRICT = new float[]{14, 15};
    public static final float[] ZOOM_RANGE_STREET = {15,16};
    public static final float[] ZOOM_RANGE_BUILDING = new float[]{16,20};

    private static final double ZOOM19 = 29;

    /**
     * Level chosen by the last loadMarkers run, or 0 before the first. The on...Loaded methods
     * compare an answer against it and draw only when the camera is still in that band, and
     * toMarker copies it into each bean's style.
     */
    private int currentLevel;
    private int levelOne, levelTwo, levelThree, levelDef;

    /**
     * Third-level answers, keyed by the region each was asked for. jobKeys keeps the same regions
     * in load order, so findRegion returns the earliest loaded region that covers the view;
     * streetKeys and streetCache do the same for the second level. Each key list and its map are
     * filled and cleared together.
     */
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
    /**
     * Set when adjustZoomIfNeeded starts a snap and cleared only when message 7 runs loadMarkers,
     * so the camera stop that ends the snap animation loads markers instead of snapping again.
     */
    private boolean isChangeZoom;//防止校正缩放后再次进入校正
    /**
     * 请求队列
     */
    private LinkedList<MapRegion> requestQueue;

    /**
     * First-level beans. Empty means not loaded yet, so loadMarkers asks for the first map every
     * time it runs in the far band until an answer fills it.
     */
    private  CopyOnWriteArrayList<MakerBean> cityDatas;
    /**
     * 是否是聚合
     */
    private   boolean isCluster;
    private static float[] DRAW_LEVEL={0,0};

    /**
     * Marker levels, by the server call that answers them: first (the city's areas), second
     * (streets), third (companies).
     */
    public static final int LEVEL_FIRST = 1;
    public static final int LEVEL_SECOND = 2;
    public static final int LEVEL_THIRD = 3;

    private MapPresenter mPresenter;

    /**
     * Listens to the map's camera, taps and markers. Markers load 600 ms after the camera comes to
     * rest (message 7), on the main thread, where the map is drawn.
     */
    public MapCameraController(Context context, AMap aMap, MapPresenter presenter) {
        mContext = context;
        mAMap = aMap;
        mPresenter = presenter;
        mAddMarkers = new LinkedList<>();
        jobCache = new ConcurrentHashMap<>();
        streetCache = new ConcurrentHashMap<>();
        jobKeys = new ArrayList<>();
        streetKeys = new ArrayList<>();
        requestQueue = new LinkedList<>();
        cityDatas = new CopyOnWriteArrayList<>();
        // A request covers the visible box widened by these offsets (degrees), so short moves are
        // drawn from the cache.
        job_latOffset = 0.01;
        job_longOffset = 0.01;
        street_latOffset = 0.05;
        street_longOffset = 0.05;
        MIN_ZOOM = ZOOM_RANGE_FAR[0];
        MAX_ZOOM = ZOOM_RANGE_BUILDING[1];
        // Radius (metres) the jobs list of a large company marker covers, by detail band.
        ZOOM3_1_distance = 3000;
        ZOOM3_2_distance = 1500;
        ZOOM3_3_distance = 500;
        mMarkerhandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only message 7 is handled. isChangeZoom is cleared first so that a later camera
                // stop may snap the zoom again.
                if (msg.what == 7) {
                    isChangeZoom = false;
                    loadMarkers();
                }
            }
        };
        mAMap.setOnCameraChangeListener(this);
        mAMap.setOnMapClickListener(this);
        mAMap.setOnMarkerClickListener(this);
    }

    /**
     * Shows the markers for the camera's zoom band and place: from the cache when a loaded region
     * covers the visible box, else asks the presenter for them (first, second or third map call).
     */
    public void loadMarkers() {
        // Returns before reading the camera, so any message 7 that still fires after cancel draws
        // nothing.
        if (mIsCanceled) {
            return;
        }
        // Zoom and visible box are read when the message fires, not at the camera stop that
        // scheduled it.
        float zoom = mAMap.getCameraPosition().zoom;
        LatLngBounds visible = mAMap.getProjection().getVisibleRegion().latLngBounds;
        if (zoom < ZOOM_RANGE_FAR[1]) {
            currentLevel = LEVEL_FIRST;
            if (cityDatas.isEmpty()) {
                mPresenter.loadFirstMap();
            } else {
                drawMarkers(cityDatas);
            }
        } else if (isInCityZoom(zoom)) {
            currentLevel = LEVEL_SECOND;
            // E.g. a view from latitude 29.50 to 29.60 requested at the street offset was stored
            // as 29.45 to 29.65, so a pan of under 0.05 degrees each way is still drawn from here.
            MapRegion key = findRegion(streetKeys, visible);
            if (key != null) {
                // The key came from streetKeys, and onSecondMapLoaded puts the same region into
                // both, so get finds it.
                drawMarkers(streetCache.get(key).getStreetLists());
            } else {
                // On a miss, the markers already on the map stay until the answer is drawn. The
                // region object passed here is the one onSecondMapLoaded must get back for its
                // queue entry to be removed.
                MapRegion region = widen(visible, street_latOffset, street_longOffset);
                requestQueue.add(region);
                mPresenter.loadSecondMap(region);
            }
        } else {
            currentLevel = LEVEL_THIRD;
            MapRegion key = findRegion(jobKeys, visible);
            if (key != null) {
                drawMarkers(jobCache.get(key).getThreeLevels());
            } else {
                MapRegion region = widen(visible, job_latOffset, job_longOffset);
                requestQueue.add(region);
                mPresenter.loadThirdMap(region);
            }
        }
    }

    /**
     * The first map's answer: the areas of the user's city. Drawn while the camera is still in the
     * far band.
     */
    public void onFirstMapLoaded(List<MakerBean> data) {
        // Replaces the earlier city list. toMarker changes each bean in place, with no region and
        // distance 0, and stamps it with the level that is current when the answer arrives.
        cityDatas.clear();
        for (MakerBean bean : data) {
            cityDatas.add(toMarker(bean, null, 0));
        }
        // If the camera has left the far band, the list is only kept for the next far-band load.
        if (currentLevel == LEVEL_FIRST && !mIsCanceled) {
            drawMarkers(cityDatas);
        }
    }

    /**
     * The second map's answer for region: its streets, cached under the region.
     */
    public void onSecondMapLoaded(MapRegion region, List<MakerBean> data) {
        // Removes the queue entry only when region is the very object loadMarkers queued.
        requestQueue.remove(region);
        MarkerLevels levels = new MarkerLevels();
        CopyOnWriteArrayList<MakerBean> streets = new CopyOnWriteArrayList<>();
        for (MakerBean bean : data) {
            streets.add(toMarker(bean, region, 0));
        }
        levels.setStreetLists(streets);
        streetCache.put(region, levels);
        streetKeys.add(region);
        // Drawn whenever the band is still the second, whether or not region covers the view now;
        // otherwise the answer is only cached.
        if (currentLevel == LEVEL_SECOND && !mIsCanceled) {
            drawMarkers(streets);
        }
    }

    /**
     * The third map's answer for region: one marker a company, cached under the region.
     */
    public void onThirdMapLoaded(MapRegion region, List<MakerBean> data) {
        requestQueue.remove(region);
        float zoom = mAMap.getCameraPosition().zoom;
        // Distance follows the zoom when the answer arrives: 14.5 gives 3000, 15.2 gives 1500, and
        // 16 or more gives 500.
        int distance = zoom < ZOOM_RANGE_STREET[0] ? ZOOM3_1_distance : zoom < ZOOM_RANGE_BUILDING[0] ? ZOOM3_2_distance : ZOOM3_3_distance;
        MarkerLevels levels = new MarkerLevels();
        CopyOnWriteArrayList<MakerBean> companies = new CopyOnWriteArrayList<>();
        for (MakerBean bean : data) {
            MakerBean marker = toMarker(bean, region, distance);
            // Each company bean points back to the MarkerLevels that holds it, so the bean from a
            // tapped marker reaches its region's whole list.
            marker.partitionBean = levels;
            companies.add(marker);
        }
        levels.setThreeLevels(companies);
        jobCache.put(region, levels);
        jobKeys.add(region);
        if (currentLevel == LEVEL_THIRD && !mIsCanceled) {
            drawMarkers(companies);
        }
    }

    /**
     * Removes the markers from the map and forgets every loaded region, as when the filter or the
     * city changes.
     */
    public void clearMarkers() {
        // A pending message 7 and answers already asked for are left alone; an answer arriving
        // after this is cached again.
        removeDrawnMarkers();
        cityDatas.clear();
        jobCache.clear();
        streetCache.clear();
        jobKeys.clear();
        streetKeys.clear();
        requestQueue.clear();
    }

    /**
     * The markers now on the map, in drawing order.
     */
    public List<Marker> getMarkers() {
        // The live list, not a copy: the next drawMarkers empties and refills it.
        return mAddMarkers;
    }

    /**
     * Stops loading: no further markers are requested or drawn.
     */
    public void cancel() {
        mIsCanceled = true;
        // Drops only a pending load. Answers asked for earlier still reach the on...Loaded
        // methods, which then cache them but do not draw.
        mMarkerhandler.removeMessages(7);
    }

    /**
     * Changes and returns the same bean. It sets the position from its latitude and longitude, the
     * cluster count from its count, the cache region (null for the first level), the current level
     * as style, and the given distance.
     */
    private MakerBean toMarker(MakerBean bean, MapRegion region, int distance) {
        bean.setLatLng(new LatLng(bean.getLatitude(), bean.getLongitude()));
        bean.setClusterCount(bean.getCount());
        bean.setCacheKey(region);
        bean.style = currentLevel;
        bean.distance = distance;
        return bean;
    }

    private void drawMarkers(List<MakerBean> beans) {
        removeDrawnMarkers();
        for (MakerBean bean : beans) {
            // e.g. "南山区" with 12 jobs shows the title "南山区" and the snippet "12个岗位".
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .position(bean.getLatLng())
                    .title(bean.getName())
                    .snippet(bean.getClusterCount() + "个岗位"));
            marker.setObject(bean);
            mAddMarkers.add(marker);
        }
    }

    private void removeDrawnMarkers() {
        for (Marker marker : mAddMarkers) {
            marker.remove();
        }
        mAddMarkers.clear();
    }

    /**
     * The loaded region whose box holds the whole visible box, or null.
     */
    private MapRegion findRegion(List<MapRegion> keys, LatLngBounds visible) {
        for (MapRegion key : keys) {
            // The box is built from D (south-west) and B (north-east), the corners widen sets.
            // contains is true only when the whole visible box lies inside it, and a region with
            // enabled false is never matched.
            LatLngBounds box = new LatLngBounds(key.cornerD, key.cornerB);
            if (key.enabled && box.contains(visible)) {
                return key;
            }
        }
        return null;
    }

    /**
     * The visible box widened on each side: corners A north-west, B north-east, C south-east,
     * D south-west.
     */
    private MapRegion widen(LatLngBounds visible, double latOffset, double longOffset) {
        // E.g. visible 29.50–29.60 N and 106.50–106.60 E with 0.05 offsets gives north 29.65,
        // south 29.45, east 106.65 and west 106.45.
        double north = visible.northeast.latitude + latOffset;
        double south = visible.southwest.latitude - latOffset;
        double east = visible.northeast.longitude + longOffset;
        double west = visible.southwest.longitude - longOffset;
        return new MapRegion(new LatLng(north, west), new LatLng(north, east), new LatLng(south, east), new LatLng(south, west));
    }

    /**
     * Returns the zoom to snap to, or 0 for none, checking the detail band first. E.g. zoom 15.3
     * with no third-level cache gives 14, zoom 13 with no street cache gives 12, and zoom 13 once
     * streets are cached gives 0.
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

    private void notifyCameraIdle() {
            // When a snap starts, neither the event nor the load is sent; the stop that ends the
            // snap comes back here with isChangeZoom set. Earlier pending message 7s are not
            // removed, so each stop schedules its own load.
            if (!adjustZoomIfNeeded()) {
                RxBus.get().post(new CameraChange());
                mMarkerhandler.sendEmptyMessageDelayed(7, 600);
            }
    }


    private void handleMarkerClick(Marker marker) {
        // Expects the MakerBean that drawMarkers attached as the marker's object. E.g. a tap at
        // zoom 10.5 recenters on the marker at zoom 12, and a tap at 13 goes to 14. From 14 up,
        // the bean goes out on RxBus with the marker's position copied onto it.
        MakerBean markerSource = (MakerBean) marker.getObject();
        float curZoom = mAMap.getCameraPosition().zoom;
        LatLng latLng = marker.getOptions().getPosition();
        if (curZoom >= ZOOM_RANGE_FAR[0] && curZoom < ZOOM_RANGE_FAR[1]) {
            animateCameraTo(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_RANGE_CITY[0]), null);
        } else if (curZoom >= ZOOM_RANGE_CITY[0] && curZoom < ZOOM_RANGE_CITY[1]) {
            animateCameraTo(CameraUpdateFactory.newLatLngZoom(latLng, ZOOM_RANGE_DISTRICT[0]), null);
        } else {
            MakerClickBean makerClickBean = new MakerClickBean();
            makerClickBean.setBean(markerSource);
            markerSource.markerLat = latLng.latitude;
            markerSource.markerLng = latLng.longitude;
            RxBus.get().post(makerClickBean);
        }
    }


    /**
     * 地图层级不低于12级时校准缩放
     */
    private boolean adjustZoomIfNeeded() {

        boolean isAdjusted = false;
        LatLng currentTarget = mAMap.getCameraPosition().target;
        float currentZoom = mAMap.getCameraPosition().zoom;
        LogUtils.debug("zoom   " + currentZoom);

        // Below zoom 12 nothing is snapped. E.g. zoom 14.0 with no third-level cache resolves to
        // 14, which equals the current zoom, so no snap starts either.
        if (currentZoom >= ZOOM_RANGE_CITY[0] ) {
            if (!isChangeZoom) {
                float target = resolveTargetZoom(currentZoom);
                if (currentZoom != target && target != 0) {
                    isChangeZoom = true;
                    animateCameraTo(CameraUpdateFactory.newLatLngZoom(currentTarget, target), null);
                    isAdjusted = true;
                }
            }
        }
        return isAdjusted;
    }

    /**
     * True for zoom in [12, 14).
     */
    private boolean isInCityZoom(float zoom) {
        if (zoom >= ZOOM_RANGE_CITY[0] && zoom < ZOOM_RANGE_CITY[1]) {
            return true;

        }
        return false;
    }


    /**
     * True for zoom in [14, 20]. Unlike the city check, the upper end is inclusive, so zoom 20
     * counts and anything above it does not.
     */
    private boolean isInDetailZoom(float zoom) {
        if (zoom >= ZOOM_RANGE_DISTRICT[0] && zoom <= ZOOM_RANGE_BUILDING[1]) {
            return true;
        }
        return false;
    }

    public void animateCameraTo(CameraUpdate cameraUpdate, AMap.CancelableCallback callback) {
        mAMap.animateCamera(cameraUpdate, 300, callback);
    }



    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    //最终，会走到这里
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        if(!isCluster)
            notifyCameraIdle();
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // A map tap posts the same CameraChange event as a camera stop but loads no markers.
        RxBus.get().post(new CameraChange());

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        handleMarkerClick(marker);
        // Returning true marks the tap as handled, so the map skips its own default marker
        // response.
        return true;
    }


}
