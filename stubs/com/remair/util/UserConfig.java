package com.remair.util;

import android.content.Context;

/**
 * Replacement for com.remair.util.UserConfig (no registry serves com.remair.util): only the field
 * uName is read by the app, as its network type (NetBroadcastReceiver.getNetWorkType), so it holds
 * the type of the active network, as UserInfoManager.getNetworkType gives it. A null context falls
 * back to ContextHolder's.
 */
public final class UserConfig {
    public String uName;

    private UserConfig(Context context) {
        uName = UserInfoManager.getNetworkType(context);
    }

    /** Read afresh on every call. */
    public static UserConfig getInstance(Context context) {
        return new UserConfig(context);
    }
}
