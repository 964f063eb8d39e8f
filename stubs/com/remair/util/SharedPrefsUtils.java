package com.remair.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for com.remair.util.SharedPrefsUtils (no registry serves com.remair.util): typed
 * values in the app's SharedPreferences file "shared_prefs_utils", the type taken from the value
 * (or, when reading, from the default). A null context falls back to ContextHolder's.
 */
public final class SharedPrefsUtils {
    private static final String NAME = "shared_prefs_utils";

    private SharedPrefsUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        Context ctx = context != null ? context : ContextHolder.getContext();
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Boolean, Integer, Long or Float; anything else in its string form. */
    public static void putValue(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.apply();
    }

    /** The stored value of the default's type, or the default when the key is absent. */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float) defaultValue);
        }
        return prefs.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
