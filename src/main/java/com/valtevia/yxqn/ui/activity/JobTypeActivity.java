/*
 * Hosts a job-type filter screen. It reads an integer origin code ("key") and a preselection
 * string ("hopeKey") from the start intent, inflates the layout through data binding, and hands
 * both values to the JobSearchFilterView. Tapping the search box starts JobTypeSearchActivity with
 * the same origin code. The picked item comes back through onActivityResult as an AddSearchRequest
 * and is forwarded to the filter view. The back button and the filter's confirm callback both just
 * finish the activity, and every view access goes through the nullable binding, so calls made
 * before initView has set it do nothing.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.remair.util.CacheStore;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.event.data.AddSearchRequest;
import com.valtevia.yxqn.databinding.JobTypeActivityBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.app.ui.login.ProfileCompletionViewModel;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.JobSearchFilterView;

public final class JobTypeActivity extends BaseActivity {

    /**
     * Companion defines only constructors, so it holds no state or helpers.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Set in initView and null before that, which is why every use below checks it.
     */
    private JobTypeActivityBinding binding;
    /**
     * Origin code from the "key" extra. It chooses which preselection branch runs and is passed on
     * to the filter view and to JobTypeSearchActivity.
     */
    private int fromType;
    /**
     * Codes to preselect for the FULL_JOB and PART_JOB origins; it stays empty when the extra is
     * missing.
     */
    private String mHopeKey = "";
    private ProfileCompletionViewModel mUserModel;

    /**
     * Hands a returned pick to the filter view; if binding is still null, the request is dropped
     * without error.
     */
    private final void applySearchRequest(AddSearchRequest request) {
        JobTypeActivityBinding jobTypeActivityBinding = this.binding;
        JobSearchFilterView jobSearchFilterView = null;
        if (jobTypeActivityBinding != null) {
            jobSearchFilterView = jobTypeActivityBinding.jobView;
        }
        if (jobSearchFilterView != null) {
            jobSearchFilterView.addSearchRequest(request);
        }
    }

    @Override
    public void initViewModel() {
        this.mUserModel = new ProfileCompletionViewModel();
    }

    @Override
    public void initView() {
        Bundle bundle;
        Bundle bundle2;
        Integer num;
        TitleBarBinding titleBarBinding;
        TitleBarBinding titleBarBinding3;
        JobSearchFilterView jobSearchFilterView2;
        JobSearchFilterView jobSearchFilterView4;
        JobSearchFilterView jobSearchFilterView7;
        JobSearchFilterView jobSearchFilterView8;
        JobSearchFilterView jobSearchFilterView10;
        FrameLayout frameLayout;
        // getInt falls back to 0 when the key is missing, so num is null only when the intent or
        // its extras are absent, and then throwNpe raises a NullPointerException.
        Intent startIntent = getIntent();
        if (startIntent == null || (bundle = startIntent.getExtras()) == null) {
            num = null;
        } else {
            num = Integer.valueOf(bundle.getInt("key", 0));
        }
        if (num == null) {
            Intrinsics.throwNpe();
        }
        this.fromType = num.intValue();
        // getString with a default returns an empty string for a missing or null value, so hopeKey
        // is null only when there are no extras, and that case has already thrown above.
        Intent startIntent2 = getIntent();
        String hopeKey = null;
        if (!(startIntent2 == null || (bundle2 = startIntent2.getExtras()) == null)) {
            hopeKey = bundle2.getString("hopeKey", "");
        }
        if (hopeKey == null) {
            Intrinsics.throwNpe();
        }
        this.mHopeKey = hopeKey;
        // Inflates the layout. Every title, filter and search-box lookup below depends on this
        // binding.
        this.binding = DataBindingUtil.setContentView(this, R.layout.job_type_activity);
        JobTypeActivityBinding jobTypeActivityBinding = this.binding;
        ColorScrollTitltView colorScrollTitltView = null;
        if (!(jobTypeActivityBinding == null || (titleBarBinding = jobTypeActivityBinding.viewTitle) == null)) {
            colorScrollTitltView = titleBarBinding.titleView;
        }
        if (colorScrollTitltView != null) {
            colorScrollTitltView.setCenterText("工作岗位");
        }
        JobTypeActivityBinding jobTypeActivityBinding2 = this.binding;
        ColorScrollTitltView colorScrollTitltView2 = null;
        if (!(jobTypeActivityBinding2 == null || (titleBarBinding3 = jobTypeActivityBinding2.viewTitle) == null)) {
            colorScrollTitltView2 = titleBarBinding3.titleView;
        }
        if (colorScrollTitltView2 != null) {
            colorScrollTitltView2.setListener(new ColorScrollTitltView.ScrollTitleListener() {
                @Override
                public void onBackClick() {
                    JobTypeActivity.this.finish();
                }
            });
        }
        // The filter view receives the origin through both setMFromType and applyFromType before
        // any codes are preselected in the branch below.
        JobTypeActivityBinding jobTypeActivityBinding3 = this.binding;
        JobSearchFilterView jobSearchFilterView = null;
        if (!(jobTypeActivityBinding3 == null || (jobSearchFilterView2 = jobTypeActivityBinding3.jobView) == null)) {
            jobSearchFilterView2.setMFromType(this.fromType);
        }
        JobTypeActivityBinding jobTypeActivityBinding4 = this.binding;
        JobSearchFilterView jobSearchFilterView3 = null;
        if (!(jobTypeActivityBinding4 == null || (jobSearchFilterView4 = jobTypeActivityBinding4.jobView) == null)) {
            jobSearchFilterView3 = jobSearchFilterView4;
        }
        if (jobSearchFilterView3 != null) {
            jobSearchFilterView3.applyFromType(this.fromType);
        }
        // Read on every start but only used by the EXCLUSIVE branch.
        String codes = CacheStore.get(this).getString("exclusiveJobTypeKey");
        // Preselection depends on the origin. The EXCLUSIVE origin uses the cached exclusive codes,
        // the FULL_JOB and PART_JOB origins use the hopeKey extra, and any other fromType
        // applies none.
        if (this.fromType == JobMapListFragment.Companion.getEXCLUSIVE()) {
            JobTypeActivityBinding jobTypeActivityBinding5 = this.binding;
            JobSearchFilterView jobSearchFilterView5 = null;
            if (!(jobTypeActivityBinding5 == null || (jobSearchFilterView8 = jobTypeActivityBinding5.jobView) == null)) {
                jobSearchFilterView5 = jobSearchFilterView8;
            }
            if (jobSearchFilterView5 != null) {
                jobSearchFilterView5.applySelectedCodes(codes, this.fromType);
            }
        } else if (this.fromType == JobMapListFragment.Companion.getFULL_JOB() || this.fromType == JobMapListFragment.Companion.getPART_JOB()) {
            JobTypeActivityBinding jobTypeActivityBinding6 = this.binding;
            JobSearchFilterView jobSearchFilterView6 = null;
            if (!(jobTypeActivityBinding6 == null || (jobSearchFilterView10 = jobTypeActivityBinding6.jobView) == null)) {
                jobSearchFilterView6 = jobSearchFilterView10;
            }
            if (jobSearchFilterView6 != null) {
                jobSearchFilterView6.applySelectedCodes(this.mHopeKey, this.fromType);
            }
        }
        JobTypeActivityBinding jobTypeActivityBinding7 = this.binding;
        if (!(jobTypeActivityBinding7 == null || (jobSearchFilterView7 = jobTypeActivityBinding7.jobView) == null)) {
            jobSearchFilterView = jobSearchFilterView7;
        }
        if (jobSearchFilterView != null) {
            // Confirm finishes without calling setResult, so the activity that started this screen
            // receives no data from it.
            jobSearchFilterView.setListener(new JobSearchFilterView.OnFilterListener() {
                @Override
                public void onConfirm() {
                    JobTypeActivity.this.finish();
                }
            });
        }
        JobTypeActivityBinding jobTypeActivityBinding8 = this.binding;
        if (jobTypeActivityBinding8 != null && (frameLayout = jobTypeActivityBinding8.viewSearch) != null) {
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The origin code is forwarded under the same "key" extra so the search runs
                    // for the same origin, and the pick returns with result code 2 under
                    // "requestData".
                    Intent intent = new Intent(JobTypeActivity.this, JobTypeSearchActivity.class);
                    intent.putExtra("key", JobTypeActivity.this.fromType);
                    JobTypeActivity.this.startActivityForResult(intent, 2);
                }
            });
        }
    }

    /**
     * Nothing is observed; all updates come from the listeners set in initView and from
     * onActivityResult.
     */
    @Override
    public void observeData() {
    }

    /**
     * Runs for every returning activity. Only resultCode is tested, so the request code 2 used
     * when starting the search is not matched here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Bundle bundle;
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries the job type picked in JobTypeSearchActivity
        if (resultCode == 2) {
            AddSearchRequest addSearchRequest = null;
            if (!(data == null || (bundle = data.getExtras()) == null)) {
                // The extra is cast to AddSearchRequest. A missing intent, missing extras or
                // missing key leaves it null, and then nothing is applied.
                addSearchRequest = (AddSearchRequest) bundle.getSerializable("requestData");
            }
            if (addSearchRequest != null) {
                applySearchRequest(addSearchRequest);
            }
        }
    }
}
