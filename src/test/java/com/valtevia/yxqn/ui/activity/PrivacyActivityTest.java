/*
 * Walks from LoginActivity's main fragment to its SMS-code fragment, taps the privacy text, and
 * checks that the started intent targets PrivacyActivity. PrivacyActivity is then built from that
 * same intent, so it receives exactly what the login screen sent. Finally it checks the title bar,
 * the URL the WebView was asked to load, and that file access is off. No server is involved.
 */
package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.webkit.WebView;

import com.remair.util.ContextHolder;
import com.valtevia.app.ui.login.LoginActivity;
import com.valtevia.yxqn.databinding.ActivityPrivacyBinding;
import com.valtevia.yxqn.databinding.LoginFragBinding;
import com.valtevia.yxqn.databinding.LoginSmscodeActBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The privacy text on the SMS-code screen opens PrivacyActivity, whose WebView loads the policy. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PrivacyActivityTest {

    @Test
    public void privacyTextOpensThePolicyPage() throws Exception {
        // ContextHolder is initialised with the application before LoginActivity is built.
        ContextHolder.init(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor(() -> true);
        LoginFragBinding main = DataBindingUtil.getBinding(
                login.getSupportFragmentManager().findFragmentByTag("login_main_fragment").getView());
        // The login button on the main fragment brings up the SMS fragment, which is then looked
        // up by its tag once waitFor has let the switch settle.
        main.loginButton.performClick();
        waitFor(() -> true);
        LoginSmscodeActBinding sms = DataBindingUtil.getBinding(
                login.getSupportFragmentManager().findFragmentByTag("login_sms_fragment").getView());
        sms.privacyText.performClick();
        // Robolectric only records the started intent and launches nothing, so the next screen is
        // built by hand from it.
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());

        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        ActivityPrivacyBinding binding = DataBindingUtil.getBinding(
                ((android.view.ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0));
        WebView webView = binding.webView;
        assertEquals("隐私政策说明", binding.titleBar.titleView.getTextCenter().getText().toString());
        // The shadow records the last loadUrl call without any network access, so this checks the
        // requested address, not the loaded page.
        assertEquals("http://s.app.example/h5-act/index.html#/PrivacyStatement", shadowOf(webView).getLastLoadedUrl());
        assertEquals(false, webView.getSettings().getAllowFileAccess());
    }
}
