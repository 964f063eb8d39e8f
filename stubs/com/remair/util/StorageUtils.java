package com.remair.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Replacement for com.remair.util.StorageUtils (no registry serves com.remair.util): the app's
 * folders on shared storage, each returned with a trailing separator.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    private static String withSeparator(File dir) {
        String path = dir.getAbsolutePath();
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    private static String appFolderName() {
        Context ctx = ContextHolder.getContext();
        return ctx != null ? ctx.getPackageName() : "app";
    }

    /**
     * The app's base folder, relative: &lt;package name&gt;/. Its one caller (PersonInfoActivity) prefixes
     * OSS object names with it, and OSS refuses names that begin with a separator.
     */
    public static String getBasePath() {
        return appFolderName() + "/";
    }

    /** The shared Pictures folder, where the gallery finds saved images. */
    public static String getPicturePath() {
        return withSeparator(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
    }

    /** The app's folder under Pictures. */
    public static String getSaveDir() {
        return withSeparator(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                appFolderName()));
    }
}
