/*
 * Opens JobInfoActivity for seed jobs and compares what it shows with the seed file and the
 * server's dictionaries. One test logs in, checks job 1101's title, site and headcount, taps
 * collect and reads the user's collections back from the server. The other checks job 1124's
 * requirement line and pay as exact strings, then walks the company card for rows shown empty. Two
 * helpers serve that second test: dictName maps a seed value to its dictionary name through
 * queryBinsi, and assertNoEmptyRow recurses through the visible views.
 */
package com.valtevia.yxqn.ui.info;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.databinding.JobInfoFragBinding;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerScreenTest;

/**
 * The job detail screen shows the job the server serves for its id (its requirements and pay
 * once each, no empty rows); its collect button is stored on the server (the user's collections
 * list then holds the job).
 */
@RunWith(AppTestRunner.class)
public class JobInfoActivityTest extends ServerScreenTest {
    @Test
    public void showsTheServersJobAndStoresTheCollect() {
        AppTestSession.login(server, "13800000021");
        JsonObject seed = DetailSession.seedJob("1101");

        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1101", 2)).setup().get();
        JobInfoFragBinding binding = activity.getDataBinding();
        // The detail loads asynchronously; a non-empty title marks the job as bound to the views.
        waitFor(() -> binding.tvName.getText().length() > 0);

        assertEquals(seed.get("title").getAsString(), binding.tvName.getText().toString());
        assertEquals(seed.get("site").getAsString(), binding.jobViewInfoMap.tvLocation.getText().toString());
        // Only the ending is compared, since the headcount text may carry other words before the
        // number.
        assertTrue(binding.tvTrick.getText().toString().endsWith(seed.get("peopleNum").getAsString() + "人"));

        binding.butLike.performClick();
        // Waits for the screen's job data to report the job as liked before asking the server.
        waitFor(() -> activity.getMInfoData().isLikeJob());
        // Page size 20, page 1; this user has collected only this job, so exactly one entry is
        // expected.
        List<JobData> collected = await(ApiRepository.Companion.getInstance().getCollects(20, 1)).getData().getJobs().getList();
        assertEquals(1, collected.size());
        assertEquals("1101", collected.get(0).getJobId());
    }

    @Test
    public void showsTheRequirementsAndPayOnceEachAndNoEmptyRows() {
        JsonObject seed = DetailSession.seedJob("1124");
        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1124", 2)).setup().get();
        JobInfoFragBinding binding = activity.getDataBinding();
        waitFor(() -> binding.tvName.getText().length() > 0);

        // sex 21 is 女 (the sex filter's names); education and experience by the server's dictionaries
        assertEquals("女 | " + seed.get("age").getAsString() + " | " + dictName("SCREEN_EDUCATION", seed.get("education"))
                + " | " + dictName("WORK_LIFT", seed.get("workExperience")) + " ", binding.textJobInfo.getText().toString());
        // Pay is the min-max range in tvPriceTit's unit, so joining the two views gives, for
        // wagesMin 3000 and wagesMax 5000, "3000-5000元/月".
        assertEquals(seed.get("wagesMin").getAsString() + "-" + seed.get("wagesMax").getAsString() + "元/月",
                binding.tvPrice.getText().toString() + binding.tvPriceTit.getText());
        // Only the company card's subtree is checked for empty rows.
        assertNoEmptyRow(binding.jobInfoCompanyView.getRoot());
    }

    /**
     * Fetches the dictionary from the server on each call and returns the name of the first entry
     * whose value equals the seed value; no match fails the test.
     */
    private static String dictName(String dictionary, JsonElement value) {
        for (QueryDataResponse.Data d : await(ApiRepository.Companion.getInstance().queryBinsi(dictionary)).getData()) {
            if (d.getDictValue().equals(value.getAsString())) {
                return d.getDictName();
            }
        }
        throw new AssertionError(dictionary + " has no " + value);
    }

    /** A shown row of a label and its value has a value. */
    private static void assertNoEmptyRow(View view) {
        // Hidden views and their whole subtrees are skipped, so a gone row may stay empty.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A row is a LinearLayout holding exactly two TextViews, label then value; any other view
        // is only descended into.
        if (view instanceof LinearLayout && ((LinearLayout) view).getChildCount() == 2
                && ((LinearLayout) view).getChildAt(0) instanceof TextView && ((LinearLayout) view).getChildAt(1) instanceof TextView) {
            TextView label = (TextView) ((LinearLayout) view).getChildAt(0);
            assertTrue(label.getText() + " shown empty", ((TextView) ((LinearLayout) view).getChildAt(1)).length() > 0);
        }
        // The loop condition doubles as the ViewGroup check, so a leaf view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            assertNoEmptyRow(((ViewGroup) view).getChildAt(i));
        }
    }
}
