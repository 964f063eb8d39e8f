/*
 * Hosts a phone-number flow as two fragments in one container, switching between them and updating
 * the title bar. initViewModel reads formType from the launch extras. initView then creates a
 * LoginViewModel with this activity as its navigator and picks the title from formType.
 * observeData hands that view model and formType to the SMS fragment, adds both fragments and
 * shows the SMS one. Each step uses what the one before it set, so they must run in that order.
 * The fragments can call switchToChangePhone, showSmsFragment or exitPage, and the view model
 * reports back through showError and onUserInfoLoaded.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.databinding.PhoneChangeActBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.app.ui.login.ChangeCodeFragment;
import com.valtevia.app.ui.login.LoginNavigator;
import com.valtevia.app.ui.login.LoginViewModel;
import com.valtevia.app.ui.login.SmsCodeFragment;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.device.util.FragmentUtils;

public final class PhoneActivity extends BaseActivity implements LoginNavigator {
    public static final PhoneActivity.Companion companion;
    /**
     * Extra name under which callers put the int formType. The static block sets it to "key".
     */
    private static String key;
    private PhoneChangeActBinding binding;
    private SmsCodeFragment mSendFrg;
    private ChangeCodeFragment mCangeFrg;
    private LoginViewModel loginViewModel;
    /**
     * Launch mode, compared against SmsCodeFragment's type and from values to choose the title.
     */
    private int formType;

    /**
     * Shows the fragment whose tag matches and hides the other, so only one is visible. Nothing is
     * committed while either fragment is still null, or when the tag matches neither field.
     */
    private final void showFragment(String tag) {
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if (this.mSendFrg != null && this.mCangeFrg != null) {
            if (TextUtils.equals(tag, this.tag)) {
                transaction.show(this.mSendFrg);
                transaction.hide(this.mCangeFrg);
                transaction.commit();
            } else if (TextUtils.equals(tag, this.changeTag)) {
                transaction.show(this.mCangeFrg);
                transaction.hide(this.mSendFrg);
                transaction.commit();
            }

        }
    }

    @Override
    public void onLoginSuccess() {
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onUserInfoLoaded(UserInfoResponse response) {
        // Loading user info after the bind ends the flow: a toast, then the screen closes.
        ToastUtils.showToast("绑定成功");
        this.finish();
    }

    @Override
    public void initViewModel() {
        Intent intent = this.getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // getInt falls back to 0 when the extras lack the key.
        Integer type = extras != null ? extras.getInt(PhoneActivity.companion.getKey(), 0) : null;
        // Launching without extras is not supported and fails here
        this.formType = type.intValue();
    }

    @Override
    public void initView() {
        this.loginViewModel = new LoginViewModel(this);
        LoginViewModel viewModel = this.loginViewModel;
        if (viewModel != null) {
            viewModel.setLoginNavigator(this);
        }
        this.binding = DataBindingUtil.setContentView(this, R.layout.phone_change_act);
        PhoneChangeActBinding phoneBinding;
        TitleBarBinding titleBar;
        ColorScrollTitltView titleView;
        // If formType matches neither value, the title from the layout stays.
        if (this.formType == SmsCodeFragment.companion.getType()) {
            phoneBinding = this.binding;
            if (phoneBinding != null) {
                titleBar = phoneBinding.titleBar;
                if (titleBar != null) {
                    titleView = titleBar.titleView;
                    if (titleView != null) {
                        titleView.setCenterText("验证手机号");
                    }
                }
            }
        } else if (this.formType == SmsCodeFragment.companion.getFrom()) {
            phoneBinding = this.binding;
            if (phoneBinding != null) {
                titleBar = phoneBinding.titleBar;
                if (titleBar != null) {
                    titleView = titleBar.titleView;
                    if (titleView != null) {
                        titleView.setCenterText("绑定手机号");
                    }
                }
            }
        }

        phoneBinding = this.binding;
        if (phoneBinding != null) {
            titleBar = phoneBinding.titleBar;
            if (titleBar != null) {
                titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                        @Override
                        public void onBackClick() {
                            PhoneActivity.this.finish();
                        }
                    });
                }
            }
        }

    }

    @Override
    public void observeData() {
        this.mSendFrg = SmsCodeFragment.companion.newInstance();
        this.mCangeFrg = ChangeCodeFragment.Companion.newInstance();
        if (this.mSendFrg != null) {
            SmsCodeFragment sendFragment = this.mSendFrg;
            if (sendFragment != null) {
                sendFragment.setLoginViewMode(this.loginViewModel);
            }
        }

        if (this.mSendFrg != null) {
            SmsCodeFragment sendFragment = this.mSendFrg;
            if (sendFragment != null) {
                // Passes the launch mode on to the SMS fragment as well.
                sendFragment.setFrom(Integer.valueOf(this.formType));
            }
        }

        if (this.mSendFrg != null) {
            SmsCodeFragment sendFragment = this.mSendFrg;
            if (sendFragment != null) {
                sendFragment.setHideTitle(true);
            }
        }

        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        SmsCodeFragment sendFragment = this.mSendFrg;

        // Both fragments go into the same container under their own tags and are then toggled with
        // show and hide rather than replaced, so switching keeps both instances alive.
        FragmentUtils.addFragment(supportFragmentManager, sendFragment, R.id.fragment, this.tag, false);
        supportFragmentManager = this.getSupportFragmentManager();
        ChangeCodeFragment changeFragment = this.mCangeFrg;

        FragmentUtils.addFragment(supportFragmentManager, changeFragment, R.id.fragment, this.changeTag, false);
        this.showFragment(this.tag);
    }

    /**
     * Tags used both when adding the fragments and when showFragment picks which one to show.
     */
    private String tag = "smsFragment";
    private String changeTag = "changeSmsFragment";

    public final void switchToChangePhone() {
        PhoneChangeActBinding phoneBinding = this.binding;
        if (phoneBinding != null) {
            TitleBarBinding titleBar = phoneBinding.titleBar;
            if (titleBar != null) {
                ColorScrollTitltView titleView = titleBar.titleView;
                if (titleView != null) {
                    // Sets the title to "change phone number" before showing the change fragment.
                    titleView.setCenterText("更换手机号");
                }
            }
        }

        this.showFragment(this.changeTag);
    }

    public PhoneActivity() {
    }

    public final void showSmsFragment() {
        this.showFragment(this.tag);
    }

    public final void exitPage() {
        this.finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getKey() {
            return PhoneActivity.key;
        }
    }

    static {
        // Runs when the class loads, so getKey returns "key" before any activity is created.
        companion = new PhoneActivity.Companion();
        key = "key";
    }
}
