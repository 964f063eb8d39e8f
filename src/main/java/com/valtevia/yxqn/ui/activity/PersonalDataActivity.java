/*
 * Collects a user's sex, name, birthday, education and years of work, saves them, then moves on to
 * JobHopeDataActivity. initView wires the click handlers. The two sex images write mSex, and the
 * birthday, education and work-year rows open pickers that all report back through the single
 * actionListener, which fills the matching text view and field. The submit button checks mSex,
 * mDate, mEd and mWork, copies them and the typed name into mUpdateInfo, and calls submitUserInfo,
 * which sends mUpdateInfo through ApiRepository.updateInfo. The skip button opens the next screen
 * without sending anything.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.databinding.PersonalDataActivityBinding;
import com.valtevia.yxqn.ui.picker.DatePickerFragment;
import com.valtevia.yxqn.ui.picker.EducationPickerDialog;
import com.valtevia.yxqn.ui.picker.OnDialogActionListener;
import com.valtevia.yxqn.ui.picker.PickerDialogFragment;
import com.valtevia.yxqn.ui.picker.WorkYearPickerDialog;

import java.util.Calendar;
import java.util.Locale;

public final class PersonalDataActivity extends BaseActivity {

    public static final Companion companion = new Companion();
    private PersonalDataActivityBinding binding;
    /**
     * Sex code chosen by tapping the images: "-1" until the first tap, then "20" for the male
     * image or "21" for the female one. Submit will not go on while it is still "-1".
     */
    private String mSex;
    /**
     * Chosen birthday as milliseconds since the epoch, taken from the date picker. 0 means nothing
     * has been picked yet, and it blocks submit.
     */
    private long mDate;
    /**
     * Dictionary value of the chosen education, not the text shown on screen. The empty string
     * means not chosen and blocks submit.
     */
    private String mEd;
    /**
     * Dictionary value of the chosen work-year range, with the same empty-means-unset rule as mEd.
     */
    private String mWork;
    /**
     * Request data read by submitUserInfo. This screen writes only userName, sex, birthday,
     * education and workingLife into it. Every other field is sent with whatever the object
     * already holds.
     */
    private UserInfoResponse.Data mUpdateInfo;
    private OnDialogActionListener actionListener;

    /**
     * Null until initView has bound the layout, which is why every caller checks the result.
     */
    public final PersonalDataActivityBinding getBinding() {
        return this.binding;
    }

    public PersonalDataActivity() {
        // Every selection starts in its "not chosen" state, so the submit checks in initView can
        // tell what the user has actually set.
        this.mUpdateInfo = new UserInfoResponse.Data();
        this.mSex = "-1";
        this.mEd = "";
        this.mWork = "";
        // All three pickers share this listener, and the dialog's type decides which field it
        // updates. The selection is applied in onConfirm. onCancel leaves every field unchanged.
        this.actionListener = new OnDialogActionListener() {
            @Override
            public void onCancel(PickerDialogFragment dialog) {
            }

            @Override
            public void onConfirm(PickerDialogFragment dialog) {
                TextView textView;
                if (dialog instanceof EducationPickerDialog) {
                    PersonalDataActivityBinding binding = PersonalDataActivity.this.getBinding();
                    if (binding != null) {
                        textView = binding.educationText;
                        if (textView != null) {
                            // Label and stored value come from the same selected item: the text
                            // goes on screen and the dict value goes into mEd for the request.
                            textView.setText(((EducationPickerDialog)dialog).getSelectedItem().getText());
                        }
                    }

                    PersonalDataActivity.this.mEd = ((EducationPickerDialog)dialog).getSelectedItem().getDictValue();
                } else {
                    if (dialog instanceof DatePickerFragment) {
                        PersonalDataActivityBinding binding = PersonalDataActivity.this.getBinding();
                        if (binding != null) {
                            textView = binding.birthdayText;
                            if (textView != null) {
                                // The label is built by formatDate, while mDate keeps the raw
                                // instant from the same Calendar.
                                textView.setText(PersonalDataActivity.this.formatDate(((DatePickerFragment)dialog).getSelectedDate()));
                            }
                        }

                        // Calendar.getTime() gives a Date, and Date.getTime() gives its epoch
                        // milliseconds. Submit later sends that number as a decimal string.
                        PersonalDataActivity.this.mDate = ((DatePickerFragment)dialog).getSelectedDate().getTime().getTime();
                    } else if (dialog instanceof WorkYearPickerDialog) {
                        PersonalDataActivityBinding binding = PersonalDataActivity.this.getBinding();
                        if (binding != null) {
                            textView = binding.workYearsText;
                            if (textView != null) {
                                textView.setText(((WorkYearPickerDialog)dialog).getSelectedData().getText());
                            }
                        }

                        // As with education, the text view shows the label while mWork keeps the
                        // dict value that is sent.
                        PersonalDataActivity.this.mWork = ((WorkYearPickerDialog)dialog).getSelectedData().getDictValue();
                    }

                }
            }
        };
    }

    /**
     * Builds year, month and day with month and day padded to two digits. Calendar.MONTH counts
     * from 0, hence month + 1. For 5 March 2001 it reads 2, and the result is "2001年03月05日".
     */
    private final String formatDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return String.format(Locale.getDefault(), "%d年%02d月%02d日", year, month + 1, day);
    }

    /**
     * Passes mUpdateInfo field by field as updateInfo's ten arguments: head image, user name, sex,
     * birthday, province, city, area, identity, education, working life. Each value falls back to
     * null if mUpdateInfo is null. It relies on the submit handler having copied the screen's
     * choices into mUpdateInfo first; otherwise the old values would be sent.
     */
    private final void submitUserInfo() {
        String workingLife = null;

        ApiRepository repository = ApiRepository.Companion.getInstance();
        UserInfoResponse.Data info = this.mUpdateInfo;
        String headerImg = info != null ? info.getHeaderImg() : null;
        info = this.mUpdateInfo;
        String userName = info != null ? info.getUserName() : null;
        info = this.mUpdateInfo;
        String sex = info != null ? info.getSex() : null;
        info = this.mUpdateInfo;
        String birthday = info != null ? info.getBirthday() : null;
        info = this.mUpdateInfo;
        String province = info != null ? info.getProvince() : null;
        info = this.mUpdateInfo;
        String city = info != null ? info.getCity() : null;
        info = this.mUpdateInfo;
        String area = info != null ? info.getArea() : null;
        info = this.mUpdateInfo;
        String userIdentity = info != null ? info.getUserIdentity() : null;
        info = this.mUpdateInfo;
        String education = info != null ? info.getEducation() : null;
        info = this.mUpdateInfo;
        if (info != null) {
            workingLife = info.getWorkingLife();
        }
        // The next screen opens only on success. On failure the user stays on this screen and
        // the message is shown.
        repository.updateInfo(headerImg, userName, sex, birthday, province, city, area, userIdentity, education, workingLife).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                // Same navigation as the skip button. finish() removes this screen, so going back
                // does not return to the form.
                Intent intent = new Intent(PersonalDataActivity.this, JobHopeDataActivity.class);
                PersonalDataActivity.this.startActivity(intent);
                PersonalDataActivity.this.finish();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public final UserInfoResponse.Data getUpdateInfo() {
        return this.mUpdateInfo;
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {
        // Inflates the layout and keeps the binding. Every listener below, and actionListener too,
        // reaches the views through this field.
        this.binding = DataBindingUtil.setContentView(this, R.layout.personal_data_activity);
        PersonalDataActivityBinding binding = this.binding;
        ImageView imageView;
        if (binding != null) {
            imageView = binding.maleImage;
            if (imageView != null) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Selecting male stores "20" and swaps both backgrounds: the active
                        // drawable on the male image and the inactive one on the female image, so
                        // only one looks selected.
                        PersonalDataActivity.this.mSex = "20";
                        PersonalDataActivityBinding binding = PersonalDataActivity.this.getBinding();
                        ImageView sexImage;
                        if (binding != null) {
                            sexImage = binding.maleImage;
                            if (sexImage != null) {
                                sexImage.setBackgroundResource(R.drawable.jihuo_nan);
                            }
                        }

                        binding = PersonalDataActivity.this.getBinding();
                        if (binding != null) {
                            sexImage = binding.femaleImage;
                            if (sexImage != null) {
                                sexImage.setBackgroundResource(R.drawable.weijihuo_nv2);
                            }
                        }

                    }
                });
            }
        }

        binding = this.binding;
        if (binding != null) {
            imageView = binding.femaleImage;
            if (imageView != null) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Mirror of the male handler: it stores "21", shows the female image as
                        // active and the male image as inactive.
                        PersonalDataActivity.this.mSex = "21";
                        PersonalDataActivityBinding binding = PersonalDataActivity.this.getBinding();
                        ImageView sexImage;
                        if (binding != null) {
                            sexImage = binding.maleImage;
                            if (sexImage != null) {
                                sexImage.setBackgroundResource(R.drawable.weijihuo_nan2);
                            }
                        }

                        binding = PersonalDataActivity.this.getBinding();
                        if (binding != null) {
                            sexImage = binding.femaleImage;
                            if (sexImage != null) {
                                sexImage.setBackgroundResource(R.drawable.jihuo_nv);
                            }
                        }

                    }
                });
            }
        }

        binding = this.binding;
        RelativeLayout layout;
        if (binding != null) {
            layout = binding.birthdayLayout;
            if (layout != null) {
                layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Each picker gets actionListener, so its result goes to the matching
                        // branch of onConfirm.
                        DatePickerFragment.newInstance(0, PersonalDataActivity.this.actionListener).show(PersonalDataActivity.this.getSupportFragmentManager(), "dataDialog");
                    }
                });
            }
        }

        binding = this.binding;
        if (binding != null) {
            layout = binding.educationLayout;
            if (layout != null) {
                layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Opens the education picker. Its confirmation fills educationText and
                        // mEd.
                        EducationPickerDialog.newInstance(0, PersonalDataActivity.this.actionListener).show(PersonalDataActivity.this.getSupportFragmentManager(), "edDialog");
                    }
                });
            }
        }

        binding = this.binding;
        if (binding != null) {
            layout = binding.workYearsLayout;
            if (layout != null) {
                layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Opens the work-year picker. Its confirmation fills workYearsText and
                        // mWork.
                        WorkYearPickerDialog.newInstance(0, PersonalDataActivity.this.actionListener).show(PersonalDataActivity.this.getSupportFragmentManager(), "edDialog");
                    }
                });
            }
        }

        binding = this.binding;
        TextView textView;
        if (binding != null) {
            textView = binding.submitText;
            if (textView != null) {
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Checks in a fixed order (sex, name, birthday, education, work years) and
                        // shows the prompt for the first missing item only, so each tap gives at
                        // most one toast. Once every check passes, the five values are copied into
                        // mUpdateInfo before submitUserInfo reads it.
                        String userName = null;
                        PersonalDataActivityBinding binding = PersonalDataActivity.this.getBinding();
                        CharSequence text;
                        if (binding != null) {
                            EditText nameEdit = binding.nameEdit;
                            if (nameEdit != null) {
                                text = nameEdit.getText();
                            } else {
                                text = null;
                            }
                        } else {
                            text = null;
                        }

                        String name = String.valueOf(text);
                        if (TextUtils.equals(PersonalDataActivity.this.mSex, "-1")) {
                            ToastUtils.showToast("请选择性别");
                        } else if (TextUtils.isEmpty(name)) {
                            ToastUtils.showToast("请输入您的姓名");
                        } else if (PersonalDataActivity.this.mDate == 0L) {
                            ToastUtils.showToast("请选择出生日期");
                        } else if (TextUtils.equals(PersonalDataActivity.this.mEd, "")) {
                            ToastUtils.showToast("请选择学历");
                        } else if (TextUtils.equals(PersonalDataActivity.this.mWork, "")) {
                            ToastUtils.showToast("请选择工作年限");
                        } else {
                            // The name is read again from the edit text, so the saved value is
                            // exactly what the field holds at the moment of submitting.
                            UserInfoResponse.Data data = PersonalDataActivity.this.getUpdateInfo();
                            if (data != null) {
                                binding = PersonalDataActivity.this.getBinding();
                                if (binding != null) {
                                    EditText nameEdit = binding.nameEdit;
                                    if (nameEdit != null) {
                                        Editable editable = nameEdit.getText();
                                        if (editable != null) {
                                            userName = editable.toString();
                                        }
                                    }
                                }

                                data.setUserName(userName);
                            }

                            data = PersonalDataActivity.this.getUpdateInfo();
                            if (data != null) {
                                data.setEducation(PersonalDataActivity.this.mEd);
                            }

                            data = PersonalDataActivity.this.getUpdateInfo();
                            if (data != null) {
                                data.setWorkingLife(PersonalDataActivity.this.mWork);
                            }

                            data = PersonalDataActivity.this.getUpdateInfo();
                            if (data != null) {
                                // Birthday is sent as epoch milliseconds in decimal, not as the
                                // formatted label shown on screen.
                                data.setBirthday(String.valueOf(PersonalDataActivity.this.mDate));
                            }

                            data = PersonalDataActivity.this.getUpdateInfo();
                            if (data != null) {
                                // Sex is written last, just before submitUserInfo reads all five
                                // values back out of mUpdateInfo.
                                data.setSex(PersonalDataActivity.this.mSex);
                            }

                            PersonalDataActivity.this.submitUserInfo();
                        }
                    }
                });
            }
        }

        binding = this.binding;
        if (binding != null) {
            textView = binding.skipText;
            if (textView != null) {
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Leaves without checking or sending anything, so nothing chosen on this
                        // screen is saved.
                        Intent intent = new Intent(PersonalDataActivity.this, JobHopeDataActivity.class);
                        PersonalDataActivity.this.startActivity(intent);
                        PersonalDataActivity.this.finish();
                    }
                });
            }
        }

    }

    @Override
    public void observeData() {
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
