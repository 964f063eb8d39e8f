/*
 * Drives the job-application flow for one selected job (mInfoData) and reacts to apply and
 * phone-consult clicks, showing dialogs and sending requests. checkLoginAndApply passes a login
 * gate and caches the user's profile. handleApplyClick then checks the profile is complete and
 * either opens the face-to-face screen, submits an application or opens the job detail page. Apply
 * requests go through ApiRepository; on success the job's local apply status is inverted, the view
 * is redrawn with showJob, and the job and notices are posted on RxBus. Call setInfoData or one of
 * its aliases before any click handler, since many paths call Intrinsics.throwNpe when the job or
 * one of its flags is null.
 */
package com.valtevia.yxqn.contract.job;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.hwangjr.rxbus.RxBus;
import com.valtevia.app.ui.login.LoginActivity;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.ApplyPostBean;
import com.valtevia.yxqn.data.bean.FastJobData;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.event.data.JobPostNotice;
import com.valtevia.yxqn.data.bean.event.data.PartJobNotice;
import com.valtevia.yxqn.data.bean.response.JobFastListResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.ui.activity.FacingFaceActivity;
import com.valtevia.yxqn.ui.base.ResumeEditFragment;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.yxqn.ui.filter.FastPostDialog;
import com.valtevia.yxqn.ui.filter.PostSuccessDialog;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.remair.util.IntentUtils;
import com.remair.util.ToastUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;

public final class JobApplyPresenter implements JobContract.JobPresenter {

    /**
     * Static holder with no members of its own; see the nested class at the end.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Created once in the constructor and reused for every part-time result, in both
     * showApplySuccess and showPhoneConsult.
     */
    private PostSuccessDialog mPostSuccess;
    /**
     * Replaced on each phone-consult click; the dialog's listeners reach it through
     * getPhoneDialog, so they dismiss whichever instance the field holds when pressed.
     */
    private ConfirmDialog mPhoneDialog;
    /**
     * Profile of the logged-in user, reloaded from MeApplication on every checkLoginAndApply; a
     * null value counts as an incomplete profile.
     */
    private UserInfoResponse.Data mInfo;
    /**
     * Held for callers through setFacingData and getFacingData.
     */
    private JobData.ApplyInfoBean mFacingData;
    /**
     * The selected job read by every flow; callbacks read it again when they run, so replacing it
     * while a request is in flight changes which job the result updates.
     */
    private JobData mInfoData;
    private ConfirmDialog mCancelDialog;
    /**
     * Shared by the success dialog and the device tip; the one built last is the one their
     * listeners dismiss.
     */
    private ConfirmDialog mBaseDialog;
    /**
     * Defaults to 2; only the value 1 makes a click on an already-applied job open its detail
     * page.
     */
    private int formType ;
    /**
     * Defaults to true; when true, a successful apply for a job without part-time pay time loads
     * recommended jobs instead of showing the success dialog directly.
     */
    private boolean mOpenFastSwitch ;
    /**
     * Sent with both apply requests; handleApplyClick resets it to false before starting an apply.
     */
    private boolean cancelFlag;

    private final JobContract.JobView view;

    /**
     * Sets the defaults (formType 2, fast switch on), registers itself with the view through
     * setPresenter, and builds the reusable success dialog with the given context.
     */
    public JobApplyPresenter(@NotNull JobContract.JobView view,@NotNull Context
            context) {
        this.view = view;
        this.context = context;
        formType = 2;
        mOpenFastSwitch = true;
        this.view.setPresenter(this);
        mPostSuccess = new PostSuccessDialog(context);

    }

    @Override
    public void start() {

    }

    /**
     * Used for every dialog, intent, string lookup and activity launch; set once at construction.
     */
    private final Context context;

    public final void setFormType(int formType) {
        this.formType = formType;
    }


    public final void setFacingData(@Nullable JobData.ApplyInfoBean mFacingData) {
        this.mFacingData = mFacingData;
    }

    public final JobData.ApplyInfoBean getFacingData() {
        return mFacingData;
    }


    public final void setInfoData(@Nullable JobData mInfoData) {
        this.mInfoData = mInfoData;
    }


