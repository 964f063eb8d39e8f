package com.remair.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Replacement for com.remair.util.ToastUtils (no registry serves com.remair.util): shows an
 * android.widget.Toast, on the main thread, with ContextHolder's context unless one is given.
 * Nothing is shown before ContextHolder.init.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    private static void show(final Context context, final CharSequence text, final int duration) {
        final Context ctx = context != null ? context : ContextHolder.getContext();
        if (ctx == null || text == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(ctx, text, duration).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ctx, text, duration).show();
                }
            });
        }
    }

    public static void showToast(CharSequence text) {
        show(null, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(Context context, String text) {
        show(context, text, Toast.LENGTH_LONG);
    }
}
