/*
 * Builds the screen for binding a new phone number: the user types a number, requests a
 * verification code, enters it and confirms. onCreateView creates its own LoginViewModel, inflates
 * the layout, and wires click listeners and text watchers whose length checks set the view model's
 * observable flags and the button styling. The confirm click calls LoginViewModel.changePhone, and
 * the result comes back through the bingdNewPhone field; a true value makes a PhoneActivity host
 * close the page. onActivityCreated binds the model into the layout, relying on onCreateView
 * having set both fields, and onResume resets the send-code label.
 */
package com.valtevia.app.ui.login;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.databinding.LoginChangeCodeActBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.activity.PhoneActivity;
import com.valtevia.yxqn.ui.base.BaseFragment;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.util.click.ClickHelper;

public final class ChangeCodeFragment extends BaseFragment {

    /**
     * Created fresh in every onCreateView, so each view gets its own model and its own observable
     * fields; members read it with null checks.
     */
    private LoginViewModel mLoginViewMode;
    private LoginChangeCodeActBinding dataBinding;

    @Override
    protected String getPageName() {
        return "ChangeCodeFragment";
    }

    /**
     * Static holder whose newInstance creates the fragment; its private constructor leaves this
     * field as the only Companion instance in the shown code.
     */
    public static final Companion Companion = new Companion();

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // The framework runs onCreateView before onActivityCreated, so dataBinding already exists
        // here and the model can be bound into the layout.
        if (dataBinding != null) {
            dataBinding.setLogin(mLoginViewMode);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Context context = getContext();
        // No view model can be built without a context, so the method fails at once with a
        // NullPointerException rather than return a view.
        if(context==null){
            throw new NullPointerException();
        }
        mLoginViewMode = new LoginViewModel(context);
        // Its own model, with the host screen as navigator, so its messages show.
        if (getActivity() instanceof LoginNavigator) {
            mLoginViewMode.setLoginNavigator((LoginNavigator) getActivity());
        }
        // attachToRoot is false because a fragment returns its root view and the framework adds it
        // to the container itself.
        dataBinding =   DataBindingUtil.inflate(layoutInflater, R.layout.login_changecode_act, viewGroup, false);

        if (dataBinding != null) {
            TitleBarBinding titleBar = dataBinding.titleInclude;
            if (titleBar != null) {
                ColorScrollTitltView titleView = titleBar.titleView;
                if (titleView != null) {
                    // Back in the title bar does not pop the fragment; it asks a PhoneActivity
                    // host to show its SMS screen and does nothing under any other host.
                    titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                        @Override
                        public void onBackClick() {
                            PhoneActivity activity = null;
                            if (getActivity() instanceof PhoneActivity) {
                                activity = (PhoneActivity) getActivity();
                            }
                            if (activity != null) {
                                activity.showSmsFragment();
                            }
                        }

                    });
                }
            }
        }
        // Tapping the send-code text runs sendVerifyCode; the view model checks the number format
        // before any request is made.
        ClickHelper.setClickListener(new ClickHelper.ClickCallback<View>() {
            @Override
            public final void onClick(View view) {
               sendVerifyCode();
            }
        }, 3000, dataBinding != null ? dataBinding.sendCodeText : null);
        ClickHelper.setClickListener(new ClickHelper.ClickCallback<View>() {
            @Override
            public final void onClick(View view) {

                    // Both fields are read as typed text with no length check here, so changePhone
                    // receives whatever was entered even if the watchers below left the button
                    // styled as inactive.
                    EditText phoneEdit = dataBinding != null ? dataBinding.phoneEdit : null;
                    String phone = String.valueOf(phoneEdit != null ? phoneEdit.getText() : null) ;
                    EditText verifyEdit = dataBinding != null ? dataBinding.codeEdit : null;
                    String verify = String.valueOf(verifyEdit != null ? verifyEdit.getText() : null);

                    if (mLoginViewMode != null) {
                        mLoginViewMode.changePhone(phone,verify);
                    }
            }
        }, 3000, dataBinding != null ? dataBinding.loginButton : null);
        if (dataBinding != null && dataBinding.phoneEdit != null) {
            dataBinding.phoneEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // 手机号满11位时发送验证码按钮变色并可用
                    TextView sendCodeView = dataBinding != null ? dataBinding.sendCodeText : null;
                    if (sendCodeView != null) {
                        // Only exactly 11 characters selects the highlight color; 10 or 12 both
                        // fall back to grey, so the test is equality, not a minimum.
                        sendCodeView.setTextColor(editable != null && editable.length() == 11 ? Color.parseColor("#FFFFA800") : Color.parseColor("#CCCCCC"));
                    }
                    if (mLoginViewMode != null) {
                        ObservableField<Boolean> mSendCodeDisable = mLoginViewMode.getSendCodeDisable();
                        if(mSendCodeDisable!=null){
                            // The flag is true exactly when the length is 11, the same value
                            // startCountdown writes back when a countdown reaches zero.
                            mSendCodeDisable.set(editable != null && editable.length() == 11 );
                        }
                    }

                }
            });
        }
        if (dataBinding != null && dataBinding.codeEdit != null) {
            dataBinding.codeEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(final Editable editable) {

                        // 验证码满6位时确认按钮变色并可用
                        Button confirmButton = dataBinding != null ? dataBinding.loginButton : null;
                        if (confirmButton != null) {
                            // As with the phone field, only a length of exactly 6 switches to the
                            // active background and dark text; any other length, including 7,
                            // restores the inactive look.
                            confirmButton.setBackgroundResource(editable != null && editable.length() == 6 ? R.drawable.login_sms_bg2 : R.drawable.login_sms_bg);
                            confirmButton.setTextColor(editable != null && editable.length() == 6 ? Color.parseColor("#FF333333")
                                    : Color.parseColor("#FF999999"));
                        }
                        if (mLoginViewMode != null) {
                            ObservableField<Boolean> btnLoginDisable = mLoginViewMode.getLoginButDisable();

                             if(btnLoginDisable!=null){
                                 btnLoginDisable.set(editable != null && editable.length() == 6 );
                             }
                        }

                }
            });
        }
        // changePhone sets bingdNewPhone to true or false, so this callback sees only those
        // values; true closes the page through a PhoneActivity host, while false, which follows a
        // failure toast, leaves the user on the screen to retry.
        if(mLoginViewMode!=null){
            ObservableField<Boolean> bingdField = mLoginViewMode.getBingdNewPhone();
            if(bingdField!=null){
                bingdField.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int propertyId) {
                        LoginViewModel loginViewModel = mLoginViewMode;
                        ObservableField<Boolean> bingd = loginViewModel != null ? loginViewModel.getBingdNewPhone() : null;
                        Boolean isNewPhone = bingd != null ? bingd.get() : null;
                        if (isNewPhone==null){
                            throw new NullPointerException();
                        }
                        if (isNewPhone) {
                            PhoneActivity activity = null;
                            if (getActivity() instanceof PhoneActivity) {
                                activity = (PhoneActivity) getActivity();
                            }
                            if (activity != null) {
                                activity.exitPage();
                            }

                        }
                    }
                });
            }
        }
        LoginChangeCodeActBinding  loginActBinding = dataBinding;
        // Null is returned only when inflation produced no binding.
        return  loginActBinding !=null? loginActBinding.getRoot():null;
    }

    /**
     * Reads the current phone text and passes it with the getLogin_db type to requestVerifyCode; a
     * missing field or text throws a NullPointerException here instead of sending no number.
     */
    private void sendVerifyCode() {
        if (mLoginViewMode != null) {
            String phone = dataBinding!=null&&dataBinding.phoneEdit!=null&&dataBinding.phoneEdit.getText()!=null? dataBinding.phoneEdit.getText().toString():null;
            if (phone == null) {
                throw new NullPointerException();
            }
            mLoginViewMode.requestVerifyCode(phone, StatusConstant.Companion.getLogin_db());
        }
    }

    public final  static  class Companion{

        public final ChangeCodeFragment newInstance(){
            return new ChangeCodeFragment();
        }

        private Companion() {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mLoginViewMode != null) {
            // Puts the send-code label back to its initial text whenever the page returns to the
            // foreground; a running countdown keeps its remaining time and rewrites the label on
            // its next tick.
            mLoginViewMode.resetTimeKeeping();
        }
    }

}
