/*
 * Holds permission names as arrays, one per group, to pass as varargs to
 * PermissionHelper.permissions and hasPermissions. The location and storage groups each list two
 * permissions and the phone group lists one.
 */
package com.valtevia.yxqn.util.permission;

import android.Manifest;

/**
 * Runtime permissions grouped the way the launch screen asks for them.
 */
public final class PermissionConstants {

    public static final class Group {
        public static final String[] LOCATION = {
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        public static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    }
}
