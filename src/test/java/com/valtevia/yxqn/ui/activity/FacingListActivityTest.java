/*
 * Opens the face-to-face job list with no located city and finds its list fragment by tag. It
 * waits for rows and then one more second, and checks that the fragment holds exactly eleven jobs,
 * each with isDirectInterview "1".
 */
package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.ui.base.JobMapListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The 直面 list: the server's search for the jobs that take a face-to-face booking, each once. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class FacingListActivityTest extends ServerScreenTest {

    @Test
    public void listsTheDirectInterviewJobs() {
        // No city located: every city's jobs.
        MeApplication.Companion.getUserInfo().setAdCode("");
        FacingListActivity activity = Robolectric.buildActivity(FacingListActivity.class).setup().get();
        // The fragment is looked up by the tag the screen adds it under; a different fragment type
        // under that tag throws ClassCastException here.
        JobMapListFragment fragment = (JobMapListFragment) activity.getSupportFragmentManager().findFragmentByTag("facing_tag");
        RecyclerView rows = fragment.getView().findViewById(R.id.list_rc);
        // The seed's eleven jobs with isDirectInterview "1", full- and part-time.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // After the first rows appear, another second of waiting lets any later load settle before
        // the jobs are counted.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        // An exact count: a job listed twice would push the size above eleven, and a missing one
        // would bring it below.
        assertEquals(11, fragment.getMJobLists().size());
        for (JobData job : fragment.getMJobLists()) {
            // The flag is compared as the string "1", as the server sends it.
            assertEquals("1", job.getIsDirectInterview());
        }
    }
}
