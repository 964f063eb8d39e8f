/*
 * Runs the login flow. A main login fragment and an SMS-code fragment share one LoginViewModel,
 * which lives in a headless holder fragment and reports back to this activity through
 * LoginNavigator. Results come either from the view model or as LoginData events on the bus. The
 * activity then either switches to the SMS fragment, with mFromType telling it which purpose to
 * serve, or reads the loaded user info to pick the next screen. The companion gives other screens
 * a gate that opens this activity when no token is stored.
 */
package com.valtevia.app.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.ModelHolderFragment;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.LoginData;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.yxqn.ui.activity.JobHopeDataActivity;
import com.valtevia.yxqn.ui.activity.PersonalDataActivity;
import com.valtevia.device.util.FragmentUtils;
import com.valtevia.device.util.LogUtils;
import com.valtevia.device.util.PushTagUtils;

import kotlin.jvm.internal.Intrinsics;

public final class LoginActivity extends BaseActivity implements LoginNavigator {
    public static final LoginActivity.Companion Companion = new LoginActivity.Companion();
    /**
     * Reassigned on each showFragment call, while loginFragment and loginViewModel are set once in
     * onCreate.
     */
    private SmsCodeFragment smsCodeFragment;
    private LoginFragment loginFragment;
    private LoginViewModel loginViewModel;
    /**
     * Fragment-manager tags; looking them up is how both fragments and the view-model holder are
     * found again when the activity is recreated.
     */
    private final String tag_login_model;
    private final String tag_sms_frg;
    private final String tag_main_frg;
    /**
     * Purpose passed to the SMS fragment; set just before showFragment(tag_sms_frg) to either the
     * from-login or the from-binding value of SmsCodeFragment.Companion.
     */
    private int mFromType;

    public LoginActivity() {
        this.tag_login_model = "login_main_view_model";
        this.tag_sms_frg = "login_sms_fragment";
        this.tag_main_frg = "login_main_fragment";
    }

    /**
     * Makes sure both fragments exist, pushes mFromType into the SMS fragment so it redraws for
     * that purpose, then shows one fragment and hides the other; a tag matching neither leaves
     * visibility as it was.
     */
    private final void showFragment(String tagName) {
        FragmentManager fm = this.getSupportFragmentManager();
        LoginFragment lf = this.getOrCreateLoginFragment();
        SmsCodeFragment sf = this.getOrCreateSmsFragment();
        if(sf != null) {
            sf.setFrom(Integer.valueOf(this.mFromType));
        }

        this.smsCodeFragment = sf;
        SmsCodeFragment current = this.smsCodeFragment;
        if(current != null) {
            current.updateViewsForFrom();
        }

        // Nothing is shown or hidden if either lookup found an object of another type under its
        // tag.
        if(lf != null && sf != null) {
            if(Intrinsics.areEqual(tagName, this.tag_main_frg)) {
                fm.beginTransaction().show(lf).hide(sf).commit();
            } else if(Intrinsics.areEqual(tagName, this.tag_sms_frg)) {
                // The SMS fragment and its back-stack entry are added only while nothing sits
                // under its tag, so repeated calls do not stack duplicate entries.
                if(this.getSupportFragmentManager().findFragmentByTag(this.tag_sms_frg) == null) {
                    // The transaction may commit even after the activity state has been saved.
                    // Any IllegalStateException is turned into a toast and a log entry instead of a crash.
                    try {
                        fm.beginTransaction().add(R.id.fragment, sf, this.tag_sms_frg).show(sf).hide(lf).addToBackStack(this.tag_sms_frg).commitAllowingStateLoss();
                    } catch (IllegalStateException e) {
                        ToastUtils.showShortToast(this.getApplicationContext(), "服务器异常");
                        LogUtils.info(e);
                    }
                }

                // Runs on every call, including right after the add, so an SMS fragment that was
                // added earlier and later hidden becomes visible again.
                try {
                    fm.beginTransaction().show(sf).hide(lf).commitAllowingStateLoss();
                } catch (IllegalStateException e) {
                    ToastUtils.showShortToast(this.getApplicationContext(), "服务器异常");
                    LogUtils.info(e);
                }
            }
        }

    }

    /**
     * Returns the fragment under tag_main_frg, creating it and adding it to R.id.fragment on first
     * use; it returns null only when that tag holds a fragment of another type.
     */
    private final LoginFragment getOrCreateLoginFragment() {
        Fragment f = this.getSupportFragmentManager().findFragmentByTag(this.tag_main_frg);
        if(f == null) {
            f = LoginFragment.Companion.create();
            FragmentUtils.addFragment(this.getSupportFragmentManager(), f, R.id.fragment, this.tag_main_frg, false);
        }

        return f instanceof LoginFragment?(LoginFragment)f:null;
    }

