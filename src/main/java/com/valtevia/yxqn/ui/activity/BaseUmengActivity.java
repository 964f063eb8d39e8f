/*
 * Base activity that hooks each screen into push start-up, the RxBus event bus, MobclickAgent
 * pause/resume tracking and a white status bar. It then runs subclass setup in a fixed order.
 * onCreate does the push start, loading-dialog creation, bus registration and status bar call
 * before initView, initData and initListener, so subclass setup can rely on all of them. onDestroy
 * unregisters from the bus, pairing with the registration in onCreate.
 */
package com.valtevia.yxqn.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.hwangjr.rxbus.RxBus;
import com.remair.util.StatusBarUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.filter.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClickActivity;

public abstract class BaseUmengActivity extends UmengNotifyClickActivity {


    private LoadingDialog mLoading;

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();

    /**
     * Subclasses may override this. On devices below API 23 it changes nothing.
     */
    public void setStatusBarColor() {
        //如果版本号大于等于23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarColor2(this,
                    ContextCompat.getColor(this, R.color.white), 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        mLoading = new LoadingDialog(this);
        RxBus.get().register(this);
        setStatusBarColor();
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so each visible span of the screen is reported as one session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
