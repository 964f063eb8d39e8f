package org.android.agoo.xiaomi;

import android.content.Context;

/**
 * Plain stand-in (not rebuilt) for Umeng's Xiaomi push channel registrar (no registry serves it):
 * there is no vendor push service here, so registering does nothing.
 */
public class MiPushRegistar {
    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
