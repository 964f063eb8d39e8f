package com.valtevia.yxqn;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.server.AppServer;
import com.valtevia.yxqn.ui.activity.StartUpActivity;
import com.valtevia.yxqn.ui.map.MainMapJobActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command, not a test (surefire leaves it out of the default run):
 * {@code mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 * It starts the stand-in server, lets Robolectric build MeApplication (the manifest's application)
 * and the launcher StartUpActivity, answers the permission request the way a user taps allow, waits
 * out the splash delay, follows the started intent to the main screen, prints that screen's visible
 * texts and writes target/start-screen.png.
 * NATIVE graphics: in the default LEGACY mode Robolectric's Canvas paints no pixels into a Bitmap,
 * so the PNG would be blank.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = AppServer.start();
        try {
            System.out.println("server: " + server.getBaseUrl());
            Application app = RuntimeEnvironment.getApplication();
            System.out.println("application: " + app.getClass().getName());
            DeviceHost.settle();

            // The launcher intent, as the home screen sends it.
            Intent launch = Intent.makeMainActivity(new ComponentName(app, StartUpActivity.class));
            StartUpActivity startUp = Robolectric.buildActivity(StartUpActivity.class, launch).setup().get();
            show(startUp);

            // The app's own tips dialog comes first; its button leads to the system request.
            Dialog tips = ShadowDialog.getLatestDialog();
            if (tips != null && tips.isShowing()) {
                System.out.println("dialog: " + tips.getClass().getSimpleName() + " " + texts(tips.getWindow().getDecorView()));
                tips.findViewById(R.id.tv_but).performClick();
                idle();
                allowPermissions(startUp);
            }

            // The splash waits its delay on a timer thread, then posts the navigation to the main
            // thread.
            ShadowActivity shadowStartUp = shadowOf(startUp);
            long end = System.currentTimeMillis() + 10_000;
            while (shadowStartUp.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                idle();
            }
            Intent next = shadowStartUp.getNextStartedActivity();
            if (next == null) {
                System.out.println("StartUpActivity started nothing");
                return;
            }
            System.out.println("started: " + next.getComponent().getClassName() + " type=\"" + next.getStringExtra("type") + "\"");

            MainMapJobActivity main = Robolectric.buildActivity(MainMapJobActivity.class, next).setup().get();
            // Lets the start-up calls to the server answer.
            end = System.currentTimeMillis() + 3_000;
            while (System.currentTimeMillis() < end) {
                Thread.sleep(50);
                idle();
            }
            show(main);
            screenshot(main, new File("target/start-screen.png"));
        } finally {
            AppServer.stop();
        }
    }

    /** Grants what the request asked for and hands the answer back as the system would. */
    static void allowPermissions(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        if (request == null) {
            return;
        }
        shadow.getNextStartedActivity();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = PackageManager.PERMISSION_GRANTED;
        }
        shadowOf(activity.getApplication()).grantPermissions(names);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        shadow.receiveResult(request.intent, Activity.RESULT_OK, answer);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(Activity activity) {
        System.out.println("screen: " + activity.getClass().getName());
        System.out.println("texts: " + texts(activity.getWindow().getDecorView()));
    }

    /** The texts of the views the user can see, in layout order. */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(out.length() > 0 ? " | " : "").append(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    private static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getHeight() > 0 ? root.getHeight() : root.getResources().getDisplayMetrics().heightPixels;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath() + " (" + width + "x" + height + ")");
    }
}
