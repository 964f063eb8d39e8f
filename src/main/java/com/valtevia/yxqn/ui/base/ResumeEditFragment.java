/*
 * Shows a dialog in which the user completes a profile: name, sex, birthday, phone, education and
 * working life. When the host activity is created, it loads the user's info from ApiRepository,
 * keeps it in mInfo and fills the rows. The three picker dialogs report back through one shared
 * listener, which writes both the row text and mUpdateInfo. Tapping the post label checks the rows
 * in a fixed order, fills mUpdateInfo from the inputs and the loaded info, and sends it. On
 * success it copies the values into the application's cached user data, posts a PostBean on RxBus
 * and closes the dialog.
 */
package com.valtevia.yxqn.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.remair.util.TimeFormatter;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.PostBean;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.ui.adapter.JobTypeFilterAdapter;
import com.valtevia.yxqn.ui.picker.DatePickerFragment;
import com.valtevia.yxqn.ui.picker.DictCache;
import com.valtevia.yxqn.ui.picker.EducationPickerDialog;
import com.valtevia.yxqn.ui.picker.OnDialogActionListener;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;
import com.valtevia.yxqn.ui.picker.WorkYearPickerDialog;
import com.valtevia.yxqn.ui.info.JobInfoActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

public final class ResumeEditFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Profile loaded from the server. It stays null until loadUserInfo succeeds, and submit uses
     * it as the fallback for fields the user did not pick again.
     */
    private UserInfoResponse.Data mInfo;
    private RadioGroup radioGroup;
    private EditText edName;
    private RadioButton radioMan;
    private RadioButton radioWoman;
    private JobTypeFilterAdapter adapter;
    private TextView mTvPost;
    private TextView mTvEd;
    private TextView mTvWork;
    private TextView mTvData;
    private TextView mPhoneTv;

    /**
     * Read from the "data" argument in onCreateView. It only picks the label of the post button.
     */
    private String fromType = "";
    /**
     * Sex code to send. It changes only through setSex, which the radio listener calls, so a
     * checked button is the only way past the sex check in submit.
     */
    private String mSex = "-1";
    /**
     * Values collected for the update request. It is created once per fragment, so a value picked
     * earlier stays set when a picker is opened again.
     */
    private UserInfoResponse.Data mUpdateInfo = new UserInfoResponse.Data();
    private int type;
    /**
     * One listener serves all three pickers. The instanceof chain picks which row and which
     * mUpdateInfo field the confirmed value belongs to.
     */
    private OnDialogActionListener actionListener = new OnDialogActionListener() {
         @Override
         public void onCancel(PickerDialogFragment dialog) {
         }

         // Only onConfirm copies a picked value into both the row text and mUpdateInfo; onCancel
         // leaves them untouched, so a value shows up and gets sent only when the picker reports
         // through onConfirm.
         @Override
         public void onConfirm(PickerDialogFragment dialog) {
            // Handle the selected value based on the type of dialog
             if (dialog instanceof DatePickerFragment) {
                 // Calendar.getTime() gives a Date and Date.getTime() gives epoch milliseconds.
                 // The birthday is stored as that number in decimal text, not as the shown string.
                 long date = ((DatePickerFragment) dialog).getSelectedDate().getTime().getTime();
                 TextView textView = mTvData;
                 if (textView!= null) {
                    textView.setText(ResumeEditFragment.this.formatDate(((DatePickerFragment) dialog).getSelectedDate()));
                }
                 UserInfoResponse.Data updateInfo = mUpdateInfo;
                 if (updateInfo!= null) {
                    updateInfo.setBirthday(String.valueOf(date));
                }
             } else if (dialog instanceof EducationPickerDialog) {
                 TextView textView = mTvEd;
                 if (textView!= null) {
                    // The row shows the item's display text, while the dict value below is the
                    // code that gets stored and sent.
                    textView.setText(((EducationPickerDialog) dialog).getSelectedItem().getText());
                }
                 UserInfoResponse.Data updateInfo = mUpdateInfo;
                 if (updateInfo!= null) {
                    updateInfo.setEducation(((EducationPickerDialog) dialog).getSelectedItem().getDictValue());
                }
             } else if (dialog instanceof WorkYearPickerDialog) {
                 TextView textView = mTvWork;
                 if (textView!= null) {
                    textView.setText(((WorkYearPickerDialog) dialog).getSelectedData().getText());
                }
                 UserInfoResponse.Data updateInfo = mUpdateInfo;
                 if (updateInfo!= null) {
                    updateInfo.setWorkingLife(((WorkYearPickerDialog) dialog).getSelectedData().getDictValue());
                }
             }
         }
     };