    /**
     * Asks the server for jobs recommended after applying to jobId; a non-null, non-empty list
     * goes to showFastJobs, while a null or empty list shows the plain success dialog.
     */
    @Override
    public void loadFastJobs(@NotNull String jobId) {
        // A failed request falls back to the plain success dialog.
        ApiRepository.Companion.getInstance().getRecommendJobs(jobId).subscribe(new BaseObserver<JobFastListResponse>() {
            @Override
            public void onSuccess(@NotNull JobFastListResponse t) {
                if (t.getData().getJobs() != null && t.getData().getJobs().size() != 0) {
                    JobApplyPresenter.this.showFastJobs(t.getData().getJobs());
                } else {
                    JobApplyPresenter.this.showApplySuccess();
                }
            }

            @Override
            public void onFailure(@NotNull final String msg) {
                JobApplyPresenter.this.showApplySuccess();
            }
        });
    }

    /**
     * Hands the list to the view and also shows a FastPostDialog with the same list; a new dialog
     * is built on each call.
     */
    public final void showFastJobs(@NotNull final ArrayList<FastJobData> jobs) {
        view.showFastJobs(jobs);
        FastPostDialog dialog = new FastPostDialog(context);
        dialog.setJobs(jobs);
        dialog.show();
    }

    public final void setOpenFastSwitch(boolean mOpenFastSwitch) {
        this.mOpenFastSwitch = mOpenFastSwitch;
    }

    /**
     * Posts a JobPostNotice carrying the job id on the global RxBus for any subscriber.
     */
    private final void postJobNotice(String jobId) {
        JobPostNotice notice = new JobPostNotice();
        notice.setJobId(jobId);
        RxBus.get().post(notice);
    }

    /**
     * Same as postJobNotice but with a PartJobNotice; submitApply sends it only for jobs that have
     * part-time pay time.
     */
    private final void postPartJobNotice(String jobId) {
        PartJobNotice notice = new PartJobNotice();
        notice.setJobId(jobId);
        RxBus.get().post(notice);
    }

    /**
     * Getters like this one are used from the anonymous listeners, so those read the field's
     * current value at click time rather than when the dialog was built.
     */
    public final ConfirmDialog getPhoneDialog() {
        return mPhoneDialog;
    }


    public final ConfirmDialog getBaseDialog() {
        return mBaseDialog;
    }

    public final JobData getInfoData() {
        return mInfoData;
    }

