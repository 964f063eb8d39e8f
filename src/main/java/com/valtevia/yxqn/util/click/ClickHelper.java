/*
 * Wraps a callback in a click listener that lets a click through only when intervalMillis have
 * passed since the last click it let through.
 */
package com.valtevia.yxqn.util.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listeners that ignore repeated taps: after one click, further clicks within the interval
 * are dropped.
 */
public final class ClickHelper {

    public interface ClickCallback<T extends View> {
        void onClick(T view);
    }

    private ClickHelper() {
    }

    /** A null view does nothing. */
    public static <T extends View> void bindClick(final ClickCallback<T> callback, final int intervalMillis, final T view) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -intervalMillis;

            @Override
            @SuppressWarnings("unchecked")
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                // With 500 ms, clicks at 1000, 1300 and 1600 run, are dropped and run. A dropped
                // click does not restart the wait. last starts at minus one interval, so the first
                // click always runs.
                if (now - last >= intervalMillis) {
                    last = now;
                    callback.onClick((T) v);
                }
            }
        });
    }

    public static <T extends View> void setClickListener(ClickCallback<T> callback, int intervalMillis, T view) {
        bindClick(callback, intervalMillis, view);
    }
}
