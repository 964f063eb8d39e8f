/*
 * Holds device and app identification values in static fields shared by the whole process, read
 * and written through the Companion singleton. The app values and Build fields are fixed when the
 * class initialises. network, deviceId and token start empty, and imei starts null, until
 * Companion.initParameters fills them from DeviceUtils, UserInfoManager and UserDataManager.
 */
package com.valtevia.yxqn.data.api;

import android.content.Context;
import android.os.Build;

import okhttp3.MediaType;

import com.remair.util.UserInfoManager;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.device.util.DeviceUtils;
import com.valtevia.device.util.LogUtils;

public final class DeviceParams {
    private static String imei;
    public static final Companion Companion = new Companion();
    private static final MediaType medialTypeJson = MediaType.parse("application/json; charset=utf-8");
    private static String versionCode = String.valueOf(180);
    /**
     * Read from ApiRepository.Companion once, during this class's static initialisation, so later
     * changes there are not seen here.
     */
    private static String platform = ApiRepository.Companion.getPlatformType();
    private static String versionName = "1.8.0";
    private static String hash = "md5";
    private static String channel = "xiaomi";
    private static String systemVersion;
    private static String mobileModel;
    private static String mobileBrand;
    private static String network;
    private static String deviceId;
    private static String token;

    static {
        systemVersion = Build.VERSION.RELEASE;
        mobileModel = Build.MODEL;
        mobileBrand = Build.BRAND;
        network = "";
        deviceId = "";
        token = "";
    }

    /** Companion.setToken, for Kotlin callers. */
    public static void setToken(String token) {
        Companion.setToken(token);
    }

    public static final class Companion {
        private Companion() {
        }

        public final MediaType getMediaTypeJson() {
            return DeviceParams.medialTypeJson;
        }

        /**
         * Must run with a Context before deviceId, network or imei are read, and each call
         * refreshes all four values. imei falls back to the device id only when DeviceUtils
         * returns null, so an empty imei is kept as it is. For example, a null imei with a device
         * id of "abc" leaves imei equal to "abc".
         */
        public final void initParameters(Context context) {
            setDeviceId(DeviceUtils.Companion.getDeviceId(context));
            setNetwork(UserInfoManager.getNetworkType(context).toString());
            setImei(DeviceUtils.Companion.getImei(context));
            setToken(UserDataManager.Companion.getInstance().getToken(context));
            if (getImei() == null) {
                setImei(getDeviceId());
            }
            LogUtils.tag("initParameter").infoFormat("deviceId=" + getDeviceId());
            LogUtils.tag("initParameter").infoFormat("network=" + getNetwork());
            LogUtils.tag("initParameter").infoFormat("imei=" + getImei());
        }

        public final void setNetwork(String network) {
            DeviceParams.network = network;
        }

        public final String getVersionCode() {
            return DeviceParams.versionCode;
        }

        public final void setImei(String imei) {
            DeviceParams.imei = imei;
        }

        public final String getPlatform() {
            return DeviceParams.platform;
        }

        public final void setDeviceId(String deviceId) {
            DeviceParams.deviceId = deviceId;
        }

        public final String getVersionName() {
            return DeviceParams.versionName;
        }

        public final void setToken(String token) {
            DeviceParams.token = token;
        }

        public final String getHash() {
            return DeviceParams.hash;
        }

        /**
         * Same as setNetwork, but also writes the new value to the debug log.
         */
        public final void updateNetwork(String network) {
            setNetwork(network);
            LogUtils.debugFormat(network);
        }

        public final String getChannel() {
            return DeviceParams.channel;
        }

        public final String getSystemVersion() {
            return DeviceParams.systemVersion;
        }

        public final String getMobileModel() {
            return DeviceParams.mobileModel;
        }

        public final String getMobileBrand() {
            return DeviceParams.mobileBrand;
        }

        public final String getNetwork() {
            return DeviceParams.network;
        }

        public final String getImei() {
            return DeviceParams.imei;
        }

        public final String getDeviceId() {
            return DeviceParams.deviceId;
        }
    }
}
