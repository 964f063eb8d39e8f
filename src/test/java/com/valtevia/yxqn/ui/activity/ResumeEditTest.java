/*
 * Drives the résumé editors end to end against a server started and logged into for each test. The
 * résumé is read back from the API to check what was saved. Several helpers are shared.
 * openFromResume clicks an "add" link on ResumeActivity and builds the editor from the intent it
 * started. confirm opens a picker row and accepts the picker's default. cacheDictionary stores a
 * server dictionary under the key an editor reads. The tests cover education, work, job hope and
 * flash mode, including missing fields and a session ended on the server. Pickers are always
 * confirmed in the order the screen lays them out, and each one has closed before the next opens.
 */
package com.valtevia.yxqn.ui.activity;

import com.valtevia.yxqn.AppTestSession;
import static com.valtevia.yxqn.AppTestSession.await;
import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.bean.JobInfoTypeBean;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.yxqn.ui.picker.DictCache;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J33–J36: the résumé editors post what the user picks and types; an empty required field shows
 * the app's message.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class ResumeEditTest {

    @Before
    public void start() {
        // A fresh server and login for each test, so the résumés of different tests do not mix.
        AppTestSession.login(AppServer.start(), "13800000033");
    }

    @After
    public void stop() {
        AppServer.stop();
    }

    private static ResumeInfoResponse.Data resume() {
        // The résumé is fetched again on each call, so the checks see what the server stored, not
        // what a screen holds.
        return await(ApiRepository.Companion.getInstance().getResumeInfo()).getData();
    }

    /** The editor the résumé screen's "add" link opens. */
    private static <T extends android.app.Activity> T openFromResume(int addLink, Class<T> editor) {
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        // The add link is clicked only once the résumé has loaded.
        waitFor(() -> resume.getResumeInfo() != null);
        resume.findViewById(addLink).performClick();
        Intent started = shadowOf(resume).getNextStartedActivity();
        // Fails early if the link started some other screen; a null intent would throw here
        // instead.
        assertEquals(editor.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(editor, started).setup().get();
    }

    private static void confirm(android.support.v4.app.FragmentActivity activity, int row, String tag) {
        activity.findViewById(row).performClick();
        // The picker appears asynchronously, so its fragment is looked up by tag only once it
        // exists.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((PickerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog().findViewById(R.id.done).performClick();
        // Waiting for removal matters because the start and end rows share the "dataDialog" tag,
        // so the next confirm could otherwise find the old picker.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) == null);
    }

    @Test
    public void educationEntryIsPosted() {
        // The education dictionary, cached as the map screen caches it on start.
        QueryDataResponse items = cacheDictionary(0, "educationItemsKey");

        EducationActivity activity = openFromResume(R.id.tv_add_education, EducationActivity.class);
        // Saving with an empty school is refused with the app's message, and the screen stays
        // open.
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(() -> true);
        assertEquals("请输入您的学校", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.tv_school)).setText("北京大学");
        confirm(activity, R.id.item_ed, "edDialog");
        // With the picker left at its start, the label is the dictionary's first entry.
        assertEquals(items.getData().get(0).getDictName(), ((TextView) activity.findViewById(R.id.tv_ed)).getText().toString());
        confirm(activity, R.id.item_start_time, "dataDialog");
        confirm(activity, R.id.item_end_time, "dataDialog");
        activity.findViewById(R.id.tv_save).performClick();
        // The screen finishing marks a save the server accepted.
        waitFor(activity::isFinishing);
        assertEquals("北京大学", resume().getEduHistories().get(0).getSchoolName());

        // a second entry, then the first one edited from its row
        EducationActivity second = openFromResume(R.id.tv_add_education, EducationActivity.class);
        ((EditText) second.findViewById(R.id.tv_school)).setText("清华大学");
        confirm(second, R.id.item_ed, "edDialog");
        confirm(second, R.id.item_start_time, "dataDialog");
        confirm(second, R.id.item_end_time, "dataDialog");
        second.findViewById(R.id.tv_save).performClick();
        waitFor(second::isFinishing);
        // A new résumé screen is built so that its list loads both stored entries.
        ResumeActivity resume = Robolectric.buildActivity(ResumeActivity.class).setup().get();
        android.view.ViewGroup rows = resume.findViewById(R.id.ll_education_list);
        waitFor(() -> rows.getChildCount() == 2);
        rows.getChildAt(0).performClick();
        // The row's click started the editor with that entry's intent, so the editor opens filled.
        EducationActivity edit = Robolectric.buildActivity(EducationActivity.class, shadowOf(resume).getNextStartedActivity()).setup().get();
        assertEquals("北京大学", ((EditText) edit.findViewById(R.id.tv_school)).getText().toString());
        ((EditText) edit.findViewById(R.id.tv_school)).setText("北京大学医学部");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(edit::isFinishing);
        // The edit replaced the first entry in place; the second is unchanged and no third was
        // added.
        assertEquals("北京大学医学部", resume().getEduHistories().get(0).getSchoolName());
        assertEquals("清华大学", resume().getEduHistories().get(1).getSchoolName());
    }

    @Test
    public void refusedEducationEntryKeepsTheScreen() {
        cacheDictionary(0, "educationItemsKey");
        EducationActivity activity = openFromResume(R.id.tv_add_education, EducationActivity.class);
        ((EditText) activity.findViewById(R.id.tv_school)).setText("北京大学");
        confirm(activity, R.id.item_ed, "edDialog");
        confirm(activity, R.id.item_start_time, "dataDialog");
        confirm(activity, R.id.item_end_time, "dataDialog");
        // The session ends on the server, so it refuses the post.
        await(ApiRepository.Companion.getInstance().loginOut());
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        // A refused save leaves the screen open, so the user's input stays.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void workEntryIsPosted() {
        // Work needs no dictionary cached; its first check is the empty-job message.
        WorkActivity activity = openFromResume(R.id.tv_add_work, WorkActivity.class);
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(() -> true);
        assertEquals("请选择工作岗位", ShadowToast.getTextOfLatestToast());

        // The job popup hands its pick over RxBus, as JobTypeFilter.selectJobType does.
        JobInfoTypeBean job = new JobInfoTypeBean();
        job.setId(101);
        job.setName("服务员");
        // WorkActivity takes the job over RxBus, so posting the bean stands in for the popup's
        // pick.
        RxBus.get().post(job);
        waitFor(() -> "服务员".equals(((TextView) activity.findViewById(R.id.tv_job)).getText().toString()));
        ((EditText) activity.findViewById(R.id.et_company_name)).setText("好运餐厅");
        confirm(activity, R.id.rl_work_city, "cityDialog");
        confirm(activity, R.id.rl_start_time, "dataDialog");
        confirm(activity, R.id.rl_end_time, "dataDialog");
        activity.findViewById(R.id.tv_save).performClick();
        waitFor(activity::isFinishing);
        ResumeInfoResponse.Data.WorkHistoriesBean work = resume().getWorkHistories().get(0);
        assertEquals("好运餐厅", work.getCompanyName());
        // The server stores the job's id, 101, as a string, not its name.
        assertEquals("101", work.getWork());
    }

    private static QueryDataResponse cacheDictionary(int business, String key) {
        // The business index chooses the dictionary: the call sites pass 0 for the education key
        // and 1 for the price key.
        QueryDataResponse items = await(ApiRepository.Companion.getInstance().queryBinsi(StatusConstant.Companion.getBinsiness()[business]));
        DictCache.instance.saveItems(RuntimeEnvironment.getApplication(), key, items.getData());
        // The response is returned so that a test can compare screen labels with its entries.
        return items;
    }

    @Test
    public void jobHopeSalaryIsPosted() {
        // After setHope, the screen must show 3000-5000 before the salary is picked.
        AppTestSession.setHope();
        cacheDictionary(1, "priceItemsKey");
        JobHopeActivity activity = Robolectric.buildActivity(JobHopeActivity.class).setup().get();
        waitFor(() -> "3000-5000".equals(((TextView) activity.findViewById(R.id.salary_text)).getText().toString()));
        confirm(activity, R.id.salary_layout, "moneyDialog");
        // The default pick is whatever the picker starts on, so it is read back from the screen
        // rather than assumed.
        String picked = ((TextView) activity.findViewById(R.id.salary_text)).getText().toString();
        activity.findViewById(R.id.submit_text).performClick();
        waitFor(activity::isFinishing);
        assertEquals(picked, resume().getHopeWages());
    }

    @Test
    public void jobHopeOpensForANewUser_andAsksForTheStatus() {
        JobHopeActivity activity = Robolectric.buildActivity(JobHopeActivity.class).setup().get();
        // The default "全职" showing marks the screen as loaded.
        waitFor(() -> "全职".equals(((TextView) activity.findViewById(R.id.work_type_text)).getText().toString()));
        activity.findViewById(R.id.submit_text).performClick();
        // Asserted straight after the click, with no wait between.
        assertEquals("请选择求职状态", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jobHopeSubmitWithoutTheResumeAsksForTheJobs() {
        // The session ends on the server, so the résumé does not load (the app drops its token).
        await(ApiRepository.Companion.getInstance().loginOut());
        JobHopeActivity activity = Robolectric.buildActivity(JobHopeActivity.class).setup().get();
        // The screen's failed résumé load clears the stored token; waiting for that shows the load
        // has finished.
        waitFor(() -> AppTestSession.token(activity) == null);
        activity.findViewById(R.id.submit_text).performClick();
        assertEquals("请选择期望岗位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flashModeOpensForANewUser() {
        // An empty default code means no city has been located.
        MeApplication.Companion.getUserInfo().setDefaultCode("");
        FlashJobActivity activity = Robolectric.buildActivity(FlashJobActivity.class).setup().get();
        waitFor(() -> true);
        // the screen shows the résumé's state: the mode is off
        assertEquals("一键开启", ((TextView) activity.findViewById(R.id.switch_text)).getText().toString());
        activity.findViewById(R.id.switch_layout).performClick();
        // Turning the mode on without a city gives the city message.
        assertEquals("请选择工作城市", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void flashModeOpensForAResumeWithoutWages() {
        // The résumé has no wished wages yet, so the server sends none.
        await(ApiRepository.Companion.getInstance().updateResume(RequestBody.create(MediaType.parse("application/json"),
                "{\"hopeWages\":null}")));
        FlashJobActivity activity = Robolectric.buildActivity(FlashJobActivity.class).setup().get();
        waitFor(() -> "一键开启".equals(((TextView) activity.findViewById(R.id.switch_text)).getText().toString()));
    }

    @Test
    public void flashModeTurnsOnWithTheChosenCityAndOff() {
        AppTestSession.setHope();
        // the job types, as the map screen loads them on start
        UserDataManager.Companion.getInstance().loadJobTypes(StatusConstant.Companion.getJobTypes()[0]);
        waitFor(() -> !UserDataManager.Companion.getInstance().getHopeListsTwo().isEmpty());
        // No city located yet (a main screen of another test in this JVM may have located one).
        MeApplication.Companion.getUserInfo().setDefaultCode("");
        FlashJobActivity activity = Robolectric.buildActivity(FlashJobActivity.class).setup().get();
        waitFor(() -> true);
        // the jobs row opens the picker on the full-time types
        activity.findViewById(R.id.job_layout).performClick();
        JobTypeActivity picker = Robolectric.buildActivity(JobTypeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        // The picker is built from the intent the jobs row started, and the test waits until its
        // left list has rows.
        waitFor(() -> ((android.support.v7.widget.RecyclerView) picker.findViewById(R.id.view_job_left)).getChildCount() > 0);
        activity.findViewById(R.id.switch_layout).performClick();
        waitFor(() -> true);
        // Still no city, so turning the mode on is refused.
        assertEquals("请选择工作城市", ShadowToast.getTextOfLatestToast());

        // The city screen hands its pick over RxBus.
        com.valtevia.yxqn.data.bean.LocationBean city = new com.valtevia.yxqn.data.bean.LocationBean();
        city.setAdCode("440100");
        city.setFullName("广州市");
        // The LocationBean is posted on RxBus the same way the city screen hands over its pick.
        RxBus.get().post(city);
        waitFor(() -> "广州市".equals(((TextView) activity.findViewById(R.id.city_text)).getText().toString()));
        activity.findViewById(R.id.switch_layout).performClick();
        waitFor(() -> "开启成功".equals(ShadowToast.getTextOfLatestToast()));
        ResumeInfoResponse.Data resume = resume();
        // In this flow, getModeStatus()[0] is the value stored after turning the mode on, and [1]
        // the value after turning it off.
        assertEquals(StatusConstant.Companion.getModeStatus()[0], resume.getLazyModeStatus());

        // 确认关闭 → 确定 turns it off again
        activity.findViewById(R.id.switch_layout).performClick();
        // With the mode on, the switch asks for confirmation in a ConfirmDialog instead of posting
        // at once.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        waitFor(() -> "关闭成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(StatusConstant.Companion.getModeStatus()[1], resume().getLazyModeStatus());
    }
}
