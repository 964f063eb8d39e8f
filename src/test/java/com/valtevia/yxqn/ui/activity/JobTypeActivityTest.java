/*
 * Drives the job-type picker in two modes. With key PART_JOB, the left list shows four type
 * groups; a type tapped in the right list and confirmed is posted on RxBus as a JobFilterSelect,
 * and the picker finishes. An Opener registered on RxBus collects that event in place of the real
 * opener. With key EXCLUSIVE, after the types are loaded into UserDataManager, the search view's
 * click starts the search activity, and typing a name filters its list. Two recursive view-tree
 * helpers find rows by their text.
 */
package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.ContextHolder;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.event.data.JobFilterSelect;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.base.JobMapListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The job-type picker opened for part-time jobs shows the server's part-time type groups
 * (app/type, workType 21); a type tapped and confirmed goes back to the opener and the picker closes.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class JobTypeActivityTest extends ServerTest {
    /** Stands for the opener (HomeJobFragment subscribes the same event). */
    public static final class Opener {
        /**
         * Events received, in arrival order; the first test asserts on the first one.
         */
        final List<JobFilterSelect> got = new ArrayList<>();

        @Subscribe
        public void chosen(JobFilterSelect select) {
            got.add(select);
        }
    }

    @Test
    public void showsPartTimeGroupsAndReturnsTheChosenType() throws Exception {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        Opener opener = new Opener();
        // Registration happens before the picker exists so the confirm event cannot be missed; the
        // finally block unregisters it so later tests do not feed this object.
        RxBus.get().register(opener);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobTypeActivity.class);
            intent.putExtra("key", JobMapListFragment.Companion.getPART_JOB());
            JobTypeActivity activity = Robolectric.buildActivity(JobTypeActivity.class, intent).setup().get();

            RecyclerView groups = activity.findViewById(R.id.view_job_left);
            // The group rows are filled asynchronously; waiting for exactly four children also
            // ensures they are laid out before their text is read.
            waitFor(() -> groups.getChildCount() == 4);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < groups.getChildCount(); i++) {
                names.add(firstText(groups.getChildAt(i)));
            }
            assertEquals(java.util.Arrays.asList("餐饮", "物流", "零售", "校园兼职"), names);

            // The first group's first type (服务员), then 确定.
            RecyclerView right = activity.findViewById(R.id.view_job_right);
            // Each right-hand child is a group row holding its own nested RecyclerView of types;
            // index 0 is the first group's row, and its first child is the type clicked next.
            RecyclerView firstGroup = right.getChildAt(0).findViewById(R.id.view_list);
            assertEquals("服务员", firstText(firstGroup.getChildAt(0)));
            firstGroup.getChildAt(0).performClick();
            // Runs the main-looper work queued by the click, so the selection has taken effect
            // before 确定 is pressed.
            shadowOf(Looper.getMainLooper()).idle();
            // The confirm button is located by its exact text inside view_type rather than by an
            // id.
            View confirm = findText(activity.findViewById(R.id.view_type), "确定");
            assertNotNull(confirm);
            confirm.performClick();
            waitFor(() -> !opener.got.isEmpty());

            // finish has been called on the picker by the time the event arrives, so isFinishing
            // is already true here.
            assertTrue(activity.isFinishing());
            assertEquals(1, opener.got.get(0).getSelects().size());
            // The single selected entry carries the code of the 服务员 type tapped above.
            assertEquals("145", opener.got.get(0).getSelects().get(0).getCode());
        } finally {
            RxBus.get().unregister(opener);
        }
    }

    @Test
    public void homePickerSearchFindsFullTimeTypes() throws Exception {
        ContextHolder.init(RuntimeEnvironment.getApplication());
        // The job types loaded as MainMapJobActivity loads them.
        UserDataManager.Companion.getInstance().loadJobTypes(StatusConstant.Companion.getJobTypes()[0]);
        // Blocks until the full-time types have loaded, because the search activity started below
        // must have them to match 司机.
        waitFor(() -> !UserDataManager.Companion.getInstance().getHopeListsTwo().isEmpty());
        // The home chips' 更多 opens the picker with key EXCLUSIVE; its search box the search.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobTypeActivity.class);
        intent.putExtra("key", JobMapListFragment.Companion.getEXCLUSIVE());
        JobTypeActivity picker = Robolectric.buildActivity(JobTypeActivity.class, intent).setup().get();
        // Robolectric records the Intent that the click starts without launching it, and
        // getNextStartedActivity hands it back so the search screen is built from exactly that
        // Intent.
        picker.findViewById(R.id.view_search).performClick();
        Intent opened = shadowOf(picker).getNextStartedActivity();
        JobTypeSearchActivity search = Robolectric.buildActivity(JobTypeSearchActivity.class, opened).setup().get();
        ((TextView) search.findViewById(R.id.view_search)).setText("司机");
        RecyclerView found = search.findViewById(R.id.view_list);
        // Exactly one type matches 司机, and the empty view stays hidden while there is a match.
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.view_empty).getVisibility());
    }

    /**
     * Same depth-first rule as in the job-tag test: the first non-empty text under a ViewGroup, a
     * direct TextView's text even if empty, and otherwise null.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((ViewGroup) v).getChildAt(i));
                if (t != null && !t.isEmpty()) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first view in depth-first order whose text equals the given string exactly;
     * contentEquals compares the CharSequence without converting it. A label reading "确定 " with a
     * trailing space would not match. Returns null if nothing matches.
     */
    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
