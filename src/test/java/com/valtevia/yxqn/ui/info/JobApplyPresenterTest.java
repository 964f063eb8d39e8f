package com.valtevia.yxqn.ui.info;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.valtevia.app.ui.login.LoginActivity;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.base.ResumeEditFragment;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * J22: the apply button of the job detail screen (JobApplyPresenter): logged out it opens login,
 * with an incomplete profile it opens ResumeEditFragment, and a complete user's apply is stored
 * on the server and the success dialog shows.
 */
@RunWith(AppTestRunner.class)
public class JobApplyPresenterTest {
    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = AppServer.start();
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
    }

    /** The detail screen of job 1101 opened from a list whose one-key step is off (fromKey 1). */
    private static JobInfoActivity openJob() {
        JobInfoActivity activity = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1101", 1)).setup().get();
        waitFor(() -> activity.getMInfoData() != null);
        return activity;
    }

    @Test
    public void loggedOutApplyOpensLogin() {
        UserDataManager.Companion.getInstance().clearUserData(RuntimeEnvironment.getApplication());
        JobInfoActivity activity = openJob();
        activity.getDataBinding().butReservation.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void incompleteProfileOpensResumeEdit() {
        AppTestSession.login(server, "13800000122");
        JobInfoActivity activity = openJob();
        activity.getDataBinding().butReservation.performClick();
        waitFor(() -> true);

        boolean shown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof ResumeEditFragment;
        }
        assertTrue("ResumeEditFragment not shown", shown);
    }

    @Test
    public void completeUsersApplyIsStoredAndConfirmed() {
        AppTestSession.login(server, "13800000222");
        AppTestSession.completeProfile();
        JobInfoActivity activity = openJob();
        activity.getDataBinding().butReservation.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("报名成功", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        assertTrue(await(ApiRepository.Companion.getInstance().getJobInfo("1101")).getData().getJobInfo().isApplyStatus());
    }
}
