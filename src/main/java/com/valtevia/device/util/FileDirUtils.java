/*
 * Finds app storage directories and starts the install of a downloaded APK. Directory lookups use
 * external app storage when it is mounted, fall back to internal storage, and create the directory
 * on first use. installApk builds a view intent whose URI form depends on the API level. From API
 * 26 it first checks the install-unknown-apps permission and, if that is missing, shows a dialog
 * that can open its settings screen; nothing in this class retries the install afterwards.
 */
package com.valtevia.device.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.bean.event.data.LogOutData;
import com.valtevia.yxqn.data.bean.response.VersionResponse;

import java.io.File;
import java.util.List;

public class FileDirUtils {
    private static final String TAG = "FileDirUtils";
    //apk下载目录名
    private static final String APK_DOWNLOAD_DIR = "apk";
    //缓存目录路径
    private static String CACHE_DIR = getCacheDirPath() + File.separator;

    /**
     * apk下载路径
     */
    public static File getApkDir() {
        // CACHE_DIR is computed once, when the class loads, so it reflects the storage state at
        // that moment and needs MeApplication's instance to exist before first use.
        File dir = new File(CACHE_DIR, APK_DOWNLOAD_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }


    /**
     * 获得全局获得的图片路径
     */
    public static File getPicturesDir(Context context) {
        File dir = null;
        // 判断SD卡是否存在,不存在返回内部存储路径
        if (isSdCardMounted())
            dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        else
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);

        // getExternalFilesDir can return null when shared storage is unavailable, so the internal
        // path is used in that case too.
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static void showPermissionDialog(Activity activity, VersionResponse response) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage("更新需要在设置中授予应用安装权限")
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling posts a LogOutData event only when the update is marked
                        // forced with "1"; otherwise the dialog just closes.
                        if ("1".equals(response.getData().getForceUpdate())) {
                            RxBus.get().post(new LogOutData());
                        }
                        dialog.dismiss();
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override

            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                // Opens the unknown-sources settings screen; the install is not retried when the
                // user comes back.
                openUnknownSourcesSettings(activity);

            }

        }).show();

    }

    public static void installApk(Activity context, String path, VersionResponse response) {
        // A null path does nothing, and any later failure is caught and only printed, so the
        // caller never learns whether an install started.
        if (path != null) {
            try {

                Intent i = new Intent(Intent.ACTION_VIEW);
                File ff = new File(path);
                if (Build.VERSION.SDK_INT >= 24) {
                    i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
// 文件作用：应用包名+".fileProvider"，可在AndroidManifest中修改
                    Uri data = FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + ".fileProvider", ff);
                    i.setDataAndType(data, "application/vnd.android.package-archive");
                    // Without the install-unknown-apps permission, the dialog is shown and no
                    // install intent is started.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean allowInstall = context.getPackageManager().canRequestPackageInstalls();
                        if (!allowInstall) {
                            showPermissionDialog(context, response);
                            return;
                        }
                    }
                } else {

                    i.setDataAndType(
                            Uri.fromFile(ff),
                            "application/vnd.android.package-archive");
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                List<ResolveInfo> resInfoList = context.getPackageManager()
                        .queryIntentActivities(i, 0);
                // Starting only when some activity resolves the intent avoids
                // ActivityNotFoundException when no installer handles the APK type.
                if (resInfoList.size() > 0) {
                    context.startActivity(i);
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 开启未知应用安装权限
     */
    private static void openUnknownSourcesSettings(Activity context) {
        // This settings action exists from API 26, and it is reached only through the dialog shown
        // on that level or above.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 判断内存卡是否存在
     */
    private static boolean isSdCardMounted() {
        // Only MEDIA_MOUNTED counts; read-only or removed storage is treated as absent and logged.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return true;
        } else
            Log.e(TAG, "内存卡不可用");
        return false;
    }

    /**
     * 获取缓存目录路径
     */
    private static String getCacheDirPath() {
        File cacheDir = null;
        if (isSdCardMounted()) {
            cacheDir = MeApplication.Companion.getInstance().getExternalCacheDir();
        } else {
            cacheDir = MeApplication.Companion.getInstance().getCacheDir();
        }

        // getExternalCacheDir can return null, so the internal cache directory is the final
        // fallback.
        if (cacheDir == null) {
            cacheDir = MeApplication.Companion.getInstance().getCacheDir();
        }
        return cacheDir.getAbsolutePath();
    }
}
