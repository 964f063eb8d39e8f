package com.remair.util;

import android.content.Context;

/**
 * Replacement for com.remair.util.ContextHolder (no registry serves com.remair.util): holds the
 * application context given at start-up for code that has no context of its own.
 */
public final class ContextHolder {
    private static Context sContext;

    private ContextHolder() {
    }

    /** Keeps the application context of the given context. */
    public static void init(Context context) {
        sContext = context == null ? null : context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /** The context given to init, or null before it. */
    public static Context getContext() {
        return sContext;
    }
}
