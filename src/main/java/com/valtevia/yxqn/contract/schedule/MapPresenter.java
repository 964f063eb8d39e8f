package com.valtevia.yxqn.contract.schedule;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.response.MapFirstResponse;
import com.valtevia.yxqn.data.bean.response.MapJobResponse;
import com.valtevia.yxqn.data.bean.response.MapStreetResponse;
import com.valtevia.yxqn.ui.map.MapLocationModel;
import com.valtevia.yxqn.ui.map.controller.MapCameraController;
import com.valtevia.yxqn.ui.map.controller.MapRegion;

/**
 * Presenter of the job map (MapJobFragment): holds the filter bar's choices, moves the camera and
 * loads the job markers. MapCameraController picks the call for the camera's zoom band and place:
 * first map (the city's areas), second map (streets in a box), third map (companies in a box).
 */
public class MapPresenter implements SchedulePresenter {

    private final MapCameraController mController;
    private final Context mContext;

    /**
     * Filter bar choices; null sends no filter.
     */
    private String mJobType;
    private String mFatherType;
    private String mWelfare;
    private String mEducation;
    private String mSalary;
    private String mDirectInterview;

    public MapPresenter(AMap map, FragmentActivity activity) {
        mController = new MapCameraController(activity, map, this);
        mContext = activity.getApplicationContext();
    }

    /**
     * Locates the device (the answer comes to MainMapJobActivity as a BackLocation) and shows the
     * markers for where the camera is; with no city known yet, the location's answer loads them.
     */
    @Override
    public void start() {
        locate(mContext);
        if (!TextUtils.isEmpty(MeApplication.Companion.getUserInfo().getAdCode())) {
            mController.loadMarkers();
        }
    }

    /**
     * The job-type filter changed: e.g. jobType "1001" with fatherType "1000"; a null type shows
     * every type.
     */
    public void filterJobType(String jobType, String fatherType) {
        mJobType = jobType;
        mFatherType = TextUtils.isEmpty(fatherType) ? null : fatherType;
        reloadJobs();
    }

    /**
     * The multi filter changed: welfare codes (joined with ","), education, salary and the direct
     * interview switch ("1" or "0").
     */
    public void filterJobs(String[] welfare, String education, String salary, String directInterview) {
        mWelfare = welfare == null ? null : TextUtils.join(",", welfare);
        mEducation = education;
        mSalary = salary;
        mDirectInterview = directInterview;
        reloadJobs();
    }

    /**
     * Loads the markers again for the current filters and "all / recommended" mode.
     */
    public void reloadJobs() {
        mController.clearMarkers();
        mController.loadMarkers();
    }

    /**
     * Animates the camera to target at zoom; markers load when it comes to rest.
     */
    public void moveTo(LatLng target, float zoom, AMap.CancelableCallback callback) {
        mController.animateCameraTo(CameraUpdateFactory.newLatLngZoom(target, zoom), callback);
    }

    public void clearMarkers() {
        mController.clearMarkers();
    }

    public void loadMarkers() {
        mController.loadMarkers();
    }

    /**
     * The city changed: every loaded region belongs to the old one.
     */
    public void reloadMap() {
        reloadJobs();
    }

    /**
     * Asks the location service for the user's place; the answer comes as a BackLocation.
     */
    public void locate(Context context) {
        MapLocationModel.getInstance().startLocation(context);
    }

    /**
     * A login or logout changes the résumé wishes the "recommended" markers follow.
     */
    public void onLogin() {
        reloadJobs();
    }

    public void onLogout() {
        reloadJobs();
    }

    /**
     * A part-time job was applied for; its counts on the markers may change.
     */
    public void onPartJobPosted(String jobId) {
        reloadJobs();
    }

    /**
     * The jobs panel slid out: the markers of the current place show again.
     */
    public void onSlideExit() {
        mController.loadMarkers();
    }

    public void pause() {
        MapLocationModel.getInstance().stopLocation();
    }

    public void destroy() {
        mController.cancel();
        mController.clearMarkers();
        MapLocationModel.getInstance().releaseClient();
    }

    /**
     * First map: the areas of the user's city with their job counts.
     */
    public void loadFirstMap() {
        UserInfo info = MeApplication.Companion.getUserInfo();
        ApiRepository.getInstance().getFirstMap(info.getAdCode(), mJobType, mFatherType, mWelfare, mEducation, mSalary, info.getUseResumeHopeJob(), mDirectInterview)
                .subscribe(new BaseObserver<MapFirstResponse>() {
                    @Override
                    public void onSuccess(MapFirstResponse response) {
                        mController.onFirstMapLoaded(response.getData());
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Second map: the streets in region, sent as its north-west and south-east corners.
     */
    public void loadSecondMap(final MapRegion region) {
        UserInfo info = MeApplication.Companion.getUserInfo();
        ApiRepository.getInstance().getSecondMap(info.getAdCode(), region.cornerA.longitude, region.cornerA.latitude, region.cornerC.longitude, region.cornerC.latitude,
                mJobType, mFatherType, mWelfare, mEducation, mSalary, info.getUseResumeHopeJob(), mDirectInterview)
                .subscribe(new BaseObserver<MapStreetResponse>() {
                    @Override
                    public void onSuccess(MapStreetResponse response) {
                        mController.onSecondMapLoaded(region, response.getData());
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    /**
     * Third map: one marker a company in region.
     */
    public void loadThirdMap(final MapRegion region) {
        UserInfo info = MeApplication.Companion.getUserInfo();
        ApiRepository.getInstance().getThirdMap(info.getAdCode(), region.cornerA.longitude, region.cornerA.latitude, region.cornerC.longitude, region.cornerC.latitude,
                mJobType, mFatherType, mWelfare, mEducation, mSalary, info.getUseResumeHopeJob(), mDirectInterview)
                .subscribe(new BaseObserver<MapJobResponse>() {
                    @Override
                    public void onSuccess(MapJobResponse response) {
                        mController.onThirdMapLoaded(region, response.getData());
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    public MapCameraController getController() {
        return mController;
    }

}
