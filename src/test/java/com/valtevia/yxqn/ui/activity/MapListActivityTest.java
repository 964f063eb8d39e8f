package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.loadMoreEnabled;
import static com.valtevia.yxqn.AppTestSession.pullUp;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.hwangjr.rxbus.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.JobInfoTypeBean;
import com.valtevia.yxqn.ui.adapter.FragmentListPagerAdapter;

import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.map.MainMapJobActivity;
import com.valtevia.yxqn.ui.map.MapJobFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.annotation.Config;

/**
 * The list icon of the map tab opens the map list, whose full-time and part-time pages list
 * the jobs the server answers for the user's area and city, each job once, a page at a time, and
 * each page follows its own filters.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MapListActivityTest extends ServerScreenTest {

    @Test
    public void listIconOpensTheFullAndPartTimeJobs() throws Exception {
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
        FragmentListPagerAdapter<?> pages = (FragmentListPagerAdapter<?>) list.getBinding().viewPager.getAdapter();
        assertEquals(2, pages.getCount());
        JobMapListFragment fullTime = (JobMapListFragment) pages.getItem(0);
        JobMapListFragment partTime = (JobMapListFragment) pages.getItem(1);
        RecyclerView fullRows = fullTime.getView().findViewById(R.id.list_rc);
        RecyclerView partRows = partTime.getView().findViewById(R.id.list_rc);
        // Each page's filter bar loads its area list and posts its area, once: the full-time page
        // keeps the located district, 南山区, and lists its 10 jobs from job/search/jobs; the
        // part-time page lists 深圳's 8 part-time jobs from job/part/jobs.
        waitFor(() -> fullRows.getAdapter().getItemCount() > 0 && partRows.getAdapter().getItemCount() > 0);
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(10, fullTime.getMJobLists().size());
        assertEquals(8, partTime.getMJobLists().size());
        for (JobData job : partTime.getMJobLists()) {
            assertEquals("21", job.getRecruitType());
        }
        // The rows are drawn: the list is as high as its rows.
        assertTrue(fullRows.getHeight() > 0 && fullRows.getChildCount() > 0);

        // A type picked on the shown (full-time) page reloads that page only.
        JobInfoTypeBean waiter = new JobInfoTypeBean();
        waiter.setId(145);
        waiter.setName("服务员");
        RxBus.get().post(waiter);
        waitFor(() -> fullRows.getAdapter().getItemCount() == 2);
        assertEquals(8, partRows.getAdapter().getItemCount());
        JobInfoTypeBean all = new JobInfoTypeBean();
        all.setId(-1);
        all.setName("岗位");
        RxBus.get().post(all);
        waitFor(() -> fullRows.getAdapter().getItemCount() == 10);

        // With all the jobs shown load more is off, and a pull-up adds no row.
        SmartRefreshLayout refresh = fullTime.getView().findViewById(R.id.refreshLayout);
        // The user scrolls to the last row, then pulls up.
        fullRows.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        pullUp(refresh);
        waitFor(() -> !loadMoreEnabled(refresh));
        assertEquals(10, fullRows.getAdapter().getItemCount());
    }
}
