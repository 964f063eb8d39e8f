/*
 * Starts the app server and logs in before the test, then stops the server after it, instead of
 * using a shared server base. The test sets the user's name before building ResumeActivity, then
 * waits until the screen shows that name and a completion of 0%. No assert follows, so the test
 * rests on that wait.
 */
package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.waitFor;

import android.app.Application;
import android.widget.TextView;

import com.valtevia.server.AppServer;
import com.valtevia.yxqn.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.annotation.Config;

/** The résumé screen shows what the server holds for the user. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ResumeActivityTest {

    @Before
    public void start() {
        // The login uses the server just started, so each test gets its own session.
        AppTestSession.login(AppServer.start(), "13800000031");
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    @Test
    public void showsTheServersResume() {
        // The name is set before the screen is built, so the screen's first load already sees it.
        AppTestSession.setName("赵六");
        ResumeActivity activity = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        TextView name = (TextView) activity.findViewById(R.id.tv_name);
        TextView completion = (TextView) activity.findViewById(R.id.tv_completion);
        waitFor(() -> "赵六".equals(name.getText().toString())
                && completion.getText().toString().startsWith("您的简历完善了0%"));
    }
}
