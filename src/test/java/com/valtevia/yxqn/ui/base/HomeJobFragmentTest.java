package com.valtevia.yxqn.ui.base;

import static com.valtevia.yxqn.AppTestSession.loadMoreEnabled;
import static com.valtevia.yxqn.AppTestSession.pullUp;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.remair.util.ContextHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.MeApplication;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * J12: the home tab lists the stand-in server's jobs a page at a time; pulling up appends the
 * next page, and once the server has no more, pulling up asks for nothing.
 */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeJobFragmentTest {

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
    public void listsTheServersJobsAndPagesUntilTheLastPage() throws Exception {
        // What MeApplication.onCreate does first; the request interceptor reads the token through it.
        ContextHolder.init(RuntimeEnvironment.getApplication());
        // No city located yet (other tests in this JVM may have left one): the list covers every city.
        MeApplication.Companion.setApplication(new MeApplication());
        MeApplication.Companion.getUserInfo().setAdCode("");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeJobFragment fragment = HomeJobFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // What MainMapJobActivity does once the location (and so the city) is known.
        fragment.refreshAdCode();
        waitFor(() -> fragment.getList3().size() == 20);
        assertEquals(20, fragment.getDataBinding().recyclerView.getAdapter().getItemCount());

        SmartRefreshLayout refresh = fragment.getDataBinding().refreshLayout;
        pullUp(refresh);
        // The seed has 33 jobs: the second page brings the last 13.
        waitFor(() -> fragment.getList3().size() == 33);
        assertEquals(33, fragment.getDataBinding().recyclerView.getAdapter().getItemCount());

        // Load more stays on until a page comes back with nothing beyond what is shown.
        pullUp(refresh);
        waitFor(() -> !loadMoreEnabled(refresh));
        pullUp(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(33, fragment.getList3().size());
        assertFalse(loadMoreEnabled(refresh));
    }
}
