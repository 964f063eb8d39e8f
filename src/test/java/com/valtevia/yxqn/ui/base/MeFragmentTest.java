/*
 * Renders MeFragment inside a bare AppCompatActivity and checks its header. Cleared user data
 * gives the login prompt and a hidden gender icon, while a logged-in user with a set name shows
 * that name. Each test starts a fresh AppServer and routes RxJava's io scheduler to the
 * trampoline. Both are undone after the test, so the next test starts from the defaults.
 */
package com.valtevia.yxqn.ui.base;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.remair.util.ContextHolder;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.source.UserDataManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Me tab asks a logged-out user to log in and shows a logged-in user's name. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MeFragmentTest {

    /**
     * Started before each test and stopped after it; the logged-in test signs its user in through
     * it.
     */
    private AppServer server;

    @Before
    public void start() {
        server = AppServer.start();
        ContextHolder.init(RuntimeEnvironment.getApplication());
        // The tab's calls run as they are made, so none is still out when the server stops.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void stop() {
        // Restores RxJava's default schedulers before the server stops, so later tests run their
        // io work off the calling thread again.
        RxJavaPlugins.reset();
        AppServer.stop();
    }

    private TextView showMeTab() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is set on the host before the fragment is added and inflates its layout.
        host.setTheme(R.style.AppTheme);
        MeFragment fragment = MeFragment.companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Returns the name view; the gender-icon test reaches its sibling through this view's
        // root.
        return (TextView) fragment.getView().findViewById(R.id.tv_name);
    }

    @Test
    public void loggedOutAsksToLogIn() {
        UserDataManager.Companion.getInstance().clearUserData(RuntimeEnvironment.getApplication());
        TextView name = showMeTab();
        assertEquals("请登录", name.getText().toString());
    }

    @Test
    public void loggedOutShowsNoGenderIcon() {
        UserDataManager.Companion.getInstance().clearUserData(RuntimeEnvironment.getApplication());
        TextView name = showMeTab();
        assertEquals(View.GONE, name.getRootView().findViewById(R.id.img_sex).getVisibility());
    }

    @Test
    public void loggedInShowsTheUsersName() {
        AppTestSession.login(server, "13800000030");
        AppTestSession.setName("王小明");
        TextView name = showMeTab();
        // The name is filled in after the fragment loads the user, so the test waits for it; this
        // wait is the test's only check.
        waitFor(() -> "王小明".equals(name.getText().toString()));
    }
}
