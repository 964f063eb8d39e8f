package com.valtevia.yxqn.ui.base;

import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.loadMoreEnabled;
import static com.valtevia.yxqn.AppTestSession.pullUp;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtevia.yxqn.AppTestSession;
import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.ui.filter.BasePopup;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The home tab lists the stand-in server's jobs a page at a time; pulling up appends the
 * next page, and once the server has no more, pulling up asks for nothing; the multi filter lists
 * only the jobs with the chosen welfare; a user who wished for one job type gets the list too.
 */
@RunWith(AppTestRunner.class)
@Config(application = android.app.Application.class)
public class HomeJobFragmentTest extends ServerScreenTest {

    /** The home list with its first page of 20 jobs. */
    private static HomeJobFragment openHomeList() {
        // No city located yet (other tests in this JVM may have left one): the list covers every city.
        MeApplication.Companion.getUserInfo().setAdCode("");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeJobFragment fragment = HomeJobFragment.Companion.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // What MainMapJobActivity does once the location (and so the city) is known.
        fragment.refreshAdCode();
        waitFor(() -> fragment.getList3().size() == 20);
        return fragment;
    }

    @Test
    public void listsTheServersJobsAndPagesUntilTheLastPage() throws Exception {
        HomeJobFragment fragment = openHomeList();
        assertEquals(20, fragment.getDataBinding().recyclerView.getAdapter().getItemCount());

        SmartRefreshLayout refresh = fragment.getDataBinding().refreshLayout;
        pullUp(refresh);
        // The seed has 34 jobs: the second page brings the last 14, and load more ends with it.
        waitFor(() -> fragment.getList3().size() == 34);
        assertEquals(34, fragment.getDataBinding().recyclerView.getAdapter().getItemCount());
        assertFalse(loadMoreEnabled(refresh));

        pullUp(refresh);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(34, fragment.getList3().size());
        assertFalse(loadMoreEnabled(refresh));
    }

    @Test
    public void eachDefaultJobTypeChipListsItsJobs() throws Exception {
        HomeJobFragment fragment = openHomeList();
        RecyclerView chips = fragment.getDataBinding().jobTypeRecycler;
        // 全部岗位, the six default types (服务员 快递员 前台 营业员 司机 发型师), 更多.
        assertEquals(8, chips.getAdapter().getItemCount());
        chips.measure(0, 0);
        chips.layout(0, 0, 1080, 1920);
        // The seed's jobs of each type, in all cities.
        String[] codes = {"145", "146", "147", "148", "149", "58"};
        int[] jobs = {4, 4, 1, 2, 2, 1};
        for (int i = 1; i <= 6; i++) {
            chips.findViewHolderForAdapterPosition(i).itemView.performClick();
            int expected = jobs[i - 1];
            String code = codes[i - 1];
            // The chip's event reaches the list, which asks again and then holds that type's jobs.
            waitFor(() -> fragment.getList3().size() == expected
                    && fragment.getList3().stream().allMatch(job -> code.equals(job.getType())));
        }
    }

    @Test
    public void userWithOneWishedJobTypeGetsTheList() throws Exception {
        AppTestSession.login(server, "13800138062");
        // JobHopeDataActivity's résumé post with one wished type, 厨师.
        await(ApiRepository.Companion.getInstance().updateResume(RequestBody.create(MediaType.parse("application/json"),
                "{\"hopeJob\":\"1002\",\"hopeWages\":\"3000-5000\",\"workingStatus\":\"20\",\"hopeRecruitType\":\"20\"}")));
        HomeJobFragment fragment = openHomeList();
        // The fragment reads the résumé on resume.
        waitFor(() -> "1002".equals(fragment.getJobFilterPopu().getHopeJob()));
        assertEquals(20, fragment.getDataBinding().recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void multiFilterListsTheChosenWelfaresJobs() throws Exception {
        HomeJobFragment fragment = openHomeList();

        // "筛选" sits beside the list title, visible; it loads the areas, then opens the multi
        // filter; "包住" in its welfare grid, then "确定".
        assertTrue(fragment.getDataBinding().filterView.getWidth() > 0);
        fragment.getDataBinding().filterView.performClick();
        BasePopup popup = fragment.getMultipleFilterPopu().getFilterPopu();
        RecyclerView welfare = (RecyclerView) popup.findViewById(R.id.welfare);
        waitFor(() -> popup.getPopupWindow().isShowing() && welfare.getAdapter().getItemCount() == 7);
        welfare.measure(0, 0);
        welfare.layout(0, 0, 1080, 1920);
        TextView housing = (TextView) welfare.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("包住", housing.getText().toString());
        housing.performClick();
        // The education grid starts with one 不限, then the server's levels.
        RecyclerView education = (RecyclerView) popup.findViewById(R.id.education);
        assertEquals(6, education.getAdapter().getItemCount());
        popup.findViewById(R.id.tv_commit).performClick();
        // The seed's jobs with 包住 (welfare 3): nine, in all cities.
        waitFor(() -> fragment.getList3().size() == 9);
    }
}