/**
 * Calendar.MONTH counts from zero, hence month + 1. For example, MONTH 0 and DAY_OF_MONTH 7 print
 * as "01" and "07" through %02d. The default locale is passed to String.format.
 */
private String formatDate(Calendar calendar) {
    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    Locale locale = Locale.getDefault();
    Object[] args = new Object[]{year, month + 1, day};
    return String.format(locale, "%d年%02d月%02d日", Arrays.copyOf(args, args.length));
}

    /**
     * Subscribers on RxBus get the bean before the dialog closes.
     */
    private void publishPost(PostBean postBean) {
        RxBus.get().post(postBean);
        this.dismiss();
    }

    /**
     * Compares the row text with the placeholder the pickers start with. A null value is not equal
     * to it, so null counts as selected.
     */
    private boolean isUnselected(String value) {
        return "请选择".equals(value);
    }

    /**
     * The ten values are passed by position in this order. Phone is not among them, although
     * onSuccess writes it into the cached user data.
     */
    private void updateInfoRequest() {
        ApiRepository.Companion.getInstance().updateInfo(
                mUpdateInfo != null ? mUpdateInfo.getHeaderImg() : null,
                mUpdateInfo != null ? mUpdateInfo.getUserName() : null,
                mUpdateInfo != null ? mUpdateInfo.getSex() : null,
                mUpdateInfo != null ? mUpdateInfo.getBirthday() : null,
                mUpdateInfo != null ? mUpdateInfo.getProvince() : null,
                mUpdateInfo != null ? mUpdateInfo.getCity() : null,
                mUpdateInfo != null ? mUpdateInfo.getArea() : null,
                mUpdateInfo != null ? mUpdateInfo.getUserIdentity() : null,
                mUpdateInfo != null ? mUpdateInfo.getEducation() : null,
                mUpdateInfo != null ? mUpdateInfo.getWorkingLife() : null
        ).subscribe(new BaseObserver<BaseResponse>() {
             @Override
             public void onSuccess(BaseResponse t) {
                 // For each field, the instance, the user info and its data are fetched and
                 // null-checked again. A missing link skips only that field's copy, not the
                 // others.
                 MeApplication instance = MeApplication.Companion.getInstance();
                 if (instance!= null) {
                    UserInfo currentUserInfo = instance.getCurrentUserInfo();
                    if (currentUserInfo!= null) {
                        UserInfoResponse.Data data = currentUserInfo.getData();
                        if (data!= null) {
                            data.setUserName(mUpdateInfo != null ? mUpdateInfo.getUserName() : null);
                        }
                    }
                }
                 instance = MeApplication.Companion.getInstance();
                 if (instance!= null) {
                    UserInfo currentUserInfo = instance.getCurrentUserInfo();
                    if (currentUserInfo!= null) {
                        UserInfoResponse.Data data = currentUserInfo.getData();
                        if (data!= null) {
                            data.setSex(mUpdateInfo != null ? mUpdateInfo.getSex() : null);
                        }
                    }
                }
                 instance = MeApplication.Companion.getInstance();
                 if (instance!= null) {
                    UserInfo currentUserInfo = instance.getCurrentUserInfo();
                    if (currentUserInfo!= null) {
                        UserInfoResponse.Data data = currentUserInfo.getData();
                        if (data!= null) {
                            data.setBirthday(mUpdateInfo != null ? mUpdateInfo.getBirthday() : null);
                        }
                    }
                }
                 instance = MeApplication.Companion.getInstance();
                 if (instance!= null) {
                    UserInfo currentUserInfo = instance.getCurrentUserInfo();
                    if (currentUserInfo!= null) {
                        UserInfoResponse.Data data = currentUserInfo.getData();
                        if (data!= null) {
                            data.setPhone(mUpdateInfo != null ? mUpdateInfo.getPhone() : null);
                        }
                    }
                }
                 instance = MeApplication.Companion.getInstance();
                 if (instance!= null) {
                    UserInfo currentUserInfo = instance.getCurrentUserInfo();
                    if (currentUserInfo!= null) {
                        UserInfoResponse.Data data = currentUserInfo.getData();
                        if (data!= null) {
                            data.setEducation(mUpdateInfo != null ? mUpdateInfo.getEducation() : null);
                        }
                    }
                }
                 instance = MeApplication.Companion.getInstance();
                 if (instance!= null) {
                    UserInfo currentUserInfo = instance.getCurrentUserInfo();
                    if (currentUserInfo!= null) {
                        UserInfoResponse.Data data = currentUserInfo.getData();
                        if (data!= null) {
                            data.setWorkingLife(mUpdateInfo != null ? mUpdateInfo.getWorkingLife() : null);
                        }
                    }
                }
                 // The success toast is skipped when the host is JobInfoActivity. Dismissing and
                 // posting happen in both cases.
                 if (!(getActivity() instanceof JobInfoActivity)) {
                    ToastUtils.showToast("完善成功");
                 }
                 ResumeEditFragment.this.dismissAllowingStateLoss();
                 // Posts an empty PostBean on RxBus for subscribers, then calls dismiss().
                 ResumeEditFragment.this.publishPost(new PostBean());
             }

             // On failure the dialog stays open, no cached values change and the message is shown.
             @Override
             public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
         });
    }

    /**
     * Checks run in the order name, sex, birthday, phone, education, working life. The first
     * failure shows its own message and returns before mUpdateInfo is touched or a request is
     * sent. For example, an empty name with no sex chosen shows only the name message.
     */
    private void submit(){
        EditText nameView = edName;
        Editable nameText = nameView != null ? nameView.getText() : null;
        String name = nameText != null ? nameText.toString() : null;
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入您的姓名");
            return;
        }

        String sex = mSex;
        // "-1" is the starting value meaning no sex has been chosen. Only the radio listener, via
        // setSex, replaces it.
        if ("-1".equals(sex)) {
            ToastUtils.showToast("请选择性别");
            return;
        }

        TextView dataView = mTvData;
        CharSequence dataText = dataView != null ? dataView.getText() : null;
        String date = dataText != null ? dataText.toString() : null;
        // The birthday row keeps the placeholder until a picker confirms or populateFields writes
        // a loaded birthday.
        if (isUnselected(date)) {
            ToastUtils.showToast("请选择出生日期");
            return;
        }

        TextView phoneView = mPhoneTv;
        CharSequence phoneText = phoneView != null ? phoneView.getText() : null;
        String phone = phoneText != null ? phoneText.toString() : null;
        // Only emptiness is checked; the phone text is not checked for format.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("请输入联系电话");
            return;
        }

        TextView edView = mTvEd;
        CharSequence edText = edView != null ? edView.getText() : null;
        String education = edText != null ? edText.toString() : null;
        if (isUnselected(education)) {
            ToastUtils.showToast("请选择学历");
            return;
        }

        TextView workView = mTvWork;
        CharSequence workText = workView != null ? workView.getText() : null;
        String workingLife = workText != null ? workText.toString() : null;
        if (isUnselected(workingLife)) {
            ToastUtils.showToast("请选择工作年限");
            return;
        }

        // Sex, name and phone are written here. Birthday, education and working life come from
        // the picker callbacks, or from the loaded profile when they were not picked again.
        UserInfoResponse.Data updateInfo = mUpdateInfo;
        UserInfoResponse.Data loaded = mInfo;
        // When mInfo is still null because loading failed or has not finished, no fallback is
        // made, and any field the pickers did not set stays as it is.
        if (updateInfo != null && loaded != null) {
            if (updateInfo.getBirthday() == null) {
                updateInfo.setBirthday(loaded.getBirthday());
            }
            if (updateInfo.getEducation() == null) {
                updateInfo.setEducation(loaded.getEducation());
            }
            if (updateInfo.getWorkingLife() == null) {
                updateInfo.setWorkingLife(loaded.getWorkingLife());
            }
        }
        if (updateInfo!= null) {
            updateInfo.setSex(sex);
        }
        updateInfo = mUpdateInfo;
        if (updateInfo!= null) {
            EditText nameInput = edName;
            Editable currentName = nameInput != null ? nameInput.getText() : null;
            updateInfo.setUserName(currentName != null ? currentName.toString() : null);
        }
        updateInfo = mUpdateInfo;
        if (updateInfo!= null) {
            TextView phoneInput = mPhoneTv;
            CharSequence currentPhone = phoneInput != null ? phoneInput.getText() : null;
            updateInfo.setPhone(currentPhone != null ? currentPhone.toString() : null);
        }
        // Sent only after every check above has passed and mUpdateInfo has been filled.
        updateInfoRequest();
    }

    /**
     * Called from loadUserInfo's success callback. Checking a radio button fires the listener set
     * in bindViews, so the loaded sex reaches mSex through setSex. A null or unknown sex checks
     * the female button and so sets "21".
     */
    private void populateFields() {
        UserInfoResponse.Data info = mInfo;
        String sex = info!= null? info.getSex() : null;
        // "20" is male; anything else checks the female button
        if ("20".equals(sex)) {
            RadioButton radioButton = radioMan;
            if (radioButton!= null) {
                radioButton.setChecked(true);
            }
        } else {
            RadioButton radioButton = radioWoman;
            if (radioButton!= null) {
                radioButton.setChecked(true);
            }
        }

        UserInfoResponse.Data info2 = mInfo;
        String name = info2!= null? info2.getUserName() : null;
        // An empty loaded name leaves the EditText as it was inflated.
        if (!TextUtils.isEmpty(name)) {
            EditText editText = edName;
            if (editText!= null) {
                info2 = mInfo;
                editText.setText(info2!= null? info2.getUserName() : null);
            }
        }

        info2 = mInfo;
        String born = info2!= null? info2.getBirthday() : null;
        if (!TextUtils.isEmpty(born)) {
            TextView textView = mTvData;
            if (textView!= null) {
                info2 = mInfo;
                // The stored birthday is formatted as yyyy-MM-dd. This differs from the format
                // formatDate gives after a pick, but both differ from the placeholder, so either
                // passes the check in submit.
                textView.setText(TimeFormatter.format(info2!= null? info2.getBirthday() : null, "yyyy-MM-dd"));
            }
        }

        info2 = mInfo;
        String education = info2!= null? info2.getEducation() : null;
        if (!TextUtils.isEmpty(education)) {
            TextView textView = mTvEd;
            if (textView!= null) {
                DictCache dictCache = DictCache.instance;
                Context context = this.getContext();
                // Stops filling if the user-info response arrives after the fragment has detached
                // from its context.
                if (context == null) {
                    return;
                }
                info = mInfo;
                String value = info!= null? info.getEducation() : null;
                // DictCache turns the stored code into its display name under the education key.
                // The same lookup with the work key follows for working life.
                String educationName = dictCache.getDictName(context, String.valueOf(value), "educationItemsKey");
                textView.setText(educationName);
            }
        }

        info2 = mInfo;
        String working = info2!= null? info2.getWorkingLife() : null;
        if (!TextUtils.isEmpty(working)) {
            TextView textView = mTvWork;
            if (textView!= null) {
                DictCache dictCache = DictCache.instance;
                Context context = this.getContext();
                // Same detach guard. Since it returns from the method, a detach caught at the
                // education step also leaves the working-life row unfilled.
                if (context == null) {
                    return;
                }
                info = mInfo;
                String value = info!= null? info.getWorkingLife() : null;
                String workingLife = dictCache.getDictName(context, String.valueOf(value), "workItemsKey");
                textView.setText(workingLife);
            }
        }
    }

    /**
     * Runs from onCreateView, so every view field is set before loadUserInfo's callback can call
     * populateFields.
     */
    public final void bindViews(View view) {
        mTvPost = (TextView) view.findViewById(R.id.tv_post);
        mTvData = (TextView) view.findViewById(R.id.tv_data);
        mTvEd = (TextView) view.findViewById(R.id.tv_ed);
        mTvWork = (TextView) view.findViewById(R.id.tv_work);
        edName = (EditText) view.findViewById(R.id.ed_name);
        mPhoneTv = (TextView) view.findViewById(R.id.ed_phone);

        TextView tvPost = mTvPost;
        if (tvPost!= null) {
            // A null or any other fromType gives the second label.
            tvPost.setText("1".equals(fromType)? "马上报名" : "预约直面");
        }

        radioGroup = (RadioGroup) view.findViewById(R.id.radio_sex);
        radioMan = (RadioButton) view.findViewById(R.id.radio_man);
        radioWoman = (RadioButton) view.findViewById(R.id.radio_woman);

        RadioGroup radioGroup = this.radioGroup;
        if (radioGroup!= null) {
            // Cleared before the listener is attached, so no callback fires here and mSex stays
            // "-1" until a user tap or populateFields checks a button.
            radioGroup.clearCheck();
        }

        radioGroup = this.radioGroup;
        if (radioGroup!= null) {
            radioGroup.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                    // sex codes: "21" female, "20" male
                    if (checkedId == R.id.radio_woman) {
                        setSex("21");
                    } else if (checkedId == R.id.radio_man) {
                        setSex("20");
                    }
                }
            });
        }

        tvPost = mTvPost;
        if (tvPost!= null) {
            // The post label doubles as the submit button.
            tvPost.setOnClickListener(v -> submit());
        }

        // Each row opens its picker. The picker writes back through actionListener, not through
        // these click handlers.
        view.findViewById(R.id.item_ed).setOnClickListener(v -> showEducationDialog());
        view.findViewById(R.id.item_work).setOnClickListener(v -> showWorkDialog());
        view.findViewById(R.id.item_data).setOnClickListener(v -> showBirthdayDialog());
        // Calls dismissAllowingStateLoss() before dismissDialog.
        view.findViewById(R.id.img_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            dismissDialog();
        });
    }

    private void dismissDialog() {
         this.dismiss();
     }

