package com.remair.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

/**
 * Replacement for com.remair.util.StatusBarUtils (no registry serves com.remair.util): colours the
 * status bar through the window.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /**
     * Sets the status bar to the colour darkened by alpha (0 keeps the colour, 255 gives black).
     */
    public static void setStatusBarColor2(Activity activity, int color, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1f - Math.max(0, Math.min(alpha, 255)) / 255f;
        int shaded = Color.argb(0xff,
                (int) (Color.red(color) * keep + 0.5f),
                (int) (Color.green(color) * keep + 0.5f),
                (int) (Color.blue(color) * keep + 0.5f));
        window.setStatusBarColor(shaded);
    }
}
