/*
 * Describes a device and an app build; the constructor fills every field with fixed literal
 * values, and this class adds no way to change them afterwards.
 */
package com.valtevia.yxqn.data.bean;

public class Version {

    private String network;
    private String channel;
    private String systemVersion;
    private String deviceId;
    private int versionCode;
    private String versionName;
    private int platform;
    private String hash;
    private String mobileModel;
    private String mobileBrand;
    private String imei;

    public Version() {
        super();
        this.network = "4g";
        this.channel = "huawei";
        this.systemVersion = "8.0.0";
        this.deviceId = "67a7cdc0e10a0325";
        this.versionCode = 100;
        this.versionName = "1.0.0";
        this.platform = 0;
        this.hash = "md5";
        // The last three fields start as empty strings rather than null.
        this.mobileModel = "";
        this.mobileBrand = "";
        this.imei = "";
    }

}
