/*
 * Runs the personal-centre screen as a fragment, showing the user's name, avatar, sex icon, résumé
 * completion, lazy-mode status and four application-history counters, and routing taps to other
 * activities. onCreateView inflates the layout, creates a ProfileCompletionViewModel and registers
 * three property-change callbacks on its observable fields, each copying new data into this
 * fragment's fields and views. onActivityCreated then attaches click listeners, which needs the
 * binding that onCreateView has already set. Each onResume, and each time a hidden fragment is
 * shown again, requests the history counts from ApiRepository and re-checks login, either asking
 * the view model to load everything or resetting the header and counters to the logged-out state.
 */
package com.valtevia.yxqn.ui.base;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.remair.util.IntentUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.response.HistoryMsgData;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.databinding.HistoryStatusBinding;
import com.valtevia.yxqn.databinding.MeFragmentBinding;
import com.valtevia.yxqn.databinding.MeFragmentItemBinding;
import com.valtevia.yxqn.event.message.EventMessage;
import com.valtevia.yxqn.ui.activity.FlashJobActivity;
import com.valtevia.yxqn.ui.activity.JobHopeActivity;
import com.valtevia.yxqn.ui.activity.JobLikeActivity;
import com.valtevia.yxqn.ui.activity.PhoneActivity;
import com.valtevia.yxqn.ui.activity.PhoneChangeActivity;
import com.valtevia.yxqn.ui.activity.PostHistoryActivity;
import com.valtevia.yxqn.ui.activity.ResumeActivity;
import com.valtevia.yxqn.ui.activity.SettingActivity;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.app.ui.login.LoginActivity;
import com.valtevia.app.ui.login.ProfileCompletionViewModel;
import com.valtevia.app.ui.login.SmsCodeFragment;
import com.valtevia.device.util.LogUtils;
import com.valtevia.device.util.WxMiniProgramUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 个人中心
 */
public final class MeFragment extends TakePhotoActivity {

    //<editor-fold defaultstate="collapsed" desc="=== 基本信息 ===">

    public static final MeFragmentCompanion companion = new MeFragmentCompanion(null);

    private static final String testImage = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=274612981,3403090092&fm=27&gp=0.jpg";

    // 顶部用户信息
    private UserInfoResponse.Data mUserInfoData;
    // 求职状态
    private ResumeInfoResponse.Data mResumeInfo;
    // 招聘消息
    private HistoryMsgData.Data mHistoryMsgData;

    /**
     * Exposes the binding so the anonymous callbacks in onCreateView can reach the views; it is
     * null until onCreateView has inflated the layout.
     */
    public final MeFragmentBinding getBinding() {
        return this.binding;
    }

    /**
     * Set once per view creation in onCreateView. Most writers null-check it and skip the view,
     * but the avatar and counter code calls Intrinsics.throwNpe when it or the nested view is
     * missing.
     */
    private MeFragmentBinding binding;

