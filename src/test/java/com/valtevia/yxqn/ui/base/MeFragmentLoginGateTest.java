/*
 * Checks that the settings row on the Me tab is gated by login. With an empty saved token, tapping
 * it starts LoginActivity; after a login against the test server, the same tap starts
 * SettingActivity. The helper builds a new host and fragment on each call, so each tap sees the
 * login state current at that moment.
 */
package com.valtevia.yxqn.ui.base;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.valtevia.app.ui.login.LoginActivity;
import com.remair.util.ContextHolder;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerScreenTest;
import org.robolectric.RuntimeEnvironment;

/** On the Me tab a gated entry (settings) opens LoginActivity when logged out, its screen when logged in. */
@RunWith(AppTestRunner.class)
public class MeFragmentLoginGateTest extends ServerScreenTest {
    /**
     * Hosts a new MeFragment in a plain FragmentActivity, clicks the settings row and returns the
     * class name of the activity that click started, read from the host's shadow.
     */
    private static String tapSettings() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment me = MeFragment.companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me).commitNow();
        waitFor(() -> true);
        me.getBinding().item.rlSetting.performClick();
        // If the click started nothing, getNextStartedActivity returns null and this line throws,
        // failing the test.
        return shadowOf(host).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void settingsNeedsALogin() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder.init(context);
        // An empty saved token is the logged-out case the first tap checks.
        UserDataManager.Companion.getInstance().saveToken(context, "");
        assertEquals(LoginActivity.class.getName(), tapSettings());

        // Logs a user in on the test server under this phone number, so the second tap finds a
        // session.
        AppTestSession.login(server, "13800138041");
        assertEquals(SettingActivity.class.getName(), tapSettings());
    }
}
