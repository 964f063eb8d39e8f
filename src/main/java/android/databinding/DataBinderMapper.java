/*
 * Maps layout resources to their binding classes. getLayoutId turns a view tag such as
 * "layout/view_title_0" into an R.layout id. getDataBinder takes that id and an inflated root view
 * and builds the matching binding by calling that class's static bind(view, bindingComponent).
 * Both lookups are plain switch statements, so a new layout needs a case in each, with the tag
 * string and the binding class kept in step. convertBrIdToString resolves a numeric id to a name
 * through the fixed array in InnerBrLookup, and an id, tag or index with no match yields null or
 * 0.
 */
package android.databinding;

import android.view.View;

import com.valtevia.yxqn.databinding.ActivityFalshJobBinding;
import com.valtevia.yxqn.databinding.ItemScheduleMainBinding;
import com.valtevia.yxqn.databinding.ItemScheduleNoBinding;
import com.valtevia.yxqn.databinding.ItemScheduleSimpleBinding;
import com.valtevia.yxqn.databinding.ItemScheduleContactBinding;
import com.valtevia.yxqn.databinding.ItemSearchViewBinding;
import com.valtevia.yxqn.databinding.ItemWorkModeViewBinding;
import com.valtevia.yxqn.databinding.CompanyInfoContentBinding;
import com.valtevia.yxqn.databinding.ActivityJobHopeBinding;
import com.valtevia.yxqn.databinding.JobHopeDataActivityBinding;
import com.valtevia.yxqn.databinding.CompanyInfoBinding;
import com.valtevia.yxqn.databinding.JobInfoCompanyViewBinding;
import com.valtevia.yxqn.databinding.JobInfoFindJobBinding;
import com.valtevia.yxqn.databinding.JobInfoFragBinding;
import com.valtevia.yxqn.databinding.JobInfoQuestionBinding;
import com.valtevia.yxqn.databinding.JobLikeActBinding;
import com.valtevia.yxqn.databinding.JobSearchActivityBinding;
import com.valtevia.yxqn.databinding.JobTypeActivityBinding;
import com.valtevia.yxqn.databinding.JobTypeSearchActivityBinding;
import com.valtevia.yxqn.databinding.JobTypeSearchViewBinding;
import com.valtevia.yxqn.databinding.JobViewInfoMapBinding;
import com.valtevia.yxqn.databinding.LocationInfoActBinding;
import com.valtevia.yxqn.databinding.LoginChangeCodeActBinding;
import com.valtevia.yxqn.databinding.LoginFragBinding;
import com.valtevia.yxqn.databinding.LoginSmscodeActBinding;
import com.valtevia.yxqn.databinding.MapJobFilterItemViewBinding;
import com.valtevia.yxqn.databinding.MapJobFilterItemViewRightBinding;
import com.valtevia.yxqn.databinding.ResumeWorkItemBinding;
import com.valtevia.yxqn.databinding.MapJobFragBinding;
import com.valtevia.yxqn.databinding.MapJobListFrgBinding;
import com.valtevia.yxqn.databinding.MapListActivityBinding;
import com.valtevia.yxqn.databinding.MapSearchAddresFrgBinding;
import com.valtevia.yxqn.databinding.MapSortFragBinding;
import com.valtevia.yxqn.databinding.MapSoryItemViewBinding;
import com.valtevia.yxqn.databinding.MaxImageActivityBinding;
import com.valtevia.yxqn.databinding.HistoryStatusBinding;
import com.valtevia.yxqn.databinding.MeFragmentItemBinding;
import com.valtevia.yxqn.databinding.MeFragmentBinding;
import com.valtevia.yxqn.databinding.MeResumeBinding;
import com.valtevia.yxqn.databinding.MessageActivityBinding;
import com.valtevia.yxqn.databinding.MessageEverItemBinding;
import com.valtevia.yxqn.databinding.MessageFargBinding;
import com.valtevia.yxqn.databinding.MessageNoticeItemBinding;
import com.valtevia.yxqn.databinding.MessageSystemItemBinding;
import com.valtevia.yxqn.databinding.PersonInfoActBinding;
import com.valtevia.yxqn.databinding.PersonInfoItemBinding;
import com.valtevia.yxqn.databinding.PersonalDataActivityBinding;
import com.valtevia.yxqn.databinding.PhoneActBinding;
import com.valtevia.yxqn.databinding.PhoneChangeActBinding;
import com.valtevia.yxqn.databinding.PostHistoryActBinding;
import com.valtevia.yxqn.databinding.PostHistoryFargBinding;
import com.valtevia.yxqn.databinding.PostHistoryViewJinduBinding;
import com.valtevia.yxqn.databinding.PostJobBaseViewBinding;
import com.valtevia.yxqn.databinding.PostJobFastViewBinding;
import com.valtevia.yxqn.databinding.JobRecommendItemBinding;
import com.valtevia.yxqn.databinding.ActivityPostScheduleBinding;
import com.valtevia.yxqn.databinding.JobHeaderBinding;
import com.valtevia.yxqn.databinding.ActivityPrivacyBinding;
import com.valtevia.yxqn.databinding.ReportActivityBinding;
import com.valtevia.yxqn.databinding.ResumeActBinding;
import com.valtevia.yxqn.databinding.ResumeEdViewBinding;
import com.valtevia.yxqn.databinding.ResumeHeadViewBinding;
import com.valtevia.yxqn.databinding.ResumeHopeBinding;
import com.valtevia.yxqn.databinding.SearchJobItemBinding;
import com.valtevia.yxqn.databinding.SearchJobTableBinding;
import com.valtevia.yxqn.databinding.SetingsActBinding;
import com.valtevia.yxqn.databinding.StarGroupBinding;
import com.valtevia.yxqn.databinding.FlashJobContentBinding;
import com.valtevia.yxqn.databinding.ViewInterviewStarBinding;
import com.valtevia.yxqn.databinding.JobTypeItemBinding;
import com.valtevia.yxqn.databinding.JobTypeSearchItemBinding;
import com.valtevia.yxqn.databinding.ViewPostScheduleItemBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.databinding.WorkActivityBinding;
import com.valtevia.yxqn.databinding.WorkModelActivityBinding;
import com.valtevia.yxqn.databinding.CityFragBinding;
import com.valtevia.yxqn.databinding.CityItemViewBinding;
import com.valtevia.yxqn.databinding.CityManyViewBinding;
import com.valtevia.yxqn.databinding.EdActivityBinding;
import com.valtevia.yxqn.databinding.EvaluationActivityBinding;
import com.valtevia.yxqn.databinding.FacingDesActivityBinding;
import com.valtevia.yxqn.databinding.FacingFragmentBinding;
import com.valtevia.yxqn.databinding.FacingTimeItemBinding;
import com.valtevia.yxqn.databinding.FacingFaceBinding;
import com.valtevia.yxqn.databinding.FragmentPartJobActBinding;
import com.valtevia.yxqn.databinding.FragmentHomeJobBinding;
import com.valtevia.yxqn.databinding.HomeJobTitleHeadBinding;
import com.valtevia.yxqn.databinding.HomeJobTypeActivityBinding;
import com.valtevia.yxqn.databinding.HomeJobTypeItemBinding;
import com.valtevia.yxqn.databinding.HomeMsgActivityBinding;
import com.valtevia.yxqn.databinding.HomeMsgViewItemBinding;
import com.valtevia.yxqn.databinding.HomeMsgViewTopBinding;
import com.valtevia.yxqn.databinding.FragmentInterviewNoBinding;
import com.valtevia.yxqn.databinding.FragmentInterviewOkBinding;
import com.valtevia.yxqn.databinding.ItemAddressViewBinding;
import com.valtevia.yxqn.databinding.ItemFacingTitViewBinding;
import com.valtevia.yxqn.databinding.ItemFilterViewBinding;
import com.valtevia.yxqn.databinding.CompanyMoreBinding;
import com.valtevia.yxqn.databinding.ScheduleChushaiBinding;

