package com.valtevia.yxqn.picker;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * The app's FileProvider (manifest authority "<package>.fileProvider", paths in xml/file_paths).
 */
public class FileProviderUtils {

    public static String getAuthority(Context context) {
        return context.getPackageName() + ".fileProvider";
    }

    /**
     * A content Uri another app may write or read, for a file Uri of ours.
     */
    public static Uri toContentUri(Context context, Uri fileUri) {
        return FileProvider.getUriForFile(context, getAuthority(context), new File(fileUri.getPath()));
    }
}
