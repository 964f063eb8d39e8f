/*
 * Checks the collected-jobs screen against server state. One user collects job 1105 from its
 * detail screen and the list then shows exactly that job with the empty view hidden. A second user
 * who collected nothing sees only the empty view.
 */
package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.valtevia.yxqn.ui.info.DetailSession;
import com.valtevia.yxqn.ui.info.JobInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerScreenTest;

/**
 * The collected-jobs screen lists what the user collected on a job's detail screen; with
 * nothing collected its empty view shows.
 */
@RunWith(AppTestRunner.class)
public class JobLikeActivityTest extends ServerScreenTest {
    @Test
    public void listsTheCollectedJobs() {
        AppTestSession.login(server, "13800000029");
        JobInfoActivity info = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1105", 2)).setup().get();
        waitFor(() -> info.getMInfoData() != null);
        info.getDataBinding().butLike.performClick();
        // Waiting for isLikeJob ensures the collect request has completed before the list screen
        // asks the server for collected jobs.
        waitFor(() -> info.getMInfoData().isLikeJob());

        JobLikeActivity activity = Robolectric.buildActivity(JobLikeActivity.class).setup().get();
        waitFor(() -> activity.getBinding().listRc.getAdapter() != null
                && activity.getBinding().listRc.getAdapter().getItemCount() > 0);
        assertEquals(1, activity.getBinding().listRc.getAdapter().getItemCount());
        assertEquals("1105", activity.getList().get(0).getJobId());
        assertEquals(View.GONE, activity.getBinding().viewNoMsg.getVisibility());
    }

    @Test
    public void nothingCollectedShowsTheEmptyView() {
        // A different number from the first test, so this user has no collected jobs when the list
        // opens.
        AppTestSession.login(server, "13800000129");
        JobLikeActivity activity = Robolectric.buildActivity(JobLikeActivity.class).setup().get();
        waitFor(() -> activity.getBinding().viewNoMsg.getVisibility() == View.VISIBLE);
    }
}
