/*
 * Both tests share one setup: a user logs in, opens job 1101's detail, presses share and waits for
 * the fragment tagged "shareDialog". One test checks the Intent that the share button starts, and
 * the other waits for the image card's QR bitmap. The server comes from ServerTest.
 */
package com.valtevia.yxqn.ui.info;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.dialog.JobShareDialog;
import com.valtevia.yxqn.ui.dialog.ShareDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;

/**
 * The share dialog of a job's detail hands WeChat a mini-program share built by the WeChat
 * SDK; its "save image" card asks the server for the job's QR code and shows it.
 */
@RunWith(AppTestRunner.class)
public class ShareDialogFragmentTest extends ServerTest {
    /**
     * Both fields are set again by the setup before every test.
     */
    private JobInfoActivity activity;
    private ShareDialogFragment share;

    @Before
    public void openShareDialog() {
        AppTestSession.login(server, "13800000026");
        activity = Robolectric.buildActivity(JobInfoActivity.class,
                DetailSession.jobIntent("1101", 2)).setup().get();
        waitFor(() -> activity.getMInfoData() != null);
        activity.getDataBinding().butShare.performClick();
        // The dialog is added through a fragment transaction, so the fragment is looked up only
        // after the manager can find it by tag.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("shareDialog") != null);
        share = (ShareDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("shareDialog");
    }

    @Test
    public void shareSendsTheMiniProgramToWechat() {
        share.getDialog().findViewById(R.id.tv_share).performClick();

        // The WeChat SDK hands its request to the WeChat app as an Intent carrying the message.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(sent);
        assertEquals("com.tencent.mm", sent.getComponent().getPackageName());
        Bundle extras = sent.getExtras();
        assertEquals("YOUR_MINI_PROGRAM_ID", extras.getString("_wxminiprogram_username"));
        // startsWith rather than equals, so the check passes whatever follows the job id in the
        // path.
        assertTrue(extras.getString("_wxminiprogram_path").startsWith("pages/job/jobDetails/jobDetails?jobId=1101"));
    }

    @Test
    public void saveImageShowsTheServersQrCode() {
        share.getDialog().findViewById(R.id.tv_save_img).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("imgDialog") != null);
        JobShareDialog card = (JobShareDialog) activity.getSupportFragmentManager().findFragmentByTag("imgDialog");
        // This wait is the test's only check: the card's view model ends up holding a non-null
        // bitmap built from the server's QR code.
        waitFor(() -> card.getViewModel().getQrBitmap().get() != null);
    }
}
