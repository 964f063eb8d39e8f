/*
 * Collects permission names through with(activity).permissions(...) and sends them with request,
 * which adds a RequestFragment to the activity. That fragment asks the system when it is attached.
 * It then splits the answer into granted and denied names, removes itself and reports to the
 * callback. hasPermissions only checks without asking. openAppSettings opens the app's system
 * settings screen, where a permission denied for good can be turned back on.
 */
package com.valtevia.yxqn.util.permission;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks and requests runtime permissions. A request goes through a headless fragment added to the
 * activity, which receives the system's answer and hands it to the callback.
 */
public final class PermissionHelper {
    static final String TAG = "PermissionHelper";
    private final Activity activity;
    private final List<String> permissions = new ArrayList<>();

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    /**
     * True only when every name in every group is granted; passing no groups gives true.
     */
    public static boolean hasPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            for (String permission : group) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public PermissionHelper permissions(String[]... groups) {
        for (String[] group : groups) {
            // Duplicates across groups are kept.
            permissions.addAll(Arrays.asList(group));
        }
        return this;
    }

    public void request(PermissionCallback callback) {
        RequestFragment fragment = new RequestFragment();
        // The names are copied here, so later permissions() calls do not change this request.
        fragment.permissions = permissions.toArray(new String[0]);
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Asks once when attached, answers the callback, then removes itself. */
    public static final class RequestFragment extends Fragment {
        private static final int REQUEST_CODE = 1024;
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // A fragment attached without names asks nothing.
            if (permissions != null) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
            // A null callback means this fragment has already answered.
            if (requestCode != REQUEST_CODE || callback == null) {
                return;
            }
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean doNotAsk = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // After a denial, a false rationale answer is how the system signals that it
                    // will not show the request again.
                    doNotAsk |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            PermissionCallback answer = callback;
            // The callback is cleared and the fragment removed before the callbacks run, so a
            // second delivery cannot answer twice.
            callback = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Both methods run on a mixed answer. For example, fine location granted and coarse
            // denied gives onGranted([fine], false) and then onDenied([coarse], ...).
            if (!granted.isEmpty()) {
                answer.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                answer.onDenied(denied, doNotAsk);
            }
        }
    }
}
