package com.remair.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Replacement for com.remair.util.UserInfoManager (no registry serves com.remair.util): the type of
 * the active network, as getNetworkType and as the field uName of an instance (the app reads uName
 * only as its network type, NetworkReceiver.getNetWorkType). A null context falls back to
 * ContextHolder's.
 */
public final class UserInfoManager {
    public String uName;

    private UserInfoManager(Context context) {
        uName = getNetworkType(context);
    }

    /** Read afresh on every call. */
    public static UserInfoManager getInstance(Context context) {
        return new UserInfoManager(context);
    }

    /** "WIFI", "MOBILE" (or the system's name for another type) for a connected network, else "NONE". */
    public static String getNetworkType(Context context) {
        Context ctx = context != null ? context : ContextHolder.getContext();
        if (ctx == null) {
            return "NONE";
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "NONE";
        }
        return info.getTypeName().toUpperCase(java.util.Locale.ROOT);
    }
}
