/*
 * Gives every subclass screen the same setup order in onCreate: it notifies the push agent,
 * creates a loading dialog, registers on the event bus and sets the status bar colour. It then
 * calls the three abstract hooks, initViewModel, initView and observeData, in that order.
 * onDestroy undoes the bus registration, and onPause and onResume pass through to analytics.
 * showLoading and hideLoading post their work with runOnUiThread, so they can be called from any
 * thread.
 */
package com.valtevia.yxqn.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.hwangjr.rxbus.RxBus;
import com.remair.util.StatusBarUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.filter.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created in onCreate before the init hooks run, so subclass hooks can already show it; it is
     * null before onCreate.
     */
    private LoadingDialog mLoading;

    public abstract void initViewModel();

    public abstract void initView();

    public abstract void observeData();

    /**
     * Does nothing below API 23, where the default status bar stays; subclasses may override it.
     */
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
     * Static accessor that the anonymous runnables below use to reach the private dialog field.
     */
    public static LoadingDialog getLoading(BaseActivity activity) {
        return activity.mLoading;
    }

    /**
     * Shows the dialog only if it exists and is not already showing, so repeated calls do not
     * stack dialogs.
     */
    public final void showLoading() {
        runOnUiThread((Runnable) (new Runnable() {
            public final void run() {
                Boolean b = BaseActivity.getLoading(BaseActivity.this) != null ? BaseActivity.getLoading(BaseActivity.this).isShowing() : null;

                if (!b) {
                    if (BaseActivity.getLoading(BaseActivity.this) != null) {
                        BaseActivity.getLoading(BaseActivity.this).show();
                    }
                }
            }
        }));
    }

    public final void hideLoading() {
        runOnUiThread((Runnable) (new Runnable() {
            public final void run() {
                if (BaseActivity.getLoading(BaseActivity.this) != null) {
                    BaseActivity.getLoading(BaseActivity.this).dismiss();
                }
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        // Must come before the hooks below, because subclass code run from them may show or hide
        // the dialog.
        mLoading = new LoadingDialog(this);
        // This registration lets @Subscribe methods in subclasses, such as
        // WorkModelActivity.workModelClick, receive bus events; onDestroy removes it.
        RxBus.get().register(this);
        setStatusBarColor();
        // Order matters: the view model must exist before initView wires listeners, and
        // observeData runs last, after the views are bound.
        initViewModel();
        initView();
        observeData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
