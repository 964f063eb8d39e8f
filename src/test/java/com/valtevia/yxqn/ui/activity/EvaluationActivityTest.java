package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static com.valtevia.yxqn.AppTestSession.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.valtevia.yxqn.AppTestSession;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.response.JobListResponse;
import com.valtevia.yxqn.ui.base.InterviewOkFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The "已前往面试" form posts app/apply/applyComment and the server keeps the evaluation. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class EvaluationActivityTest extends ServerTest {
    @Test
    public void evaluationIsPostedAndKept() throws Exception {
        // A number used by no other test, so this user's history holds only the application made
        // next, which the final check reads as the first entry.
        AppTestSession.login(server, "13800000411");
        // The id the server gives back is what the screen reads from its "applyid" extra.
        String applyId = AppTestSession.apply("1104");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("applyid", applyId);
        // setup() takes the activity through create, start and resume; visible() also attaches its
        // window, so the form's views are laid out before they are clicked.
        EvaluationActivity activity = Robolectric.buildActivity(EvaluationActivity.class, intent).setup().visible().get();
        InterviewOkFragment form = null;
        // The form is found by type among the attached fragments, and the last match wins. If none
        // matches, form stays null and the first click throws NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof InterviewOkFragment) {
                form = (InterviewOkFragment) f;
            }
        }
        // Child indexes count from zero, so these taps pick the fourth, fifth and third child of
        // the three star rows.
        form.getBinding().starEnv.getChildAt(3).performClick();
        form.getBinding().starReal.getChildAt(4).performClick();
        form.getBinding().starTotal.getChildAt(2).performClick();
        form.getBinding().tvSubmit.performClick();
        // The test goes on only once the screen is finishing after the submit, before asking the
        // server for the history.
        waitFor(activity::isFinishing);

        // Asks for the first page of twenty history entries; await blocks until the server
        // answers.
        JobListResponse history = await(ApiRepository.getInstance().getHistoryJobs(20, 1, null));
        JobData job = history.getData().getJobs().getList().get(0);
        assertEquals(applyId, job.getApplyId());
        // The application must come back with comment status "2" once the evaluation has been
        // posted.
        assertEquals("2", job.getCommentStatus());
    }

    @Test
    public void leavingBeforeTheJobArrives() throws Exception {
        // A separate number again, so this test's application does not show up in the first test's
        // user history.
        AppTestSession.login(server, "13800000412");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationActivity.class).putExtra("applyid", AppTestSession.apply("1104"));
        // The screen is opened with a real apply id and left before the server answers; the
        // helper's result must be null.
        assertNull(AppTestSession.leaveBeforeTheAnswer(EvaluationActivity.class, intent));
    }
}
