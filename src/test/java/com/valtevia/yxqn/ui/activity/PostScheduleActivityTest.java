package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtevia.yxqn.AppTestSession;
import com.valtevia.yxqn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The application's progress screen shows the job and the steps the server recorded: the
 * strip lights the current step, and the list of steps starts below it.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PostScheduleActivityTest extends ServerTest {
    @Test
    public void showsTheServersSteps() throws Exception {
        AppTestSession.login(server, "13800000401");
        String applyId = AppTestSession.apply("1103");
        AppTestSession.advance(server, applyId, "21");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostScheduleActivity.class).putExtra("applyid", applyId);
        PostScheduleActivity activity = Robolectric.buildActivity(PostScheduleActivity.class, intent).setup().visible().get();
        waitFor(() -> activity.getBinding().rvContent.getAdapter().getItemCount() > 0);

        // applied, then screened: two steps, under the job's header
        assertEquals(2, activity.getBinding().rvContent.getAdapter().getItemCount());
        assertEquals("门店收银员", activity.getBinding().jobHeader.tvTitle.getText().toString());

        // The strip lights the step the server marks bright, with a dot unlike the others' ...
        RecyclerView strip = activity.getBinding().rvTitle;
        List<String> lit = new ArrayList<>();
        Drawable.ConstantState litDot = null, unlitDot = null;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ImageView dot = strip.getChildAt(i).findViewById(R.id.bright_icon);
            if (dot.isSelected()) {
                lit.add(((TextView) strip.getChildAt(i).findViewById(R.id.title_text)).getText().toString());
                litDot = dot.getDrawable().getCurrent().getConstantState();
            } else {
                unlitDot = dot.getDrawable().getCurrent().getConstantState();
            }
        }
        assertEquals(Collections.singletonList("通过初筛"), lit);
        assertNotEquals(litDot, unlitDot);
        // ... and the list starts below it, none of its rows cut off at the top.
        RecyclerView list = activity.getBinding().rvContent;
        for (int i = 0; i < list.getChildCount(); i++) {
            assertTrue(list.getChildAt(i).getTop() >= 0);
        }
    }

    @Test
    public void leavingBeforeTheStepsArrive() throws Exception {
        AppTestSession.login(server, "13800000402");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostScheduleActivity.class).putExtra("applyid", AppTestSession.apply("1103"));
        assertNull(AppTestSession.leaveBeforeTheAnswer(PostScheduleActivity.class, intent));
    }
}
