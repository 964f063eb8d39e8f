package com.remair.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Replacement for com.remair.util.UserInfoManager (no registry serves com.remair.util): the user's
 * info kept in the SharedPreferences file "user_info_manager" (only the name, key "uName", is read
 * by the app), and the type of the active network. A null context falls back to ContextHolder's.
 */
public final class UserInfoManager {
    private static final String NAME = "user_info_manager";

    public String uName;

    private UserInfoManager(Context context) {
        Context ctx = context != null ? context : ContextHolder.getContext();
        if (ctx != null) {
            uName = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("uName", null);
        }
    }

    /** Read afresh from the preferences on every call. */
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
