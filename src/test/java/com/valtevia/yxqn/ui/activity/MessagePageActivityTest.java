/*
 * Opens the message page for a message type and reads the fragment it adds under the tag
 * "message_tag". For a new user, type 20 fills the system list with the single welcome message,
 * and type 22 finds no delivery message and shows the empty text. A second test destroys the page
 * before the first reply arrives and checks that the reply still fills the list.
 */
package com.valtevia.yxqn.ui.activity;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.valtevia.yxqn.AppTestSession;
import com.valtevia.yxqn.ui.base.ChildMessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The message page lists the server's messages of its type; with none it shows the empty text. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class MessagePageActivityTest extends ServerTest {
    /**
     * Waiting on either list or the empty view covers both outcomes, so the same helper serves a
     * filled page and an empty one. visible() attaches the activity's window, so the empty view's
     * visibility reflects the page's real state.
     */
    private static ChildMessageFragment open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagePageActivity.class)
                .putExtra(MessagePageActivity.Companion.getTypeKey(), type);
        MessagePageActivity activity = Robolectric.buildActivity(MessagePageActivity.class, intent).setup().visible().get();
        ChildMessageFragment fragment = (ChildMessageFragment) activity.getSupportFragmentManager().findFragmentByTag("message_tag");
        waitFor(() -> !fragment.getSystemList().isEmpty() || !fragment.getDeliveryList().isEmpty()
                || fragment.getBinding().tvEmpty.getVisibility() == View.VISIBLE);
        return fragment;
    }

    @Test
    public void listsMessagesOrShowsEmpty() {
        // a new user has the welcome system message and no delivery message yet
        AppTestSession.login(server, "13800000431");

        // The welcome text is compared exactly, and the adapter must hold one row for the one
        // system message.
        ChildMessageFragment system = open(20);
        assertEquals(1, system.getSystemList().size());
        assertEquals("注册成功，完善简历可以更快找到工作。", system.getSystemList().get(0).getMsgContent());
        assertEquals(1, system.getBinding().recyclerView.getAdapter().getItemCount());

        // The same user has no delivery message yet, so the page ends up in its empty state.
        ChildMessageFragment delivery = open(22);
        assertEquals(0, delivery.getDeliveryList().size());
        assertEquals(View.VISIBLE, delivery.getBinding().tvEmpty.getVisibility());
    }

    @Test
    public void leavingBeforeTheMessagesArrive() {
        AppTestSession.login(server, "13800000432");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessagePageActivity.class)
                .putExtra(MessagePageActivity.Companion.getTypeKey(), 20);
        // The page is not made visible and is resumed without waiting, so the first request is
        // still pending when it is torn down.
        ActivityController<MessagePageActivity> page = Robolectric.buildActivity(MessagePageActivity.class, intent).create().start().resume();
        // The fragment is held before destruction so its list can still be checked afterwards.
        ChildMessageFragment fragment = (ChildMessageFragment) page.get().getSupportFragmentManager().findFragmentByTag("message_tag");
        // The user backs out while the first page is on its way; it still arrives, and nothing crashes.
        page.pause().stop().destroy();
        // The test passes only if the late reply fills the destroyed fragment's system list
        // without any exception.
        waitFor(() -> !fragment.getSystemList().isEmpty());
    }
}
