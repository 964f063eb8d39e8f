/*
 * Detects installed map apps and opens a map app at a coordinate. Each install check tests whether
 * a package's data directory exists. makeUpMap picks a URI scheme from configType (0, 1 or 2) and
 * a mode from mapType (1 for a marker, 2 for a nearby search), then starts a view of that URI.
 */
package com.valtevia.device.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import java.io.File;

public class MapNavigationUtils {
    public static boolean isBaiduMapInstalled() {
        try {
            // Any exception, such as a SecurityException from exists, is swallowed and reported as
            // not installed; the other two checks do the same.
            File file = new File("/data/data/com.baidu.BaiduMap");
            return file.exists();
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isAmapInstalled() {
        try {
            File file = new File("/data/data/com.autonavi.minimap");
            return file.exists();
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isTencentMapInstalled() {
        try {
            File file = new File("/data/data/com.tencent.map");
            return file.exists();
        } catch (Exception e) {

        }
        return false;
    }

    @JavascriptInterface
    public static void makeUpMap(Context context, String lat, String lon, String poiname, int configType, int mapType, String type) {
        Intent in = new Intent();
        //高德地图
        if (configType == 0) {
            in.setAction("android.intent.action.VIEW");
            in.addCategory("android.intent.category.DEFAULT");
            // configType 0 supports only the marker mode, so with mapType 2 the intent gets no
            // URI.
            if (mapType == 1) {
                //标注点模式
                String url = "androidamap://viewMap?sourceApplication=appname&poiname=" + Uri.encode(poiname) + "&lat=" + lat + "&lon=" + lon + "&dev=0";
                in.setData(Uri.parse(url));
            }
        }
        //百度地图
        if (configType == 2) {
            if (mapType == 1) {
                //标注点模式
                String url = "baidumap://map/marker?location=" + lat + "," + lon + "&title=" + Uri.encode(poiname) + "&content=&traffic=on";
                // lat and lon are joined with a comma as given; only the title is URI-encoded.
                in.setData(Uri.parse(url));
            } else if (mapType == 2) {
                //周边搜索
                String url = "baidumap://map/place/nearby?query=" + Uri.encode(type) + "&center=" + lat + "," + lon;
                // Nearby search sends the type argument, encoded, as the query, with the
                // coordinate as its center.
                in.setData(Uri.parse(url));
            }
        }
        //腾讯地图
        if (configType == 1) {
            if (mapType == 1) {
                //标注点模式
                String url = "qqmap://map/marker/marker?marker=coord:" + lat + "," + lon + ";title:" + Uri.encode(poiname) + ";addr: &referer=myapp";
                in.setData(Uri.parse(url));
            } else if (mapType == 2) {
                //周边搜索
                String url = "http://apis.map.qq.com/uri/v1/search?keyword=" + Uri.encode(type) + "&center=" + lat + "," + lon + "&radius=5000&referer=myapp";
                // Unlike its marker mode, which uses an app scheme, configType 1's nearby search
                // goes to an http URL with radius 5000.
                in.setData(Uri.parse(url));
            }
        }


        // For an unmatched configType or mapType the intent carries no URI; a missing handler is
        // swallowed, so the call fails silently.
        try {
            context.startActivity(in);
        } catch (ActivityNotFoundException e) {

        }


    }
}
