/*
 * The activity lets the user pick a city, job types and a wage, then switch a mode on or off on
 * the server through shiftLazyMode. The résumé loaded by JobDetailViewModel seeds the shared
 * fields mCity, mJobHope, mPrice and isOpen, and updateViews redraws the form from them. City and
 * job choices arrive as bus events in checkCity and commitFilter, and the wage comes through the
 * picker listener; each writes both the field and the résumé copy. sendOpenRequest checks the
 * three fields, sends the request and, on success, flips isOpen and redraws. While isOpen is true
 * the pickers ignore taps and the switch asks for confirmation before closing.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.ImageUtils;
import com.remair.util.StringUtils;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.LocationBean;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.event.data.JobFilterSelect;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.databinding.ActivityFalshJobBinding;
import com.valtevia.yxqn.databinding.FlashJobContentBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.city.CityActivity;
import com.valtevia.yxqn.ui.dialog.ShareDialogFragment;
import com.valtevia.yxqn.ui.picker.OnDialogActionListener;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;
import com.valtevia.yxqn.ui.picker.SalaryPickerDialog;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.yxqn.ui.info.JobDetailViewModel;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.device.util.WxMiniProgramUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 闪聘模式
 */
public final class FlashJobActivity extends BaseActivity {
    /**
     * Created in initView from the application context. observeData loads the résumé through it
     * and listens for the result.
     */
    private JobDetailViewModel viewModel;
    /**
     * Confirmation shown before the mode is closed. It is built in initViewModel, so the switch
     * click and the dialog's own callbacks check it for null.
     */
    private ConfirmDialog dialog;

    /**
     * Null until initView inflates the layout. Every view access goes through null checks on it
     * and on its content or titleBar bindings.
     */
    private ActivityFalshJobBinding binding;
    /**
     * Latest résumé from the view model, or null. The pickers write their choices back into it so
     * a later updateViews shows them instead of the server values.
     */
    private ResumeInfoResponse.Data mResumeInfo;

    /**
     * True when the résumé's lazy mode status equals the first entry of getModeStatus(). After
     * that it changes only when a request succeeds.
     */
    private boolean isOpen;
    /**
     * Wage text sent with the request. It starts empty and becomes null when the résumé has no
     * wage; TextUtils.isEmpty in sendOpenRequest treats both as missing.
     */
    private String mPrice = "";
    /**
     * City code sent with the request. It comes from the user's default code, the résumé's
     * expected city, or the adCode of a picked city.
     */
    private String mCity = "";
    /**
     * Job codes joined by "-", in the same form that commitFilter builds and updateViews splits.
     */
    private String mJobHope = "";

    /**
     * Receives the picker result. onConfirm only acts on a SalaryPickerDialog, and cancel does
     * nothing.
     */
    private OnDialogActionListener actionListener = new OnDialogActionListener() {
        @Override
        public void onCancel(PickerDialogFragment dialogFragment) {
        }

        @Override
        public void onConfirm(PickerDialogFragment dialogFragment) {
            if (dialogFragment instanceof SalaryPickerDialog) {
                ActivityFalshJobBinding activityFalshJobBinding = FlashJobActivity.this.binding;
                if (activityFalshJobBinding != null) {
                    FlashJobContentBinding flashJobContentBinding = activityFalshJobBinding.content;
                    if (flashJobContentBinding != null) {
                        TextView textView = flashJobContentBinding.salaryText;
                        if (textView != null) {
                            // The chosen wage is shown at once, before the field and the résumé
                            // are updated.
                            textView.setText(((SalaryPickerDialog) dialogFragment).getSelectedItem().getText());
                        }
                    }
                }
                String text = ((SalaryPickerDialog) dialogFragment).getSelectedItem().getText();
                // If the selected item's text is null, this check throws before the value can
                // reach mPrice.
                Intrinsics.checkExpressionValueIsNotNull(text, "dialog.selectedItem.text");
                FlashJobActivity.this.mPrice = text;
                // Writing the wage into the résumé lets a later updateViews, such as the one after
                // a successful request, keep the picked value.
                ResumeInfoResponse.Data data = FlashJobActivity.this.mResumeInfo;
                if (data != null) {
                    data.setHopeWages(FlashJobActivity.this.mPrice);
                }
            }

        }
    };

