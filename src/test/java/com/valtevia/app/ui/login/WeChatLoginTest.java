package com.valtevia.app.ui.login;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;

import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.databinding.LoginFragBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J04: WeChat login on LoginFragment goes through the application's WeChat API (the real SDK).
 * With no WeChat app on the device the SDK still sends the SendAuth request as an Intent to
 * WeChat's entry activity; the app has no failure path of its own (it ignores sendReq's answer),
 * so no message shows and the login screen stays.
 */
@RunWith(AppTestRunner.class)
public class WeChatLoginTest {

    /**
     * Once the push SDK has started in this JVM, MeApplication.onCreate binds its channel service
     * right away, before the runner applies the device host settings, so Robolectric answers that
     * bind with no service name and the SDK's callback throws. Run that stale answer off first.
     */
    @Test
    public void weChatLoginWithoutWeChatStaysOnTheLoginScreen() throws Exception {
        MeApplication app = (MeApplication) RuntimeEnvironment.getApplication();
        assertFalse("no WeChat on the device", app.getWxApi().isWXAppInstalled());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> true);
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("login_main_fragment");
        LoginFragBinding binding = DataBindingUtil.getBinding(main.getView());
        shadowOf(app).clearNextStartedActivities();

        binding.wxLoginButton.performClick();
        waitFor(() -> true);

        // The SDK (created without the signature check) does not ask whether WeChat is there:
        // it starts WeChat's entry activity with the SendAuth request the app built. On a device
        // without WeChat that start finds nothing; the app does not look at sendReq's answer,
        // so no toast or message shows and the login screen stays.
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
        assertEquals("weixin://sendreq?appid=YOUR_WX_APP_ID", sent.getStringExtra("_mmessage_content"));
        assertEquals("snsapi_userinfo", sent.getStringExtra("_wxapi_sendauth_req_scope"));
        assertEquals("wechat_sdk_demo_test", sent.getStringExtra("_wxapi_sendauth_req_state"));
        assertNull(ShadowToast.getLatestToast());
        assertTrue(main.isVisible());
        assertFalse(activity.isFinishing());
    }
}
