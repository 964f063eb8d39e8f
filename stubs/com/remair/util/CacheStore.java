package com.remair.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.Serializable;

/**
 * Replacement for com.remair.util.CacheStore (no registry serves com.remair.util): a key/value
 * store of strings kept in the app's SharedPreferences file "cache_store". get and getInstance
 * give the same store; a null context falls back to ContextHolder's.
 */
public final class CacheStore {
    private static final String NAME = "cache_store";
    private final SharedPreferences prefs;

    private CacheStore(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static CacheStore get(Context context) {
        // Android caches the preferences file per name, so every instance shares one store.
        return new CacheStore(context != null ? context : ContextHolder.getContext());
    }

    public static CacheStore getInstance(Context context) {
        return get(context);
    }

    /** The stored string, or null when the key was never put. */
    public String get(String key) {
        return prefs.getString(key, null);
    }

    public String getString(String key) {
        return get(key);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /** A serializable value (a boxed number, say) is kept in its string form. */
    public void put(String key, Serializable value) {
        put(key, value == null ? null : String.valueOf(value));
    }

    public void putString(String key, String value) {
        put(key, value);
    }
}
