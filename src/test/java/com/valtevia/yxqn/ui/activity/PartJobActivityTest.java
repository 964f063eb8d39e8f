package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.FilterBarView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The part-time screen lists the server's offline part-time jobs
 * below its filter bar;
 * a pay period chosen in the filter popup reloads the list with that period sent to the server,
 * and a period no job has leaves the list empty.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PartJobActivityTest extends ServerScreenTest {

    @Test
    public void listsOfflinePartTimeJobsAndFiltersThemByPayPeriod() throws Exception {
        // No city located: every city's jobs.
        MeApplication.Companion.getUserInfo().setAdCode("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartJobActivity.class);
        intent.putExtra(PartJobActivity.key, JobMapListFragment.Companion.getOFFLINE_PART_JOB());
        PartJobActivity activity = Robolectric.buildActivity(PartJobActivity.class, intent).setup().get();
        assertEquals("兼职岗位", ((ColorScrollTitltView) activity.findViewById(R.id.title_bar)).getTextCenter().getText().toString());

        JobMapListFragment fragment = (JobMapListFragment) activity.getSupportFragmentManager().findFragmentByTag("part_job_tag");
        RecyclerView rows = fragment.getView().findViewById(R.id.list_rc);
        // The seed's offline part-time jobs (recruitType 21, ptType 0): nine.
        waitFor(() -> rows.getAdapter().getItemCount() == 9);
        // The rows follow the filter bar instead of lying under it.
        View bar = fragment.getView().findViewById(R.id.view_odl_attach);
        int[] barAt = new int[2];
        int[] rowAt = new int[2];
        bar.getLocationOnScreen(barAt);
        rows.getChildAt(0).getLocationOnScreen(rowAt);
        assertTrue(rowAt[1] >= barAt[1] + bar.getHeight());

        // The filter column opens the pay-period / sex popup.
        fragment.getView().findViewById(R.id.view_three).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView periods = popup.findViewById(R.id.list_price);
        // 全部, 日结, 周结, 月结, 完工结 (the last four from the server's PART_TIME_PAY_TIME).
        waitFor(() -> periods.getChildCount() == 5);

        // 月结: no offline part-time job is paid monthly.
        choose(activity, periods, popup, 3);
        assertEquals(0, rows.getAdapter().getItemCount());
        assertEquals(0, fragment.getMJobLists().size());

        // 完工结: the three paid on completion.
        fragment.getView().findViewById(R.id.view_three).performClick();
        choose(activity, periods, popup, 4);
        assertEquals(3, rows.getAdapter().getItemCount());
        for (JobData job : fragment.getMJobLists()) {
            assertEquals("完工结", job.getPartTimePayTime());
        }
    }

    @Test
    public void onlinePartTimeTypePopupListsTheOnlineTypes() throws Exception {
        MeApplication.Companion.getUserInfo().setAdCode("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartJobActivity.class);
        intent.putExtra(PartJobActivity.key, JobMapListFragment.Companion.getONLINE_PART_JOB());
        PartJobActivity activity = Robolectric.buildActivity(PartJobActivity.class, intent).setup().get();
        JobMapListFragment fragment = (JobMapListFragment) activity.getSupportFragmentManager().findFragmentByTag("part_job_tag");
        ViewGroup bar = fragment.getView().findViewById(R.id.view_odl_attach);
        FilterBarView filter = (FilterBarView) bar.getChildAt(bar.getChildCount() - 1);
        RecyclerView types = (RecyclerView) filter.getOnlineAdapter().getFilterPopu().findViewById(R.id.welfare);
        // The leading "all" entry, then the online part-time types: 问卷调查 and 数据录入.
        waitFor(() -> types.getAdapter().getItemCount() == 3);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        assertEquals("问卷调查", ((TextView) types.getChildAt(1)).getText().toString());

        RecyclerView rows = fragment.getView().findViewById(R.id.list_rc);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);

        // A type narrows the list; the leading entry stands for the whole category again.
        types.getChildAt(1).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        types.getChildAt(0).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
    }

    /** Taps the period at index and the confirm button, and waits for the reloaded list. */
    private static void choose(BaseActivity activity, RecyclerView periods, View popup, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        periods.getChildAt(index).performClick();
        // The tapped period is taken up when the grid redraws, a frame later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        popup.findViewById(R.id.tv_commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> !BaseActivity.getLoading(activity).isShowing());
    }
}
