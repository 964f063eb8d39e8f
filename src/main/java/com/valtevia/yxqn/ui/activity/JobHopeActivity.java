/*
 * Lets the user view and edit the job-seeking preferences held in the resume: whether the search
 * is full-time or part-time, the hoped-for job types, expected wages and working status. initView
 * wires the click handlers and then calls loadResumeInfo. When that load succeeds, the resume is
 * copied into the activity's fields and rendered through bindResumeInfo and updateHopeViews.
 * Picker dialogs report choices through the shared actionListener, and job type picks arrive as
 * JobFilterSelect bus events in commitFilter; both write the same fields. submit() checks those
 * fields for the current mode, sends them as one JSON body through updateResume, and closes the
 * screen on success.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.StringUtils;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.PtWishJob;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.event.data.JobFilterSelect;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.databinding.ActivityJobHopeBinding;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.picker.DictCache;
import com.valtevia.yxqn.ui.picker.DivisionPickerDialog;
import com.valtevia.yxqn.ui.picker.JobStatusListPickerDialog;
import com.valtevia.yxqn.ui.picker.JobStatusPickerDialog;
import com.valtevia.yxqn.ui.picker.OnDialogActionListener;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;
import com.valtevia.yxqn.ui.picker.SalaryPickerDialog;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.defaults.view.TreeItem;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The boolean mJobFull decides which of the paired full-time and part-time fields are shown,
 * validated and edited. It starts false and becomes true only when the recruit type equals the
 * first entry of StatusConstant's job types.
 */
