/*
 * Checks the settings screen's texts and its logout. userInfoWith asks the server for user info
 * over plain HTTP with a given token, so the server's view can be checked outside the app. The
 * test logs in and confirms the token works. It then opens SettingActivity and checks the title,
 * version and phone text. Last it logs out through the confirm dialog, checks that the screen
 * finishes and the stored token is gone, and that the server's answer for the old token now
 * carries 000001.
 */
package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.remair.util.ContextHolder;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.SetingsActBinding;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Settings shows the version and the phone entry; logout (confirmed in the dialog) calls
 * app/user/logout, clears the stored token, and the old token no longer works on the server.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class SettingActivityTest extends ServerTest {
    /** app/user/info asked with the given token, as the server answers it. */
    private static String userInfoWith(String token) throws Exception {
        // The server's base URL plus "user/info"; the token goes in a "token" header, not a query.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "user/info").openConnection();
        c.setRequestProperty("token", token);
        // The try-with-resources closes the stream; an error status makes getInputStream throw.
        try (InputStream in = c.getInputStream()) {
            // The "\A" delimiter matches only at the start of input, so next() returns the whole
            // body; an empty body makes next() throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void logoutEndsTheSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // ContextHolder is given the application before the login and the screen run.
        ContextHolder.init(context);
        String token = AppTestSession.login(server, "13800138021");
        // Proves the token works before logout, so the later change can only come from logging
        // out.
        assertTrue(userInfoWith(token).contains("13800138021"));

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The binding is read back from the inflated root, the first child of the content frame.
        SetingsActBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals("设置", binding.titleBar.titleView.getTextCenter().getText().toString());
        assertEquals("1.8.0", binding.tvVersion.getText().toString());
        // the user info the screen loads says a phone is bound
        waitFor(() -> "更换手机号".equals(binding.tvPhone.getText().toString()));
        assertEquals("更换手机号", binding.tvPhone.getText().toString());

        binding.tvLoginOut.performClick();
        // Logout is confirmed through the dialog's "yes" button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitFor(settings::isFinishing);

        assertTrue(settings.isFinishing());
        assertNull("the token is still stored", AppTestSession.token(context));
        // The old token is checked against the server itself, not only against the app's storage.
        assertTrue(userInfoWith(token).contains("000001"));
    }
}
