package com.valtevia.yxqn.ui.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import com.valtevia.server.AppServer;
import com.valtevia.yxqn.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;

/**
 * J03: the main screen as StartUpActivity opens it shows its tab bar and the home tab; each tab of
 * the bar shows its own fragment and hides the others.
 */
@RunWith(AppTestRunner.class)
public class MainMapJobActivityTest {
    private static final String[] TAGS = {"home_job_fragment", "map_job_fragment", "msg_fragment", "me_fragment"};

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void tabsSwitchTheirFragments() {
        MainMapJobActivity activity = Robolectric.buildActivity(MainMapJobActivity.class,
                new Intent().putExtra("type", "")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup bar = activity.findViewById(R.id.navigation_home);
        assertTrue(bar.isShown());
        assertEquals(4, bar.getChildCount());
        assertShown(activity.getSupportFragmentManager(), 0);

        for (int page : new int[]{1, 2, 3, 0}) {
            bar.getChildAt(page).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(activity.getSupportFragmentManager(), page);
        }
    }

    private static void assertShown(FragmentManager manager, int page) {
        for (int i = 0; i < TAGS.length; i++) {
            Fragment fragment = manager.findFragmentByTag(TAGS[i]);
            View view = fragment.getView();
            if (i == page) {
                assertTrue(TAGS[i] + " hidden", fragment.isVisible() && view != null && view.isShown());
            } else {
                assertFalse(TAGS[i] + " shown", fragment.isVisible());
            }
        }
    }
}
