package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.valtevia.server.AppServer;
import com.valtevia.yxqn.AppTestSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J40: the application's progress screen shows the job and the steps the server recorded. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PostScheduleActivityTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    @Test
    public void showsTheServersSteps() throws Exception {
        AppTestSession.login(server, "13800000401");
        String applyId = AppTestSession.apply("1103");
        AppTestSession.advance(server, applyId, "21");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostScheduleActivity.class).putExtra("applyid", applyId);
        PostScheduleActivity activity = Robolectric.buildActivity(PostScheduleActivity.class, intent).setup().visible().get();
        waitFor(() -> activity.getBinding().rvContent.getAdapter().getItemCount() > 0);

        // applied, then screened: two steps, under the job's header
        assertEquals(2, activity.getBinding().rvContent.getAdapter().getItemCount());
        assertEquals("门店收银员", activity.getBinding().jobHeader.tvTitle.getText().toString());
    }
}