private void showWorkDialog() {
        String dictCode = "work";
        // Each picker gets type and the shared listener and is shown in the child fragment
        // manager. The string is only its fragment tag.
        WorkYearPickerDialog dialog = WorkYearPickerDialog.newInstance(type, actionListener);
        dialog.show(getChildFragmentManager(), dictCode);
    }

    private void showBirthdayDialog() {
        String dictCode = "data";
        DatePickerFragment dialog = DatePickerFragment.newInstance(type, actionListener);
        dialog.show(getChildFragmentManager(), dictCode);
    }

    private void showEducationDialog() {
        String dictCode = "ed";
        EducationPickerDialog dialog = EducationPickerDialog.newInstance(type, actionListener);
        dialog.show(getChildFragmentManager(), dictCode);
    }

    /**
     * Only stores the data. The rows change only when populateFields runs afterwards.
     */
    public final void setInfo(UserInfoResponse.Data data) {
        mInfo = data;
    }

    /**
     * Takes the codes the radio listener passes: "20" or "21".
     */
    public final void setSex(String sex) {
        mSex = sex;
    }

    /**
     * Returns the same object the picker callbacks and submit write into, not a copy.
     */
    public final UserInfoResponse.Data getUpdateInfo() {
        return mUpdateInfo;
    }

    public final TextView getTvData() {
        return mTvData;
    }

    public final TextView getTvEd() {
        return mTvEd;
    }

    public final TextView getTvWork() {
        return mTvWork;
    }

    /**
     * A failed load does nothing, so the rows keep their inflated text and submit has no mInfo to
     * fall back on.
     */
    public final void loadUserInfo() {
        ApiRepository.Companion.getInstance().getUserInfo().subscribe(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse userInfoResponse) {
                setInfo(userInfoResponse.getData());
                MeApplication instance = MeApplication.Companion.getInstance();
                if (instance != null) {
                    // Refreshes the application's cached user data with the same response before
                    // the fields are filled.
                    instance.updateUserInfo(userInfoResponse.getData());
                }
                populateFields();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run by this point, so the views are bound before the request
        // starts.
        loadUserInfo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.me_resume, container, false);
        Dialog dialog = getDialog();
        if (dialog!= null) {
            Window window = dialog.getWindow();
            if (window!= null) {
                // Must be requested before the dialog's content is set. It removes the dialog's
                // title bar.
                window.requestFeature(Window.FEATURE_NO_TITLE);
            }
        }

        Dialog dialog2 = getDialog();
        if (dialog2!= null) {
            Window window = dialog2.getWindow();
            if (window!= null) {
                // A transparent window background leaves only the layout's own background visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }

        Bundle arguments = getArguments();
        // A missing arguments bundle leaves fromType null, which selects the second label in
        // bindViews.
        fromType = arguments!= null? arguments.getString("data") : null;

        bindViews(view);
        return view;
    }

    /**
     * Holds no state or methods. The static field above only provides a single instance of it.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
