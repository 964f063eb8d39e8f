/*
 * Robolectric test that starts LoginActivity and checks its first screen. The main login fragment
 * must be shown with the expected title, wxButton hidden and loginButton visible. A click on
 * loginButton must then bring up the SMS code fragment while the main one is hidden.
 */
package com.valtevia.app.ui.login;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.View;

import com.remair.util.ContextHolder;
import com.valtevia.yxqn.databinding.LoginFragBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The login screen shows LoginFragment; the carrier's one-key login answers unavailable, so
 * its button stays hidden and the user goes on by phone code.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void oneKeyLoginUnavailableFallsBackToPhoneCode() throws Exception {
        // setup() runs the activity through create, start and resume, and makes it visible.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> true);
        Fragment main = activity.getSupportFragmentManager().findFragmentByTag("login_main_fragment");
        assertTrue(main instanceof LoginFragment && main.isVisible());
        // Reads the binding already attached to the fragment's root view.
        LoginFragBinding binding = DataBindingUtil.getBinding(main.getView());
        assertEquals("登录", binding.titleInclude.titleView.getTextCenter().getText().toString());

        // The stand-in carrier SDK answered "unavailable": no one-key button, the phone-code one shows.
        assertEquals(View.GONE, binding.wxButton.getVisibility());
        assertEquals(View.VISIBLE, binding.loginButton.getVisibility());

        binding.loginButton.performClick();
        waitFor(() -> true);
        Fragment sms = activity.getSupportFragmentManager().findFragmentByTag("login_sms_fragment");
        assertTrue(sms instanceof SmsCodeFragment && sms.isVisible());
        // Checks the main instance found earlier, so the test fails if the login fragment stays
        // visible beside the SMS one.
        assertTrue(main.isHidden());
    }
}