    /**
     * Fills the header from one user-info record, or from null when logged out. The fragment must
     * be attached, because a null Context is turned into a NullPointerException before any view is
     * touched. Login state comes from UserDataManager, not from whether info is null, so a
     * logged-in user with a null record still gets the fallback name.
     */
    public final void updateUserInfo(UserInfoResponse.Data info) {
        UserDataManager userDataManager = UserDataManager.Companion.getInstance();
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        // Logged in: the phone icon becomes visible and a name is written; logged out: the else
        // branch writes the sign-in prompt and hides the sex icon, completion frame and phone
        // icon.
        if (userDataManager.isLoggedIn(context)) {
            MeFragmentBinding currentBinding = binding;
            if (currentBinding != null) {
                ImageView phoneView = currentBinding.imgPhone;
                if (phoneView != null) {
                    phoneView.setVisibility(View.VISIBLE);
                }
            }

            currentBinding = binding;
            if (currentBinding != null) {
                TextView nameView = currentBinding.tvName;
                if (nameView != null) {
                    // An empty or null user name falls back to StatusConstant's default name; for
                    // example, a record with userName "" shows that default, while "Li" shows
                    // "Li".
                    CharSequence name = (TextUtils.isEmpty(info != null ? info.getUserName() : null) ? StatusConstant.Companion.getName() : (info != null ? info.getUserName() : null));
                    nameView.setText(name);
                }
            }
        }else{
            // Hides every header part that only makes sense for a known user, so a screen that was
            // shown while logged in does not keep stale badges after logout.
            MeFragmentBinding currentBinding;
            currentBinding = binding;
            if (currentBinding != null) {
                TextView nameView = currentBinding.tvName;
                if (nameView != null) {
                    nameView.setText("请登录");
                }
            }

            currentBinding = binding;
            if (currentBinding != null) {
                ImageView sexView = currentBinding.imgSex;
                if (sexView != null) {
                    sexView.setVisibility(View.GONE);
                }
            }

            currentBinding = binding;
            if (currentBinding != null) {
                FrameLayout completionLayout = currentBinding.flCompletion;
                if (completionLayout != null) {
                    completionLayout.setVisibility(View.GONE);
                }
            }

            currentBinding = binding;
            if (currentBinding != null) {
                ImageView phoneView = currentBinding.imgPhone;
                if (phoneView != null) {
                    phoneView.setVisibility(View.GONE);
                }
            }
        }
        // Re-shows the sex icon after the branch above, so the logged-out branch's GONE is the
        // only case that keeps it hidden.
        MeFragmentBinding sexBinding = binding;
        if (sexBinding != null && userDataManager.isLoggedIn(context)) {
            ImageView sexView = sexBinding.imgSex;
            if (sexView != null) {
                sexView.setVisibility(View.VISIBLE);
            }
        }

        // The icon resource is set even when logged out and hidden; with a null info the
        // comparison fails and the other icon is chosen.
        sexBinding = binding;
        if (sexBinding != null) {
            ImageView sexView = sexBinding.imgSex;
            if (sexView != null) {
                // 性别为 "21" 时显示女性图标
                int sexIcon;
                if (Intrinsics.areEqual(info != null ? info.getSex() : null, "21")) {
                    sexIcon = R.drawable.nv_wode;
                } else {
                    sexIcon = R.drawable.nan_wode;
                }

                sexView.setImageResource(sexIcon);
            }
        }

        // A non-empty avatar URL is loaded through Glide with a circle crop; anything else,
        // including a null info from refreshLoginState, shows the bundled default avatar.
        String headerImg = info != null ? info.getHeaderImg() : null;
        if (!TextUtils.isEmpty(headerImg)) {
            // Glide.with(this) ties the request to this fragment's lifecycle, so a load still
            // running when the fragment is destroyed does not write into a dead view.
            RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(this)
                    .load(info != null ? info.getHeaderImg() : null)
                    .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.CircleCrop()));
            // Unlike the name and icon code above, a missing binding or head view here raises a
            // NullPointerException instead of being skipped.
            ImageView headView = binding != null ? binding.imgHead : null;
            if (headView == null) {
                Intrinsics.throwNpe();
            }

