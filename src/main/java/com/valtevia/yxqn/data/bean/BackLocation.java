/*
 * Mutable location holder with public fields. Codes, names and address start as empty strings so
 * they are never null unless reassigned, coordinates start at 0.0, and zoom starts at 14.
 */
package com.valtevia.yxqn.data.bean;

public class BackLocation {
    public String adCode = ""; //参见行政区划表
    public String adCodeComplete = "";

    public String defaultadCode = "";
    public String fullName = "";
    public String address = "";
    public boolean renewLocation;//true 需要地址解析 ， 只需要经纬度直接为false
    public double lat;//纬度
    public double lng;//经度
    //地图显示的缩放级别
    public float zoom = 14;
}
