/*
 * Drives PersonInfoActivity under Robolectric against an AppServer that is started, and logged
 * into with PHONE, before each test and stopped after it. Each test opens the screen with the
 * profile fetched from that server, acts through its views, and then checks either the user the
 * server stores or the screen's own text. Saves and dialogs finish asynchronously, so waitFor
 * polls until the server or the screen has caught up. The area test depends on its order: cancel
 * first, then confirm, then save and reopen.
 */
package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valtevia.server.AppServer;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.annotation.Config;

/**
 * The profile screen posts an edited name. A confirmed area pick reaches the screen, a
 * cancelled one changes nothing.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class PersonInfoActivityTest {

    /**
     * The same number logs in and keys every server.userByPhone lookup, so the two always refer to
     * the same stored user.
     */
    private static final String PHONE = "13800000032";

    private AppServer server;

    @Before
    public void start() {
        // A fresh server per test keeps one test's saved name or area from leaking into the next.
        server = AppServer.start();
        AppTestSession.login(server, PHONE);
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    /** Opened as ResumeActivity opens it: with the user's profile under "data". */
    private PersonInfoActivity open() {
        // await blocks on getUserInfo and getData unwraps the profile, so the screen starts
        // already filled with what the server holds.
        Intent intent = new Intent().putExtra(PersonInfoActivity.getKey(), await(ApiRepository.Companion.getInstance().getUserInfo()).getData());
        return Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
    }

    @Test
    public void savedNameReachesTheServer() {
        PersonInfoActivity activity = open();
        ((EditText) activity.findViewById(R.id.edit_name)).setText("李四");
        activity.findViewById(R.id.txt_save).performClick();
        // The check reads userName from the server's record, not from the edit field, so it passes
        // only once the save has actually been posted.
        waitFor(() -> "李四".equals(server.userByPhone(PHONE).get("userName").getAsString()));
    }

    @Test
    public void opensForAProfileWithoutAnAvatar() {
        // The name is set before the profile is fetched, so the fetched profile carries it and the
        // name field can be checked against it.
        AppTestSession.setName("李四");
        UserInfoResponse.Data profile = await(ApiRepository.Companion.getInstance().getUserInfo()).getData();
        // A user who never set an avatar: the server sends none.
        profile.setHeaderImg(null);
        // The profile goes in with a null avatar, so opening must get past the missing image and
        // still bind the name.
        Intent intent = new Intent().putExtra(PersonInfoActivity.getKey(), profile);
        PersonInfoActivity activity = Robolectric.buildActivity(PersonInfoActivity.class, intent).setup().get();
        assertEquals("李四", ((EditText) activity.findViewById(R.id.edit_name)).getText().toString());
    }

    /**
     * Opens the area picker from the home row, waits until the fragment tagged "homeDialog" is
     * attached, then taps the given button (cancel or done) inside its dialog.
     */
    private void pickArea(PersonInfoActivity activity, int button) {
        activity.findViewById(R.id.item_home).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("homeDialog") != null);
        PickerDialogFragment picker = (PickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("homeDialog");
        picker.getDialog().findViewById(button).performClick();
        waitFor(() -> true);
    }

    @Test
    public void confirmedPickApplies_cancelledPickChangesNothing() {
        PersonInfoActivity activity = open();
        TextView home = (TextView) activity.findViewById(R.id.txt_home);
        // The text is captured first, so the cancel check does not depend on what the profile
        // held.
        String before = home.getText().toString();
        pickArea(activity, R.id.cancel);
        assertEquals(before, home.getText().toString());
        pickArea(activity, R.id.done);
        assertEquals("广东省广州市荔湾区", home.getText().toString());

        // saved, the place reads in the same order when the screen opens again
        activity.findViewById(R.id.txt_save).performClick();
        waitFor(activity::isFinishing);
        // The reopened screen is filled from a fresh getUserInfo, so the expected text can only
        // come from what the server stored after the save.
        assertEquals("广东省广州市荔湾区", ((TextView) open().findViewById(R.id.txt_home)).getText().toString());
    }
}