            request.into(headView);
        } else {
            ImageView headView = binding != null ? binding.imgHead : null;
            if (headView == null) {
                Intrinsics.throwNpe();
            }

            headView.setImageResource(R.drawable.touxiang_moren);
        }

    }

    /**
     * Returns the view model created in onCreateView; the callbacks read the current field values
     * back through this getter.
     */
    public final ProfileCompletionViewModel getUserModel() {
        return mUserModel;
    }

    // 用户信息、求职状态和简历完善度
    private ProfileCompletionViewModel mUserModel;

    /**
     * Holds the résumé data last delivered by the résumé-info callback; the lazy-mode label is
     * computed from it.
     */
    public final ResumeInfoResponse.Data getResumeInfo() {
        return mResumeInfo;
    }

    /**
     * Written only from the résumé-info callback, immediately before the lazy-mode text is
     * refreshed.
     */
    public final void setResumeInfo(ResumeInfoResponse.Data data) {
        this.mResumeInfo = data;
    }

    /**
     * Stored so openPhoneScreen can tell whether a phone number is already bound.
     */
    public final void setUserInfo(UserInfoResponse.Data data) {
        this.mUserInfoData = data;
    }

    /**
     * Written from the history-messages response before updateHistoryViews reads it.
     */
    public final void setHistoryMsgData(HistoryMsgData.Data data) {
        this.mHistoryMsgData = data;
    }

    /**
     * Shows the four history counters from mHistoryMsgData in two passes: first the text of each
     * badge, then its visibility through setCountVisibility. The pairs are tvMsgCs with
     * easyScreen, tvMsgMs with waitInterview, tvMsgLy with employed and tvMsgPass with unsuited.
     */
    private final void updateHistoryViews() {

        TextView countView;
        HistoryStatusBinding historyBinding;
        String count;
        HistoryMsgData.Data historyData;
        MeFragmentBinding currentBinding;

        // Text pass: a null data object writes null text; a missing binding or badge view is
        // skipped here, unlike in the visibility pass.
        currentBinding = binding;
        if (currentBinding != null) {
            historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgCs;
                if (countView != null) {
                    historyData = this.mHistoryMsgData;
                    if (historyData != null) {
                        count = historyData.getEasyScreen();
                    } else {
                        count = null;
                    }

                    countView.setText(count);
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgMs;
                if (countView != null) {
                    historyData = this.mHistoryMsgData;
                    if (historyData != null) {
                        count = historyData.getWaitInterview();
                    } else {
                        count = null;
                    }

                    countView.setText(count);
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgLy;
                if (countView != null) {
                    historyData = this.mHistoryMsgData;
                    if (historyData != null) {
                        count = historyData.getEmployed();
                    } else {
                        count = null;
                    }

                    countView.setText(count);
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgPass;
                if (countView != null) {
                    historyData = this.mHistoryMsgData;
                    if (historyData != null) {
                        count = historyData.getUnsuited();
                    } else {
                        count = null;
                    }

                    countView.setText(count);
                }
            }
        }

        // Visibility pass: each badge view must exist or a NullPointerException is thrown, and
        // each count must be a whole-number string or a null; for example, employed "0" hides
        // tvMsgLy and unsuited "2" shows tvMsgPass.
        currentBinding = binding;
        if (currentBinding != null) {
            historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgCs;
            } else {
                countView = null;
            }
        } else {
            countView = null;
        }

        if (countView == null) {
            Intrinsics.throwNpe();
        }

        historyData = this.mHistoryMsgData;
        if (historyData != null) {
            count = historyData.getEasyScreen();
        } else {
            count = null;
        }

        this.setCountVisibility(countView, count);
        currentBinding = binding;
        if (currentBinding != null) {
            historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgMs;
            } else {
                countView = null;
            }
        } else {
            countView = null;
        }

        if (countView == null) {
            Intrinsics.throwNpe();
        }

        historyData = this.mHistoryMsgData;
        if (historyData != null) {
            count = historyData.getWaitInterview();
        } else {
            count = null;
        }

        this.setCountVisibility(countView, count);
        currentBinding = binding;
        if (currentBinding != null) {
            historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgLy;
            } else {
                countView = null;
            }
        } else {
            countView = null;
        }

        if (countView == null) {
            Intrinsics.throwNpe();
        }

        historyData = this.mHistoryMsgData;
        if (historyData != null) {
            count = historyData.getEmployed();
        } else {
            count = null;
        }

        this.setCountVisibility(countView, count);
        currentBinding = binding;
        if (currentBinding != null) {
            historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgPass;
            } else {
                countView = null;
            }
        } else {
            countView = null;
        }

        if (countView == null) {
            Intrinsics.throwNpe();
        }

        historyData = this.mHistoryMsgData;
        if (historyData != null) {
            count = historyData.getUnsuited();
        } else {
            count = null;
        }

        this.setCountVisibility(countView, count);
    }

    /**
     * Hides all four counter badges for the logged-out state by passing "0", which
     * setCountVisibility turns into GONE; the badge text is left as it was. Each badge view must
     * exist, as in updateHistoryViews.
     */
    private final void resetHistoryViews() {
        MeFragmentBinding currentBinding = binding;
        TextView countView;
        if (currentBinding != null) {
            HistoryStatusBinding historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgCs;
            } else {
                countView = null;
            }
        } else {
            countView = null;
        }

        if (countView == null) {
            Intrinsics.throwNpe();
        }

        this.setCountVisibility(countView, "0");
        currentBinding = binding;
        if (currentBinding != null) {
            HistoryStatusBinding historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgMs;
            } else {
                countView = null;
            }
        } else {
            countView = null;
        }

        if (countView == null) {
            Intrinsics.throwNpe();
        }

        this.setCountVisibility(countView, "0");
        currentBinding = binding;
        if (currentBinding != null) {
            HistoryStatusBinding historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgLy;
            } else {
                countView = null;
            }
        } else {
            countView = null;
        }

        if (countView == null) {
            Intrinsics.throwNpe();
        }

        this.setCountVisibility(countView, "0");
        currentBinding = binding;
        if (currentBinding != null) {
            HistoryStatusBinding historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                countView = historyBinding.tvMsgPass;
            } else {
                countView = null;
            }
        } else {
            countView = null;
        }

        if (countView == null) {
            Intrinsics.throwNpe();
        }

        this.setCountVisibility(countView, "0");
    }

    // 数量大于 0 时显示，否则隐藏
    private final void setCountVisibility(View view, String count) {

        if (count != null) {
            // For example, "5" shows the view, while "0" or "-1" hides it. A null count leaves
            // visibility as it was. Integer.parseInt throws NumberFormatException on text that is
            // not a plain integer, such as "" or "3.0", so the server must send whole-number
            // strings.
            view.setVisibility(Integer.parseInt(count) > 0 ? View.VISIBLE : View.GONE);
        }

    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="=== 生命周期 ===">

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The superclass runs first; by this point onCreateView has returned, so the binding used
        // by bindClickListeners is in place.
        super.onActivityCreated(savedInstanceState);

        // Listeners are attached once per activity creation; a missing view is skipped, so that
        // view just stays inert.
        this.bindClickListeners();

    }

    @Override
    protected String getPageName() {
        // The name this screen reports through the superclass's getPageName hook.
        return "MeFragment";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh view model for each created view; the callbacks below are registered on this
        // instance, so it must exist before they are added.
        this.mUserModel = new ProfileCompletionViewModel();
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.me_fragment_main, container, false);
        MeFragmentBinding currentBinding = this.binding;
        if (currentBinding != null) {
            ProgressBar progressBar = currentBinding.pbCompletion;
            if (progressBar != null) {
                // With a maximum of 100 the completion percentage from the view model can be
                // passed to setProgress unchanged.
                progressBar.setMax(100);
            }
        }

        ObservableField field;
        if (this.mUserModel != null) {
            field = this.mUserModel.getResumeInfo();
            if (field != null) {
                // When the résumé info changes, it is cached in mResumeInfo and the lazy-mode
                // label is recomputed from it.
                field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        ObservableField resumeField;
                        MeFragment fragment = MeFragment.this;
                        String lazyModeStatus = null;
                        ResumeInfoResponse.Data resumeInfo = null;
                        ProfileCompletionViewModel userModel = MeFragment.this.getUserModel();
                        if (userModel != null && (resumeField = userModel.getResumeInfo()) != null) {
                            resumeInfo = (ResumeInfoResponse.Data) resumeField.get();
                        }

                        fragment.setResumeInfo(resumeInfo);
                        MeFragmentBinding meBinding = MeFragment.this.getBinding();
                        if (meBinding != null) {
                            MeFragmentItemBinding itemBinding = meBinding.item;
                            if (itemBinding != null) {
                                TextView lazyModeView = itemBinding.tvLazyMode;
                                if (lazyModeView != null) {
                                    ResumeInfoResponse.Data currentResume = MeFragment.this.getResumeInfo();
                                    if (currentResume != null) {
                                        lazyModeStatus = currentResume.getLazyModeStatus();
                                    }

                                    CharSequence statusText;
                                    // The label reads enabled only when lazyModeStatus equals
                                    // element 0 of StatusConstant's mode-status array; any other
                                    // value, including a null résumé, reads not enabled.
                                    if (Intrinsics.areEqual(lazyModeStatus, StatusConstant.Companion.getModeStatus()[0])) {
                                        statusText = "已开启";
                                    } else {
                                        statusText = "未开启";
                                    }

                                    lazyModeView.setText(statusText);
                                }
                            }
                        }

                    }
                });
            }
        }

        if (this.mUserModel != null) {
            field = this.mUserModel.getInfoData();
            if (field != null) {
                // When the user info changes, it is cached for openPhoneScreen and then re-read to
                // refresh the header. A null value makes the callback throw before updateUserInfo
                // runs, so the logged-out header is drawn only by refreshLoginState.
                field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        ObservableField userField;
                        MeFragment fragment = MeFragment.this;
                        ProfileCompletionViewModel userModel = MeFragment.this.getUserModel();
                        UserInfoResponse.Data userInfo = null;
                        if (userModel != null && (userField = userModel.getInfoData()) != null) {
                            userInfo = (UserInfoResponse.Data) userField.get();
                        }

                        fragment.setUserInfo(userInfo);
                        fragment = MeFragment.this;
                        userModel = MeFragment.this.getUserModel();
                        userInfo = null;
                        if (userModel != null && (userField = userModel.getInfoData()) != null) {
                            userInfo = (UserInfoResponse.Data) userField.get();
                        }

                        if (userInfo == null) {
                            Intrinsics.throwNpe();
                        }

                        fragment.updateUserInfo(userInfo);
                    }
                });
            }
        }

        if (this.mUserModel != null) {
            field = this.mUserModel.getResumeSchedule();
            if (field != null) {
                // When the completion value changes, the completion frame is shown, the progress
                // bar is set and the label is rewritten. A null value throws after the frame is
                // already visible.
                field.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        ObservableField completionField;
                        MeFragmentBinding meBinding = MeFragment.this.getBinding();
                        if (meBinding != null) {
                            FrameLayout completionLayout = meBinding.flCompletion;
                            if (completionLayout != null) {
                                completionLayout.setVisibility(View.VISIBLE);
                            }
                        }

                        ProfileCompletionViewModel userModel = MeFragment.this.getUserModel();
                        Integer completion = null;
                        if (userModel != null && (completionField = userModel.getResumeSchedule()) != null) {
                            completion = (Integer) completionField.get();
                        }

                        if (completion == null) {
                            Intrinsics.throwNpe();
                        }

                        // The Integer goes to a string and back; for example, 75 becomes "75",
                        // sets the progress bar to 75 of 100 and the label to 完善度75%.
                        String percent = String.valueOf((int) completion);
                        meBinding = MeFragment.this.getBinding();
                        if (meBinding != null) {
                            ProgressBar progressBar = meBinding.pbCompletion;
                            if (progressBar != null) {
                                progressBar.setProgress(Integer.parseInt(percent));
                            }
                        }

                        meBinding = MeFragment.this.getBinding();
                        if (meBinding != null) {
                            TextView completionView = meBinding.tvCompletion;
                            if (completionView != null) {
                                completionView.setText("完善度" + percent + '%');
                            }
                        }

                    }
                });
            }
        }

        MeFragmentBinding rootBinding = this.binding;
        View root;
        if (rootBinding != null) {
            root = rootBinding.getRoot();
        } else {
            root = null;
        }

        // Returns the inflated root, or null when inflation produced no binding, in which case the
        // fragment has no view.
        return root;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="=== 事件 ===">

    private final void openResume() {
        // Continues only when LoginActivity's check returns true for the current context.
        if (!LoginActivity.Companion.checkLogin(this.getContext())) {
            return;
        }

        this.startActivity(new Intent(this.getActivity(), ResumeActivity.class));

    }

    /**
     * Opens the history list filtered by historyType after the login check; the click handlers use
     * 1 to 4 for the four badges and 0 for the full list. The fragment must be attached, or the
     * null context throws.
     */
    private final void openPostHistory(int historyType) {
        if (!LoginActivity.Companion.checkLogin(this.getContext())) {
            return;
        }

        PostHistoryActivity.PostHistoryCompanion postHistory = PostHistoryActivity.companion;
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        postHistory.start(context, historyType);
    }

    private final void openPhoneScreen() {
        // A non-empty stored phone opens the change-phone screen; otherwise the phone screen opens
        // with an extra that marks it as started from the SMS-code flow's phone entry.
        if (!TextUtils.isEmpty(this.mUserInfoData != null ? this.mUserInfoData.getPhone() : null)) {
            this.startActivity(new Intent(this.getActivity(), PhoneChangeActivity.class));
        } else {
            Intent intent = new Intent(this.getActivity(), PhoneActivity.class);
            intent.putExtra(PhoneActivity.companion.getKey(), SmsCodeFragment.companion.getFromPhone());
            this.startActivity(intent);
        }
    }

    /**
     * Attaches every click handler on the screen; each view is looked up through the binding and
     * skipped when absent. Items that open personal data are gated by the login check, either
     * inline or through openResume and openPostHistory; the hotline, start dialog and phone icon
     * are not.
     */
    private final void bindClickListeners() {
        RelativeLayout itemLayout;
        MeFragmentBinding currentBinding = binding;
        if (currentBinding != null) {
            MeFragmentItemBinding itemBinding = currentBinding.item;
            if (itemBinding != null) {
                itemLayout = itemBinding.rlJobLike;
                if (itemLayout != null) {
                    // Opens the saved-jobs screen, but only for a logged-in user.
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            if (!LoginActivity.Companion.checkLogin(MeFragment.this.getContext())) {
                                return;
                            }

                            Intent intent = new Intent(MeFragment.this.getActivity(), JobLikeActivity.class);
                            MeFragment.this.startActivity(intent);
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            MeFragmentItemBinding itemBinding = currentBinding.item;
            if (itemBinding != null) {
                itemLayout = itemBinding.rlSetting;
                if (itemLayout != null) {
                    // The settings screen is also gated by the login check.
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            if (!LoginActivity.Companion.checkLogin(MeFragment.this.getContext())) {
                                return;
                            }

                            Intent intent = new Intent(MeFragment.this.getActivity(), SettingActivity.class);
                            MeFragment.this.startActivity(intent);
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            MeFragmentItemBinding itemBinding = currentBinding.item;
            if (itemBinding != null) {
                itemLayout = itemBinding.rlResume;
                if (itemLayout != null) {
                    // Résumé entry; openResume applies the login check.
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            MeFragment.this.openResume();
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            HistoryStatusBinding historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                TextView allHistoryView = historyBinding.tvAllHistory;
                if (allHistoryView != null) {
                    // The 'all history' link opens the list with type 0; the four badge frames
                    // below use types 1 to 4.
                    allHistoryView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            if (!LoginActivity.Companion.checkLogin(MeFragment.this.getContext())) {
                                return;
                            }

                            PostHistoryActivity.PostHistoryCompanion postHistory = PostHistoryActivity.companion;
                            Context context = MeFragment.this.getContext();
                            if (context == null) {
                                Intrinsics.throwNpe();
                            }

                            postHistory.start(context, 0);
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            MeFragmentItemBinding itemBinding = currentBinding.item;
            if (itemBinding != null) {
                itemLayout = itemBinding.rlJobHope;
                if (itemLayout != null) {
                    // Opens the job-preference screen after the login check.
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            if (!LoginActivity.Companion.checkLogin(MeFragment.this.getContext())) {
                                return;
                            }

                            Intent intent = new Intent(MeFragment.this.getActivity(), JobHopeActivity.class);
                            MeFragment.this.startActivity(intent);
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            HistoryStatusBinding historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                FrameLayout screenLayout = historyBinding.flCs;
                if (screenLayout != null) {
                    // The counter frames open the list pre-filtered: 1 matches the easyScreen
                    // badge, 2 waitInterview, 3 employed and 4 unsuited, the same pairs that
                    // updateHistoryViews fills.
                    screenLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            MeFragment.this.openPostHistory(1);
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            HistoryStatusBinding historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                FrameLayout interviewLayout = historyBinding.flMs;
                if (interviewLayout != null) {
                    interviewLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            MeFragment.this.openPostHistory(2);
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            HistoryStatusBinding historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                FrameLayout employedLayout = historyBinding.flLy;
                if (employedLayout != null) {
                    employedLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            MeFragment.this.openPostHistory(3);
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            HistoryStatusBinding historyBinding = currentBinding.hs;
            if (historyBinding != null) {
                FrameLayout unsuitedLayout = historyBinding.flPass;
                if (unsuitedLayout != null) {
                    unsuitedLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            MeFragment.this.openPostHistory(4);
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            MeFragmentItemBinding itemBinding = currentBinding.item;
            if (itemBinding != null) {
                TextView hotlineView = itemBinding.tvHotline;
                if (hotlineView != null) {
                    // The label text and the number dialled by the click handler below are the
                    // same literal, so changing one needs the other changed too.
                    hotlineView.setText("400 000 0000");
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            MeFragmentItemBinding itemBinding = currentBinding.item;
            if (itemBinding != null) {
                itemLayout = itemBinding.rlHotline;
                if (itemLayout != null) {
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Builds the dial intent from that literal through IntentUtils and
                            // starts it without a login check.
                            MeFragment.this.startActivity(IntentUtils.dialIntent("400 000 0000"));
                        }
                    });
                }
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            TextView nameView = currentBinding.tvName;
            if (nameView != null) {
                // The name, avatar, edit link and header area all lead to openResume, so each of
                // them is login-gated the same way.
                nameView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        MeFragment.this.openResume();
                    }
                });
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            ImageView headView = currentBinding.imgHead;
            if (headView != null) {
                headView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        MeFragment.this.openResume();
                    }
                });
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            TextView jumpView = currentBinding.tvJump;
            if (jumpView != null) {
                // Shows the confirmation dialog whose confirm button launches the WeChat mini
                // program.
                jumpView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        MeFragment.this.showStartDialog();
                    }
                });
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            TextView editResumeView = currentBinding.tvEditResume;
            if (editResumeView != null) {
                editResumeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        MeFragment.this.openResume();
                    }
                });
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            RelativeLayout headerLayout = currentBinding.rlHeader;
            if (headerLayout != null) {
                headerLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        MeFragment.this.openResume();
                    }
                });
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            ImageView phoneView = currentBinding.imgPhone;
            if (phoneView != null) {
                // Phone icon: openPhoneScreen picks the target screen from the cached user info,
                // so it depends on the info callback having run.
                phoneView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        MeFragment.this.openPhoneScreen();
                    }
                });
            }
        }

        currentBinding = binding;
        if (currentBinding != null) {
            MeFragmentItemBinding itemBinding = currentBinding.item;
            if (itemBinding != null) {
                itemLayout = itemBinding.rlFlashJob;
                if (itemLayout != null) {
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            if (!LoginActivity.Companion.checkLogin(MeFragment.this.getContext())) {
                                return;
                            }

                            // Starts the flash-job screen through the host activity and does
                            // nothing when the fragment is detached at click time.
                            Intent intent = new Intent(MeFragment.this.getActivity(), FlashJobActivity.class);
                            FragmentActivity activity = MeFragment.this.getActivity();
                            if (activity != null) {
                                activity.startActivity(intent);
                            }

                        }
                    });
                }
            }
        }

    }

    /**
     * Applies the current login state. Logged in: the view model's loadAll is asked for fresh
     * data, and any change it makes to the observed fields reaches the views through the callbacks
     * from onCreateView. Logged out: the header and counters are reset directly. Needs an attached
     * fragment, or the null context throws.
     */
    private final void refreshLoginState() {
        UserDataManager userDataManager = UserDataManager.Companion.getInstance();
        Context context = this.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
        }

        boolean loggedIn = userDataManager.isLoggedIn(context);
        if (loggedIn) {
            if (this.mUserModel != null) {
                this.mUserModel.loadAll();
            }
        } else {
            MeFragmentBinding currentBinding = this.binding;
            if (currentBinding != null) {
                TextView nameView = currentBinding.tvName;
                if (nameView != null) {
                    nameView.setText("请登录");
                }
            }

            currentBinding = this.binding;
            if (currentBinding != null) {
                ImageView sexView = currentBinding.imgSex;
                if (sexView != null) {
                    sexView.setVisibility(View.GONE);
                }
            }

            // A null record takes the logged-out branch of updateUserInfo and shows the default
            // avatar; resetHistoryViews then hides the four badges.
            this.updateUserInfo(null);
            this.resetHistoryViews();
        }

    }

    /**
     * Requests the history counts asynchronously; the view is updated only from onSuccess, and a
     * failure leaves the previous counts on screen.
     */
    private final void loadHistoryMessages() {
        ApiRepository.Companion.getInstance().getHistoryMessages().subscribe(new BaseObserver<HistoryMsgData>() {
            @Override
            public void onSuccess(HistoryMsgData t) {
                // The response's data object is stored first because updateHistoryViews reads the
                // field, not the argument; a null data object gives null text and unchanged badge
                // visibility.
                setHistoryMsgData(t.getData());
                updateHistoryViews();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
    //</editor-fold>

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Show/hide switching does not call onResume, so becoming visible again triggers the same
        // refresh as onResume.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.loadHistoryMessages();
            this.refreshLoginState();
        }

    }

    @Override
    public void onTakeSuccess(EventMessage message) {
        super.onTakeSuccess(message);
        // Only logs the message text from a completed photo event, after the superclass has
        // handled it.
        LogUtils.debug(message != null ? message.getMessage() : null);
    }


    @Override
    public void onResume() {
        // Each resume refreshes both the history counts and the login-dependent header.
        super.onResume();
        this.loadHistoryMessages();
        this.refreshLoginState();
    }

    /**
     * Created on the first call to showStartDialog and reused after that, so its title, text and
     * listener are fixed at first creation.
     */
    private  ConfirmDialog mStartDialog;

    private void showStartDialog() {
        // Read on every call, but used only when the dialog is built for the first time.
        String content = this.getString(R.string.str_me_dialog_content);
        if (mStartDialog == null) {
            FragmentActivity activity = this.getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }

            Context context = activity;
            String title = "提示";
            String message = content;
            String cancelText = "取消";
            String confirmText = "跳转";
            ConfirmDialog.ConfirmListener listener = new ConfirmDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                    // Cancel dismisses the cached dialog; the instance is kept for the next
                    // showStartDialog call.
                    ConfirmDialog dialog = MeFragment.this.mStartDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                }

                @Override
                public void onConfirm() {
                    // Confirm launches the mini program at the given page path; this handler does
                    // not dismiss the dialog itself.
                    WxMiniProgramUtils.launchMerchantMiniProgram("pages/tabBar/job/job");
                }
            };
            this.mStartDialog = new ConfirmDialog(context, title, message, cancelText, confirmText, listener);
        }

        ConfirmDialog dialog = mStartDialog;
        if (dialog != null) {
            dialog.show();
        }

    }

    //<editor-fold defaultstate="collapsed" desc="=== 伴生对象 ===">

    public static final class MeFragmentCompanion {

        /**
         * Private, so instances come through the public constructor that takes the marker
         * argument.
         */
        private MeFragmentCompanion() {
        }

        /**
         * Factory for new fragments; it passes no arguments, so every instance starts empty and
         * loads its data in onResume.
         */
        public final MeFragment newInstance() {
            return new MeFragment();
        }

        /**
         * Takes the marker only to reach the private constructor; the static field passes null.
         */
        public MeFragmentCompanion(DefaultConstructorMarker marker) {
            this();
        }

    }

    //</editor-fold>

}
