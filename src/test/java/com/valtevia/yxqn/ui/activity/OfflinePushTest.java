package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import com.valtevia.yxqn.ui.map.MainMapJobActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * A vendor channel's offline push opens the app with Umeng's offline intent ("body" holds the
 * message JSON, its extra.type the push type). UmOfflinePushActivity opens and leaves the message
 * to the Umeng SDK (click tracking only, no route of its own); the launch screen, also an Umeng
 * offline activity, reads the type from the body and passes it on, and the main screen opens the
 * message page that type names.
 */
@RunWith(AppTestRunner.class)
public class OfflinePushTest extends ServerTest {
    private static final String BODY = "{\"msg_id\":\"m44\",\"display_type\":\"notification\","
            + "\"body\":{\"title\":\"投递进度\",\"text\":\"您的投递有新进展\",\"after_open\":\"go_app\"},"
            + "\"extra\":{\"type\":\"2\"}}";

    @Before
    public void mainScreenNotRunning() {
        MainMapJobActivity.companion.setMainActivityPause(false);
    }

    private static Intent offlineIntent() {
        return new Intent().putExtra("body", BODY).putExtra("id", "m44").putExtra("task_id", "t44");
    }

    @Test
    public void offlinePushOfTypeTwoOpensTheDeliveryMessages() throws Exception {
        // The Umeng SDK opens UmOfflinePushActivity with the vendor's intent and, once it has read
        // the (encrypted, vendor-format) message from it, hands onMessage an intent with "body"
        // from its own thread; the test hands that intent over the same way.
        UmOfflinePushActivity offline = Robolectric.buildActivity(UmOfflinePushActivity.class, offlineIntent()).setup().get();
        offline.onMessage(offlineIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(offline.isFinishing());
        assertNull("UmOfflinePushActivity routes nowhere itself", shadowOf(offline).peekNextStartedActivity());

        // The launch screen, the app's other Umeng offline activity, takes the body's type on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        StartUpActivity start = Robolectric.buildActivity(StartUpActivity.class, new Intent()).setup().get();
        start.onMessage(offlineIntent());
        ShadowActivity shadow = shadowOf(start);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent main = shadow.getNextStartedActivity();
        assertNotNull(main);
        assertEquals(MainMapJobActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("2", main.getStringExtra("type"));

        // The main screen opens the message page of type "2": the delivery messages (20).
        MainMapJobActivity map = Robolectric.buildActivity(MainMapJobActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(map).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(MessagePageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(20, page.getIntExtra(MessagePageActivity.Companion.getTypeKey(), 0));
    }
}
