package org.android.agoo.oppo;

import android.content.Context;

/**
 * Plain stand-in (not rebuilt) for Umeng's OPPO push channel registrar (no registry serves it):
 * there is no vendor push service here, so registering does nothing.
 */
public class OppoRegister {
    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
