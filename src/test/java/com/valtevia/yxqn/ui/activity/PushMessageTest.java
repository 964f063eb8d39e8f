/*
 * Checks that a push reaches the message tab only for known types. The test logs in, hosts
 * HomeMessageFragment in a bare FragmentActivity, and waits for the first counts to load. It then
 * seeds an unread delivery message with an application, pushes type "9", and checks that the
 * delivery count stays empty. Last it pushes type "1" and checks that the count shows 1. The order
 * matters: the unknown type must go first, because once a known push has refreshed the tab, an
 * unchanged count proves nothing.
 */
package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.umeng.message.entity.UMessage;
import com.valtevia.yxqn.AppTestSession;
import com.valtevia.yxqn.data.source.UserDataManager;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.annotation.Config;

/** A push of type "1" or "2" makes the message tab read its counts again; another type does nothing. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PushMessageTest extends ServerTest {
    private static void push(String type) throws Exception {
        // The smallest payload the UMessage constructor is given here: an id, a notification
        // display type and an empty body.
        UMessage message = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\",\"body\":{}}"));
        // The extra map holds only "type", so the type is the one thing that differs between
        // pushes.
        message.extra = Collections.singletonMap("type", type);
        // Calls the app's handler directly, so no push service is involved.
        UserDataManager.Companion.getInstance().handleOfflineMessage(message);
    }

    @Test
    public void knownPushTypesReachTheMessageTab() throws Exception {
        AppTestSession.login(server, "13800000441");
        // The host is driven to resumed so that the fragment can be committed synchronously into
        // its content frame.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        HomeMessageFragment fragment = HomeMessageFragment.FACTORY.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // A filled system count shows that the first load has finished; only after that is an
        // empty delivery count meaningful.
        waitFor(() -> fragment.getSystemBinding().tvCount.getText().length() > 0);
        assertEquals("", fragment.getDeliveryBinding().tvCount.getText().toString());

        // an application brings a delivery message the tab has not read yet
        AppTestSession.apply("1106");
        push("9");
        // Nothing is expected to change, so there is no condition to wait on; the fixed pause
        // gives any refresh time to land before the check.
        Thread.sleep(500);
        waitFor(() -> true);
        assertEquals("", fragment.getDeliveryBinding().tvCount.getText().toString());

        push("1");
        waitFor(() -> fragment.getDeliveryBinding().tvCount.getText().length() > 0);
        // The single unread delivery message from the application is now counted.
        assertEquals("1", fragment.getDeliveryBinding().tvCount.getText().toString());
    }
}
