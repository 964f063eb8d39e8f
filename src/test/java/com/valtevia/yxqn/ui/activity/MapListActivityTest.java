package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.DeviceHost;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.remair.util.ContextHolder;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.map.MainMapJobActivity;
import com.valtevia.yxqn.ui.map.MapJobFragment;

import org.junit.AfterClass;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J11: the list icon of the map tab opens the map list, whose full-time page lists the jobs the
 * server answers for the user's city.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MapListActivityTest {

    /**
     * What MeApplication.onCreate leaves for the screens (its SDK start-up, push and crash reports,
     * does not run under Robolectric): the context for toasts and the holder of the user's state.
     */
    @Before
    public void applicationState() {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        MeApplication.Companion.setApplication(new MeApplication());
        DeviceHost.settle();
    }

    @After
    public void dropApplicationState() {
        MeApplication.Companion.setApplication(null);
    }

    @BeforeClass
    public static void startServer() {
        AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void listIconOpensTheFullTimeJobs() throws Exception {
        System.setProperty("yxqn.location", "22.5405,113.953,440305,深圳市,科技园");
        MeApplication.Companion.getUserInfo().setAdCode("4403");
        MainMapJobActivity main = Robolectric.buildActivity(MainMapJobActivity.class).setup().get();
        main.getNavigator().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapJobFragment map = (MapJobFragment) main.getSupportFragmentManager().findFragmentByTag("map_job_fragment");
        map.getBinding().imgList.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MapListActivity.class.getName(), opened.getComponent().getClassName());

        MapListActivity list = Robolectric.buildActivity(MapListActivity.class, opened).setup().get();
        assertEquals(2, list.getBinding().viewPager.getAdapter().getCount());
        JobMapListFragment fullTime = null;
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof JobMapListFragment && fullTime == null) {
                fullTime = (JobMapListFragment) f;
            }
        }
        RecyclerView rows = fullTime.getView().findViewById(R.id.list_rc);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        assertTrue("the server's jobs are listed", rows.getAdapter().getItemCount() > 0);
    }
}
