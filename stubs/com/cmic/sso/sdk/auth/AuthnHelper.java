package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in (not rebuilt) for the carrier one-key login SDK's entry point (China Mobile, no
 * registry serves it), a sign-in service that can't be had here: every request is answered, on
 * the main thread, that one-key login is unavailable (resultCode "200022", with a resultDesc and
 * no token).
 */
public class AuthnHelper {
    /** The SDK's code for "no usable mobile data network", which rules one-key login out. */
    public static final String CODE_UNAVAILABLE = "200022";

    private static AuthnHelper sInstance;

    private AuthThemeConfig themeConfig;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AuthnHelper();
        }
        return sInstance;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        this.themeConfig = config;
    }

    /** Pre-fetches the phone number for the login page; answered as unavailable. */
    public void getPhoneInfo(String appId, String appKey, int timeoutMillis, TokenListener listener) {
        answerUnavailable(listener);
    }

    /** Opens the one-key login page; answered as unavailable. */
    public void loginAuth(String appId, String appKey, TokenListener listener) {
        answerUnavailable(listener);
    }

    private void answerUnavailable(final TokenListener listener) {
        if (listener == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("resultCode", CODE_UNAVAILABLE);
            result.put("resultDesc", "一键登录不可用");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(0, result);
            }
        });
    }
}
