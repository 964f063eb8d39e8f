/*
 * Follows a direct-interview booking from a job's detail screen to the server. It logs in,
 * completes the profile, opens job 1102 and taps the reservation button. It then builds
 * FacingFaceActivity from the recorded intent, picks the first slot on the second date page and
 * submits. The confirmation dialog must show a time range whose start comes before its end, and
 * the server must then report the job as applied. No application override is set, so the
 * manifest's application runs and ServerScreenTest keeps it.
 */
package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.ui.base.FacingFragment;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.yxqn.ui.info.DetailSession;
import com.valtevia.yxqn.ui.info.JobInfoActivity;

import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerScreenTest;
import org.robolectric.shadows.ShadowDialog;

/**
 * Applying to a direct-interview job opens FacingFaceActivity, which shows the dates the
 * server offers; the chosen slot is posted (directApply) and stored, and the confirmation shows it.
 */
@RunWith(AppTestRunner.class)
public class FacingFaceActivityTest extends ServerScreenTest {
    @Test
    public void showsTheServersDatesAndBooksTheChosenSlot() {
        AppTestSession.login(server, "13800000023");
        AppTestSession.completeProfile();
        JobInfoActivity info = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1102", 2)).setup().get();
        // The reservation tap waits until the job's details have loaded.
        waitFor(() -> info.getMInfoData() != null);
        info.getDataBinding().butReservation.performClick();
        // Robolectric records the started intent instead of opening a screen; it is popped here
        // and checked for the target class.
        Intent next = shadowOf(info).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(FacingFaceActivity.class.getName(), next.getComponent().getClassName());

        // Building from the recorded intent carries over whatever extras the detail screen put in.
        FacingFaceActivity activity = Robolectric.buildActivity(FacingFaceActivity.class, next).setup().get();
        waitFor(() -> !activity.getTitles().isEmpty());
        // The first page title must be the test machine's current date in LocalDate's ISO
        // year-month-day form.
        assertEquals(LocalDate.now().toString(), activity.getTitles().get(0));

        // A slot of tomorrow's page, so it is still ahead whatever the time of the run.
        FacingFragment tomorrow = activity.getFragments().get(1);
        // The fragment is only usable once its binding exists and its am container holds at least
        // one slot view.
        waitFor(() -> tomorrow.getBinding() != null && tomorrow.getBinding().am.getChildCount() > 0);
        // main_view inside the first slot is the tap target that selects that slot.
        tomorrow.getBinding().am.getChildAt(0).findViewById(R.id.main_view).performClick();
        waitFor(() -> true); // the chosen slot reaches the screen over RxBus
        activity.getLayout().submitButton.performClick();
        // The dialog shows up asynchronously after the post, so the test waits for a ConfirmDialog
        // to be the latest one shown.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("预约成功", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // The slot reads start到end.
        Matcher slot = Pattern.compile("(\\d\\d:\\d\\d)到(\\d\\d:\\d\\d)")
                .matcher(((TextView) dialog.findViewById(R.id.tv_content)).getText());
        assertTrue(slot.find());
        // The times are zero-padded HH:mm, so string order equals time order: "09:00" compares
        // below "10:30". On failure the whole match is the message.
        assertTrue(slot.group(0), slot.group(1).compareTo(slot.group(2)) < 0);

        // The server side must agree: after the booking, the job's info reports applyStatus as
        // true.
        assertTrue(await(ApiRepository.Companion.getInstance().getJobInfo("1102")).getData().getJobInfo().isApplyStatus());
    }
}
