/*
 * Launch screen that lets the app reach MainMapJobActivity only after location, storage and phone
 * permissions are granted and a short splash delay has passed. onCreate reads a push "type" extra
 * and wires the tips dialog. It then either jumps straight to the main screen, if that screen has
 * already started, or checks permissions. A full grant starts a timer that navigates after
 * startTime ms. A denial leads to a rationale dialog, or, when the system will not ask again, to a
 * dialog that points to app settings. onRestart clears the delay and checks again.
 */
package com.valtevia.yxqn.ui.activity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.remair.util.StatusBarUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiClient;
import com.valtevia.yxqn.ui.filter.PermissionTipsDialog;
import com.valtevia.yxqn.ui.map.MainMapJobActivity;
import com.valtevia.device.util.LogUtils;
import com.valtevia.yxqn.util.permission.PermissionCallback;
import com.valtevia.yxqn.util.permission.PermissionConstants;
import com.valtevia.yxqn.util.permission.PermissionHelper;
import com.umeng.message.entity.UMessage;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class StartUpActivity extends BaseUmengActivity {
    /**
     * Passed to the main screen as the "type" extra. onCreate sets it from the launch intent, and
     * onMessage can overwrite it.
     */
    private String umMessageType = "";
    private PermissionTipsDialog mPermissionDialog;
    private boolean requestPer;
    /**
     * Kept so that a later start or onDestroy can cancel a pending navigation; at most one timer
     * is live at a time.
     */
    private Disposable splashTimer;

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void setStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor2(
                    this,
                    ContextCompat.getColor(this, R.color.white),
                    0
            );
        }
    }

    /**
     * finish takes the splash screen off the back stack.
     */
    private void navigateToMain() {
        Intent intent = new Intent(this, MainMapJobActivity.class);
        intent.putExtra("type", umMessageType);

        MainMapJobActivity.companion.start(this, intent);
        finish();
    }

    /**
     * Disposes any earlier timer first, so calling this again, for example after onRestart, leads
     * to one navigation, not two. Observable.timer emits on a background scheduler, so the code
     * moves to the UI thread before starting the activity. Example: the first launch waits 2000
     * ms; after onRestart, startTime is 0 and navigation happens almost at once.
     */
    public final void startSplash() {
        // Reached only from permission-granted paths, so the API client is set up only once
        // permissions are held.
        ApiClient.Companion.init(this);
        if (splashTimer != null) {
            splashTimer.dispose();
        }
        splashTimer = Observable.timer(startTime, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long tick) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                StartUpActivity.this.navigateToMain();
                            }
                        });
                    }
                });
    }

    /**
     * The work runs on the UI thread because it writes umMessageType, which navigateToMain also
     * reads there. A missing or empty body leaves the type as it was; a JSON error in the body is
     * thrown on unchecked.
     */
    @Override
    public void onMessage(Intent msgIntent) {
        runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                try {
                    String body = msgIntent != null ? msgIntent.getStringExtra("body") : null;
                    if (!TextUtils.isEmpty(body)) {
                        JSONObject jsonObject = new JSONObject(body);
                        UMessage msg = new UMessage(jsonObject);
                        umMessageType = msg.extra.get("type");
                        LogUtils.tag("onMessage offline").infoFormat(body, new Object[0]);
                    }
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Rethrows checked exceptions (such as JSON errors) without wrapping them
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast to T is erased at run time, so the original throwable passes through
                // unchanged. The RuntimeException return type only exists so the caller can write
                // throw.
                throw (T) thrown;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_up_act);

        Bundle bundle = getIntent() != null ? getIntent().getExtras() : null;
        // Becomes an empty string when the extras have no "type", and null when the intent carries
        // no extras at all.
        umMessageType = bundle != null ? bundle.getString("type", "") : null;

        mPermissionDialog = new PermissionTipsDialog(this);
        // Declining the tips dialog leads to the rationale dialog; accepting it starts the system
        // permission request.
        if (mPermissionDialog != null) {
            mPermissionDialog.setListener(new PermissionTipsDialog.OnTipsClickListener() {
                @Override
                public void onCancel() {
                    openRationaleDialog();
                }

                @Override
                public void onConfirm() {
                    requestPermissions();
                }
            });
        }

        LogUtils.debugFormat("权限是否给予=" + requestPer);
        // When the main screen is already running, the permission flow and splash wait are skipped
        // and control jumps straight there, once, with the "type" read above.
        if (MainMapJobActivity.companion.isStarted()) {
            navigateToMain();
        } else {
            checkPermissions();
        }
    }

    /**
     * All three groups must be held; if any one is missing, the tips dialog appears instead of the
     * splash timer.
     */
    private void checkPermissions() {
        if (PermissionHelper.hasPermissions(this,
                PermissionConstants.Group.LOCATION,
                PermissionConstants.Group.STORAGE,
                PermissionConstants.Group.PHONE)) {
            startSplash();
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Splash delay in milliseconds: 2000 on first launch, set to 0 by onRestart.
     */
    private long startTime = 2000;

    @Override
    protected void onRestart() {
        super.onRestart();
        // Set to zero before the check, so a grant made in app settings leads to navigation with
        // no wait.
        startTime = 0;
        checkPermissions();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops a pending timer from opening the main screen after this screen is
        // destroyed.
        if (splashTimer != null) {
            splashTimer.dispose();
        }
        super.onDestroy();
    }

    private void requestPermissions() {
        PermissionHelper
                .with(this)
                .permissions(PermissionConstants.Group.LOCATION,
                        PermissionConstants.Group.STORAGE,
                        PermissionConstants.Group.PHONE)
                .request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, boolean all) {
                        // A partial grant does nothing here; only a full grant starts the splash,
                        // and denials go through onDenied.
                        if (all) {
                            startSplash();
                        }
                    }

                    @Override
                    public void onDenied(List<String> denied, boolean doNotAsk) {
                        // doNotAsk means the system will no longer show the prompt, so the user is
                        // sent toward app settings; otherwise the rationale dialog offers another
                        // request.
                        if (doNotAsk) {
                            showDeniedDialog();
                        } else {
                            openRationaleDialog();
                        }
                    }
                });
    }

    private void openRationaleDialog() {
        // An outside touch cannot close this dialog. The user can either quit, which finishes the
        // screen, or request again, and that can repeat until the permissions are granted or
        // permanently denied.
        new AlertDialog.Builder(this).setTitle("系统提示").setMessage("不开启相关必要权限，将会自动关闭应用，确认不开启吗?")
                .setNegativeButton("不开启", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setPositiveButton("开启", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        requestPermissions();
                    }
                }).setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface it) {
                    }
                }).show().setCanceledOnTouchOutside(false);
    }

    private void showDeniedDialog() {
        new AlertDialog.Builder(this)
                .setTitle("系统提示").setMessage("未取得您的使用权限，优秀青年无法使用。" + "请在应用去权限设置中打开该权限。")
                .setNegativeButton("退出应用", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).setPositiveButton("去设置", new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Coming back from settings calls onRestart, which checks the permissions
                        // again with no splash delay.
                        openAppSettings();
                    }
                }).setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public final void onDismiss(DialogInterface it) {

                    }
                }).show().setCanceledOnTouchOutside(false);
    }

    private void openAppSettings() {
        PermissionHelper.openAppSettings(this);
    }

    private void showPermissionDialog() {
        if (mPermissionDialog != null) {
            mPermissionDialog.show();
        }
    }
}
