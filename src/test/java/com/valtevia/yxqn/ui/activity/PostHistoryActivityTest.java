/*
 * Checks that PostHistoryActivity lists the logged-in user's applications under each status tab.
 * The helper starts the activity on a tab through the "key" extra and takes the fragment at that
 * same index. It waits until the fragment's list has loaded, then returns the titles. The test
 * creates two applications, moves the second to status 22, and compares both tabs.
 */
package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.valtevia.yxqn.AppTestSession;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.ui.base.JobSortFragment2;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The application records list the user's applications, by status, as the server has them. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PostHistoryActivityTest extends ServerTest {
    private static List<String> titlesOnTab(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostHistoryActivity.class).putExtra("key", tab);
        PostHistoryActivity activity = Robolectric.buildActivity(PostHistoryActivity.class, intent).setup().visible().get();
        JobSortFragment2 fragment = activity.getFragments().get(tab);
        // The wait ends either when jobs are present or when the empty view shows, so a tab with
        // no applications also finishes waiting.
        waitFor(() -> fragment.getBinding() != null && fragment.getBinding().recyclerView.getAdapter() != null
                && (!fragment.getJobList().isEmpty() || fragment.getBinding().tvEmpty.getVisibility() == android.view.View.VISIBLE));
        List<String> titles = new ArrayList<>();
        for (JobData job : fragment.getJobList()) {
            titles.add(job.getTitle());
        }
        // Matching the adapter's count to the job list ensures the titles read from the fragment
        // are what the screen actually displays.
        assertEquals(titles.size(), fragment.getBinding().recyclerView.getAdapter().getItemCount());
        return titles;
    }

    @Test
    public void listsApplicationsByStatus() throws Exception {
        AppTestSession.login(server, "13800000391");
        AppTestSession.apply("1101");
        String second = AppTestSession.apply("1102");
        // Only the second application is moved, so the first keeps its initial status and appears
        // on the all tab alone.
        AppTestSession.advance(server, second, "22");

        // 全部 (tab 0) has both, newest first; 待面试 (tab 2, status 22) only the one moved on
        assertEquals(java.util.Arrays.asList("中餐厨师", "餐厅服务员"), titlesOnTab(0));
        assertEquals(java.util.Collections.singletonList("中餐厨师"), titlesOnTab(2));
    }
}
