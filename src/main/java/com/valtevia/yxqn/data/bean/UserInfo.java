/*
 * Holds the app-side state of one user: login token, phone, location codes and coordinates,
 * several key and token strings, and the parsed profile data. Every string field starts empty in
 * the constructor, so the getters return non-null strings until a setter stores null. isLogin
 * derives the logged-in state from the token alone, and getCityName and getLocationCity both read
 * the same field.
 */
package com.valtevia.yxqn.data.bean;

import com.amap.api.maps.model.LatLng;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;

public final class UserInfo {


    private String adCodeComplete;// 位置code
    private String adCode; // 区县的
    private String defaultCode;
    private String city; //城市
    private String locationCity;// 定位当时的城市
    private String address;
    /**
     * userLng and userLat are raw doubles, separate from the LatLng held in lat; no method here
     * keeps the two in step, so each must be set on its own.
     */
    private double userLng;
    private double userLat;
    private String phone ;
    private LatLng lat;
    private String token;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String bucket;
    /**
     * Starts false, as does every other primitive field the constructor does not set.
     */
    private boolean useResumeHopeJob;
    
    public UserInfo() {
        super();
        
        this.adCodeComplete = "";
        this.adCode = "";
        this.defaultCode ="";
        this.city = "";
        this.locationCity = "";
        this.address = "";
        this.phone = "";
        this.token = "";
        this.accessKeyId = "";
        this.accessKeySecret = "";
        this.securityToken = "";
        this.expiration = "";
        this.bucket = "";
    } 

    //解析下来的数据
    private UserInfoResponse.Data data;


    /**
     * Starts at 0 and holds whatever setResumeSchedule is given, with no range check.
     */
    private int resumeSchedule;

    /**
     * True whenever token is anything other than the empty string. A fresh instance starts with an
     * empty token and reports false; after setToken with a non-empty value it reports true, and a
     * null token also reports true because equals on the literal returns false for null.
     */
    public final boolean isLogin() {
        return !"".equals(this.token);
    }
    
    public final String getAccessKeyId() {
        return this.accessKeyId;
    }
    
    public final String getAccessKeySecret() {
        return this.accessKeySecret;
    }
    
    public final String getAdCode() {
        return this.adCode;
    }
    
    public final String getAdCodeComplete() {
        return this.adCodeComplete;
    }
    
    public final String getAddress() {
        return this.address;
    }
    
    public final String getBucket() {
        return this.bucket;
    }
    
    public final String getCity() {
        return this.city;
    }
    
    public final UserInfoResponse.Data getData() {
        return this.data;
    }

    public final String getDefaultCode() {
        return this.defaultCode;
    }

    public final String getExpiration() {
        return this.expiration;
    }
    
    public final LatLng getLat() {
        return this.lat;
    }
    
    /**
     * The located city, the one the switch-city dialog offers (same as getLocationCity).
     */
    public final String getCityName() {
        // Returns locationCity, not city, so its result can differ from getCity once the two are
        // set to different values.
        return this.locationCity;
    }

    public final String getLocationCity() {
        return this.locationCity;
    }
    
    public final String getPhone() {
        return this.phone;
    }

    public final int getResumeSchedule() {
        return this.resumeSchedule;
    }
    
    public final String getSecurityToken() {
        return this.securityToken;
    }
    
    public final String getToken() {
        return this.token;
    }

    public final boolean getUseResumeHopeJob() {
        return this.useResumeHopeJob;
    }
    
    public final double getUserLat() {
        return this.userLat;
    }
    
    public final double getUserLng() {
        return this.userLng;
    }
    
    public final void setAccessKeyId( String string) {
        this.accessKeyId = string;
    }
    
    public final void setAccessKeySecret( String string) {
        this.accessKeySecret = string;
    }
    
    public final void setAdCode( String string) {
        this.adCode = string;
    }
    
    public final void setAdCodeComplete( String string) {
        this.adCodeComplete = string;
    }
    
    public final void setAddress( String string) {
        this.address = string;
    }
    
    public final void setBucket( String string) {
        this.bucket = string;
    }
    
    public final void setCity( String string) {
        this.city = string;
    }
    
    /**
     * Stores the reference as given; data stays null until this runs, so getData on a fresh
     * instance returns null.
     */
    public final void setData( UserInfoResponse.Data data) {
       
        this.data = data;
    }

    public final void setDefaultCode( String string) {
        this.defaultCode = string;
    }

    public final void setExpiration( String string) {
        this.expiration = string;
    }
    
    public final void setLat( LatLng latLng) {
        
        this.lat = latLng;
    }
    
    public final void setLocationCity( String string) {
        this.locationCity = string;
    }
    
    public final void setPhone( String string) {
        this.phone = string;
    }

    public final void setResumeSchedule( int n) {
        
        this.resumeSchedule = n;
    }

    public final void setSecurityToken( String string) {
        this.securityToken = string;
    }
    
    /**
     * Changing the token is what flips isLogin; setting it back to the empty string makes isLogin
     * report false again.
     */
    public final void setToken( String string) {
        this.token = string;
    }
    
    public final void setUseResumeHopeJob( boolean use) {
        
        this.useResumeHopeJob = use;
    }
    
    public final void setUserLat( double d) {
        
        this.userLat = d;
    }
    
    public final void setUserLng( double d) {
        
        this.userLng = d;
    }
}
