/*
 * A new user completes the profile form and then the job wishes, and the test checks that both
 * reach the server. First it caches three dictionaries from queryBinsi into DictCache. This
 * happens before PersonalDataActivity is built, so its pickers have items. The form is filled
 * through its pickers and submitted; the test waits for the screen to finish, checks the stored
 * user, and follows the recorded intent to JobHopeDataActivity. There it taps one job type and one
 * salary row and submits. The wishes are then read back through getResumeInfo.
 */
package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.remair.util.ContextHolder;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.databinding.JobHopeDataActivityBinding;
import com.valtevia.yxqn.databinding.PersonalDataActivityBinding;
import com.valtevia.yxqn.ui.picker.DictCache;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A new user fills PersonalDataActivity through its pickers and posts it, then picks wished
 * job types and salary on JobHopeDataActivity; the server keeps both and the résumé reads them back.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ProfileCompletionTest extends ServerTest {
    /** The dictionaries the app caches at its start (MainMapJobActivity) for the pickers and lists. */
    private static void cacheDict(Context context, String type, String key) throws Exception {
        // await blocks on the dictionary request, and its data list is saved under the key the app
        // uses for that dictionary.
        DictCache.instance.saveItems(context, key, await(ApiRepository.Companion.getInstance().queryBinsi(type)).getData());
    }

    /**
     * Waits until a dialog is showing, then taps done without moving the picker, which accepts
     * whatever item it currently has selected.
     */
    private static void pickFirst() throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.done).performClick();
        waitFor(() -> true);
    }

    @Test
    public void profileAndWishesReachTheServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder.init(context);
        String phone = "13800138051";
        AppTestSession.login(server, phone);
        cacheDict(context, "SCREEN_EDUCATION", "educationItemsKey");
        cacheDict(context, "SCREEN_SALARY", "priceItemsKey");
        cacheDict(context, "WORK_LIFT", "workItemsKey");

        PersonalDataActivity personal = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        PersonalDataActivityBinding form = personal.getBinding();
        form.submitText.performClick();
        // With nothing filled in, submit is refused with the sex prompt, and the test then
        // continues with the same screen.
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());

        form.femaleImage.performClick();
        form.nameEdit.setText("李梅");
        form.birthdayLayout.performClick();
        pickFirst();
        form.educationLayout.performClick();
        pickFirst();
        form.workYearsLayout.performClick();
        pickFirst();
        form.submitText.performClick();
        waitFor(personal::isFinishing);

        JsonObject user = server.userByPhone(phone);
        assertEquals("李梅", user.get("userName").getAsString());
        // The female choice is expected to be stored as the code "21".
        assertEquals("21", user.get("sex").getAsString());
        // Only non-emptiness is checked, because which item the picker selected depends on the
        // cached dictionary contents.
        assertFalse(user.get("education").getAsString().isEmpty());
        assertFalse(user.get("workingLife").getAsString().isEmpty());
        Intent next = shadowOf(personal).getNextStartedActivity();
        assertEquals(JobHopeDataActivity.class.getName(), next.getComponent().getClassName());

        JobHopeDataActivity hope = Robolectric.buildActivity(JobHopeDataActivity.class, next).setup().get();
        JobHopeDataActivityBinding wishes = DataBindingUtil.getBinding(
                ((ViewGroup) hope.findViewById(android.R.id.content)).getChildAt(0));
        // Both lists fill after their data arrives, so the wait holds until row 0 of the job list
        // and row 1 of the salary list exist; the salary list therefore needs at least two rows.
        waitFor(() -> wishes.jobList.findViewHolderForAdapterPosition(0) != null
                && wishes.priceList.findViewHolderForAdapterPosition(1) != null);
        wishes.jobList.findViewHolderForAdapterPosition(0).itemView.performClick();
        wishes.priceList.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> true);
        wishes.submitView.performClick();
        waitFor(hope::isFinishing);
        // The latest toast is put in the failure message, so a refused submit shows its reason.
        assertTrue("toast: " + ShadowToast.getTextOfLatestToast(), hope.isFinishing());

        // The wishes are read back through the résumé endpoint, not from the screen, so the check
        // proves the server kept them.
        ResumeInfoResponse resume = await(ApiRepository.Companion.getInstance().getResumeInfo());
        assertFalse(resume.getData().getHopeJob().isEmpty());
        assertFalse(resume.getData().getHopeWages().isEmpty());
    }
}
