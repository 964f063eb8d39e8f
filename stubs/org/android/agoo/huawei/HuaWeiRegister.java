package org.android.agoo.huawei;

import android.content.Context;

/**
 * Plain stand-in (not rebuilt) for Umeng's Huawei push channel registrar (no registry serves it):
 * there is no vendor push service here, so registering does nothing.
 */
public class HuaWeiRegister {
    private HuaWeiRegister() {
    }

    public static void register(Context context) {
    }
}
