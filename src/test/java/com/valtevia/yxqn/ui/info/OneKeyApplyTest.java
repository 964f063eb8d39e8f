/*
 * Runs the one-key apply flow against a local test server: a logged-in user with a complete
 * profile applies to job 1101 from its detail screen. In the fast-post dialog that follows, the
 * test unchecks one recommended row and confirms the rest. Each job's apply status is then read
 * back from the server through the repository, so the checks rest on what the server stored rather
 * than on the screen.
 */
package com.valtevia.yxqn.ui.info;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valtevia.server.AppServer;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.ui.filter.FastPostDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * One-key apply: after a complete user's apply on the detail screen (opened from a list whose
 * one-key step is on), FastPostDialog lists the jobs the server recommends; confirming posts the
 * chosen ones to apply/oneKey/batchApply and the server stores those applications.
 */
@RunWith(AppTestRunner.class)
public class OneKeyApplyTest {
    /**
     * Started before each test and stopped after it, so each test gets its own server.
     */
    private AppServer server;

    @Before
    public void start() {
        server = AppServer.start();
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    /**
     * Blocks on the repository's job-info request and reads the apply flag from the answer, so a
     * true here means the server recorded an application for that job.
     */
    private static boolean applied(String jobId) {
        return await(ApiRepository.Companion.getInstance().getJobInfo(jobId)).getData().getJobInfo().isApplyStatus();
    }

    @Test
    public void recommendedJobsAreListedAndTheChosenOnesApplied() {
        AppTestSession.login(server, "13800000322");
        AppTestSession.completeProfile();
        // Job 1101 (restaurant, Shenzhen), opened from the default source: the one-key switch is on.
        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1101", 2)).setup().get();
        // The reservation button is pressed only after the detail data has arrived.
        waitFor(() -> activity.getMInfoData() != null);
        activity.getDataBinding().butReservation.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FastPostDialog);

        // The server recommends the other restaurant jobs of the city: 1102, 1103, 1105, all checked.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.list_rc);
        // A RecyclerView creates no child rows until it is measured and laid out, so getChildAt
        // would find nothing without these two calls; the 1080x1920 box gives room for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Three rows, matching the three recommended jobs 1102, 1103 and 1105; job 1101 itself is
        // not among them.
        assertEquals(3, list.getAdapter().getItemCount());
        List<String> titles = new ArrayList<>();
        // Only rows that exist as laid-out children are scanned, and each row gives up every text
        // it shows.
        for (int i = 0; i < list.getChildCount(); i++) {
            collectTexts(list.getChildAt(i), titles);
        }
        assertTrue(titles.toString(), titles.contains("中餐厨师") && titles.contains("门店收银员") && titles.contains("餐厅服务员"));
        TextView button = dialog.findViewById(R.id.but_fast);

        // The user unchecks the first row (1102) and confirms the other two.
        findCheckBox(list.getChildAt(0)).performClick();
        button.performClick();
        waitFor(() -> !dialog.isShowing());

        assertTrue(applied("1101"));
        assertFalse(applied("1102"));
        assertTrue(applied("1103"));
        assertTrue(applied("1105"));
    }

    /**
     * Depth-first walk that adds the text of each TextView. A CheckBox is a TextView, so its text
     * is added too, and a TextView's own children are never visited.
     */
    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Depth-first search that returns the first CheckBox in child order, or null when the subtree
     * holds none.
     */
    private static CheckBox findCheckBox(View v) {
        if (v instanceof CheckBox) {
            return (CheckBox) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox c = findCheckBox(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }
}
