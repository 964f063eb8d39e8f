package com.remair.util;

import android.content.Context;

/**
 * Replacement for com.remair.util.ContextUtils (no registry serves com.remair.util): the
 * application context, as held by ContextHolder.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static Context getContext() {
        return ContextHolder.getContext();
    }
}
