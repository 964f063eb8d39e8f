package com.valtevia.yxqn.ui.map.search;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.remair.util.LocalStore;
import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.MeApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A keyword typed into the search box searches the server's companies and jobs once the
 * input has rested a second, shows them and keeps the keyword in the history; emptying the box
 * goes back to the suggestions without a search.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class JobSearchActivityTest extends ServerScreenTest {

    @Test
    public void typedKeywordSearchesCompaniesAndJobsAndIsRemembered() throws Exception {
        // No city located: the search covers every city. No history from earlier runs.
        MeApplication.Companion.getUserInfo().setAdCode("");
        LocalStore.get(RuntimeEnvironment.getApplication()).put("search_key", "");
        JobSearchActivity activity = Robolectric.buildActivity(JobSearchActivity.class).setup().get();

        activity.getBinding().edInput.setText("物流");
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is asked before the input has rested for the delay.
        assertEquals(0, activity.getCompanyAdapter().getItemCount());
        assertEquals(0, activity.getJobAdapter().getItemCount());

        waitFor(() -> activity.getCompanyAdapter().getItemCount() > 0 && activity.getJobAdapter().getItemCount() > 0);
        // 速达物流 by its name, 珠江仓储 by its trade (物流/仓储).
        assertEquals(2, activity.getCompanyAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.getBinding().viewContent.getVisibility());
        assertEquals(View.GONE, activity.getBinding().searchJobTable.scrollSuggest.getVisibility());
        // The jobs of 速达物流 and those of the 物流 job type: nine, one page.
        assertEquals(9, activity.getJobAdapter().getItemCount());
        assertEquals("[\"物流\"]", LocalStore.get(activity).getString("search_key"));

        // Emptying the box shows the suggestions (the history among them) and searches nothing.
        activity.getBinding().edInput.setText("");
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.getBinding().searchJobTable.scrollSuggest.getVisibility());
        assertEquals(View.GONE, activity.getBinding().viewContent.getVisibility());
        assertEquals(0, activity.getCompanyAdapter().getItemCount());
        assertEquals(0, activity.getJobAdapter().getItemCount());
        assertEquals(1, activity.getHistoryAdapter().getItemCount());
        assertEquals("[\"物流\"]", LocalStore.get(activity).getString("search_key"));
    }

    @Test
    public void keywordTypedJustBeforeLeavingIsNotSearched() throws Exception {
        MeApplication.Companion.getUserInfo().setAdCode("");
        LocalStore.get(RuntimeEnvironment.getApplication()).put("search_key", "");
        ActivityController<JobSearchActivity> screen = Robolectric.buildActivity(JobSearchActivity.class).setup();

        // The user leaves before the input has rested for the delay: no search, no history.
        screen.get().getBinding().edInput.setText("物流");
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().destroy();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", LocalStore.get(RuntimeEnvironment.getApplication()).getString("search_key"));
    }
}
