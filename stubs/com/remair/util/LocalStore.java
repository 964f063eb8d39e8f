package com.remair.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Replacement for com.remair.util.LocalStore (no registry serves com.remair.util): a key/value
 * store of strings kept in the app's SharedPreferences file "local_store". A null context falls
 * back to ContextHolder's.
 */
public final class LocalStore {
    private static final String NAME = "local_store";
    private final SharedPreferences prefs;

    private LocalStore(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static LocalStore get(Context context) {
        // Android caches the preferences file per name, so every instance shares one store.
        return new LocalStore(context != null ? context : ContextHolder.getContext());
    }

    /** The stored string, or null when the key was never put. */
    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