    /**
     * Unlike the login fragment, a new SMS fragment is only built here and not added; showFragment
     * adds it. Until then each call makes a fresh instance, handed whatever loginViewModel
     * currently holds.
     */
    private final SmsCodeFragment getOrCreateSmsFragment() {
        Fragment f = this.getSupportFragmentManager().findFragmentByTag(this.tag_sms_frg);
        if(f == null) {
            f = SmsCodeFragment.Companion.newInstance();
            ((SmsCodeFragment)f).setLoginViewMode(this.loginViewModel);
        }

        return f instanceof SmsCodeFragment?(SmsCodeFragment)f:null;
    }

    private final LoginViewModel getOrCreateLoginViewModel() {
        // The view model is kept in a holder fragment so an existing one can be reused
        Fragment f = this.getSupportFragmentManager().findFragmentByTag(this.tag_login_model);
        // Only a newly created model gets setLoginNavigator(this). A model found in the holder is
        // returned as it stands, or as null if it is not a LoginViewModel.
        ModelHolderFragment holder = f instanceof ModelHolderFragment?(ModelHolderFragment)f:null;
        LoginViewModel viewModel;
        if((holder != null?holder.getViewModel():null) != null) {
            Object model = holder.getViewModel();
            viewModel = model instanceof LoginViewModel?(LoginViewModel)model:null;
        } else {
            viewModel = new LoginViewModel(this.getApplicationContext());
            viewModel.setLoginNavigator(this);
            FragmentUtils.addFragmentWithoutContainer(this.getSupportFragmentManager(), ModelHolderFragment.newInstance(viewModel), this.tag_login_model);
        }

        return viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debugFormat("onCreate WXEntryActivity", new Object[0]);
        this.setContentView(R.layout.login_main_act);
        // Order matters: the login fragment is found or added first, then the view model is
        // obtained and handed to it.
        this.loginFragment = this.getOrCreateLoginFragment();
        this.loginViewModel = this.getOrCreateLoginViewModel();
        LoginViewModel viewModel = this.loginViewModel;
        if(viewModel != null) {
            LoginFragment fragment = this.loginFragment;
            if(fragment != null) {
                fragment.setLoginViewModel(viewModel);
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debugFormat("onDestroy", new Object[0]);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.debugFormat("onRestart", new Object[0]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the request and result codes and the "code" extra, when the result intent
        // carries one.
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.debugFormat("requestCode=" + requestCode + "  resultCode=" + resultCode, new Object[0]);
        String token = null;
        if(data != null) {
            Bundle bd = data.getExtras();
            if(bd != null) {
                token = bd.getString("code");
            }
        }

        LogUtils.debugFormat(token, new Object[0]);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the first back-key event (repeats are skipped), the SMS fragment resets its views. If
        // it then reports isBackPressed, a toast is shown and returning true stops the default
        // back handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            SmsCodeFragment smsFragment = this.getOrCreateSmsFragment();
            if(smsFragment != null) {
                smsFragment.resetViews();
            }

            Boolean backPressed;
            if(smsFragment != null) {
                backPressed = smsFragment.isBackPressed();
            } else {
                backPressed = null;
            }

            if(backPressed.booleanValue()) {
                ToastUtils.showToast("请绑定您的手机号");
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /** Static forms of the gate and the start helper, for Kotlin callers. */
    public static boolean checkLogin(Context context) {
        return Companion.startLoginIfNeeded(context);
    }

    public static boolean startLoginIfNeeded(Context context) {
        return Companion.startLoginIfNeeded(context);
    }

    public static void startActivityIfAny(Context context, Intent intent) {
        Companion.startActivityIfAny(context, intent);
    }

    /** The carrier SDK handed over a token; the login with it is under way. */
    public void onQuickLoginToken() {
        this.showLoading();
    }

    public void showMainFragment() {
        this.showFragment(this.tag_main_frg);
    }

    @Override
    public void onLoginSuccess() {
        // The from type must be set before showFragment reads it, so the SMS fragment opens in
        // from-login mode.
        this.mFromType = SmsCodeFragment.Companion.getFromLogin();
        this.showFragment(this.tag_sms_frg);
    }

    /**
     * Fetches the resume and opens JobHopeDataActivity when the hoped-for job or wage is empty; on
     * success this activity finishes either way, while a failure only shows the message.
     */
    private final void checkHopeJobInfo() {
        ApiRepository.Companion.getInstance().getResumeInfo().subscribe(new BaseObserver<ResumeInfoResponse>() {
            @Override
            public void onSuccess(ResumeInfoResponse t) {
                if(TextUtils.isEmpty(t.getData().getHopeJob()) || TextUtils.isEmpty(t.getData().getHopeWages())) {
                    Intent intent = new Intent(LoginActivity.this, JobHopeDataActivity.class);
                    LoginActivity.this.startActivity(intent);
                }

                LoginActivity.this.finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    /**
     * Goes to the resume check only when birthday and user name are both non-empty and education
     * is not the string "0"; a null user, null data or any empty field falls through to
     * PersonalDataActivity. Example: birthday and name set with education null still counts as not
     * "0" and runs the check.
     */
    private final void navigateAfterLogin(UserInfoResponse user) {
        String birthday;
        if((user != null?user.getData():null) != null) {
            birthday = user.getData().getBirthday();
        } else {
            birthday = null;
        }

        if(!TextUtils.isEmpty(birthday)) {
            String userName = null;
            if((user != null?user.getData():null) != null) {
                userName = user.getData().getUserName();
            }

            if(!TextUtils.isEmpty(userName)) {
                String education = null;
                if(user != null) {
                    UserInfoResponse.Data data = user.getData();
                    if(data != null) {
                        education = data.getEducation();
                    }
                }

                if(!Intrinsics.areEqual(education, "0")) {
                    this.checkHopeJobInfo();
                    return;
                }
            }
        }

        Intent intent = new Intent(this, PersonalDataActivity.class);
        this.startActivity(intent);
    }

    @Override
    public void onUserInfoLoaded(UserInfoResponse user) {
        String userIdText;
        if((user != null?user.getData():null) != null) {
            UserInfoResponse.Data data = user.getData();
            String userId = data.getUserId();
            if(userId != null) {
                userIdText = userId.toString();
            } else {
                userIdText = null;
            }
        } else {
            userIdText = null;
        }

        // The push alias is the user id as text, or null when the user, its data or the id is
        // missing.
        PushTagUtils.Companion.addAlias2(this, userIdText);
        this.hideLoading();
        String phone = null;
        if(user != null) {
            UserInfoResponse.Data data = user.getData();
            if(data != null) {
                phone = data.getPhone();
            }
        }

        // Only an empty-string phone sends the user to the SMS fragment in binding mode. A null
        // phone takes the else branch, which finishes right away, even while checkHopeJobInfo's
        // request may still be running.
        if(Intrinsics.areEqual(phone, "")) {
            this.mFromType = SmsCodeFragment.Companion.getFromBd();
            this.showFragment(this.tag_sms_frg);
        } else {
            this.navigateAfterLogin(user);
            this.finish();
        }
    }

    @Override
    public void showError(String msg) {
        LogUtils.debugFormat(Thread.currentThread().getName(), new Object[0]);
        ToastUtils.showToast(msg);
    }

    /**
     * A from value of "1" exchanges the WeChat token through the view model. A value of "2" goes
     * straight to the SMS step. Any other value, or a failed login, hides the loading
     * indicator again.
     */
    @Subscribe
    public final void loginResponse(LoginData bean) {
        this.showLoading();
        LogUtils.tag("登录响应").info(bean);
        if(bean.getLoginSuccess()) {
            String type = bean.getFrom();
            String code = bean.getWxToken();
            if(Intrinsics.areEqual(type, "1")) {
                // With no view model, nothing is sent and the loading indicator stays shown.
                LoginViewModel viewModel = this.loginViewModel;
                if(viewModel != null) {
                    viewModel.loginWithCode(code);
                }
            } else if(Intrinsics.areEqual(type, "2")) {
                this.onLoginSuccess();
            } else {
                this.hideLoading();
            }

        } else {
            this.hideLoading();
        }
    }

    @Override
    public void initView() {
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void observeData() {
    }

    public static final class Companion {
        /**
         * Does nothing when context is null.
         */
        public final void startActivityIfAny(Context context, Intent intent) {
            if(context != null) {
                context.startActivity(intent);
            }

        }

        /** The gate under the name its callers use. */
        public final boolean checkLogin(Context context) {
            return this.startLoginIfNeeded(context);
        }

        /**
         * Returns true when UserDataManager holds a non-empty token for this context. Otherwise it
         * starts LoginActivity and returns false, so callers can stop their own action.
         */
        public final boolean startLoginIfNeeded(Context context) {
            boolean islogin = true;
            Intent intent = new Intent(context, LoginActivity.class);
            if(TextUtils.isEmpty(UserDataManager.Companion.getInstance().getToken(context))) {
                this.startActivityIfAny(context, intent);
                islogin = false;
            }

            return islogin;
        }

        private Companion() {
        }
    }
}
