/*
 * Checks the server for a newer app version, then downloads and installs the APK. start fetches
 * the version config and notifies the screen only when the server version exceeds 180.
 * showUpdateDialog downloads the xiaomi-channel link behind a progress dialog and installs the APK
 * when the download completes, recording the file path in installAbsolutePath. installUpdate and
 * resumeUpdate reuse that path to retry installation without downloading again.
 */
package com.valtevia.yxqn.update;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.VersionUpdateData;
import com.valtevia.yxqn.data.bean.response.VersionResponse;
import com.valtevia.yxqn.ui.dialog.ProgressDialog2;
import com.valtevia.device.util.FileDirUtils;
import com.valtevia.device.util.LogUtils;
import com.valtevia.device.util.RxSchedulers;

import rx.Subscriber;

import java.util.ArrayList;

import zlc.season.rxdownload.entity.DownloadStatus;

public class UpdatePresenter implements UpdateContract.UpdateView {

    /**
     * File name pattern; showUpdateDialog always fills it with 100, so every download is saved as
     * youxiu_100.apk in the APK directory.
     */
    private static final String YOUXIU_APK = "youxiu_%s.apk";
    private UpdateContract.UpdateScreen mView;
    /**
     * This field is set only when a download completes, and it stays null until then;
     * installUpdate and resumeUpdate use it to tell whether an APK exists.
     */
    private String installAbsolutePath;

    public UpdatePresenter(UpdateContract.UpdateScreen baseView) {
        // The presenter registers itself with the view before keeping the reference.
        baseView.setPresenter(this);
        mView = baseView;
    }

    /**
     * Returns the download link of the first entry whose channel equals "xiaomi", or an empty
     * string when no entry matches. Every entry needs a non-null channel, because equals is called
     * on it.
     */
    public String findXiaomiDownloadLink(ArrayList<VersionUpdateData> list) {
        String downloadLink = "";
        for (VersionUpdateData versionUpdateData : list) {
            if (versionUpdateData.getChannel().equals("xiaomi")) {
                downloadLink = versionUpdateData.getDownloadLink();
                break;
            }
        }
        return downloadLink;
    }

    @Override
    public void start() {
        fetchLatestVersion();
    }

    @Override
    public void showUpdateDialog(Activity activity, VersionResponse versionResponse) {
        String fileName = String.format(YOUXIU_APK, 100);
        final ProgressDialog2 progressDialog = new ProgressDialog2(activity, R.color.color_4A86EF, false);
        String dir = FileDirUtils.getApkDir().getAbsolutePath();

        progressDialog.setMessage("更新中...");
        progressDialog.setMax(100);
        progressDialog.show();

        String downloadLink = findXiaomiDownloadLink(versionResponse.getData().getList());
        zlc.season.rxdownload.RxDownload.getInstance()
                .context(activity)
                .download(downloadLink, fileName, dir)
                .compose(RxSchedulers.applyIoMainSchedulersV1())
                .subscribe(new Subscriber<DownloadStatus>() {

                    public void updateProgress(DownloadStatus status) {
                        if (status != null && status.getTotalSize() > 0) {
                            // Multiplying before dividing keeps integer division from truncating
                            // to zero; for example, 3,000,000 of 12,000,000 bytes gives 25.
                            // Statuses with a zero total are skipped to avoid dividing by zero.
                            progressDialog.setProgress((int) (status.getDownloadSize() * 100 / status.getTotalSize()));
                        }
                    }

                    @Override
                    public void onCompleted() {
                        progressDialog.dismiss();

                        // The path is rebuilt from the same dir and fileName passed to download,
                        // then stored so that a later installUpdate or resumeUpdate can install
                        // without downloading again.
                        UpdatePresenter.this.installAbsolutePath = dir + "/" + fileName;
                        FileDirUtils.installApk(activity, installAbsolutePath, versionResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the path stays unset, so a later installUpdate starts a fresh
                        // download.
                        LogUtils.info(e);
                        progressDialog.dismiss();
                        if (activity != null) {
                            ToastUtils.showLongToast(activity, "下载失败");
                        }
                    }

                    @Override
                    public void onNext(DownloadStatus status) {
                        updateProgress(status);
                    }
                });
    }

    public void fetchLatestVersion() {
        ApiRepository.Companion.getInstance().getVersionConfig().subscribe(new BaseObserver<VersionResponse>() {

            @Override
            public void onSuccess(VersionResponse versionResponse) {
                // 服务端版本号大于 180 时通知界面更新
                Integer versionCode1 = 180;
                // The server version string must parse as an integer; for example, "181" notifies
                // the screen and "180" does not.
                Integer versionCode2 = Integer.parseInt(versionResponse.getData().getVersion());
                if (versionCode2 > versionCode1) {
                    mView.onVersionLoaded(versionResponse);
                }
            }

            // Failures are ignored, and the screen is simply not notified.
            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    @Override
    public void installUpdate(Activity activity, VersionResponse versionResponse) {

        // Below Android O this method does nothing; on O and later, an APK that was already
        // downloaded is installed directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!TextUtils.isEmpty(installAbsolutePath)) {
                FileDirUtils.installApk(activity, installAbsolutePath, versionResponse);
            } else {
                // Nothing downloaded yet: the download installs the APK when it completes.
                showUpdateDialog(activity, versionResponse);
            }
        }
    }

    /**
     * Back on screen (e.g. from the unknown-sources settings): the install of an APK already
     * downloaded is tried again.
     */
    @Override
    public void resumeUpdate(Activity activity, VersionResponse versionResponse) {
        // Both checks are needed: when no APK exists, installUpdate would start a new download, so
        // these checks ensure resuming only retries an install and never begins a download.
        if (versionResponse != null && !TextUtils.isEmpty(installAbsolutePath)) {
            installUpdate(activity, versionResponse);
        }
    }


}