/**
 * Package-private, so only code in android.databinding can create or call it. It has no instance
 * fields and every method works only from its arguments, so one instance can serve any number of
 * lookups in any order.
 */
class DataBinderMapper {
  /**
   * Package-visible minimum SDK level, fixed at 19; none of the lookup methods in this class read
   * it.
   */
  final static int TARGET_MIN_SDK = 19;
  public DataBinderMapper() {
  }
  /**
   * Builds the binding for a layout whose root is a single view. The layoutId picks the binding
   * class and that class's bind(view, bindingComponent) does the work, with the component passed
   * through unchanged. For example, R.layout.view_title reaches TitleBarBinding.bind. The caller
   * must pass the root view inflated from that same layout, because the chosen class depends only
   * on the id and not on the view.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Each case label must be a compile-time constant, so this switch compiles only while the
    // R.layout fields it names are static final ints. Two equal ids would make the switch fail to
    // compile, so each layout can have just one binding class here.
    switch(layoutId) {
        case com.valtevia.yxqn.R.layout.activity_falsh_job_:
            return ActivityFalshJobBinding.bind(view, bindingComponent);
        // Binding class names don't always follow the layout file name: bg_resume_work_item binds
        // through ResumeWorkItemBinding. To find which class handles a layout, read it from this
        // switch rather than deriving it from the layout name.
        case com.valtevia.yxqn.R.layout.bg_resume_work_item:
            return ResumeWorkItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.city_frag:
            return CityFragBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.city_item_view:
            return CityItemViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.city_many_view:
            return CityManyViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.ed_activity:
            return EdActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.evaluation_activity:
            return EvaluationActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.facing_des_activity:
            return FacingDesActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.facing_fragment:
            return FacingFragmentBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.facing_time_item:
            return FacingTimeItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.facingface_activity:
            return FacingFaceBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.fragment_part_job_act:
            return FragmentPartJobActBinding.bind(view, bindingComponent);
        // Same kind of naming mismatch as above: home_job_fragment maps to FragmentHomeJobBinding,
        // with the words in a different order. interview_no_fragment and interview_ok_fragment
        // below follow the same pattern.
        case com.valtevia.yxqn.R.layout.home_job_fragment:
            return FragmentHomeJobBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.home_job_title_head:
            return HomeJobTitleHeadBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.home_job_type_activity:
            return HomeJobTypeActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.home_job_type_item:
            return HomeJobTypeItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.home_msg_activity:
            return HomeMsgActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.home_msg_view_item:
            return HomeMsgViewItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.home_msg_view_top:
            return HomeMsgViewTopBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.interview_no_fragment:
            return FragmentInterviewNoBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.interview_ok_fragment:
            return FragmentInterviewOkBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.item_address_view:
            return ItemAddressViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.item_facing_tit_view:
            return ItemFacingTitViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.item_filter_view:
            return ItemFilterViewBinding.bind(view, bindingComponent);
        // item_moer_fragment binds through CompanyMoreBinding, whose name shares nothing with the
        // layout file name, so searching by layout name alone won't find this pairing.
        case com.valtevia.yxqn.R.layout.item_moer_fragment:
            return CompanyMoreBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.item_schedule_chushai:
            return ScheduleChushaiBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.item_schedule_main:
            return ItemScheduleMainBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.item_schedule_no:
            return ItemScheduleNoBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.item_schedule_simple:
            return ItemScheduleSimpleBinding.bind(view, bindingComponent);
        // The tag "layout/item_schedule_yaoqing_0" resolves to this id in getLayoutId, and the id
        // then produces an ItemScheduleContactBinding here. Renaming either the layout or the
        // class means updating this case and the tag case together.
        case com.valtevia.yxqn.R.layout.item_schedule_yaoqing:
            return ItemScheduleContactBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.item_search_view:
            return ItemSearchViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.item_work_mode_view:
            return ItemWorkModeViewBinding.bind(view, bindingComponent);
        // job_company_item maps to CompanyInfoContentBinding, and job_info_company_frag further
        // down maps to CompanyInfoBinding. These are two separate classes for two separate
        // layouts, so the two cases must not be swapped.
        case com.valtevia.yxqn.R.layout.job_company_item:
            return CompanyInfoContentBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_hope_activity:
            return ActivityJobHopeBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_hope_data_activity:
            return JobHopeDataActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_info_company_frag:
            return CompanyInfoBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_info_company_view:
            return JobInfoCompanyViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_info_find_job:
            return JobInfoFindJobBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_info_frag:
            return JobInfoFragBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_info_question:
            return JobInfoQuestionBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_like_act:
            return JobLikeActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_search_activity:
            return JobSearchActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_type_activity:
            return JobTypeActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_type_search_activity:
            return JobTypeSearchActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_type_search_view:
            return JobTypeSearchViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.job_view_info_map:
            return JobViewInfoMapBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.location_info_act:
            return LocationInfoActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.login_changecode_act:
            return LoginChangeCodeActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.login_frag:
            return LoginFragBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.login_smscode_act:
            return LoginSmscodeActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.map_job_filter_item_view:
            return MapJobFilterItemViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.map_job_filter_item_view_right:
            return MapJobFilterItemViewRightBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.map_job_frag:
            return MapJobFragBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.map_job_list_frg:
            return MapJobListFrgBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.map_list_activity:
            return MapListActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.map_search_addres_frg:
            return MapSearchAddresFrgBinding.bind(view, bindingComponent);
        // The layout name map_sory_farg is spelled as it stands in R.layout. Its binding class is
        // MapSortFragBinding, while map_sory_item_view just below keeps the same spelling in
        // MapSoryItemViewBinding.
        case com.valtevia.yxqn.R.layout.map_sory_farg:
            return MapSortFragBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.map_sory_item_view:
            return MapSoryItemViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.max_image_activity:
            return MaxImageActivityBinding.bind(view, bindingComponent);
        // me_fragment_hs binds through HistoryStatusBinding, and me_fragment_main two cases later
        // through MeFragmentBinding, so the three me_fragment_* layouts map to classes with
        // unrelated names.
        case com.valtevia.yxqn.R.layout.me_fragment_hs:
            return HistoryStatusBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.me_fragment_item:
            return MeFragmentItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.me_fragment_main:
            return MeFragmentBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.me_resume:
            return MeResumeBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.message_activity:
            return MessageActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.message_ever_item:
            return MessageEverItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.message_farg:
            return MessageFargBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.message_notice_item:
            return MessageNoticeItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.message_system_item:
            return MessageSystemItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.person_info_act:
            return PersonInfoActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.person_info_item:
            return PersonInfoItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.personal_data_activity:
            return PersonalDataActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.phone_act:
            return PhoneActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.phone_change_act:
            return PhoneChangeActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.post_history_act:
            return PostHistoryActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.post_history_farg:
            return PostHistoryFargBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.post_history_view_jindu:
            return PostHistoryViewJinduBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.post_job_base_view:
            return PostJobBaseViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.post_job_fast_view:
            return PostJobFastViewBinding.bind(view, bindingComponent);
        // post_job_recommend_view produces a JobRecommendItemBinding, and post_schedule_view_item
        // below produces a JobHeaderBinding. Code that casts the returned ViewDataBinding must
        // cast to these class names, not to ones built from the layout names.
        case com.valtevia.yxqn.R.layout.post_job_recommend_view:
            return JobRecommendItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.post_schedule_activity:
            return ActivityPostScheduleBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.post_schedule_view_item:
            return JobHeaderBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.privacy_activity:
            return ActivityPrivacyBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.report_activity:
            return ReportActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.resume_act:
            return ResumeActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.resume_ed_view:
            return ResumeEdViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.resume_head_view:
            return ResumeHeadViewBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.resume_hope:
            return ResumeHopeBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.search_job_item:
            return SearchJobItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.search_job_table:
            return SearchJobTableBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.setings_act:
            return SetingsActBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.star_group:
            return StarGroupBinding.bind(view, bindingComponent);
        // view_falsh_item binds through FlashJobContentBinding, while activity_falsh_job_ at the
        // top of this switch binds through ActivityFalshJobBinding.
        case com.valtevia.yxqn.R.layout.view_falsh_item:
            return FlashJobContentBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.view_interview_star:
            return ViewInterviewStarBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.view_job_type_item:
            return JobTypeItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.view_job_type_search:
            return JobTypeSearchItemBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.view_post_schedule_item:
            return ViewPostScheduleItemBinding.bind(view, bindingComponent);
        // view_title produces a TitleBarBinding. The tag "layout/view_title_0" leads here through
        // getLayoutId.
        case com.valtevia.yxqn.R.layout.view_title:
            return TitleBarBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.work_activity:
            return WorkActivityBinding.bind(view, bindingComponent);
        case com.valtevia.yxqn.R.layout.work_model_activity:
            return WorkModelActivityBinding.bind(view, bindingComponent);
      }
    // Any id without a case, including 0 as returned by getLayoutId for an unknown tag, ends here.
    // The caller gets null instead of an exception and must check for it before using the binding.
    return null;
  }
  /**
   * Multi-view variant for layouts whose root inflates to several sibling views. It returns null
   * for every input, so no layout is bound through this path and callers that take it always get
   * null back.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
     return null;
  }
  /**
   * Converts a view tag of the form "layout/<layout name>_0" into that layout's R.layout id. Its
   * result is the kind of id getDataBinder switches on, so the two methods are used in that order:
   * the tag gives the id, and the id gives the binding. Android resource ids are never 0, so 0
   * safely marks "no such tag".
   */
  int getLayoutId(String tag) {
    // A switch on a String calls hashCode on it, so a null tag would throw NullPointerException.
    // This check returns the not-found value 0 first.
    if (tag == null) {
      return 0;
    }
    // Matching is exact and case-sensitive on the whole string. "layout/me_resume_0" matches, but
    // "layout/me_resume_1", "me_resume_0" or a tag with a different folder prefix does not, and
    // all of those fall through to 0.
    switch(tag) {
      // The tags are not in alphabetical order, but order has no effect because each string is
      // unique and the switch goes straight to its case. When adding a layout, the tag must be
      // unique and must use the same name as the R.layout field it returns.
      case "layout/me_resume_0":
        return com.valtevia.yxqn.R.layout.me_resume;
      case "layout/job_info_question_0":
        return com.valtevia.yxqn.R.layout.job_info_question;
      case "layout/star_group_0":
        return com.valtevia.yxqn.R.layout.star_group;
      case "layout/max_image_activity_0":
        return com.valtevia.yxqn.R.layout.max_image_activity;
      case "layout/post_history_view_jindu_0":
        return com.valtevia.yxqn.R.layout.post_history_view_jindu;
      case "layout/view_title_0":
        return com.valtevia.yxqn.R.layout.view_title;
      // This tag returns item_schedule_yaoqing, which getDataBinder turns into
      // ItemScheduleContactBinding. The tag maps to the layout id, not directly to a binding
      // class.
      case "layout/item_schedule_yaoqing_0":
        return com.valtevia.yxqn.R.layout.item_schedule_yaoqing;
      case "layout/person_info_item_0":
        return com.valtevia.yxqn.R.layout.person_info_item;
      // The layout name activity_falsh_job_ already ends with an underscore, so appending "_0"
      // gives the double underscore in "layout/activity_falsh_job__0". A tag with a single
      // underscore would not match and would return 0.
      case "layout/activity_falsh_job__0":
        return com.valtevia.yxqn.R.layout.activity_falsh_job_;
      case "layout/job_info_company_view_0":
        return com.valtevia.yxqn.R.layout.job_info_company_view;
      case "layout/map_search_addres_frg_0":
        return com.valtevia.yxqn.R.layout.map_search_addres_frg;
      case "layout/setings_act_0":
        return com.valtevia.yxqn.R.layout.setings_act;
      case "layout/map_job_filter_item_view_0":
        return com.valtevia.yxqn.R.layout.map_job_filter_item_view;
      case "layout/phone_act_0":
        return com.valtevia.yxqn.R.layout.phone_act;
      case "layout/interview_no_fragment_0":
        return com.valtevia.yxqn.R.layout.interview_no_fragment;
      case "layout/home_job_type_activity_0":
        return com.valtevia.yxqn.R.layout.home_job_type_activity;
      case "layout/home_msg_view_top_0":
        return com.valtevia.yxqn.R.layout.home_msg_view_top;
      case "layout/ed_activity_0":
        return com.valtevia.yxqn.R.layout.ed_activity;
      case "layout/me_fragment_hs_0":
        return com.valtevia.yxqn.R.layout.me_fragment_hs;
      case "layout/search_job_item_0":
        return com.valtevia.yxqn.R.layout.search_job_item;
      case "layout/message_activity_0":
        return com.valtevia.yxqn.R.layout.message_activity;
      case "layout/item_address_view_0":
        return com.valtevia.yxqn.R.layout.item_address_view;
      case "layout/item_schedule_simple_0":
        return com.valtevia.yxqn.R.layout.item_schedule_simple;
      case "layout/map_sory_item_view_0":
        return com.valtevia.yxqn.R.layout.map_sory_item_view;
      case "layout/post_schedule_view_item_0":
        return com.valtevia.yxqn.R.layout.post_schedule_view_item;
      case "layout/map_job_list_frg_0":
        return com.valtevia.yxqn.R.layout.map_job_list_frg;
      case "layout/job_view_info_map_0":
        return com.valtevia.yxqn.R.layout.job_view_info_map;
      case "layout/post_schedule_activity_0":
        return com.valtevia.yxqn.R.layout.post_schedule_activity;
      case "layout/item_search_view_0":
        return com.valtevia.yxqn.R.layout.item_search_view;
      case "layout/evaluation_activity_0":
        return com.valtevia.yxqn.R.layout.evaluation_activity;
      case "layout/facingface_activity_0":
        return com.valtevia.yxqn.R.layout.facingface_activity;
      case "layout/location_info_act_0":
        return com.valtevia.yxqn.R.layout.location_info_act;
      case "layout/home_job_type_item_0":
        return com.valtevia.yxqn.R.layout.home_job_type_item;
      case "layout/post_job_recommend_view_0":
        return com.valtevia.yxqn.R.layout.post_job_recommend_view;
      case "layout/post_history_farg_0":
        return com.valtevia.yxqn.R.layout.post_history_farg;
      case "layout/item_schedule_no_0":
        return com.valtevia.yxqn.R.layout.item_schedule_no;
      case "layout/city_many_view_0":
        return com.valtevia.yxqn.R.layout.city_many_view;
      case "layout/job_type_search_activity_0":
        return com.valtevia.yxqn.R.layout.job_type_search_activity;
      case "layout/post_job_base_view_0":
        return com.valtevia.yxqn.R.layout.post_job_base_view;
      case "layout/job_info_frag_0":
        return com.valtevia.yxqn.R.layout.job_info_frag;
      case "layout/view_job_type_search_0":
        return com.valtevia.yxqn.R.layout.view_job_type_search;
      case "layout/post_history_act_0":
        return com.valtevia.yxqn.R.layout.post_history_act;
      case "layout/map_job_frag_0":
        return com.valtevia.yxqn.R.layout.map_job_frag;
      case "layout/resume_act_0":
        return com.valtevia.yxqn.R.layout.resume_act;
      case "layout/home_msg_view_item_0":
        return com.valtevia.yxqn.R.layout.home_msg_view_item;
      case "layout/map_list_activity_0":
        return com.valtevia.yxqn.R.layout.map_list_activity;
      case "layout/personal_data_activity_0":
        return com.valtevia.yxqn.R.layout.personal_data_activity;
      case "layout/work_activity_0":
        return com.valtevia.yxqn.R.layout.work_activity;
      case "layout/message_ever_item_0":
        return com.valtevia.yxqn.R.layout.message_ever_item;
      case "layout/item_schedule_chushai_0":
        return com.valtevia.yxqn.R.layout.item_schedule_chushai;
      case "layout/view_falsh_item_0":
        return com.valtevia.yxqn.R.layout.view_falsh_item;
      case "layout/item_schedule_main_0":
        return com.valtevia.yxqn.R.layout.item_schedule_main;
      case "layout/phone_change_act_0":
        return com.valtevia.yxqn.R.layout.phone_change_act;
      case "layout/job_like_act_0":
        return com.valtevia.yxqn.R.layout.job_like_act;
      case "layout/resume_hope_0":
        return com.valtevia.yxqn.R.layout.resume_hope;
      case "layout/home_job_title_head_0":
        return com.valtevia.yxqn.R.layout.home_job_title_head;
      case "layout/resume_head_view_0":
        return com.valtevia.yxqn.R.layout.resume_head_view;
      case "layout/resume_ed_view_0":
        return com.valtevia.yxqn.R.layout.resume_ed_view;
      case "layout/job_company_item_0":
        return com.valtevia.yxqn.R.layout.job_company_item;
      case "layout/facing_time_item_0":
        return com.valtevia.yxqn.R.layout.facing_time_item;
      case "layout/me_fragment_item_0":
        return com.valtevia.yxqn.R.layout.me_fragment_item;
      case "layout/view_job_type_item_0":
        return com.valtevia.yxqn.R.layout.view_job_type_item;
      case "layout/me_fragment_main_0":
        return com.valtevia.yxqn.R.layout.me_fragment_main;
      // "layout/bg_resume_work_item_0" yields R.layout.bg_resume_work_item, and getDataBinder then
      // calls ResumeWorkItemBinding.bind for it.
      case "layout/bg_resume_work_item_0":
        return com.valtevia.yxqn.R.layout.bg_resume_work_item;
      case "layout/privacy_activity_0":
        return com.valtevia.yxqn.R.layout.privacy_activity;
      case "layout/view_post_schedule_item_0":
        return com.valtevia.yxqn.R.layout.view_post_schedule_item;
      case "layout/city_frag_0":
        return com.valtevia.yxqn.R.layout.city_frag;
      case "layout/post_job_fast_view_0":
        return com.valtevia.yxqn.R.layout.post_job_fast_view;
      case "layout/message_notice_item_0":
        return com.valtevia.yxqn.R.layout.message_notice_item;
      case "layout/facing_fragment_0":
        return com.valtevia.yxqn.R.layout.facing_fragment;
      case "layout/report_activity_0":
        return com.valtevia.yxqn.R.layout.report_activity;
      case "layout/facing_des_activity_0":
        return com.valtevia.yxqn.R.layout.facing_des_activity;
      case "layout/job_hope_data_activity_0":
        return com.valtevia.yxqn.R.layout.job_hope_data_activity;
      case "layout/home_job_fragment_0":
        return com.valtevia.yxqn.R.layout.home_job_fragment;
      case "layout/message_farg_0":
        return com.valtevia.yxqn.R.layout.message_farg;
      case "layout/person_info_act_0":
        return com.valtevia.yxqn.R.layout.person_info_act;
      case "layout/login_frag_0":
        return com.valtevia.yxqn.R.layout.login_frag;
      case "layout/item_filter_view_0":
        return com.valtevia.yxqn.R.layout.item_filter_view;
      case "layout/job_search_activity_0":
        return com.valtevia.yxqn.R.layout.job_search_activity;
      case "layout/work_model_activity_0":
        return com.valtevia.yxqn.R.layout.work_model_activity;
      case "layout/view_interview_star_0":
        return com.valtevia.yxqn.R.layout.view_interview_star;
      case "layout/map_sory_farg_0":
        return com.valtevia.yxqn.R.layout.map_sory_farg;
      // This tag returns item_moer_fragment, which getDataBinder turns into CompanyMoreBinding.
      case "layout/item_moer_fragment_0":
        return com.valtevia.yxqn.R.layout.item_moer_fragment;
      case "layout/search_job_table_0":
        return com.valtevia.yxqn.R.layout.search_job_table;
      case "layout/job_hope_activity_0":
        return com.valtevia.yxqn.R.layout.job_hope_activity;
      case "layout/map_job_filter_item_view_right_0":
        return com.valtevia.yxqn.R.layout.map_job_filter_item_view_right;
      case "layout/item_facing_tit_view_0":
        return com.valtevia.yxqn.R.layout.item_facing_tit_view;
      case "layout/job_type_activity_0":
        return com.valtevia.yxqn.R.layout.job_type_activity;
      case "layout/login_smscode_act_0":
        return com.valtevia.yxqn.R.layout.login_smscode_act;
      case "layout/job_info_company_frag_0":
        return com.valtevia.yxqn.R.layout.job_info_company_frag;
      case "layout/interview_ok_fragment_0":
        return com.valtevia.yxqn.R.layout.interview_ok_fragment;
      case "layout/login_changecode_act_0":
        return com.valtevia.yxqn.R.layout.login_changecode_act;
      case "layout/job_type_search_view_0":
        return com.valtevia.yxqn.R.layout.job_type_search_view;
      case "layout/message_system_item_0":
        return com.valtevia.yxqn.R.layout.message_system_item;
      case "layout/home_msg_activity_0":
        return com.valtevia.yxqn.R.layout.home_msg_activity;
      case "layout/job_info_find_job_0":
        return com.valtevia.yxqn.R.layout.job_info_find_job;
      case "layout/fragment_part_job_act_0":
        return com.valtevia.yxqn.R.layout.fragment_part_job_act;
      case "layout/city_item_view_0":
        return com.valtevia.yxqn.R.layout.city_item_view;
      case "layout/item_work_mode_view_0":
        return com.valtevia.yxqn.R.layout.item_work_mode_view;
    }
    // The not-found result for any non-null tag without a case. Passing this 0 on to getDataBinder
    // makes it return null.
    return 0;
  }
  /**
   * Returns the name stored at position id in InnerBrLookup.sKeys. For example, 0 gives "_all", 1
   * gives "login" and 2 gives "mapModel". There is no search by name; the position in the array is
   * the id.
   */
  String convertBrIdToString(int id) {
    // Bounds check so that a negative id or one past the end returns null instead of throwing
    // ArrayIndexOutOfBoundsException. With three names, ids 3 and -1 both return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // The array is returned by position, so inserting or reordering names in sKeys changes which
    // name every later id resolves to. New names must keep each existing name at its current
    // position.
    return InnerBrLookup.sKeys[id];
  }
    /**
     * Holds the name table in a nested class. Java initializes a nested class on first use, so the
     * array is built only when convertBrIdToString first reads it.
     */
    private static class InnerBrLookup {
        /**
         * The field is static and non-final, so its contents are shared by every DataBinderMapper
         * instance. Each name's index is the id convertBrIdToString accepts for it: "_all" at 0,
         * "login" at 1, "mapModel" at 2.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"login"
            ,"mapModel"};
    }
}
