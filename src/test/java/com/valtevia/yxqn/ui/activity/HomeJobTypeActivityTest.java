/*
 * Checks that the home job-tag screen, once its window gains focus, opens its job-type filter
 * popup with one group's types in the right list and the cached type selected. The job types are
 * loaded into UserDataManager before the activity is built, so the popup can fill from them. The
 * cached key is written before the activity starts, so its first read finds it. The popup is
 * reached through the activity's jobFilterPopu field by reflection, and its rows are read from the
 * right RecyclerView's attached children.
 */
package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.remair.util.CacheStore;
import com.remair.util.ContextHolder;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.adapter.MultiSelectAdapter;
import com.valtevia.yxqn.ui.filter.JobTypeFilter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The home job-tag screen (定制岗位标签) shows the job-type filter, once its window has focus,
 * with the server's job types and the cached exclusive type ("exclusiveJobTypeKey") preselected.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class HomeJobTypeActivityTest extends ServerTest {
    @Test
    public void showsServerTypesWithCachedTypePreselected() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.init(app);
        // The job types come from the server first, as MainMapJobActivity loads them.
        UserDataManager.Companion.getInstance().loadJobTypes(StatusConstant.Companion.getJobTypes()[0]);
        // Blocks until the loaded second-level type list is non-empty; building the activity
        // before that would leave the popup with no types to show.
        waitFor(() -> !UserDataManager.Companion.getInstance().getHopeListsTwo().isEmpty());
        // 仓库管理 (物流) was chosen before.
        CacheStore.getInstance(app).putString("exclusiveJobTypeKey", "2002");

        HomeJobTypeActivity activity = Robolectric.buildActivity(HomeJobTypeActivity.class).setup().get();
        // The call is made directly instead of waiting for the framework to deliver focus; the
        // test relies on the filter being shown from this callback.
        activity.onWindowFocusChanged(true);
        waitFor(() -> true);

        // getDeclaredField with setAccessible lets get read the field whatever its access
        // modifier; the cast fails if the field holds some other type.
        Field f = HomeJobTypeActivity.class.getDeclaredField("jobFilterPopu");
        f.setAccessible(true);
        JobTypeFilter filter = (JobTypeFilter) f.get(activity);
        PopupWindow window = filter.getFilterPopu().getPopupWindow();
        assertTrue(window.isShowing());

        // The right list holds 物流's types from the server, 仓库管理 selected.
        MultiSelectAdapter right = filter.getMultiSelectAdapter();
        RecyclerView rightView = filter.getRightView();
        // Checks that the right list is bound to the filter's own MultiSelectAdapter, so the rows
        // read below are that adapter's rows.
        assertTrue(rightView.getAdapter() == right);
        List<String> names = new ArrayList<>();
        List<String> selected = new ArrayList<>();
        // Only the row views laid out as children are read, not every adapter item, so the
        // expected three names must all be on screen; a row counts as chosen when its isSelected
        // flag is set.
        for (int i = 0; i < rightView.getChildCount(); i++) {
            android.view.View row = rightView.getChildAt(i);
            String name = firstText(row);
            names.add(name);
            if (row.isSelected()) {
                selected.add(name);
            }
        }
        assertEquals(Arrays.asList("快递员", "仓库管理", "司机"), names);
        assertEquals(Arrays.asList("仓库管理"), selected);
    }

    /**
     * Depth-first search for the first text in a view tree. A TextView passed in directly returns
     * its text even when empty, while inside a ViewGroup empty or null results are skipped and the
     * search goes on to the next child. For example, a row holding an empty TextView and then one
     * reading "司机" yields "司机". Null is returned when no non-empty text is found.
     */
    private static String firstText(android.view.View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText().toString();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null && !t.isEmpty()) {
                    return t;
                }
            }
        }
        return null;
    }
}