public final class JobHopeActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);

    /**
     * Null until getResumeInfo succeeds. Its ptWishJobs list is the live part-time selection that
     * commitFilter edits and submit sends.
     */
    private ResumeInfoResponse.Data mResumeInfo;
    // 期望薪资
    private String mPrice = "";
    // 全职心仪岗位
    private String mJobHope = "";
    // 兼职心仪岗位
    private String mJobPartHope = "";
    // 求职状态
    private String mJobStatus = "";
    /**
     * startPrice takes the picked division's text and endPrice its parent's text; only their join
     * into partPrice is shown and sent.
     */
    private String startPrice = "";
    private String endPrice = "";
    // 兼职期望薪资
    private String partPrice = "";
    // 全职岗位文本
    private String fullHopeStr = "";
    // 兼职岗位文本
    private String partHopeStr = "";
    // 求职类型 是否是全职
    private boolean mJobFull;

    /**
     * Set in initView; every view access null-checks both the binding and the view before using
     * it.
     */
    private ActivityJobHopeBinding binding;

    /**
     * Has no members; the single instance is built in the static field by passing null to the
     * marker constructor.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * One listener instance is handed to all four picker dialogs in initView, so onConfirm must
     * branch on the dialog's concrete class.
     */
    private OnDialogActionListener actionListener = new OnDialogActionListener() {

        @Override
        public void onCancel(PickerDialogFragment dialog) {

        }

        // Every picker's choice is applied here, when the dialog reports confirm; onCancel changes
        // nothing. Each branch sets both the shown text and the field that submit() sends.
        @Override
        public void onConfirm(PickerDialogFragment dialog) {
            if (dialog instanceof SalaryPickerDialog){
                TextView moneyText;
                if ((binding != null) && ((moneyText = binding.salaryText) != null)){
                    moneyText.setText(((SalaryPickerDialog)dialog).getSelectedItem().getText());
                }
                // The salary picker's display text itself, not a code, is stored as mPrice and
                // later sent as hopeWages.
                mPrice = ((SalaryPickerDialog)dialog).getSelectedItem().getText();
            }
            else if (dialog instanceof JobStatusPickerDialog){
                TextView selectText;
                if ((binding != null ) && ((selectText = binding.statusText) != null)){
                    selectText.setText(((JobStatusPickerDialog)dialog).getSelectedData().getText());
                }
                // The status text is only shown; mJobStatus keeps the dict value, which submit
                // compares with "0".
                mJobStatus = ((JobStatusPickerDialog)dialog).getSelectedData().getDictValue();
            }
            else if (dialog instanceof DivisionPickerDialog){
                TreeItem division = ((DivisionPickerDialog) dialog).getSelectedDivision();
                StringBuilder builder = new StringBuilder(division.getText());
                if (division != null){
                    String res = division.getText();
                    Intrinsics.checkExpressionValueIsNotNull(res, "division.text");
                    startPrice = res;
                }
                if (division.getParent() != null){
                    String res = division.getParent().getText();
                    Intrinsics.checkExpressionValueIsNotNull(res, "division.parent.text");
                    endPrice = res;
                }
                while (division.getParent() != null){
                    division = division.getParent();
                    builder.insert(0, division.getText());
                }
                // Example: picking item "B" under parent "A" gives "A-B". With no parent, endPrice
                // keeps its previous value, "" at first, which gives "-B".
                partPrice = endPrice + "-" + startPrice;
                TextView partPriceText;
                if ((binding != null) && ((partPriceText = binding.partPriceText) != null)){
                    partPriceText.setText(partPrice);
                }
            }
            else if ((dialog instanceof JobStatusListPickerDialog)){
                TextView jobText;
                if ((binding != null) && ((jobText = binding.workTypeText) != null)){
                    jobText.setText(((JobStatusListPickerDialog) dialog).getSelectedData().getText());
                }
                // Choosing the first job type makes the screen full-time, and any other value
                // makes it part-time. updateHopeViews then swaps the visible rows and hope text
                // without touching either mode's stored hopes.
                mJobFull = Intrinsics.areEqual(((JobStatusListPickerDialog)dialog).getSelectedData().getDictValue(), StatusConstant.Companion.getJobTypes()[0]);
                updateHopeViews();
            }
        }
    };

    /**
     * Builds the updateResume body from the current fields; a null list yields null and no JSON is
     * built. Both full-time and part-time values go out whatever the mode. Part-time jobs travel
     * only as ptWishJobs entries of fatherType and type; mJobPartHope itself is not sent.
     */
    private final RequestBody submit(ArrayList<PtWishJob> list ) {
        JSONObject param = new JSONObject();
        RequestBody result = null;
        if (list != null){
            try {
                param.put("hopeJob", mJobHope);
                param.put("hopeWages", mPrice);
                param.put("workingStatus", mJobStatus);
                // Keeps the same index order as the check in onConfirm and loadResumeInfo.
                param.put("hopeRecruitType", mJobFull ? StatusConstant.Companion.getJobTypes()[0] : StatusConstant.Companion.getJobTypes()[1] );
                param.put("ptHopeWages", partPrice);
                JSONArray ptWishJobs = new JSONArray();
                for (PtWishJob job : list){
                    JSONObject ptWishJob = new JSONObject();
                    ptWishJob.put("fatherType", job.getFatherType());
                    ptWishJob.put("type", job.getType());
                    ptWishJobs.put(ptWishJob);
                }
                param.put("ptWishJobs", ptWishJobs);
                // The body is the serialized object string with a JSON content type.
                result = RequestBody.create(MediaType.parse("application/json"), param.toString());
            }
            catch (Throwable t){
                // rethrown unchecked, without wrapping
                throw sneakyThrow(t);
            }
        }
        return result;
    }

    /**
     * Copies the loaded resume into fields and views. It requires mResumeInfo with a non-null
     * hopeJob; a null hopeJob throws a NullPointerException before any view is touched.
     */
    private final void bindResumeInfo() {
        String hopeJob = this.mResumeInfo != null ? this.mResumeInfo.getHopeJob() : null;
        if (hopeJob == null){
            Intrinsics.throwNpe();
        }
        mJobHope = hopeJob;
        hopeJob = this.mResumeInfo != null ? this.mResumeInfo.getHopeJob() : null;
        if (hopeJob == null){
            Intrinsics.throwNpe();
        }
        mJobHope = hopeJob;
        mJobPartHope = this.mResumeInfo.getPtHopeJobs();
        // Hope strings hold codes joined by "-", so "3-7" is split into ["3","7"] and turned into
        // display names. The names are cached, so a later mode switch needs no lookup.
        fullHopeStr = UserDataManager.Companion.getInstance().getAllJobTypeNames(StringsKt.split(mJobHope, new String[]{"-"}, false, 0));
        // A null part-time hope is passed on as an empty list rather than split.
        partHopeStr = UserDataManager.Companion.getInstance().getPartJobTypeNames(mJobPartHope != null ? StringsKt.split(mJobPartHope, new String[]{"-"}, false, 0) : new ArrayList<String>());
        TextView moneyText;
        if (!TextUtils.isEmpty(this.mResumeInfo.getHopeWages())){
            if (binding != null && ((moneyText = binding.salaryText) != null)){
                moneyText.setText(this.mResumeInfo.getHopeWages());
            }
        }

        // The status label is looked up in the dict cache under "statusItemsKey", using the status
        // value as the key.
        if (!StringUtils.isEmptyOrZero(String.valueOf(this.mResumeInfo.getWorkingStatus()))){
            TextView statusText;
            if ((binding != null) && ((statusText = binding.statusText) != null)){
                statusText.setText(DictCache.instance.getDictName(this, this.mResumeInfo.getWorkingStatus().toString(), "statusItemsKey"));
            }
        }
        String hopeText;
        hopeText = mJobFull ? fullHopeStr : partHopeStr;
        TextView hope;

        if (binding != null && ((hope = binding.hopeJobText) != null)){
            // Empty or zero names fall back to the placeholder 请选择.
            hope.setText(!StringUtils.isEmptyOrZero(hopeText) ? hopeText : "请选择");
        }
        TextView workType;
        if (binding != null && ((workType = binding.workTypeText) != null)){
            workType.setText(mJobFull ? "全职" : "兼职");
        }
        TextView partPriceText;
        if (!TextUtils.isEmpty(this.mResumeInfo.getPtHopeWages())){
            if (binding != null && ((partPriceText = binding.partPriceText) != null)){
                partPriceText.setText(this.mResumeInfo.getPtHopeWages());
            }
        }
         // Applies row visibility for the loaded mode; it also rewrites the hope text set just
         // above with the same value.
         updateHopeViews();
    }

    /**
     * Validates in a fixed order and shows a toast for the first failure. Full-time needs a status
     * other than "0", a hope job and mPrice. Part-time needs a loaded resume with at least one
     * part-time wish job and a non-empty partPrice. The request is sent only when all of these
     * pass.
     */
    private final void submit() {
        if (Intrinsics.areEqual(mJobStatus, "0") && mJobFull) {
            ToastUtils.showToast("请选择求职状态");
        }
        else {
            if (!TextUtils.isEmpty(mJobHope) || !mJobFull) {
                // Until the resume has loaded there are no part-time wish jobs to send.
                if ((!mJobFull && (mResumeInfo == null || mResumeInfo.getPtWishJobs().isEmpty()))) {
                    ToastUtils.showToast("请选择期望岗位");
                    return;
                }
                if ((!TextUtils.isEmpty(mPrice)) || (!mJobFull)) {
                    if (!mJobFull && TextUtils.isEmpty(partPrice)) {
                        ToastUtils.showToast("请选择期望薪资");
                    }
                    else {
                        // Success closes the screen; failure shows the server message and leaves
                        // the form as it is.
                        ApiRepository.Companion.getInstance().updateResume(this.submit(mResumeInfo != null ? mResumeInfo.getPtWishJobs() : null)).subscribe(new BaseObserver<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse t) {
                                Intrinsics.checkParameterIsNotNull(t, "t");
                                finish();
                            }

                            @Override
                            public void onFailure(String msg) {
                                Intrinsics.checkParameterIsNotNull(msg, "msg");
                                ToastUtils.showToast(msg);
                            }
                        });
                    }
                }
                else {
                    ToastUtils.showToast("请选择期望薪资");
                }
            }
            else {
                ToastUtils.showToast("请选择期望岗位");
            }
        }
    }

    /**
     * Fetches the resume. initViewModel shows the loading indicator, and both callbacks hide it.
     * On failure the fields keep their empty defaults and mJobFull stays false, so the screen acts
     * as part-time.
     */
    private final void loadResumeInfo() {
        ApiRepository.Companion.getInstance().getResumeInfo().subscribe(new BaseObserver<ResumeInfoResponse>() {
            @Override
            public void onSuccess(ResumeInfoResponse t) {
                Intrinsics.checkParameterIsNotNull(t, "t");
                hideLoading();
                mResumeInfo = t.getData();
                // A missing or zero recruit type is treated as the first job type, so a resume
                // without one opens in full-time mode.
                if (StringUtils.isEmptyOrZero(mResumeInfo != null ? mResumeInfo.getHopeRecruitType() : null)) {
                    if (mResumeInfo != null) {
                        mResumeInfo.setHopeRecruitType(StatusConstant.Companion.getJobTypes()[0]);
                    }
                }

                mJobFull = Intrinsics.areEqual(mResumeInfo != null ? mResumeInfo.getHopeRecruitType() : null, StatusConstant.Companion.getJobTypes()[0]);
                // These copies become null when the resume lacks the values, replacing the
                // empty-string defaults.
                mPrice = mResumeInfo != null ? mResumeInfo.getHopeWages() : null;
                mJobStatus = mResumeInfo != null ? mResumeInfo.getWorkingStatus() : null;
                partPrice = mResumeInfo != null ? mResumeInfo.getPtHopeWages() : null;
                bindResumeInfo();
            }

            @Override
            public void onFailure(String msg) {
                Intrinsics.checkParameterIsNotNull(msg, "msg");
                hideLoading();
            }
        });
    }

    /**
     * Full-time shows the salary and status rows and hides the part-time wage row; part-time does
     * the reverse. The hope text comes from the cached names of the active mode.
     */
    private final void updateHopeViews() {
        RelativeLayout workLayout;
        if (this.mJobFull) {
            RelativeLayout salaryLayout;
            LinearLayout partPriceLayout;
            if (this.binding != null && (salaryLayout = this.binding.salaryLayout) != null) {
                salaryLayout.setVisibility(View.VISIBLE);
            }
            if (this.binding != null && (partPriceLayout = this.binding.partPriceLayout) != null) {
                partPriceLayout.setVisibility(View.GONE);
            }
            if (this.binding != null && (workLayout = this.binding.statusLayout) != null) {
                workLayout.setVisibility(View.VISIBLE);
            }
        } else {
            RelativeLayout salaryLayout;
            LinearLayout partPriceLayout;
            if (this.binding != null && (salaryLayout = this.binding.salaryLayout) != null) {
                salaryLayout.setVisibility(View.GONE);
            }
            if (this.binding != null && (partPriceLayout = this.binding.partPriceLayout) != null) {
                partPriceLayout.setVisibility(View.VISIBLE);
            }
            if (this.binding != null && (workLayout = this.binding.statusLayout) != null) {
                workLayout.setVisibility(View.GONE);
            }
        }

        String hopeText;
        TextView hope;
        hopeText = this.mJobFull ? this.fullHopeStr : this.partHopeStr;
        if (this.binding != null && (hope = this.binding.hopeJobText) != null) {
            hope.setText(!StringUtils.isEmptyOrZero(hopeText) ? hopeText: "请选择");
        }

    }

    @Override
    public void initViewModel() {
        this.showLoading();
    }

    @Override
    public void initView() {
        // The binding must be set before loadResumeInfo, which is called last here, so that its
        // callbacks can reach the views.
        this.binding = DataBindingUtil.setContentView(this, R.layout.job_hope_activity);
        if ((this.binding != null) && (this.binding.titleBar != null) && this.binding.titleBar.titleView != null) {
            this.binding.titleBar.titleView.setCenterText("求职期望");
        }
        if (this.binding != null && this.binding.titleBar != null && this.binding.titleBar.titleView != null) {
            this.binding.titleBar.titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                @Override
                public void onBackClick() {
                    JobHopeActivity.this.finish();
                }
            });
        }

        LinearLayout jobTypeLayout;
        if (binding != null && (jobTypeLayout = binding.jobTypeLayout) != null) {
            jobTypeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    Intent intent = new Intent(JobHopeActivity.this, JobTypeActivity.class);
                    // The key picks the full-time or part-time job list, and hopeKey passes that
                    // mode's current "-"-joined codes.
                    intent.putExtra("key", JobHopeActivity.this.mJobFull ? JobMapListFragment.FACTORY.getFullJobKey() : JobMapListFragment.FACTORY.getPartJobKey());
                    intent.putExtra("hopeKey", JobHopeActivity.this.mJobFull ? JobHopeActivity.this.mJobHope : JobHopeActivity.this.mJobPartHope);
                    JobHopeActivity.this.startActivity(intent);
                }
            });
        }
        RelativeLayout salaryLayout;
        if (binding != null && (salaryLayout = binding.salaryLayout) != null) {
            salaryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Each picker is shown with its own fragment tag and reports back through
                    // actionListener.
                    SalaryPickerDialog.newInstance(0, JobHopeActivity.this.actionListener).show(JobHopeActivity.this.getSupportFragmentManager(), "moneyDialog");
                }
            });
        }

        TextView submitText;
        if (binding != null && (submitText = binding.submitText) != null) {
            submitText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    submit();
                }
            });
        }

        RelativeLayout statusLayout;
        if (binding != null && (statusLayout = binding.statusLayout) != null) {
            statusLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    JobStatusPickerDialog.newInstance(0, JobHopeActivity.this.actionListener).show(JobHopeActivity.this.getSupportFragmentManager(), "statusDialog");
                }
            });
        }

        RelativeLayout workTypeLayout;
        if (binding != null && (workTypeLayout = binding.workTypeLayout) != null) {
            workTypeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    JobStatusListPickerDialog.newInstance(0, JobHopeActivity.this.actionListener).show(JobHopeActivity.this.getSupportFragmentManager(), "workTypeDialog");
                }
            });
        }

        LinearLayout partPriceLayout;
        if (binding != null && (partPriceLayout = binding.partPriceLayout) != null) {
            partPriceLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    DivisionPickerDialog.newInstance(0, JobHopeActivity.this.actionListener).show(JobHopeActivity.this.getSupportFragmentManager(), "partPriceDialog");
                }
            });
        }
        loadResumeInfo();
    }

    @Override
    public void observeData() {
    }

    /**
     * Receives job type picks as bus events. Each selected item adds its code and name; codes are
     * joined with "-" and names with "、", with no separator after the last. Example: codes 3 and 7
     * named A and B give "3-7" and "A、B".
     */
    @Subscribe
    public final void commitFilter(JobFilterSelect data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        StringBuffer bufferId = new StringBuffer();
        StringBuffer bufferName = new StringBuffer();
        ArrayList list = new ArrayList();
        // In part-time mode the resume's wish list is emptied first, so it ends up holding exactly
        // this selection.
        if (!this.mJobFull && this.mResumeInfo != null) {
            ArrayList<PtWishJob> ptWishJobs = this.mResumeInfo.getPtWishJobs();
            if (ptWishJobs != null) {
                ptWishJobs.clear();
            }
        }

        // A null selection list throws a NullPointerException. An empty one gives empty strings
        // and the placeholder text, and in part-time mode it leaves the wish list empty, so submit
        // rejects it.
        if (data.getSelects() == null) {
            Intrinsics.throwNpe();
        }
        int count = data.getSelects().size();
        for (int i = 0; i < count; i++) {
            if (data.getSelects() == null) {
                Intrinsics.throwNpe();
            }

            JobTypeResponse.DataBean item = data.getSelects().get(i);
            bufferId.append(item.getCode());
            bufferName.append(item.getName());
            if (data.getSelects() == null) {
                Intrinsics.throwNpe();
            }

            if (i < data.getSelects().size() - 1) {
                bufferName.append("、");
                bufferId.append("-");
            }

            // Part-time items also become PtWishJob entries, made of father id and code, appended
            // to the resume's list that submit serializes.
            if (!this.mJobFull) {
                PtWishJob info = new PtWishJob();
                String fatherId = item.getFatherId();
                Intrinsics.checkExpressionValueIsNotNull(fatherId, "item.fatherId");
                info.setFatherType(fatherId);
                info.setType(item.getCode().toString());
                list.add(info);
                if (this.mResumeInfo != null) {
                    ArrayList<PtWishJob> ptWishJobs = this.mResumeInfo.getPtWishJobs();
                    if (ptWishJobs != null) {
                        ptWishJobs.add(info);
                    }
                }
            }
        }

        // The joined codes and names are written back to the current mode's hope, mJobHope or
        // mJobPartHope.
        if (mJobFull) {
            String jobHope = bufferId.toString();
            Intrinsics.checkExpressionValueIsNotNull(jobHope, "bufferId.toString()");
            mJobHope = jobHope;
            fullHopeStr = bufferName.toString();
        } else {
            mJobPartHope = bufferId.toString();
            partHopeStr = bufferName.toString();
        }

        TextView hope;
        if (binding != null && (hope = binding.hopeJobText) != null) {
            hope.setText(TextUtils.isEmpty(bufferName.toString()) ? "请选择" : bufferName.toString());
        }
    }

    /**
     * Throws the given throwable unchanged. T is inferred as RuntimeException at the call site,
     * and the erased cast lets a checked exception pass without a throws clause. The method never
     * returns; its return type only lets callers write throw so flow analysis sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
