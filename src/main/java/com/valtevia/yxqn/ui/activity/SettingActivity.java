/*
 * Settings screen with phone, version and logout rows. The view model is created first, initView
 * binds the layout and click handlers, and observeData copies each change of the model's info
 * field into mInfoData and the phone label. Every onResume asks the model to reload user info.
 * mInfoData decides which phone screen opens. Logout runs in this order: confirm dialog, server
 * call, then local cleanup and bus events.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.event.data.UserInfoSuccess;
import com.valtevia.yxqn.data.bean.event.data.UserLoginOut;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.databinding.SetingsActBinding;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.app.ui.login.ProfileCompletionViewModel;
import com.valtevia.app.ui.login.SmsCodeFragment;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.device.util.PushTagUtils;

public final class SettingActivity extends BaseActivity {
    /**
     * Latest user info taken from the view model. It is null until the first change arrives, and
     * navigatePhoneScreen reads it.
     */
    private UserInfoResponse.Data mInfoData;
    /**
     * Each showLogoutDialog call replaces it with a new dialog.
     */
    private ConfirmDialog mLoginOutDialog;
    private ProfileCompletionViewModel mUserModel;
    private SetingsActBinding binding;

    public final UserInfoResponse.Data getInfoData() {
        return mInfoData;
    }

    public final void setInfoData(UserInfoResponse.Data data) {
        mInfoData = data;
    }

    @Override
    public void initViewModel() {
        mUserModel = new ProfileCompletionViewModel();
    }

    @Override
    public void initView() {
        // Must run before the listeners below, because they all hang off this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.setings_act);

        if (binding != null && binding.titleBar != null && binding.titleBar.titleView != null) {
            binding.titleBar.titleView.setCenterText("设置");
        }
        if (binding != null && binding.titleBar != null && binding.titleBar.titleView != null) {
            binding.titleBar.titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                @Override
                public void onBackClick() {
                    finish();
                }
            });
        }

        if (binding != null && binding.rlPhone != null) {
            binding.rlPhone.setOnClickListener(v -> {
                navigatePhoneScreen();
            });
        }

        if (binding != null && binding.tvLoginOut != null) {
            binding.tvLoginOut.setOnClickListener(v -> {
                showLogoutDialog();
            });
        }

        if (binding != null && binding.tvVersion != null) {
            binding.tvVersion.setText("1.8.0");
        }
    }

    /**
     * Routes on whether a phone number is on record. A non-empty number opens PhoneChangeActivity.
     * A null or empty number, including the case where info has not loaded yet, opens
     * PhoneActivity with the origin value from SmsCodeFragment as an extra.
     */
    private void navigatePhoneScreen() {
        String phone = mInfoData != null ? mInfoData.getPhone() : null;
        if (!TextUtils.isEmpty(phone)) {
            startActivity(new Intent(this, PhoneChangeActivity.class));
        } else {
            Intent intent = new Intent(this, PhoneActivity.class);
            intent.putExtra(PhoneActivity.companion.getKey(), SmsCodeFragment.Companion.getFrom());
            startActivity(intent);
        }
    }

    @Override
    public void observeData() {
        if (mUserModel != null) {
            ObservableField<UserInfoResponse.Data> infoField = mUserModel.getInfoData();
            if (infoField != null) {
                // The callback reads the value back through the model instead of through sender.
                // It only sets the label when a phone is present and never changes it back when
                // the phone becomes empty.
                infoField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        ObservableField<UserInfoResponse.Data> field = mUserModel != null ? mUserModel.getInfoData() : null;
                        mInfoData = field != null ? field.get() : null;
                        if (!TextUtils.isEmpty(mInfoData != null ? mInfoData.getPhone() : null)
                                && binding != null && binding.tvPhone != null) {
                            binding.tvPhone.setText("更换手机号");
                        }
                    }
                });
            }
        }
    }

    public final SetingsActBinding getBinding() {
        return binding;
    }

    public final ConfirmDialog getLoginOutDialog() {
        return mLoginOutDialog;
    }

    public final ProfileCompletionViewModel getUserModel() {
        return mUserModel;
    }

    /**
     * A cancel only closes the dialog. A confirm closes it and then starts logout.
     */
    public final void showLogoutDialog() {
        mLoginOutDialog = new ConfirmDialog(this,
                "你确认退出登录?",
                getString(R.string.str_login_out_title),
                "取消", "确认",
                new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        if (mLoginOutDialog != null) {
                            mLoginOutDialog.dismiss();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        if (mLoginOutDialog != null) {
                            mLoginOutDialog.dismiss();
                        }
                        logout();
                    }
                }
        );

        if (mLoginOutDialog != null) {
            mLoginOutDialog.show();
        }
    }

    /**
     * Local data is cleared only after a successful server response. On failure, a toast shows the
     * message and the account stays logged in locally.
     */
    public final void logout() {
        ApiRepository.Companion.getInstance().loginOut()
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        //退出本地账号
                        UserDataManager.Companion.getInstance().clearUserData(SettingActivity.this);
                        //退出登录时删除友盟push的别名用户信息
                        MeApplication application = MeApplication.Companion.getInstance();
                        UserInfo info = application != null ? application.getCurrentUserInfo() : null;
                        UserInfoResponse.Data data = info != null ? info.getData() : null;
                        String userId = data != null ? data.getUserId() : null;
                        PushTagUtils.Companion.deleteAlias2(SettingActivity.this, userId);

                        // Both events are posted after local data is cleared and the push alias is
                        // deleted; the screen closes after that.
                        RxBus.get().post(new UserInfoSuccess());
                        RxBus.get().post(new UserLoginOut());
                        finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showToast(msg);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the return from the phone screens. This screen sees a
        // result only through the observeData callback.
        if (mUserModel != null) {
            mUserModel.loadUserInfo();
        }
    }
}
