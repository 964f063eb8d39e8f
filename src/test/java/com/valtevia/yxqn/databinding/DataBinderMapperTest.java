/*
 * Checks each layout in a fixed table against the data binding mapper. The table pairs a layout
 * resource id with the binding class expected for it. The single test inflates every row under the
 * app theme and compares the class of the binding that comes back. A mismatch, a null or a thrown
 * exception becomes one line naming the layout, and a single assertion at the end reports them
 * all. Only layouts listed in the table are checked, so a layout missing from it is never tried.
 */
package com.valtevia.yxqn.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.valtevia.yxqn.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.valtevia.yxqn.AppTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The plain Application stands in for the app's own, since only resources and generated binding
 * classes are needed.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class DataBinderMapperTest {

    /** Every layout of DataBinderMapper, with the binding class it must give back. */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_falsh_job_, ActivityFalshJobBinding.class},
            {R.layout.bg_resume_work_item, ResumeWorkItemBinding.class},
            {R.layout.city_frag, CityFragBinding.class},
            {R.layout.city_item_view, CityItemViewBinding.class},
            {R.layout.city_many_view, CityManyViewBinding.class},
            {R.layout.ed_activity, EdActivityBinding.class},
            {R.layout.evaluation_activity, EvaluationActivityBinding.class},
            {R.layout.facing_des_activity, FacingDesActivityBinding.class},
            {R.layout.facing_fragment, FacingFragmentBinding.class},
            {R.layout.facing_time_item, FacingTimeItemBinding.class},
            {R.layout.facingface_activity, FacingFaceBinding.class},
            {R.layout.fragment_part_job_act, FragmentPartJobActBinding.class},
            {R.layout.home_job_fragment, FragmentHomeJobBinding.class},
            {R.layout.home_job_title_head, HomeJobTitleHeadBinding.class},
            {R.layout.home_job_type_activity, HomeJobTypeActivityBinding.class},
            {R.layout.home_job_type_item, HomeJobTypeItemBinding.class},
            {R.layout.home_msg_activity, HomeMsgActivityBinding.class},
            {R.layout.home_msg_view_item, HomeMsgViewItemBinding.class},
            {R.layout.home_msg_view_top, HomeMsgViewTopBinding.class},
            {R.layout.interview_no_fragment, FragmentInterviewNoBinding.class},
            {R.layout.interview_ok_fragment, FragmentInterviewOkBinding.class},
            {R.layout.item_address_view, ItemAddressViewBinding.class},
            {R.layout.item_facing_tit_view, ItemFacingTitViewBinding.class},
            {R.layout.item_filter_view, ItemFilterViewBinding.class},
            {R.layout.item_moer_fragment, CompanyMoreBinding.class},
            {R.layout.item_schedule_chushai, ScheduleChushaiBinding.class},
            {R.layout.item_schedule_main, ItemScheduleMainBinding.class},
            {R.layout.item_schedule_no, ItemScheduleNoBinding.class},
            {R.layout.item_schedule_simple, ItemScheduleSimpleBinding.class},
            {R.layout.item_schedule_yaoqing, ItemScheduleContactBinding.class},
            {R.layout.item_search_view, ItemSearchViewBinding.class},
            {R.layout.item_work_mode_view, ItemWorkModeViewBinding.class},
            {R.layout.job_company_item, CompanyInfoContentBinding.class},
            {R.layout.job_hope_activity, ActivityJobHopeBinding.class},
            {R.layout.job_hope_data_activity, JobHopeDataActivityBinding.class},
            {R.layout.job_info_company_frag, CompanyInfoBinding.class},
            {R.layout.job_info_company_view, JobInfoCompanyViewBinding.class},
            {R.layout.job_info_find_job, JobInfoFindJobBinding.class},
            {R.layout.job_info_frag, JobInfoFragBinding.class},
            {R.layout.job_info_question, JobInfoQuestionBinding.class},
            {R.layout.job_like_act, JobLikeActBinding.class},
            {R.layout.job_search_activity, JobSearchActivityBinding.class},
            {R.layout.job_type_activity, JobTypeActivityBinding.class},
            {R.layout.job_type_search_activity, JobTypeSearchActivityBinding.class},
            {R.layout.job_type_search_view, JobTypeSearchViewBinding.class},
            {R.layout.job_view_info_map, JobViewInfoMapBinding.class},
            {R.layout.location_info_act, LocationInfoActBinding.class},
            {R.layout.login_changecode_act, LoginChangeCodeActBinding.class},
            {R.layout.login_frag, LoginFragBinding.class},
            {R.layout.login_smscode_act, LoginSmscodeActBinding.class},
            {R.layout.map_job_filter_item_view, MapJobFilterItemViewBinding.class},
            {R.layout.map_job_filter_item_view_right, MapJobFilterItemViewRightBinding.class},
            {R.layout.map_job_frag, MapJobFragBinding.class},
            {R.layout.map_job_list_frg, MapJobListFrgBinding.class},
            {R.layout.map_list_activity, MapListActivityBinding.class},
            {R.layout.map_search_addres_frg, MapSearchAddresFrgBinding.class},
            {R.layout.map_sory_farg, MapSortFragBinding.class},
            {R.layout.map_sory_item_view, MapSoryItemViewBinding.class},
            {R.layout.max_image_activity, MaxImageActivityBinding.class},
            {R.layout.me_fragment_hs, HistoryStatusBinding.class},
            {R.layout.me_fragment_item, MeFragmentItemBinding.class},
            {R.layout.me_fragment_main, MeFragmentBinding.class},
            {R.layout.me_resume, MeResumeBinding.class},
            {R.layout.message_activity, MessageActivityBinding.class},
            {R.layout.message_ever_item, MessageEverItemBinding.class},
            {R.layout.message_farg, MessageFargBinding.class},
            {R.layout.message_notice_item, MessageNoticeItemBinding.class},
            {R.layout.message_system_item, MessageSystemItemBinding.class},
            {R.layout.person_info_act, PersonInfoActBinding.class},
            {R.layout.person_info_item, PersonInfoItemBinding.class},
            {R.layout.personal_data_activity, PersonalDataActivityBinding.class},
            {R.layout.phone_act, PhoneActBinding.class},
            {R.layout.phone_change_act, PhoneChangeActBinding.class},
            {R.layout.post_history_act, PostHistoryActBinding.class},
            {R.layout.post_history_farg, PostHistoryFargBinding.class},
            {R.layout.post_history_view_jindu, PostHistoryViewJinduBinding.class},
            {R.layout.post_job_base_view, PostJobBaseViewBinding.class},
            {R.layout.post_job_fast_view, PostJobFastViewBinding.class},
            {R.layout.post_job_recommend_view, JobRecommendItemBinding.class},
            {R.layout.post_schedule_activity, ActivityPostScheduleBinding.class},
            {R.layout.post_schedule_view_item, JobHeaderBinding.class},
            {R.layout.privacy_activity, ActivityPrivacyBinding.class},
            {R.layout.report_activity, ReportActivityBinding.class},
            {R.layout.resume_act, ResumeActBinding.class},
            {R.layout.resume_ed_view, ResumeEdViewBinding.class},
            {R.layout.resume_head_view, ResumeHeadViewBinding.class},
            {R.layout.resume_hope, ResumeHopeBinding.class},
            {R.layout.search_job_item, SearchJobItemBinding.class},
            {R.layout.search_job_table, SearchJobTableBinding.class},
            {R.layout.setings_act, SetingsActBinding.class},
            {R.layout.star_group, StarGroupBinding.class},
            {R.layout.view_falsh_item, FlashJobContentBinding.class},
            {R.layout.view_interview_star, ViewInterviewStarBinding.class},
            {R.layout.view_job_type_item, JobTypeItemBinding.class},
            {R.layout.view_job_type_search, JobTypeSearchItemBinding.class},
            {R.layout.view_post_schedule_item, ViewPostScheduleItemBinding.class},
            {R.layout.view_title, TitleBarBinding.class},
            {R.layout.work_activity, WorkActivityBinding.class},
            {R.layout.work_model_activity, WorkModelActivityBinding.class},
    };

    /**
     * Inflates each layout through DataBindingUtil, as the screens and adapters do, and checks that
     * the binding that comes back is of the layout's class. All failures are reported together.
     */
    @Test
    public void everyMapperLayoutInflatesToItsBindingClass() {
        // Wrapping the application in AppTheme makes attribute references in the layouts resolve
        // against the app's theme rather than whatever the bare application context carries.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // Views inflated through this inflater get the themed context, not the application.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Failures are gathered rather than asserted one by one, so a broken layout does not hide
        // the ones after it.
        List<String> failures = new ArrayList<>();
        // Rows are visited in table order, and failures are listed in that same order.
        for (Object[] row : LAYOUTS) {
            // The casts sit outside the try, so a row with its two entries swapped or of the wrong
            // type throws ClassCastException and stops the whole test instead of being listed.
            int layoutId = (Integer) row[0];
            Class<?> expected = (Class<?>) row[1];
            // The name is looked up before inflating, so it is available in the catch as well. It
            // is the resource's file name, for example city_frag for R.layout.city_frag, which
            // makes failures readable.
            String name = context.getResources().getResourceEntryName(layoutId);
            try {
                // The FrameLayout only supplies layout params for the root view; attachToRoot
                // false keeps the root detached. A fresh parent per row keeps earlier inflations
                // out of later ones.
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(context), false);
                // The class must match exactly: an instance of a subclass of the expected class
                // also counts as a failure.
                if (binding == null || binding.getClass() != expected) {
                    // A miss reads, for example, "city_frag: null instead of CityFragBinding".
                    failures.add(name + ": " + (binding == null ? "null" : binding.getClass().getSimpleName())
                            + " instead of " + expected.getSimpleName());
                }
            } catch (RuntimeException | Error e) {
                // Error is caught alongside RuntimeException, so a class that fails to load or
                // initialise during inflation is listed too. Checked exceptions cannot come out of
                // inflate. The line holds the exception's class name and message.
                failures.add(name + ": " + e);
            }
        }
        // The message begins with the table's row count and then gives one line per failure. It is
        // only shown when at least one row failed.
        assertTrue(LAYOUTS.length + " layouts, failed:\n" + String.join("\n", failures), failures.isEmpty());
    }
}
