/*
 * Entry point for taps on offline push notifications; it passes the message straight to the Umeng
 * base class without handling it further.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;

import com.umeng.message.UmengNotifyClickActivity;

public class UmOfflinePushActivity extends UmengNotifyClickActivity {

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
    }
}
