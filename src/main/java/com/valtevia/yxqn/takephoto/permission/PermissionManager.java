/*
 * Gates the photo taker's calls on runtime permissions, chosen by method name. checkPermission
 * either lets a call through or requests the missing permissions and returns WAIT. The system's
 * answer goes to onRequestPermissionsResult. Its result, together with the held-back InvokeParam,
 * is passed to handlePermissionsResult, which either replays the call by reflection or reports the
 * denial. Calls outside both name lists need no permission.
 */
package com.valtevia.yxqn.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.valtevia.yxqn.activityresult.ActivityCallbacks;
import com.valtevia.yxqn.picker.model.InvokeHelper;
import com.valtevia.yxqn.picker.model.InvokeParam;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permissions of the photo taker: the camera calls need the camera and storage, the album
 * calls storage.
 */
public class PermissionManager {

    public enum PermissionResult {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    /**
     * Marks this class's requests. onRequestPermissionsResult ignores results that arrive under
     * any other code.
     */
    private static final int REQUEST_CODE = 2000;

    private static final List<String> CAMERA_METHODS = Arrays.asList("onUri", "onUriWithOptions");
    private static final List<String> ALBUM_METHODS = Arrays.asList("onCropUri", "onRequestCode", "onRequestWithOptions");

    /**
     * Asks for what is missing and returns WAIT; the answer comes to onRequestPermissionsResult.
     */
    public static PermissionResult checkPermission(InvokeHelper invokeHelper, Method method) {
        String name = method.getName();
        boolean camera = CAMERA_METHODS.contains(name);
        // Matching is by name only, so any method named onUri, for example, is gated whatever its
        // parameters.
        if (!camera && !ALBUM_METHODS.contains(name)) {
            return PermissionResult.NOT_NEED;
        }
        List<String> missing = new ArrayList<>();
        if (camera && ContextCompat.checkSelfPermission(invokeHelper.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        // Storage is checked for both lists. A camera call with neither permission granted asks
        // for CAMERA, then WRITE_EXTERNAL_STORAGE, in one request.
        if (ContextCompat.checkSelfPermission(invokeHelper.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (missing.isEmpty()) {
            return PermissionResult.GRANTED;
        }
        String[] permissions = missing.toArray(new String[0]);
        // A fragment makes the request itself, so the answer reaches the fragment's
        // onRequestPermissionsResult.
        if (invokeHelper.getFragment() != null) {
            invokeHelper.getFragment().requestPermissions(permissions, REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(invokeHelper.getActivity(), permissions, REQUEST_CODE);
        }
        return PermissionResult.WAIT;
    }

    /**
     * NOT_NEED for another request code.
     */
    public static PermissionResult onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return PermissionResult.NOT_NEED;
        }
        // One denied entry is enough for DENIED. An empty grantResults array yields GRANTED.
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return PermissionResult.DENIED;
            }
        }
        return PermissionResult.GRANTED;
    }

    /**
     * Granted: runs the held-back call. Denied: tells the user and the callback.
     */
    public static void handlePermissionsResult(Activity activity, PermissionResult result, InvokeParam invokeParam,
                                               ActivityCallbacks.ResultCallbacks callback) {
        // A grant without a held-back call does nothing, and NOT_NEED and WAIT pass both branches
        // untouched.
        if (PermissionResult.GRANTED.equals(result) && invokeParam != null) {
            try {
                // Replays the original call on its proxy with its arguments. Any exception,
                // including one wrapped by invoke, is reported to the callback as a failure with
                // no result.
                invokeParam.getTarget().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (Exception e) {
                callback.onTakeFail(null, e.toString());
            }
        } else if (PermissionResult.DENIED.equals(result)) {
            Toast.makeText(activity, "没有相机或存储权限", Toast.LENGTH_SHORT).show();
            // Reports the failure first, then onFinish.
            callback.onTakeFail(null, "permission denied");
            callback.onFinish();
        }
    }
}
