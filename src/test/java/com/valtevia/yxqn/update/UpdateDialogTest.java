/*
 * Drives the update offer that the map tab makes when the local server reports version 181 while
 * 180 is current. Before each test the server is raised to 181, and afterwards it is reset to 180
 * and to no forced update, so other screen tests get no dialog. The accept test registers a
 * package-installer activity for APK view intents. It then follows the click through the
 * ProgressDialog2 download to the install intent and the written file. The decline test forces the
 * update and checks that the negative button finishes the activity. Both open the tab and wait for
 * the dialog through the two helpers at the end.
 */
package com.valtevia.yxqn.update;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.valtevia.device.util.FileDirUtils;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerScreenTest;
import com.valtevia.yxqn.ui.dialog.ProgressDialog2;
import com.valtevia.yxqn.ui.map.MainMapJobActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The update dialog the map tab shows for a newer server version. Accepting it downloads the
 * package from the server's link and hands it to the installer; declining a forced update closes
 * the app.
 */
@RunWith(AppTestRunner.class)
public class UpdateDialogTest extends ServerScreenTest {
    /**
     * Used both for the installer's intent filter and as the type expected on the install intent.
     */
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    @Before
    public void newerVersionOnTheServer() {
        System.setProperty("yxqn.location", "22.5405,113.953,440305,深圳市,科技园");
        // The offer's message below expects this number.
        server.setVersion(181);
    }

    @After
    public void currentVersionAgain() {
        server.setVersion(180);
        server.setForceUpdate(false);
    }

    @Test
    public void acceptingDownloadsAndInstallsThePackage() throws Exception {
        // The device's package installer, and the app allowed to ask it to install.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        // Without this activity and its ACTION_VIEW filter for the APK type, the install intent
        // would resolve to no activity.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter apk = new IntentFilter(Intent.ACTION_VIEW);
        apk.addDataType(APK_TYPE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(installer, apk);
        File target = new File(FileDirUtils.getApkDir(), "youxiu_100.apk");
        // Removes any file from an earlier run, so the isFile and length checks prove that this
        // download wrote it.
        target.delete();

        MainMapJobActivity activity = openMapTab();
        AlertDialog offer = waitForOffer();
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's click reaches the listener through the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        // The download shows its progress dialog, which closes when the package is in.
        Dialog progress = null;
        // Keeps the last ProgressDialog2 among all dialogs shown so far.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof ProgressDialog2) {
                progress = shown;
            }
        }
        assertNotNull(progress);

        // An array, so the lambda can keep the intent it reads.
        final Intent[] install = {null};
        // getNextStartedActivity takes the intent off the queue, so it must be stored the moment
        // it is seen.
        waitFor(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        // By the time the installer is started, the progress dialog has been dismissed.
        assertFalse(progress.isShowing());
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals(APK_TYPE, install[0].getType());
        // The package is handed over as a content URI from the app's file provider rather than as
        // a file path.
        assertEquals("content", install[0].getData().getScheme());
        assertEquals("com.valtevia.yxqn.fileProvider", install[0].getData().getAuthority());
        assertTrue(target.isFile());
        assertTrue(target.length() > 0);
    }

    @Test
    public void decliningAForcedUpdateClosesTheApp() throws Exception {
        server.setForceUpdate(true);
        MainMapJobActivity activity = openMapTab();
        AlertDialog offer = waitForOffer();
        // Not finishing before the click, so the finishing state is caused by the decline alone.
        assertFalse(activity.isFinishing());

        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Builds the main activity with an empty "type" extra, taps the navigator's second child and
     * idles, so that the tab's version check starts.
     */
    private static MainMapJobActivity openMapTab() {
        MainMapJobActivity activity = Robolectric.buildActivity(MainMapJobActivity.class,
                new Intent().putExtra("type", "")).setup().get();
        activity.getNavigator().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static AlertDialog waitForOffer() throws Exception {
        // The version answer comes back asynchronously, so this polls until an alert dialog
        // exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(offer);
        assertTrue(offer.isShowing());
        // The message carries the server's version, 181, as set in the @Before method.
        assertEquals("新版本 181 已发布", shadowOf(offer).getMessage().toString());
        return offer;
    }
}
