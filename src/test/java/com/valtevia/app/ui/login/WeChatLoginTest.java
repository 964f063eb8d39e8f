package com.valtevia.app.ui.login;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.AppTestSession;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.databinding.LoginFragBinding;
import com.valtevia.yxqn.databinding.LoginSmscodeActBinding;
import com.valtevia.yxqn.wxapi.WXEntryActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * WeChat login on LoginFragment goes through the application's WeChat API (the real SDK).
 * With no WeChat app on the device the SDK still sends the SendAuth request as an Intent to
 * WeChat's entry activity; the app has no failure path of its own (it ignores sendReq's answer),
 * so no message shows and the login screen stays. WeChat's answer comes back to the app's
 * wxapi.WXEntryActivity, which hands it to LoginActivity.
 */
@RunWith(AppTestRunner.class)
public class WeChatLoginTest extends ServerScreenTest {
    private ActivityController<LoginActivity> login;

    /** A login screen left open would also take the next test's answer (RxBus holds it). */
    @After
    public void closeLogin() {
        login.destroy();
    }

    /** The login screen, with 微信登录 tapped: the SendAuth request has gone to WeChat. */
    private LoginActivity tapWeChatLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        waitFor(() -> true);
        Fragment main = login.get().getSupportFragmentManager().findFragmentByTag("login_main_fragment");
        LoginFragBinding binding = DataBindingUtil.getBinding(main.getView());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        binding.wxLoginButton.performClick();
        waitFor(() -> true);
        return login.get();
    }

    /**
     * WeChat's answer as WeChat sends it: the SDK's own channel, from WeChat's package, to the app's
     * wxapi.WXEntryActivity, carrying a SendAuth.Resp with the code and WeChat's token key.
     */
    private static Intent weChatAnswer(String code) {
        Context app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        return shadowOf((android.app.Application) app).getNextStartedActivity();
    }

    /**
     * Once the push SDK has started in this JVM, MeApplication.onCreate binds its channel service
     * right away, before the runner applies the device host settings, so Robolectric answers that
     * bind with no service name and the SDK's callback throws. Run that stale answer off first.
     */
    @Test
    public void weChatLoginWithoutWeChatStaysOnTheLoginScreen() throws Exception {
        MeApplication app = (MeApplication) RuntimeEnvironment.getApplication();
        assertFalse("no WeChat on the device", app.getWxApi().isWXAppInstalled());

        LoginActivity activity = tapWeChatLogin();
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("login_main_fragment");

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

    /** A WeChat user the server has no phone for is logged in and asked to bind one. */
    @Test
    public void weChatAnswerLogsInAndAsksForAPhone() throws Exception {
        LoginActivity activity = tapWeChatLogin();
        Intent answer = weChatAnswer(server.issueWechatCode("wx-open-id-20"));
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(answer.getComponent(), 0).exported);

        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("login_sms_fragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("login_sms_fragment").isVisible());
        LoginSmscodeActBinding bind = DataBindingUtil.getBinding(
                activity.getSupportFragmentManager().findFragmentByTag("login_sms_fragment").getView());
        assertEquals("确认绑定", bind.loginButton.getText().toString());
        assertNotNull(AppTestSession.token(activity));
        assertFalse(activity.isFinishing());
    }

    /** WeChat is in front when the answer comes: the login screen is stopped, its state saved. */
    @Test
    public void weChatAnswerWhileTheLoginScreenIsStoppedAsksForAPhoneOnReturn() throws Exception {
        LoginActivity activity = tapWeChatLogin();
        login.pause().saveInstanceState(new Bundle()).stop();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(server.issueWechatCode("wx-open-id-21"))).setup();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("login_sms_fragment") != null
                || ShadowToast.getLatestToast() != null);
        login.restart().start().resume();
        waitFor(() -> true);
        Fragment sms = activity.getSupportFragmentManager().findFragmentByTag("login_sms_fragment");
        assertTrue(sms != null && sms.isVisible());
    }

    @Test
    public void unissuedWeChatCodeShowsTheServersMessage() throws Exception {
        LoginActivity activity = tapWeChatLogin();
        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer("not-issued")).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("微信授权已失效，请重新授权", ShadowToast.getTextOfLatestToast().trim());
        assertNull(AppTestSession.token(activity));
    }
}
