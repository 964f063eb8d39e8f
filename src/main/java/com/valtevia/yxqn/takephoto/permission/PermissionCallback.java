package com.valtevia.yxqn.takephoto.permission;

import com.valtevia.yxqn.picker.model.InvokeParam;

/**
 * Asked before each call on the photo taker whether its permissions are granted.
 */
public interface PermissionCallback {

    PermissionManager.PermissionResult checkPermission(InvokeParam invokeParam);
}
