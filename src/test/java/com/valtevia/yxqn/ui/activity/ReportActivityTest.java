/*
 * Checks the report screen as reached from a job's detail, so it receives the same intent the real
 * tap produces. Before each test, the detail for job 1103 is opened, its report link is clicked,
 * and ReportActivity is built from the intent that click started. Each test reads the server's
 * report count first and compares against it afterwards. One test picks two reasons and text, then
 * checks the stored report. The other submits with nothing chosen and checks that no report is
 * added.
 */
package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.valtevia.yxqn.databinding.ReportActivityBinding;
import com.valtevia.yxqn.ui.info.DetailSession;
import com.valtevia.yxqn.ui.info.JobInfoActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.shadows.ShadowToast;

/**
 * The report screen opened from a job's detail (its card with the monthly pay) posts the chosen reasons and text, which the
 * server keeps; with no reason chosen the app's own message shows and nothing is posted.
 */
@RunWith(AppTestRunner.class)
public class ReportActivityTest extends ServerTest {
    private ReportActivity activity;

    @Before
    public void openFromJobDetail() {
        AppTestSession.login(server, "13800000025");
        JobInfoActivity info = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1103", 2)).setup().get();
        // The report link is clicked only once the detail's data has arrived.
        waitFor(() -> info.getMInfoData() != null);
        info.getDataBinding().tvReport.performClick();
        // Takes the intent off the shadow's queue; it is null if the click started nothing, which
        // the next assert catches.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertNotNull(next);
        activity = Robolectric.buildActivity(ReportActivity.class, next).setup().get();
    }

    @Test
    public void postsTheChosenReasons() {
        // The server's list may already hold reports, so the test checks growth by one rather than
        // an absolute size.
        int before = server.reports().size();
        ReportActivityBinding binding = activity.getBinding();
        JsonObject job = DetailSession.seedJob("1103");
        // The expected text is built from the seed job's bounds, for example wagesMin 3000 and
        // wagesMax 5000 give "3000-5000元/月".
        assertEquals(job.get("wagesMin").getAsString() + "-" + job.get("wagesMax").getAsString() + "元/月",
                binding.jobInfo.tvSalary.getText().toString());
        // Reasons 0 and 2 are chosen and 1 is skipped, so the posted array must hold only the
        // first and third reasons, in row order.
        binding.llReasons.getChildAt(0).performClick();
        binding.llReasons.getChildAt(2).performClick();
        binding.editDesc.setText("门店已关闭");
        binding.tvSubmit.performClick();
        // The success panel showing marks the point where the server has answered the post.
        waitFor(() -> binding.llSuccess.getVisibility() == View.VISIBLE);

        List<JsonObject> reports = server.reports();
        assertEquals(before + 1, reports.size());
        // The newest report is last in the list.
        JsonObject report = reports.get(reports.size() - 1);
        assertEquals("1103", report.get("jobId").getAsString());
        assertEquals("门店已关闭", report.get("desc").getAsString());
        assertEquals("1、招聘的岗位虚假", report.getAsJsonArray("reasons").get(0).getAsString());
        assertEquals("3、门店不存在", report.getAsJsonArray("reasons").get(1).getAsString());
    }

    @Test
    public void noReasonShowsTheAppsMessage() {
        int before = server.reports().size();
        activity.getBinding().tvSubmit.performClick();
        // The condition is already true, so this only gives pending work a pass before the checks.
        waitFor(() -> true);

        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // With no reason chosen, nothing reaches the server.
        assertEquals(before, server.reports().size());
        assertTrue(activity.getBinding().llSuccess.getVisibility() != View.VISIBLE);
    }
}
