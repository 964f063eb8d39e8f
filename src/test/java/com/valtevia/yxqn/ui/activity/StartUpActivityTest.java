/*
 * Checks how the launch screen decides when and whether to open MainMapJobActivity. The @Before
 * resets the main screen's static pause flag so that a value from another test cannot carry over.
 * answerPermissionRequest taps PermissionTipsDialog's button, catches the permission request that
 * follows, grants or refuses every name in it, and delivers the result back to the activity. The
 * "type" extra is checked on each started main-screen intent, to show it is passed on. The timed
 * tests wait 2500 ms and then check that nothing more was started, so a second, delayed start
 * would be caught.
 */
package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.filter.PermissionTipsDialog;
import com.valtevia.yxqn.ui.map.MainMapJobActivity;
import com.valtevia.yxqn.util.permission.PermissionConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The launch screen asks for its permissions through its own tips dialog; allowed, it waits
 * its delay and opens the main screen with the push "type"; refused, its rationale dialog shows;
 * launched again while the main screen runs, it opens that screen once, at once, with the "type".
 */
@RunWith(AppTestRunner.class)
public class StartUpActivityTest {

    @Before
    public void mainScreenNotRunning() {
        // The flag is static, so it is reset before each test.
        MainMapJobActivity.companion.setMainActivityPause(false);
    }

    @Test
    public void allowedPermissionsOpenTheMainScreenAfterTheDelay() throws Exception {
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class,
                new Intent().putExtra("type", "1")).setup().get();
        answerPermissionRequest(activity, PackageManager.PERMISSION_GRANTED);

        ShadowActivity shadow = shadowOf(activity);
        // Granting alone starts nothing; the main screen waits for the delay.
        assertNull("no delay", shadow.peekNextStartedActivity());
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainMapJobActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        // The launch screen finishes once it has handed over.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchWhileTheMainScreenRunsOpensItOnce() {
        // Allowed at the first launch; the main screen has resumed since.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.Group.LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.Group.STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.Group.PHONE);
        // Marks the main screen as already running.
        MainMapJobActivity.companion.setMainActivityPause(true);
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class,
                new Intent().putExtra("type", "1")).setup().get();

        ShadowActivity shadow = shadowOf(activity);
        // Read at once, with no wait, because this path starts the main screen immediately.
        Intent next = shadow.getNextStartedActivity();
        assertEquals(MainMapJobActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        // Past the splash delay nothing more is started.
        long end = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > end);
        // After the 2500 ms, the delayed path has not started a second main screen.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void leavingAndReturningDuringTheDelayOpensTheMainScreenOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.Group.LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.Group.STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionConstants.Group.PHONE);
        ActivityController<StartUpActivity> controller = Robolectric.buildActivity(StartUpActivity.class).setup();
        // The user leaves during the splash delay and comes back.
        controller.pause().stop().restart().start().resume();

        ShadowActivity shadow = shadowOf(controller.get());
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(MainMapJobActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        long end = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > end);
        // Exactly one start, even though the screen went through resume twice.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsShowTheRationale() {
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        answerPermissionRequest(activity, PackageManager.PERMISSION_DENIED);

        // After a refusal, the rationale shows as an AlertDialog, and the main screen is not
        // started.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("不开启相关必要权限，将会自动关闭应用，确认不开启吗?", shadowOf(dialog).getMessage().toString());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void launcherLabelIsTheAppsOwnName() throws Exception {
        StartUpActivity activity = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        PackageManager pm = activity.getPackageManager();
        // The name the app's own texts use (the permission dialog, the youxiu_*.apk update file).
        assertEquals("优秀青年", pm.getActivityInfo(activity.getComponentName(), 0).loadLabel(pm).toString());
    }

    /** Taps the tips dialog's button, then answers the system request as the user would. */
    private static void answerPermissionRequest(Activity activity, int result) {
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof PermissionTipsDialog);
        assertTrue(tips.isShowing());
        tips.findViewById(R.id.tv_but).performClick();
        // Runs the main looper so that the request triggered by the click takes place before the
        // shadow is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        // Activity.requestPermissions goes through startActivityForResult, so the request is
        // recorded as a started-for-result intent.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        assertNotNull("no permission request", request);
        // The same start also sits in the plain started queue; popping it here keeps it out of
        // later peekNextStartedActivity checks.
        shadow.getNextStartedActivity();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        // Every requested name gets the same answer.
        java.util.Arrays.fill(results, result);
        for (String name : names) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                shadowOf(activity.getApplication()).grantPermissions(name);
            } else {
                // Refused once, without "don't ask again": the system would ask again.
                shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(name, true);
            }
        }
        // A result carrying the names and their results is routed to the activity's
        // permission-result handling.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        // Runs the work the result posted, such as scheduling the delay or showing the rationale.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