    public final JobContract.JobView getView() {
        return this.view;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Puts the job id under the extra key from MapConfig and hands the intent to JobInfoActivity's
     * launcher.
     */
    private final void openJobInfo(String jobId) {
        Intent intent = new Intent(context, JobInfoActivity.class);
        String extraKey = com.valtevia.yxqn.ui.map.MapConfig.ExtraKeys.INSTANCE.getExtraId();
        intent.putExtra(extraKey, jobId);
        JobInfoActivity.Companion.launch(this.context, intent);
    }

    /**
     * Opens the face-to-face screen with the whole job object; does nothing when no job is
     * selected.
     */
    private final void openFacingFace() {
        if (this.mInfoData != null) {
            FacingFaceActivity.Launcher launcher = FacingFaceActivity.launcher;
            Context ctx = this.context;
            JobData infoData = this.mInfoData;
            if (infoData == null) {
                Intrinsics.throwNpe();
            }

            launcher.launch(ctx, infoData);
        }

    }

    /**
     * An incomplete profile stops here, with the resume editor shown. For a complete profile: a
     * direct job not yet applied opens the face-to-face screen; any other job not yet applied is
     * submitted; an applied job opens its detail page only when formType is 1. A null job, direct
     * flag or apply status throws.
     */
    private final void handleApplyClick() {
        Boolean direct;
        if (this.checkProfileAndPrompt()) {
            JobData infoData = this.mInfoData;
            direct = null;
            if (infoData != null) {
                direct = infoData.isDirect();
            }

            if (direct == null) {
                Intrinsics.throwNpe();
            }

            Boolean applied;
            if (direct) {
                infoData = this.mInfoData;
                if (infoData != null) {
                    applied = infoData.isApplyStatus();
                } else {
                    applied = null;
                }

                if (applied == null) {
                    Intrinsics.throwNpe();
                }

                if (!applied) {
                    this.openFacingFace();
                    return;
                }
            }

            infoData = this.mInfoData;
            if (infoData != null) {
                applied = infoData.isApplyStatus();
            } else {
                applied = null;
            }

            if (applied == null) {
                Intrinsics.throwNpe();
            }

            if (!applied) {
                // Cleared before every apply started here, so requests from this path always send
                // false.
                this.cancelFlag = false;
                this.startApply();
            } else {
                // With the default formType of 2 this branch is skipped and a click on an applied
                // job does nothing.
                if (1 == this.formType) {
                    infoData = this.mInfoData;
                    String jobId;
                    if (infoData != null) {
                        jobId = infoData.getJobId();
                    } else {
                        jobId = null;
                    }

                    if (jobId == null) {
                        Intrinsics.throwNpe();
                    }

                    this.openJobInfo(jobId);
                }
            }
        }

    }

    /**
     * Routes by the direct flag: true goes to submitDirectApply, false to submitApply, which may
     * stop at the device tip first. A null job or flag throws.
     */
    private final void startApply() {
        JobData infoData = this.mInfoData;
        Boolean direct;
        if (infoData != null) {
            direct = infoData.isDirect();
        } else {
            direct = null;
        }

        if (direct == null) {
            Intrinsics.throwNpe();
        }

        if (direct.booleanValue()) {
            this.submitDirectApply();
        } else {
            this.submitApply();
        }

    }

    // Returns true when any required profile field is still empty.
    private final boolean isProfileIncomplete() {
        // A null profile makes every getter call yield null, and TextUtils.isEmpty(null) is true,
        // so a missing profile is incomplete; the first empty field short-circuits the remaining
        // checks.
        UserInfoResponse.Data info = this.mInfo;
        return TextUtils.isEmpty(info != null ? info.getUserName() : null) ||
                TextUtils.isEmpty(this.mInfo != null ? this.mInfo.getSex() : null) ||
                TextUtils.isEmpty(this.mInfo != null ? this.mInfo.getBirthday() : null) ||
                TextUtils.isEmpty(this.mInfo != null ? this.mInfo.getPhone() : null) ||
                TextUtils.isEmpty(this.mInfo != null ? this.mInfo.getEducation() : null) ||
                TextUtils.isEmpty(this.mInfo != null ? this.mInfo.getWorkingLife() : null);
    }

    /**
     * Returns true only for a complete profile. Otherwise it returns false and may show
     * ResumeEditFragment with a "data" argument: "2" when isDirectInterview is exactly "1", and
     * "1" for every other value, including a null job or flag.
     */
    private final boolean checkProfileAndPrompt() {
        if (this.isProfileIncomplete()) {
            // Without a fragment manager the prompt is skipped, but the apply is still blocked
            // because false is returned.
            if (this.view.getDialogFragmentManager() != null) {
                JobData infoData = this.mInfoData;
                String type;
                if (Intrinsics.areEqual(infoData != null ? infoData.getIsDirectInterview() : null, "1")) {
                    type = "2";
                } else {
                    type = "1";
                }

                ResumeEditFragment dialog = new ResumeEditFragment();
                Bundle bundle = new Bundle();
                bundle.putString("data", type);
                dialog.setArguments(bundle);
                dialog.show(this.view.getDialogFragmentManager(), "dialog");
            }

            return false;
        } else {
            return true;
        }
    }


    /**
     * A job with non-empty part-time pay time reuses mPostSuccess and fills it with the link type,
     * contact name and phone, with the last flag false. Any other job gets a new one-button
     * ConfirmDialog stored in mBaseDialog. In the part-time branch the dialog is shown before the
     * three values are checked, so a null among them throws after it is already visible.
     */
    private final void showApplySuccess() {
        JobData infoData = this.mInfoData;
        if (!TextUtils.isEmpty(infoData != null ? infoData.getPartTimePayTime() : null)) {
            if (this.mPostSuccess != null) {
                mPostSuccess.show();
            }

            if (this.mPostSuccess != null) {
                PostSuccessDialog postSuccess = this.mPostSuccess;
                JobData data = this.mInfoData;
                String linkType;
                if (data != null) {
                    linkType = data.getLinkType();
                } else {
                    linkType = null;
                }

                if (linkType == null) {
                    Intrinsics.throwNpe();
                }

                data = this.mInfoData;
                String linkMan;
                if (data != null) {
                    linkMan = data.getLinkMan();
                } else {
                    linkMan = null;
                }

                if (linkMan == null) {
                    Intrinsics.throwNpe();
                }

                infoData = this.mInfoData;
                String linkPhone = null;
                if (infoData != null) {
                    linkPhone = infoData.getLinkPhone();
                }

                if (linkPhone == null) {
                    Intrinsics.throwNpe();
                }

                postSuccess.showPostResult(linkType, linkMan, linkPhone, false);
            }
        } else {
            // Both buttons only dismiss, and they do it through getBaseDialog, so they close
            // whichever dialog mBaseDialog holds at that moment.
            this.mBaseDialog = new ConfirmDialog(this.context, "报名成功", this.context.getString(R.string.str_post_dialog_success), "", "我知道了", new ConfirmDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                    ConfirmDialog dialog = getBaseDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onConfirm() {
                    ConfirmDialog dialog = getBaseDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            });
            ConfirmDialog baseDialog = this.mBaseDialog;
            if (baseDialog != null) {
                baseDialog.show();
            }
        }
    }

    /**
     * Shows a tip and returns true when deviceRequire equals "2"; a null job or value compares
     * unequal. On true, submitApply sends no request. Any other value returns false and lets the
     * apply go on.
     */
    private final boolean showDeviceRequireTip() {
        JobData infoData = this.mInfoData;
        String deviceRequire;
        if (infoData != null) {
            deviceRequire = infoData.getDeviceRequire();
        } else {
            deviceRequire = null;
        }

        boolean shown;
        if (Intrinsics.areEqual(deviceRequire, "2")) {
            // Stored in the shared mBaseDialog field because the button listeners dismiss through
            // getBaseDialog.
            ConfirmDialog tipDialog = new ConfirmDialog(context, "温馨提示",
                    context.getString(R.string.str_post_apple_tips), "",
                    "我知道了", new ConfirmDialog
                    .ConfirmListener() {
                @Override
                public void onCancel() {
                    ConfirmDialog dialog = getBaseDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onConfirm() {
                    ConfirmDialog dialog = getBaseDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }
            });
            this.mBaseDialog = tipDialog;
            if (this.mBaseDialog != null) {
                mBaseDialog.show();
            }

            shown = true;
        } else {
            shown = false;
        }

        return shown;
    }

    /**
     * Same part-time branch as showApplySuccess, except showPostResult gets true as its last
     * argument. Without part-time pay time it builds a two-button phone dialog; its confirm button
     * dismisses it and starts a dial intent for the job's link phone.
     */
    private final void showPhoneConsult() {
        String linkPhone = null;
        JobData infoData = this.mInfoData;
        if (!TextUtils.isEmpty(infoData != null ? infoData.getPartTimePayTime() : null)) {
            if (this.mPostSuccess != null) {
                mPostSuccess.show();
            }

            if (this.mPostSuccess != null) {
                PostSuccessDialog postSuccess = this.mPostSuccess;
                JobData data = this.mInfoData;
                String linkType;
                if (data != null) {
                    linkType = data.getLinkType();
                } else {
                    linkType = null;
                }

                if (linkType == null) {
                    Intrinsics.throwNpe();
                }

                data = this.mInfoData;
                String linkMan;
                if (data != null) {
                    linkMan = data.getLinkMan();
                } else {
                    linkMan = null;
                }

                if (linkMan == null) {
                    Intrinsics.throwNpe();
                }

                infoData = this.mInfoData;
                if (infoData != null) {
                    linkPhone = infoData.getLinkPhone();
                }

                if (linkPhone == null) {
                    Intrinsics.throwNpe();
                }

                postSuccess.showPostResult(linkType, linkMan, linkPhone, true);
            }
        } else {
            ConfirmDialog phoneDialog = new ConfirmDialog(context, "电话咨询",
                    context.getString(R.string.str_post_dialog_phone), "取消", "拨打",
                    new ConfirmDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                    ConfirmDialog dialog = getPhoneDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onConfirm() {
                    ConfirmDialog dialog = getPhoneDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    Context ctx = getContext();
                    JobData data = getInfoData();
                    String phone;
                    if (data != null) {
                        phone = data.getLinkPhone();
                    } else {
                        phone = null;
                    }

                    ctx.startActivity(IntentUtils.dialIntent(phone));
                }
            });
            this.mPhoneDialog = phoneDialog;
            // The format gets two arguments in order, contact name then phone; either is null when
            // the job or the value is missing.
            String format = this.context.getString(R.string.str_phone_call);
            Intrinsics.checkExpressionValueIsNotNull(format, "context.getString(R.string.str_phone_call)");
            Object[] args = new Object[]{null, null};
            infoData = this.mInfoData;
            args[0] = infoData != null ? infoData.getLinkMan() : null;
            infoData = this.mInfoData;
            String phone;
            if (infoData != null) {
                phone = infoData.getLinkPhone();
            } else {
                phone = null;
            }

            args[1] = phone;
            // Arrays.copyOf returns a same-length copy, so this is a plain varargs format of name
            // and phone.
            String message = String.format(format, Arrays.copyOf(args, args.length));
            Intrinsics.checkExpressionValueIsNotNull(message, "java.lang.String.format(format, *args)");
            if (this.mPhoneDialog != null) {
                this.mPhoneDialog.setPhone(message);
            }

            if (this.mPhoneDialog != null) {
                this.mPhoneDialog.show();
            }
        }

    }

    /**
     * Called only after the local apply status has been inverted, so subscribers receive the job
     * in its updated state.
     */
    private final void postCurrentJobInfo() {
        RxBus.get().post(this.mInfoData);
    }

    /**
     * Sends a direct-apply request built from the selected job's id, title, recruit ids and begin
     * and end times plus cancelFlag; each field is null when no job is set. If the response data
     * says applied, the local status is inverted, the view redrawn and the job posted; otherwise
     * the server message or the failure text is toasted.
     */
    private final void submitDirectApply() {
        ApiRepository repository = ApiRepository.Companion.getInstance();
        JobData infoData = this.mInfoData;
        String jobId;
        if (infoData != null) {
            jobId = infoData.getJobId();
        } else {
            jobId = null;
        }

        infoData = this.mInfoData;
        String title;
        if (infoData != null) {
            title = infoData.getTitle();
        } else {
            title = null;
        }

        infoData = this.mInfoData;
        String recruitId;
        if (infoData != null) {
            recruitId = infoData.getComRecruitId();
        } else {
            recruitId = null;
        }

        infoData = this.mInfoData;
        String comRecruitId;
        if (infoData != null) {
            comRecruitId = infoData.getComRecruitId();
        } else {
            comRecruitId = null;
        }

        infoData = this.mInfoData;
        String beginTime;
        if (infoData != null && (beginTime = infoData.getBeginTime()) != null) {
            beginTime = beginTime.toString();
        } else {
            beginTime = null;
        }

        infoData = this.mInfoData;
        String endTime = null;
        if (infoData != null) {
            String end = infoData.getEndTime();
            if (end != null) {
                endTime = end.toString();
            }
        }

        repository.directApply(jobId, title, recruitId, comRecruitId, beginTime, endTime,
                Boolean.valueOf(this.cancelFlag)).subscribe(new BaseObserver<ApplyPostBean>() {
            @Override
            public void onSuccess(@NotNull ApplyPostBean t) {
                if (t.getData().isApplyStatus()) {
                    JobData data = getInfoData();
                    if (data != null) {
                        JobData current = getInfoData();
                        Boolean applied;
                        if (current != null) {
                            applied = current.isApplyStatus();
                        } else {
                            applied = null;
                        }

                        if (applied == null) {
                            Intrinsics.throwNpe();
                        }

                        // The local flag is inverted, not set: false becomes true and true becomes
                        // false; a null flag throws first.
                        data.setApplyStatus(!applied);
                    }

                    JobContract.JobView jobView = getView();
                    JobData job = getInfoData();
                    if (job == null) {
                        Intrinsics.throwNpe();
                    }

                    jobView.showJob(job);
                    JobApplyPresenter.this.postCurrentJobInfo();
                } else {
                    ToastUtils.showToast(t.getData().getMsg());
                }

            }

            @Override
            public void onFailure(@NotNull final String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public final boolean isOpenFastSwitch() {
        return mOpenFastSwitch;
    }

    /**
     * Public entry for the phone button; goes straight to showPhoneConsult with no login or
     * profile check.
     */
    public void onPhoneConsultClick() {
        this.showPhoneConsult();
    }

    /**
     * Goes straight to submitApply, skipping the login gate, the profile check and the direct or
     * face-to-face routing in handleApplyClick.
     */
    public void onApplyClick() {
        this.submitApply();
    }

    /**
     * Continues only when startLoginIfNeeded returns true. It then reloads the profile from the
     * application's current user, or null if either is missing, so handleApplyClick's completeness
     * check uses data fetched on this click.
     */
    public void checkLoginAndApply() {
        if (LoginActivity.Companion.startLoginIfNeeded(this.context)) {
            MeApplication application = MeApplication.Companion.getInstance();
            UserInfo info;
            UserInfoResponse.Data data;
            if (application != null && (info = application.getCurrentUserInfo()) != null) {
                data = info.getData();
            } else {
                data = null;
            }
            this.mInfo = data;
            this.handleApplyClick();
        }

    }

    public final JobData getJobData() {
        return mInfoData;
    }

    // The same job under the names the screens use.
    public final JobData getCurrentJob() {
        return mInfoData;
    }

    public final JobData getMInfoData() {
        return mInfoData;
    }

    public final JobData getMJobData() {
        return mInfoData;
    }

    /**
     * setMInfoData and selectJob both delegate to setInfoData, so all three set the same field.
     */
    public final void setMInfoData(@Nullable JobData mInfoData) {
        setInfoData(mInfoData);
    }

    public final void selectJob(@Nullable JobData data) {
        setInfoData(data);
    }

    /**
     * True when the selected job was already applied and its detail page was opened instead.
     */
    public final boolean isPrepared() {
        // Calling this has a side effect: when the job is applied it opens the detail page, even
        // if the caller only wants to test state.
        return openFacingIfApplied();
    }

    /**
     * Starts the apply flow for the selected job (login gate first).
     */
    public final void prepare() {
        checkLoginAndApply();
    }

    /**
     * Opens JobInfoActivity, not the face-to-face screen, for an applied job and returns true;
     * returns false for a job not yet applied. A null job or flag throws, and so does a null job
     * id when the job is applied.
     */
    public final boolean openFacingIfApplied() {
        boolean opened;
        JobData infoData = this.mInfoData;
        Boolean applied;
        if (infoData != null) {
            applied = infoData.isApplyStatus();
        } else {
            applied = null;
        }

        if (applied == null) {
            Intrinsics.throwNpe();
        }

        if (applied) {
            infoData = this.mInfoData;
            String jobId;
            if (infoData != null) {
                jobId = infoData.getJobId();
            } else {
                jobId = null;
            }

            if (jobId == null) {
                Intrinsics.throwNpe();
            }

            this.openJobInfo(jobId);
            opened = true;
        } else {
            opened = false;
        }

        return opened;
    }

    /**
     * Shows the device tip and stops when the job requires it. Otherwise it sends the normal apply
     * request with job id, title, company id, recruit id and cancelFlag. What happens on success
     * depends on both the server's answer and the local flag before it is inverted.
     */
    public final void submitApply() {
        if (!this.showDeviceRequireTip()) {
            ApiRepository repository = ApiRepository.Companion.getInstance();
            JobData infoData = this.mInfoData;
            String jobId;
            if (infoData != null) {
                jobId = infoData.getJobId();
            } else {
                jobId = null;
            }

            infoData = this.mInfoData;
            String title;
            if (infoData != null) {
                title = infoData.getTitle();
            } else {
                title = null;
            }

            infoData = this.mInfoData;
            String comId;
            if (infoData != null) {
                comId = infoData.getComId();
            } else {
                comId = null;
            }

            infoData = this.mInfoData;
            String comRecruitId;
            if (infoData != null) {
                comRecruitId = infoData.getComRecruitId();
            } else {
                comRecruitId = null;
            }

            repository.applyJob(jobId, title, comId, comRecruitId,
                    Boolean.valueOf(this.cancelFlag)).subscribe(new BaseObserver<ApplyPostBean>() {
                @Override
                public void onSuccess(@NotNull ApplyPostBean bean) {
                    Boolean applied = null;
                    // Only a response whose data says applied changes state; any other answer just
                    // toasts its message.
                    if (bean.getData().isApplyStatus()) {
                        JobData data = getInfoData();
                        Boolean wasApplied;
                        if (data != null) {
                            wasApplied = data.isApplyStatus();
                        } else {
                            wasApplied = null;
                        }

                        if (wasApplied == null) {
                            Intrinsics.throwNpe();
                        }

                        // Follow-up dialogs and notices run only when the local flag was false.
                        // For example, with no part-time pay time and the switch on, recommended
                        // jobs are loaded; with part-time pay time, the success dialog shows and a
                        // PartJobNotice is posted. A JobPostNotice is posted in every case of this
                        // branch.
                        if (!wasApplied) {
                            JobData current = getInfoData();
                            String value;
                            int hasPartTime;
                            if (current != null) {
                                value = current.getPartTimePayTime();
                            } else {
                                value = null;
                            }

                            // hasPartTime is 1 for a non-empty pay time string and 0 for a null or
                            // empty one.
                            if (!TextUtils.isEmpty(value)) {
                                hasPartTime = 1;
                            } else {
                                hasPartTime = 0;
                            }

                            JobApplyPresenter presenter;
                            // Recommended jobs are loaded only when the switch is on and there is
                            // no part-time pay time; loadFastJobs then picks the fast-job dialog
                            // or the plain success dialog once its request returns.
                            if (isOpenFastSwitch() && hasPartTime == 0) {
                                presenter = JobApplyPresenter.this;
                                current = getInfoData();
                                if (current != null) {
                                    value = current.getJobId();
                                } else {
                                    value = null;
                                }

                                if (value == null) {
                                    Intrinsics.throwNpe();
                                }

                                presenter.loadFastJobs(value);
                            } else {
                                JobApplyPresenter.this.showApplySuccess();
                                if (hasPartTime != 0) {
                                    presenter = JobApplyPresenter.this;
                                    current = getInfoData();
                                    if (current != null) {
                                        value = current.getJobId();
                                    } else {
                                        value = null;
                                    }

                                    if (value == null) {
                                        Intrinsics.throwNpe();
                                    }

                                    presenter.postPartJobNotice(value);
                                }
                            }

                            presenter = JobApplyPresenter.this;
                            current = getInfoData();
                            if (current != null) {
                                value = current.getJobId();
                            } else {
                                value = null;
                            }

                            if (value == null) {
                                Intrinsics.throwNpe();
                            }

                            presenter.postJobNotice(value);
                        }

                        // Inverted after the follow-up steps above have started: a local false
                        // becomes true and a true becomes false. The view is then redrawn and the
                        // job posted on RxBus.
                        JobData current = getInfoData();
                        if (current != null) {
                            if (getInfoData() != null) {
                                applied = getInfoData().isApplyStatus();
                            }
                            if (applied == null) {
                                Intrinsics.throwNpe();
                            }
                            current.setApplyStatus(applied.booleanValue() ? false : true);
                        }

                        JobContract.JobView jobView = getView();
                        JobData job = getInfoData();
                        if (job == null) {
                            Intrinsics.throwNpe();
                        }

                        jobView.showJob(job);
                        JobApplyPresenter.this.postCurrentJobInfo();
                    } else {
                        ToastUtils.showToast(bean.getData().getMsg());
                    }

                }

                @Override
                public void onFailure(@NotNull final String msg) {
                    ToastUtils.showToast(msg);
                    // Only this exact literal, leading space included, marks the job applied
                    // locally. The view is redrawn, but no notice is sent and the job is not
                    // posted on RxBus.
                    if (Intrinsics.areEqual(msg, " 已报名")) {
                        JobData data = getInfoData();
                        if (data != null) {
                            data.setApplyStatus(true);
                        }

                        JobContract.JobView jobView = getView();
                        JobData job = getInfoData();
                        if (job == null) {
                            Intrinsics.throwNpe();
                        }

                        jobView.showJob(job);
                    }

                }
            });
        }

    }

    /**
     * Has no members; the public constructor that takes a DefaultConstructorMarker only delegates
     * to the private one and is the one that creates the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
