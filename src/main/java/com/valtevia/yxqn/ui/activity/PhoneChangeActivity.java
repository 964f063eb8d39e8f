/*
 * Shows the user's bound phone number, masked, along with its bind time, and opens a screen for
 * changing the number. initView creates a ProfileCompletionViewModel and registers a callback on
 * its infoData field before it inflates the layout. The callback copies the phone and bind time
 * out of the UserInfoResponse.Data into the phone and timeDate fields, then writes them into the
 * bound text views. onResume calls loadUserInfo each time the screen returns, and the views learn
 * of any resulting change to infoData only through that callback. The title bar's back button
 * finishes the activity, and the change-phone text opens PhoneActivity.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.remair.util.TimeFormatter;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.databinding.PhoneActBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.app.ui.login.ProfileCompletionViewModel;
import com.valtevia.app.ui.login.SmsCodeFragment;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PhoneChangeActivity extends BaseActivity {

    public static final PhoneChangeCompanion companion = new PhoneChangeCompanion(null);
    private static final String key = "key";
    private static final String time = "time";
    /**
     * Null until initView creates it, and every use checks for null first.
     */
    private ProfileCompletionViewModel userViewModel;
    @Nullable
    private PhoneActBinding binding;
    @Nullable
    private String phone = "";
    @Nullable
    private String timeDate = "";

    @Nullable
    public final PhoneActBinding getBinding() {
        return this.binding;
    }

    public final void setPhone(@Nullable String phone) {
        this.phone = phone;
    }


    public final void setTimeDate(@Nullable String timeDate) {
        this.timeDate = timeDate;
    }

    // Keeps the first three and the last four characters, masking the middle.
    @NotNull
    public final String maskPhone(@NotNull String str) {
        // Needs at least four characters, because substring(length - 4) throws for shorter input;
        // below seven characters the head and tail overlap. Example: "12345678901" gives "123" +
        // "****" + "8901" = "123****8901".
        Intrinsics.checkParameterIsNotNull(str, "str");
        StringBuilder builder = new StringBuilder();
        String head = str.substring(0, 3);
        Intrinsics.checkExpressionValueIsNotNull(head, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        StringBuilder masked = builder.append(head).append("****");
        String tail = str.substring(str.length() - 4, str.length());
        Intrinsics.checkExpressionValueIsNotNull(tail, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
        return masked.append(tail).toString();
    }

    @Override
    public void initView() {
        // A fresh view model is made on each call; the callback reads it back through the field
        // rather than this local, so it uses whichever instance the field holds when it fires.
        this.userViewModel = new ProfileCompletionViewModel();
        ProfileCompletionViewModel userViewModel = this.userViewModel;
        if(userViewModel!=null){
            ObservableField infoData = userViewModel.getInfoData();
            if(infoData!=null){
                // Runs on every change of infoData. Each pass recomputes both fields from the
                // current data, so a null data object resets phone and timeDate to null.
                infoData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int i) {
                        PhoneChangeActivity activity = PhoneChangeActivity.this;
                        ProfileCompletionViewModel viewModel = PhoneChangeActivity.this.userViewModel;
                        String value;
                        if(viewModel!=null){
                            ObservableField infoField = viewModel.getInfoData();
                            if(infoField!=null){
                                Object data = infoField.get();
                                if(data!=null){
                                    value = ((UserInfoResponse.Data)data).getPhone();
                                }else{
                                    value= null;
                                }

                            }else{
                                value = null;
                            }
                        }else{
                            value = null;
                        }

                        activity.setPhone(value);
                        activity = PhoneChangeActivity.this;
                        viewModel = PhoneChangeActivity.this.userViewModel;
                        if(viewModel!=null){
                            ObservableField timeField = viewModel.getInfoData();
                            if(timeField!=null){
                                // Casts the stored value to UserInfoResponse.Data; any other type
                                // in the field would make this cast throw.
                                UserInfoResponse.Data timeData = (UserInfoResponse.Data)timeField.get();
                                if(timeData!=null){
                                    value = timeData.getBindTime();
                                }else{
                                    value = null;
                                }
                            }else{
                                value = null;
                            }
                        }else{
                            value = null;
                        }

                        activity.setTimeDate(value);
                        PhoneActBinding phoneBinding = PhoneChangeActivity.this.getBinding();
                        TextView textView;
                        if(phoneBinding!=null){
                            textView = phoneBinding.phoneText;
                            if(textView!=null){
                                activity = PhoneChangeActivity.this;
                                String currentPhone = PhoneChangeActivity.this.getPhone();
                                // A null or empty phone, including when the info data itself is
                                // null, leaves the phone text empty.
                                if(TextUtils.isEmpty(currentPhone)){
                                    textView.setText("");
                                }else{
                                    // maskPhone runs only for a non-empty value, but a value of
                                    // one to three characters still makes its substring calls
                                    // throw.
                                    textView.setText(activity.maskPhone(currentPhone));
                                }
                            }
                        }
                        // Unlike the phone text, the bind-time view is written only when timeDate
                        // is non-empty, so an empty or null bind time leaves whatever text it
                        // already showed.
                        if(!TextUtils.isEmpty(PhoneChangeActivity.this.getTimeDate())){
                            phoneBinding = PhoneChangeActivity.this.getBinding();
                            if(phoneBinding!=null){
                                textView = phoneBinding.bindTimeText;
                                if(textView!=null){
                                    // Passes the raw bind time string to TimeFormatter.format and
                                    // shows the result as is.
                                    textView.setText(com.remair.util.TimeFormatter.format(PhoneChangeActivity.this.getTimeDate()));
                                }
                            }
                        }

                    }
                });
            }
        }
        // Keeps the generated binding; the title, back and click setups below all read it and do
        // nothing when it is null.
        this.binding = DataBindingUtil.setContentView(this, R.layout.phone_act);
        PhoneActBinding binding = this.binding;
        TextView textView;
        if (binding != null) {
            TitleBarBinding titleBar = binding.titleLayout;
            ColorScrollTitltView titleView;
            if(titleBar!=null){
                titleView = titleBar.titleView;
                if(titleView!=null){
                    titleView.setCenterText("绑定手机号");
                }
            }

        }
        PhoneActBinding current;
        if(this.binding!=null){
            current = this.binding;
            if(current!=null){
                TitleBarBinding bind = current.titleLayout;
                ColorScrollTitltView backTitleView;
                if(bind!=null){
                    backTitleView = bind.titleView;
                    if(backTitleView!=null){
                        // Back in the title bar just closes this screen; no result is set for the
                        // caller.
                        backTitleView.setListener(new ColorScrollTitltView.BackClickListener() {
                            @Override
                            public void onBackClick() {
                                PhoneChangeActivity.this.finish();
                            }
                        });
                    }
                }
            }
        }

        if(this.binding!=null){
            PhoneActBinding clickBinding = this.binding;
            if(clickBinding!=null){
                textView = clickBinding.changePhone;
                if(textView!=null){
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            Intent intent = new Intent( PhoneChangeActivity.this, PhoneActivity.class);
                            // The extra is keyed by PhoneActivity's own key and carries
                            // SmsCodeFragment's type value, so the opened screen can read it under
                            // that key.
                            intent.putExtra(PhoneActivity.companion.getKey(), SmsCodeFragment.companion.getType());
                            PhoneChangeActivity.this.startActivity(intent);
                        }
                    });
                }
            }
        }

    }

    @Nullable
    public final String getPhone() {
        return this.phone;
    }

    @Nullable
    public final String getTimeDate() {
        return this.timeDate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ProfileCompletionViewModel userViewModel = this.userViewModel;
        if (userViewModel != null) {
            // Runs on every resume, including the return from PhoneActivity after a change, so the
            // shown number is requested again each time.
            userViewModel.loadUserInfo();
        }

    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void observeData() {
    }

    public static final class PhoneChangeCompanion {
        private PhoneChangeCompanion() {
        }

        public PhoneChangeCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
