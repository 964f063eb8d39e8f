/*
 * Drives the real LoginActivity under Robolectric against the test server. It reaches the SMS
 * fragment by clicking through data-bound views, fills the phone and code fields, and presses the
 * buttons. After each step waitFor runs the main looper until the screen or server has reacted.
 * Results are read from the views, the latest toast, the stored token and the next started
 * activity. setUp empties the token so that AppTestSession.token returns null until a login stores
 * one.
 */
package com.valtevia.app.ui.login;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.remair.util.ContextHolder;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.databinding.LoginFragBinding;
import com.valtevia.yxqn.databinding.LoginSmscodeActBinding;
import com.valtevia.yxqn.ui.activity.PersonalDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * On the SMS-code screen the user asks for a code, types the one the server sent and is
 * logged in; a wrong code shows the server's message; a phone of the wrong length keeps "send" off.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class SmsCodeLoginTest extends ServerTest {
    private Context context;
    private LoginActivity activity;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ContextHolder.init(context);
        UserDataManager.Companion.getInstance().saveToken(context, "");
    }

    /** LoginActivity, then "手机号登录" on LoginFragment: the SMS-code screen. */
    private LoginSmscodeActBinding openSmsScreen() throws Exception {
        // setup() moves the activity through create, start and resume.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The condition is already true, so waitFor skips its loop and only idles the main looper
        // once, running posted work such as the fragment transaction.
        waitFor(() -> true);
        // Each fragment is found by its tag, and getBinding on its root view returns the binding
        // that fragment inflated.
        LoginFragBinding main = DataBindingUtil.getBinding(
                activity.getSupportFragmentManager().findFragmentByTag("login_main_fragment").getView());
        main.loginButton.performClick();
        waitFor(() -> true);
        return DataBindingUtil.getBinding(
                activity.getSupportFragmentManager().findFragmentByTag("login_sms_fragment").getView());
    }

    private void sendCode(LoginSmscodeActBinding sms, String phone) throws Exception {
        // The text watcher's effect on the send button becomes visible only after the looper idles
        // on the next line.
        sms.phoneEdit.setText(phone);
        waitFor(() -> true);
        assertTrue(sms.sendCodeText.isEnabled());
        sms.sendCodeText.performClick();
        // The click starts an asynchronous request, so the test waits until the server holds a
        // code for this phone.
        waitFor(() -> server.lastSmsCode(phone) != null);
        assertNotNull("the server sent no code", server.lastSmsCode(phone));
    }

    @Test
    public void theCodeTheServerSentLogsIn() throws Exception {
        LoginSmscodeActBinding sms = openSmsScreen();
        String phone = "13800138011";
        sendCode(sms, phone);
        // the countdown runs on the send text
        waitFor(() -> sms.sendCodeText.getText().toString().startsWith("重新发送"));
        assertTrue(sms.sendCodeText.getText().toString().startsWith("重新发送"));

        // The code is typed exactly as the server recorded it.
        sms.codeEdit.setText(server.lastSmsCode(phone));
        sms.loginButton.performClick();
        // A successful login finishes the activity, so isFinishing ends the wait.
        waitFor(activity::isFinishing);

        assertNotNull("no token stored", AppTestSession.token(context));
        assertNotNull(server.userByPhone(phone));
        // a new user has no profile yet: LoginActivity.onUserInfoLoaded sends them to PersonalDataActivity
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity gives the intent the activity launched, here
        // PersonalDataActivity.
        assertEquals(PersonalDataActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        LoginSmscodeActBinding sms = openSmsScreen();
        String phone = "13800138012";
        sendCode(sms, phone);
        String sent = server.lastSmsCode(phone);
        // This picks a code different from the one sent, as in the view-model test.
        sms.codeEdit.setText(sent.equals("123456") ? "654321" : "123456");
        sms.loginButton.performClick();
        // The error appears only as a toast, so the wait ends once any toast has been shown.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(" 验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull("a token was stored", AppTestSession.token(context));
        // After a failed login the activity stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPhoneOfTheWrongLengthKeepsSendOff() throws Exception {
        LoginSmscodeActBinding sms = openSmsScreen();
        // A 10-digit phone keeps send disabled, as does the 12-digit one below; sendCode's
        // 11-digit phone enables it.
        sms.phoneEdit.setText("1380013801");
        waitFor(() -> true);
        assertFalse(sms.sendCodeText.isEnabled());
        sms.phoneEdit.setText("138001380123");
        waitFor(() -> true);
        assertFalse(sms.sendCodeText.isEnabled());
    }
}
