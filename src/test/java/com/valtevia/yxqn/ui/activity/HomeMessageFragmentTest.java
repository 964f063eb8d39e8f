package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;

import com.valtevia.yxqn.AppTestSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.annotation.Config;

/** The message tab shows the counts app/msg/index gives and the looked-at-me list. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class HomeMessageFragmentTest extends ServerTest {
    @Test
    public void showsTheServersCounts() throws Exception {
        AppTestSession.login(server, "13800000421");
        String applyId = AppTestSession.apply("1105");
        // the recruiter looks at the résumé and invites to an interview
        AppTestSession.advance(server, applyId, "22");

        // not made visible: the list rows' distance needs MeApplication's user, which the test Application lacks
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().resume().get();
        HomeMessageFragment fragment = HomeMessageFragment.FACTORY.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> fragment.getTopBinding().tvInterviewNum.getText().length() > 0
                && fragment.getBinding().recyclerView.getAdapter().getItemCount() > 0);

        assertEquals("1", fragment.getTopBinding().tvInterviewNum.getText().toString());
        assertEquals("1", fragment.getTopBinding().tvLookNum.getText().toString());
        assertEquals("0", fragment.getTopBinding().tvCollectNum.getText().toString());
        // the welcome message; the application's two delivery messages
        assertEquals("1", fragment.getSystemBinding().tvCount.getText().toString());
        assertEquals("2", fragment.getDeliveryBinding().tvCount.getText().toString());
        // dated as the message lists date them, not in raw milliseconds
        String date = fragment.getDeliveryBinding().tvDate.getText().toString();
        assertTrue(date, date.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals(1, fragment.getBinding().recyclerView.getAdapter().getItemCount());
    }
}
