/*
 * Adds a fixed set of device and app headers to every outgoing request, plus token and imei
 * headers when those values are non-null, then passes the request on down the OkHttp chain.
 * intercept hands each request to addCommonParams, which copies it through a builder. For a POST
 * whose body is a FormBody, the form fields are re-encoded as one JSON object and sent with the
 * JSON media type from DeviceParams. Model and brand strings are cleaned by toHeaderSafe first.
 */
package com.valtevia.yxqn.data.api;

import android.text.TextUtils;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import com.alibaba.fastjson.JSONObject;
import com.remair.util.ContextHolder;
import com.valtevia.device.util.LogUtils;
import com.valtevia.yxqn.data.source.UserDataManager;

import java.io.IOException;

/**
 * 公共参数
 */

public final class RequestParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request;
        Request originalRequest = chain.request();
        // Requests are immutable, so the rebuilt copy must be the one passed to proceed; passing
        // the original would drop every added header.
        request = addCommonParams(originalRequest);
        return chain.proceed(request);
    }

    private Request addCommonParams(Request originalRequest) {
        Request request;
        Request.Builder builder = originalRequest.newBuilder();
        // addHeader appends rather than replaces, so if the caller already set a header under one
        // of these names, it is sent twice.
        builder.addHeader("versionCode", DeviceParams.Companion.getVersionCode());
        builder.addHeader("platform", DeviceParams.Companion.getPlatform());
        builder.addHeader("versionName", DeviceParams.Companion.getVersionName());
        builder.addHeader("network", DeviceParams.Companion.getNetwork());
        builder.addHeader("md5", DeviceParams.Companion.getHash());
        builder.addHeader("deviceId", DeviceParams.Companion.getDeviceId());
        builder.addHeader("channel", DeviceParams.Companion.getChannel());
        builder.addHeader("systemVersion", DeviceParams.Companion.getSystemVersion());
        // OkHttp rejects a header value that holds control or non-ASCII characters, so model and
        // brand go through toHeaderSafe first. For example, "Café" is sent as "Caf?" instead of
        // failing the request.
        builder.addHeader("mobileModel", toHeaderSafe(DeviceParams.Companion.getMobileModel()));
        builder.addHeader("mobileBrand", toHeaderSafe(DeviceParams.Companion.getMobileBrand()));
        String token = UserDataManager.Companion.getInstance().getToken(ContextHolder.getContext());
        if (token != null) {
            builder.addHeader("token", token);
        }
        String imei = DeviceParams.Companion.getImei();
        if (imei != null) {
            builder.addHeader("imei", imei);
        }
        // Only a FormBody is rewritten. For any other body type, extractFormBody returns null,
        // TextUtils.isEmpty is true, and the original body is kept. An empty form still yields
        // "{}", and that is posted.
        if (isPostWithBody(originalRequest)) {
            String body = extractFormBody(originalRequest);
            if (!TextUtils.isEmpty(body)) {
                LogUtils.debugFormat(body);
                builder.post(RequestBody.create(DeviceParams.Companion.getMediaTypeJson(), body));
            }
        }
        request = builder.build();
        return request;
    }

    /**
     * Replaces characters that are not allowed in an HTTP header value with '?'.
     */
    static String toHeaderSafe(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            // Tab and printable ASCII from 0x20 to 0x7e pass through unchanged. Every other char,
            // including DEL and any non-ASCII char, becomes one '?', so the length never changes.
            sb.append(((c <= '\u001f' && c != '\t') || c >= '\u007f') ? '?' : c);
        }
        return sb.toString();
    }

    private boolean isPostWithBody(Request request) {
        boolean isPostWithBody;
        if (request != null && TextUtils.equals(request.method(), "POST") && request.body() != null) {
            isPostWithBody = true;
        } else {
            isPostWithBody = false;
        }
        return isPostWithBody;
    }

    private String extractFormBody(Request originalRequest) {
        String bodyString = null;
        RequestBody requestBody = originalRequest.body();
        if (requestBody instanceof FormBody) {
            FormBody formBody = (FormBody) requestBody;
            JSONObject jsonObject = new JSONObject();
            LogUtils.debug(formBody.size());
            // Each field becomes a string value in one JSON object, so a=1 and b=2 give
            // {"a":"1","b":"2"}. A repeated name overwrites the earlier entry, so only its last
            // value is sent.
            for (int i = 0, size = formBody.size(); i < size; i++) {
                String k = formBody.name(i);
                String v = formBody.value(i);
                jsonObject.put(k, v);
            }
            bodyString = jsonObject.toString();
        }
        return bodyString;
    }

    public static final class Companion {
        private Companion() {
        }
    }
    public static final Companion companion = new Companion();
}