    /**
     * Listeners are set only if the mode is off when this runs. Each click handler checks isOpen
     * again, so after the mode is switched on the city, job and salary rows ignore taps and only
     * the switch reacts.
     */
    private final void bindClickListeners() {
        if (!isOpen) {
            ActivityFalshJobBinding activityFalshJobBinding = binding;
            if (activityFalshJobBinding != null) {
                FlashJobContentBinding flashJobContentBinding = activityFalshJobBinding.content;
                if (flashJobContentBinding != null) {
                    LinearLayout linearLayout = flashJobContentBinding.cityLayout;
                    if (linearLayout != null) {
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View it) {
                                if (!isOpen) {
                                    Intent intent = new Intent(FlashJobActivity.this, CityActivity.class);
                                    intent.putExtra("fromKey", 2);
                                    CityActivity.companion.start(FlashJobActivity.this, intent);
                                }
                            }
                        });
                    }
                }
            }

            ActivityFalshJobBinding binding2 = binding;
            if (binding2 != null) {
                FlashJobContentBinding flashJobContentBinding = binding2.content;
                if (flashJobContentBinding != null) {
                    LinearLayout linearLayout = flashJobContentBinding.jobLayout;
                    if (linearLayout != null) {
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View it) {
                                if (!isOpen) {
                                    Intent intent = new Intent(FlashJobActivity.this, JobTypeActivity.class);
                                    intent.putExtra("key", JobMapListFragment.FACTORY.getFullJobKey());
                                    // The current job codes go along as hopeKey, next to the full
                                    // job key from JobMapListFragment.
                                    intent.putExtra("hopeKey", mJobHope);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                }
            }

            ActivityFalshJobBinding binding3 = binding;
            if (binding3 != null) {
                FlashJobContentBinding flashJobContentBinding = binding3.content;
                if (flashJobContentBinding != null) {
                    LinearLayout linearLayout = flashJobContentBinding.salaryLayout;
                    if (linearLayout != null) {
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View it) {
                                if (!isOpen) {
                                    // The picker reports back through actionListener, which
                                    // updates the salary text, mPrice and the résumé.
                                    SalaryPickerDialog.newInstance(0, actionListener)
                                            .show(FlashJobActivity.this.getSupportFragmentManager(), "moneyDialog");
                                }
                            }
                        });
                    }
                }
            }

            ActivityFalshJobBinding binding4 = binding;
            if (binding4 != null) {
                FlashJobContentBinding flashJobContentBinding = binding4.content;
                if (flashJobContentBinding != null) {
                    LinearLayout linearLayout = flashJobContentBinding.switchLayout;
                    if (linearLayout != null) {
                        linearLayout.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View it) {
                                // While the mode is open, a tap shows the confirmation first, and
                                // its confirm calls sendOpenRequest, which then sends the closing
                                // status. While the mode is closed, the tap sends the opening
                                // request straight away.
                                if (isOpen) {
                                    if (dialog != null) {
                                        dialog.show();
                                    }
                                } else {
                                    FlashJobActivity.this.sendOpenRequest();
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Redraws the form from isOpen and mResumeInfo. It also resets mCity from the résumé or the
     * user's defaults, so each call after a load or a request keeps the code that gets sent in
     * step with the city that is shown.
     */
    private final void updateViews() {
        ActivityFalshJobBinding activityFalshJobBinding = binding;
        if (activityFalshJobBinding != null) {
            FlashJobContentBinding flashJobContentBinding = activityFalshJobBinding.content;
            if (flashJobContentBinding != null) {
                ImageView imageView = flashJobContentBinding.cityArrow;
                if (imageView != null) {
                    // INVISIBLE keeps the arrow's space, so the rows do not shift when the mode
                    // changes.
                    imageView.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
                }
            }
        }

        ActivityFalshJobBinding binding2 = binding;
        if (binding2 != null) {
            FlashJobContentBinding flashJobContentBinding = binding2.content;
            if (flashJobContentBinding != null) {
                ImageView imageView = flashJobContentBinding.jobArrow;
                if (imageView != null) {
                    imageView.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
                }
            }
        }

        ActivityFalshJobBinding binding3 = binding;
        if (binding3 != null) {
            FlashJobContentBinding flashJobContentBinding = binding3.content;
            if (flashJobContentBinding != null) {
                ImageView imageView = flashJobContentBinding.salaryArrow;
                if (imageView != null) {
                    imageView.setVisibility(isOpen ? View.INVISIBLE : View.VISIBLE);
                }
            }
        }

        ActivityFalshJobBinding binding4 = binding;
        if (binding4 != null) {
            FlashJobContentBinding flashJobContentBinding = binding4.content;
            if (flashJobContentBinding != null) {
                LinearLayout linearLayout = flashJobContentBinding.switchLayout;
                if (linearLayout != null) {
                    // The switch background and, below, its label both follow isOpen.
                    linearLayout.setBackgroundResource(isOpen ? R.drawable.yikaiqi_an : R.drawable.weikaiqi_an);
                }
            }
        }

        ActivityFalshJobBinding binding5 = binding;
        if (binding5 != null) {
            FlashJobContentBinding flashJobContentBinding = binding5.content;
            if (flashJobContentBinding != null) {
                TextView textView = flashJobContentBinding.switchText;
                if (textView != null) {
                    textView.setText(isOpen ? "已开启" : "一键开启");
                }
            }
        }

        MeApplication application;
        UserInfo userInfo;
        ResumeInfoResponse.Data data = mResumeInfo;
        // A null résumé or an empty hope city takes this branch. Here the user's city name is
        // shown and the default code becomes mCity; if the application or the user info is null,
        // both the text and mCity end up null.
        if (TextUtils.isEmpty(data != null ? data.getHopeCity() : null)) {
            ActivityFalshJobBinding binding6 = binding;
            if (binding6 != null) {
                FlashJobContentBinding flashJobContentBinding = binding6.content;
                if (flashJobContentBinding != null) {
                    TextView textView = flashJobContentBinding.cityText;
                    if (textView != null) {
                        application = MeApplication.Companion.getInstance();
                        String city = null;
                        if (application != null) {
                            userInfo = application.getCurrentUserInfo();
                        } else {
                            userInfo = null;
                        }
                        if (userInfo != null) {
                            city = userInfo.getCity();
                        }
                        textView.setText(city);
                    }
                }
            }

            String defaultCode = null;
            application = MeApplication.Companion.getInstance();
            if (application != null) {
                userInfo = application.getCurrentUserInfo();
                if (userInfo != null) {
                    defaultCode = userInfo.getDefaultCode();
                }
            }
            mCity = defaultCode;
        } else {
            ActivityFalshJobBinding binding6 = binding;
            if (binding6 != null) {
                FlashJobContentBinding flashJobContentBinding = binding6.content;
                if (flashJobContentBinding != null) {
                    TextView textView = flashJobContentBinding.cityText;
                    if (textView != null) {
                        data = mResumeInfo;
                        textView.setText(data != null ? data.getHopeCity() : null);
                    }

                }
            }

            // The hope city is shown, but the expected city code is what gets sent, so the two
            // must be changed together, as checkCity does.
            mCity = mResumeInfo != null ? mResumeInfo.getExpectedCity() : null;
        }


        String hopeJob = mResumeInfo != null ? mResumeInfo.getHopeJob() : null;
        // For example, a hope job of "12-34" splits into ["12", "34"], and that list is passed to
        // getAllJobTypeNames for the text. A null résumé or hope job passes null.
        List<String> hopes = hopeJob != null ? StringsKt.split(hopeJob, new String[]{"-"}, false, 0) : null;
        String jobs = UserDataManager.Companion.getInstance().getAllJobTypeNames(hopes);
        // When the names come back empty or zero, the job text keeps its previous value instead of
        // being cleared.
        if (!StringUtils.isEmptyOrZero(jobs)) {
            ActivityFalshJobBinding binding7 = binding;
            if (binding7 != null) {
                FlashJobContentBinding flashJobContentBinding = binding7.content;
                if (flashJobContentBinding != null) {
                    TextView textView = flashJobContentBinding.jobText;
                    if (textView != null) {
                        textView.setText(jobs);
                    }
                }
            }
        }

        // The wage is always written, so a null wage clears the salary text.
        String salary = mResumeInfo != null ? mResumeInfo.getHopeWages() : null;
        ActivityFalshJobBinding binding8 = binding;
        if (binding8 != null) {
            FlashJobContentBinding flashJobContentBinding = binding8.content;
            if (flashJobContentBinding != null) {
                TextView textView = flashJobContentBinding.salaryText;
                if (textView != null) {
                    textView.setText(salary);
                }
            }
        }
    }

    /**
     * Checks city, then job, then wage, and stops with a toast at the first one that is missing.
     * The request is sent only when all three are set.
     */
    private final void sendOpenRequest() {
        if (TextUtils.isEmpty(mCity)) {
            ToastUtils.showToast("请选择工作城市");
        } else if (TextUtils.isEmpty(mJobHope)) {
            ToastUtils.showToast("请选择期望岗位");
        } else if (TextUtils.isEmpty(mPrice)) {
            ToastUtils.showToast("请选择期望薪水");
        } else {
            // The first entry of getJobTypes() is always sent. The status sent is the opposite of
            // the current state: entry 1 of getModeStatus() while open and entry 0 while closed,
            // and entry 0 is the value observeData reads as open.
            ApiRepository.Companion.getInstance().shiftLazyMode(mCity, mJobHope,
                    StatusConstant.Companion.getJobTypes()[0],
                    mPrice, isOpen ? StatusConstant.Companion.getModeStatus()[1] : StatusConstant.Companion.getModeStatus()[0])
                    .subscribe(new BaseObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse t) {
                            Intrinsics.checkParameterIsNotNull(t, "t");
                            // The toast is chosen before the flip, so it names the action that
                            // just finished.
                            ToastUtils.showToast(isOpen ? "关闭成功" : "开启成功");
                            // The state flips only on success, so a failed request leaves both the
                            // switch and the row lock as they were.
                            isOpen = !isOpen;
                            updateViews();
                        }

                        @Override
                        public void onFailure(String msg) {
                            Intrinsics.checkParameterIsNotNull(msg, "msg");
                            // On failure the message is shown and isOpen is unchanged.
                            ToastUtils.showToast(msg);
                        }
                    });
        }
    }

    /**
     * The dialog is share-only. Only the share item does anything; save is left empty.
     */
    private final void showShareDialog() {
        ShareDialogFragment shareDialog = ShareDialogFragment.newInstance(0, ShareDialogFragment.TYPE_SHARE_ONLY);
        if (shareDialog != null) {
            shareDialog.setOnItemClickListener(new ShareDialogFragment.OnItemClickListener() {
                @Override
                public void onShareClick() {
                    shareJob();
                }

                @Override
                public void onSaveClick() {
                }
            });

        }

        shareDialog.show(this.getSupportFragmentManager(), "shareDialog");
    }

    /**
     * Renders the scroll view into a compressed image for sharing.
     */
    private final byte[] captureScrollView() {
        Bitmap bitmap = null;
        ScrollView shareView;
        ActivityFalshJobBinding activityFalshJobBinding = this.binding;
        if (activityFalshJobBinding != null) {
            shareView = activityFalshJobBinding.scrollView;
        } else {
            shareView = null;
        }
        if (shareView != null) {
            // The cache is built with auto-scale, then copied into an RGB_565 bitmap that cannot
            // be changed, so the image does not depend on the view's cache afterwards.
            shareView.buildDrawingCache(true);
        }
        if (shareView != null) {
            Bitmap drawingCache = shareView.getDrawingCache(true);
            if (drawingCache != null) {
                // Without a drawing cache the bitmap stays null and is handed to compressByQuality
                // as it is.
                bitmap = drawingCache.copy(Bitmap.Config.RGB_565, false);
            }
        }

        byte[] bytes = ImageUtils.compressByQuality(bitmap, 121072L, true);
        // If compressByQuality returns null, this Kotlin check throws instead of passing null on.
        Intrinsics.checkExpressionValueIsNotNull(bytes, "ImageUtils.compressByQua…wingCache, 121072L, true)");
        return bytes;
    }

    public final void shareJob() {
        // The JobData carries only a fixed title. The image is a snapshot of the form as it is
        // drawn now, so the share shows the values picked so far.
        JobData jobData = new JobData();
        jobData.setTitle("一键开启闪聘模式");
        WxMiniProgramUtils.shareMiniProgram(this.captureScrollView(), jobData, 3);
    }


    @Override
    public void initViewModel() {
        // The loading indicator stays up until the résumé callback in observeData calls
        // hideLoading.
        showLoading();

        // Cancel only dismisses. Confirm dismisses and then calls sendOpenRequest, and because the
        // dialog is shown only while isOpen is true, that request carries the closing status.
        this.dialog = (new ConfirmDialog(this,
                "确认关闭闪聘模式？",
                "关闭后，商家将无法主动联系到您，可能会错过很多高薪岗位哦！",
                "取消",
                "确定",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        sendOpenRequest();
                    }
                }));
    }

    @Override
    public void initView() {
        Context applicationContext = this.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "applicationContext");
        // The view model gets the application context, not the activity.
        this.viewModel = new JobDetailViewModel(applicationContext);
        // Every step below, and bindClickListeners, needs this binding; before it is set their
        // null checks skip all the work.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_falsh_job_);
        ActivityFalshJobBinding activityFalshJobBinding = binding;
        if (activityFalshJobBinding != null) {
            TitleBarBinding titleBarBinding = activityFalshJobBinding.titleBar;
            if (titleBarBinding != null) {
                ColorScrollTitltView colorScrollTitltView = titleBarBinding.titleView;
                if (colorScrollTitltView != null) {
                    colorScrollTitltView.setCenterText("闪聘模式");
                }
            }
        }

        ActivityFalshJobBinding activityFalshJobBinding2 = this.binding;
        if (activityFalshJobBinding2 != null) {
            TitleBarBinding titleBarBinding = activityFalshJobBinding2.titleBar;
            if (titleBarBinding != null) {
                ColorScrollTitltView colorScrollTitltView = titleBarBinding.titleView;
                if (colorScrollTitltView != null) {
                    colorScrollTitltView.setListener(new ColorScrollTitltView.BackClickListener() {
                        @Override
                        public void onBackClick() {
                            finish();
                        }
                    });
                }
            }
        }

        ActivityFalshJobBinding activityFalshJobBinding3 = this.binding;
        if (activityFalshJobBinding3 != null) {
            TitleBarBinding titleBarBinding = activityFalshJobBinding3.titleBar;
            if (titleBarBinding != null) {
                ColorScrollTitltView colorScrollTitltView = titleBarBinding.titleView;
                if (colorScrollTitltView != null) {
                    ImageView imageView = colorScrollTitltView.getImgRight();
                    if (imageView != null) {
                        // The right title image is shown here and opens the share dialog in the
                        // next step.
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        ActivityFalshJobBinding activityFalshJobBinding4 = this.binding;
        if (activityFalshJobBinding4 != null) {
            TitleBarBinding titleBarBinding = activityFalshJobBinding4.titleBar;
            if (titleBarBinding != null) {
                ColorScrollTitltView colorScrollTitltView = titleBarBinding.titleView;
                if (colorScrollTitltView != null) {
                    ImageView imageView = colorScrollTitltView.getImgRight();
                    if (imageView != null) {
                        imageView.setOnClickListener(new View.OnClickListener() {
                            public final void onClick(View view) {
                                showShareDialog();
                            }
                        });
                    }
                }
            }
        }

        // Runs last, once the binding exists and while isOpen is still false by default, so the
        // row listeners are attached.
        this.bindClickListeners();
    }

    /**
     * Handles a delivered LocationBean. Picking a city only changes what is shown and stored;
     * nothing is sent until the switch is used.
     */
    @Subscribe
    public final void checkCity(LocationBean bean) {
        Intrinsics.checkParameterIsNotNull(bean, "bean");
        // Picking a city stores its adCode in mCity and shows the full name. The resume's hope
        // city and expected city are updated so a later updateViews keeps the picked city and
        // does not fall back to the user's default.
        this.mCity = bean.getAdCode();
        ResumeInfoResponse.Data data = mResumeInfo;
        if (data != null) {
            data.setHopeCity(bean.getFullName());
            data.setExpectedCity(bean.getAdCode());
        }
        ActivityFalshJobBinding activityFalshJobBinding = this.binding;
        if (activityFalshJobBinding != null) {
            FlashJobContentBinding flashJobContentBinding = activityFalshJobBinding.content;
            if (flashJobContentBinding != null) {
                TextView textView = flashJobContentBinding.cityText;
                if (textView != null) {
                    textView.setText(bean.getFullName());
                }
            }
        }
    }

    /**
     * Handles a delivered JobFilterSelect. Codes are joined with "-" into mJobHope and names with
     * "、" into the job text; for example, two beans with codes 3 and 7 and names A and B give
     * "3-7" and "A、B".
     */
    @Subscribe
    public final void commitFilter(JobFilterSelect data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        StringBuffer bufferId = new StringBuffer();
        StringBuffer bufferName = new StringBuffer();
        int i = 0;
        ArrayList<JobTypeResponse.DataBean> selects = data.getSelects();
        Integer size =  selects != null ? selects.size() : null;
        // A null selection list throws a NullPointerException through throwNpe before anything
        // changes. An empty list gives empty strings, which sendOpenRequest then rejects as a
        // missing job.
        if (size == null) {
            Intrinsics.throwNpe();
        }
        // The loop reads getSelects() and its size again on each pass. The separators are added
        // only before the last item, so neither string ends with one.
        for (int count = size; i < count; ++i) {
            ArrayList<JobTypeResponse.DataBean> currentSelects = data.getSelects();
            if (currentSelects == null) {
                Intrinsics.throwNpe();
            }

            JobTypeResponse.DataBean bean = currentSelects.get(i);
            bufferId.append(bean.getCode());
            bufferName.append(bean.getName());
            currentSelects = data.getSelects();
            Integer currentSize = currentSelects != null ? currentSelects.size() : null;
            if (currentSize == null) {
                Intrinsics.throwNpe();
            }
            if (i < currentSize - 1) {
                bufferName.append("、");
                bufferId.append("-");
            }

        }
        String ids = bufferId.toString();
        Intrinsics.checkExpressionValueIsNotNull(ids, "bufferId.toString()");
        // mJobHope, the résumé's hope job and the job text are updated together, so a later
        // updateViews shows the same choice.
        mJobHope = ids;
        ResumeInfoResponse.Data resumeInfo = mResumeInfo;
        if (resumeInfo != null) {
            resumeInfo.setHopeJob(mJobHope);
        }
        ActivityFalshJobBinding activityFalshJobBinding = this.binding;
        if (activityFalshJobBinding != null) {
            FlashJobContentBinding flashJobContentBinding = activityFalshJobBinding.content;
            if (flashJobContentBinding != null) {
                TextView textView = flashJobContentBinding.jobText;
                if (textView != null) {
                    textView.setText(bufferName.toString());
                }

            }
        }
    }

    @Override
    public void observeData() {
        JobDetailViewModel model = this.viewModel;
        if (model != null) {
            // Starts the résumé load. The result is handled by the property callback registered
            // below.
            model.loadResume();
        }

        JobDetailViewModel model1 = this.viewModel;
        if (model1 != null) {
            ObservableField<ResumeInfoResponse.Data> resumeField;
            resumeField = model1.getResumeResponse();
            if (resumeField != null) {
                resumeField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        ObservableField<ResumeInfoResponse.Data> resumeResponse;

                        // Each change of the résumé field hides the loading indicator and reloads
                        // every field from it, replacing any picks made before it arrived.
                        hideLoading();
                        ResumeInfoResponse.Data data = null;
                        JobDetailViewModel viewModel = FlashJobActivity.this.viewModel;
                        if (viewModel != null && (resumeResponse = viewModel.getResumeResponse()) != null) {
                            data = resumeResponse.get();
                        }
                        // The hope job and hope wages are copied into mJobHope and mPrice so that
                        // the mode can be switched without editing them first. A résumé without
                        // them leaves them to the pickers.
                        mResumeInfo = data;
                        mJobHope = mResumeInfo != null ? mResumeInfo.getHopeJob() : null;
                        mPrice = mResumeInfo != null ? mResumeInfo.getHopeWages() : null;
                        ResumeInfoResponse.Data resumeInfo = mResumeInfo;
                        // Only an exact match with the first getModeStatus() entry counts as open.
                        // A null résumé or status gives false.
                        isOpen = Intrinsics.areEqual(resumeInfo != null ? resumeInfo.getLazyModeStatus() : null,
                                StatusConstant.Companion.getModeStatus()[0]);
                        // The redraw comes after the fields are set, and it also reassigns mCity
                        // from the new résumé.
                        updateViews();
                    }
                });
            }
        }

    }
}
