package com.remair.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Replacement for com.remair.util.ScreenUtils (no registry serves com.remair.util): screen sizes
 * from the display metrics and the system's navigation bar dimension.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Height of the display in pixels. */
    public static int getScreenHeight(Context context) {
        Context ctx = context != null ? context : ContextHolder.getContext();
        DisplayMetrics dm = ctx != null ? ctx.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** The system's navigation_bar_height dimension in pixels, 0 when it has none. */
    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity != null ? activity.getResources() : Resources.getSystem();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** True for a tall "full screen" display: the long side at least 1.97 times the short one. */
    public static boolean isAllScreenDevice(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        if (activity != null) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            dm = Resources.getSystem().getDisplayMetrics();
        }
        float longSide = Math.max(dm.widthPixels, dm.heightPixels);
        float shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        return shortSide > 0 && longSide / shortSide >= 1.97f;
    }
}
