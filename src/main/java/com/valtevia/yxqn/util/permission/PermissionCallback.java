package com.valtevia.yxqn.util.permission;

import java.util.List;

/**
 * Result of a permission request: the granted ones (all = every requested one was granted) and the
 * denied ones (doNotAsk = at least one was denied with "don't ask again").
 */
public interface PermissionCallback {
    void onGranted(List<String> granted, boolean all);

    void onDenied(List<String> denied, boolean doNotAsk);
}
