package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.remair.util.ContextHolder;
import com.valtevia.yxqn.databinding.LoginChangeCodeActBinding;
import com.valtevia.yxqn.databinding.LoginSmscodeActBinding;
import com.valtevia.yxqn.databinding.PhoneActBinding;
import com.valtevia.yxqn.databinding.PhoneChangeActBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The bound-phone screen shows the masked phone; "更换" verifies the current phone with a code,
 * then the new phone with its own code, and the server holds the new phone.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PhoneChangeTest extends ServerTest {
    private static <T extends android.databinding.ViewDataBinding> T bindingOf(android.app.Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void changeThePhoneWithTwoCodes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder.init(context);
        String oldPhone = "13800138031";
        String newPhone = "13900139031";
        AppTestSession.login(server, oldPhone);

        PhoneChangeActivity bound = Robolectric.buildActivity(PhoneChangeActivity.class).setup().get();
        PhoneActBinding boundBinding = bindingOf(bound);
        waitFor(() -> "138****8031".equals(boundBinding.phoneText.getText().toString()));
        assertEquals("138****8031", boundBinding.phoneText.getText().toString());
        boundBinding.changePhone.performClick();
        Intent intent = shadowOf(bound).getNextStartedActivity();
        assertEquals(PhoneActivity.class.getName(), intent.getComponent().getClassName());

        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, intent).setup().get();
        waitFor(() -> true);
        PhoneChangeActBinding phoneBinding = bindingOf(phone);
        assertEquals("验证手机号", phoneBinding.titleBar.titleView.getTextCenter().getText().toString());

        // step 1: a code to the current phone, filled in from the user
        LoginSmscodeActBinding check = DataBindingUtil.getBinding(
                phone.getSupportFragmentManager().findFragmentByTag("smsFragment").getView());
        // The screen fills the phone from MeApplication's current user; under the plain Application
        // of this test there is none, so it is typed in.
        check.phoneEdit.setText(oldPhone);
        String loginCode = server.lastSmsCode(oldPhone);
        check.sendCodeText.performClick();
        waitFor(() -> !loginCode.equals(server.lastSmsCode(oldPhone)));
        check.codeEdit.setText(server.lastSmsCode(oldPhone));
        check.loginButton.performClick();
        waitFor(() -> "更换手机号".equals(phoneBinding.titleBar.titleView.getTextCenter().getText().toString()));
        assertEquals("更换手机号", phoneBinding.titleBar.titleView.getTextCenter().getText().toString());

        // step 2: the new phone and its code
        LoginChangeCodeActBinding change = DataBindingUtil.getBinding(
                phone.getSupportFragmentManager().findFragmentByTag("changeSmsFragment").getView());
        assertTrue(phone.getSupportFragmentManager().findFragmentByTag("changeSmsFragment").isVisible());
        // one back arrow (the screen's), and the step's own words
        assertEquals(View.GONE, change.titleInclude.getRoot().getVisibility());
        assertEquals("更换手机号", change.headTitleText.getText().toString());
        assertEquals("确认更换", change.loginButton.getText().toString());
        // a number the app refuses: its message shows and no code is sent
        change.phoneEdit.setText("28611112222");
        change.sendCodeText.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastSmsCode("28611112222"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the send button takes one tap in 3 s
        change.phoneEdit.setText(newPhone);
        change.sendCodeText.performClick();
        waitFor(() -> server.lastSmsCode(newPhone) != null);
        change.codeEdit.setText(server.lastSmsCode(newPhone));
        change.loginButton.performClick();
        waitFor(phone::isFinishing);

        assertTrue(phone.isFinishing());
        assertNotNull(server.userByPhone(newPhone));
        assertNull(server.userByPhone(oldPhone));
    }
}
