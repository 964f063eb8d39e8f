package com.remair.util;

import android.content.Context;

/**
 * Replacement for com.remair.util.UserConfig (no registry serves com.remair.util): the user's
 * settings kept in the SharedPreferences file "user_config"; only the name (key "uName") is read
 * by the app. A null context falls back to ContextHolder's.
 */
public final class UserConfig {
    private static final String NAME = "user_config";

    public String uName;

    private UserConfig(Context context) {
        Context ctx = context != null ? context : ContextHolder.getContext();
        if (ctx != null) {
            uName = ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("uName", null);
        }
    }

    /** Read afresh from the preferences on every call. */
    public static UserConfig getInstance(Context context) {
        return new UserConfig(context);
    }
}
