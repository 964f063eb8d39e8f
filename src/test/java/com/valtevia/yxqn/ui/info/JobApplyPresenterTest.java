/*
 * Exercises the apply button of JobInfoActivity against the test server for users who are logged
 * out, logged in with an incomplete profile, complete, or complete after opening a similar job.
 * One further test covers part-time job 1104. Each logged-in test uses its own phone number, opens
 * the detail screen through DetailSession.jobIntent with fromKey 1, waits for the job data and
 * taps the button. It then checks the outcome: the next started activity, the fragment or dialog
 * shown, or the apply and profile state read back from the server through ApiRepository and await.
 */
package com.valtevia.yxqn.ui.info;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valtevia.app.ui.login.LoginActivity;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.base.ResumeEditFragment;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.yxqn.ui.filter.PostSuccessDialog;
import com.valtevia.yxqn.ui.picker.DictCache;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerScreenTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The apply button of the job detail screen (JobApplyPresenter): logged out it opens login,
 * with an incomplete profile it opens ResumeEditFragment, whose filled form applies, and a complete
 * user's apply is stored on the server and the success dialog shows (for a part-time job, with the
 * job's contact).
 */
@RunWith(AppTestRunner.class)
public class JobApplyPresenterTest extends ServerScreenTest {
    /** The detail screen of job 1101 opened from a list whose one-key step is off (fromKey 1). */
    private static JobInfoActivity openJob() {
        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1101", 1)).setup().get();
        // The tap is made only once the job data has loaded, so the presenter has a job to act on.
        waitFor(() -> activity.getMInfoData() != null);
        return activity;
    }

    @Test
    public void loggedOutApplyOpensLogin() {
        // Clearing the stored user data before the screen opens makes it see a logged-out user.
        UserDataManager.Companion.getInstance().clearUserData(RuntimeEnvironment.getApplication());
        JobInfoActivity activity = openJob();
        activity.getDataBinding().butReservation.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void incompleteProfileFillsTheResumeDialogAndApplies() {
        // This user's profile is left incomplete, so the tap opens the resume form instead of
        // applying.
        AppTestSession.login(server, "13800000122");
        // The pickers' dictionaries, as the map screen caches them on start.
        DictCache.instance.saveItems(RuntimeEnvironment.getApplication(), "educationItemsKey",
                await(ApiRepository.Companion.getInstance().queryBinsi("SCREEN_EDUCATION")).getData());
        // The work-experience dictionary is fetched and cached the same way as education above;
        // both are in the cache before the form opens its pickers.
        DictCache.instance.saveItems(RuntimeEnvironment.getApplication(), "workItemsKey",
                await(ApiRepository.Companion.getInstance().queryBinsi("WORK_LIFT")).getData());
        JobInfoActivity activity = openJob();
        activity.getDataBinding().butReservation.performClick();
        waitFor(() -> true);

        ResumeEditFragment resume = null;
        // Keeps the last ResumeEditFragment in the manager's list; resume stays null if none is
        // shown, and the assertion below then fails.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            resume = f instanceof ResumeEditFragment ? (ResumeEditFragment) f : resume;
        }
        assertNotNull("ResumeEditFragment not shown", resume);
        View form = resume.getView();
        ((EditText) form.findViewById(R.id.ed_name)).setText("李四");
        form.findViewById(R.id.radio_man).performClick();
        // Rows and picker tags pair by index: tapping rows[i] shows the picker tagged pickers[i]
        // in the resume fragment's child manager.
        int[] rows = {R.id.item_data, R.id.item_ed, R.id.item_work};
        String[] pickers = {"data", "ed", "work"};
        for (int i = 0; i < rows.length; i++) {
            form.findViewById(rows[i]).performClick();
            // resume and the tag change across the loop, so they are copied into effectively final
            // locals for the lambda.
            ResumeEditFragment shown = resume;
            String tag = pickers[i];
            // The picker appears asynchronously, so the test waits for it before tapping its done
            // button to fill the row.
            waitFor(() -> shown.getChildFragmentManager().findFragmentByTag(tag) != null);
            ((PickerDialogFragment) resume.getChildFragmentManager().findFragmentByTag(tag)).getDialog()
                    .findViewById(R.id.done).performClick();
        }
        ((EditText) form.findViewById(R.id.ed_phone)).setText("13800000122");
        // Submits the filled form; the apply then runs and ends in a ConfirmDialog, as on the
        // complete user's path.
        form.findViewById(R.id.tv_post).performClick();

        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        // The apply status and the new name are read back from the server, so the test checks what
        // was stored, not only what the screen shows.
        assertTrue(await(ApiRepository.Companion.getInstance().getJobInfo("1101")).getData().getJobInfo().isApplyStatus());
        assertEquals("李四", await(ApiRepository.Companion.getInstance().getUserInfo()).getData().getUserName());
    }

    @Test
    public void completeUsersApplyIsStoredAndConfirmed() {
        AppTestSession.login(server, "13800000222");
        // Fills the profile, so the tap applies straight away without the resume form.
        AppTestSession.completeProfile();
        JobInfoActivity activity = openJob();
        activity.getDataBinding().butReservation.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        // The latest dialog is the ConfirmDialog the wait above saw.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("报名成功", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        assertTrue(await(ApiRepository.Companion.getInstance().getJobInfo("1101")).getData().getJobInfo().isApplyStatus());
    }

    @Test
    public void afterASimilarJobTheApplyButtonAppliesForTheShownJob() {
        AppTestSession.login(server, "13800000422");
        AppTestSession.completeProfile();
        JobInfoActivity activity = openJob();
        android.support.v7.widget.RecyclerView similar = activity.getDataBinding().jobInfoFindJob.listRc;
        waitFor(() -> similar.getChildCount() > 0);
        // The user opens a similar job, comes back and taps this job's apply button.
        similar.getChildAt(0).performClick();
        // Robolectric records the similar job's start instead of opening it, so this activity
        // still shows job 1101; the id is read from that recorded intent.
        String similarId = shadowOf(activity).getNextStartedActivity().getStringExtra("id");
        activity.getDataBinding().butReservation.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        assertTrue(await(ApiRepository.Companion.getInstance().getJobInfo("1101")).getData().getJobInfo().isApplyStatus());
        // The similar job must stay unapplied, which shows the apply went to the job on screen.
        assertFalse(await(ApiRepository.Companion.getInstance().getJobInfo(similarId)).getData().getJobInfo().isApplyStatus());
    }

    @Test
    public void partTimeApplyShowsTheJobsContact() {
        AppTestSession.login(server, "13800000322");
        AppTestSession.completeProfile();
        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1104", 1)).setup().get();
        waitFor(() -> activity.getMInfoData() != null);
        activity.getDataBinding().butReservation.performClick();
        // For this part-time job the tap ends in PostSuccessDialog rather than ConfirmDialog.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PostSuccessDialog);

        // The expected text wraps job 1104's seed linkPhone in the dialog's label.
        assertEquals("商家电话:(" + DetailSession.seedJob("1104").get("linkPhone").getAsString() + ")",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone)).getText().toString());
    }
}
