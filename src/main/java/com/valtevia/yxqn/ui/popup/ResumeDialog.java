/*
 * Shows a resume form as a dialog and saves it through ApiRepository.updateInfo. Taps on the
 * birthday, education and working-life rows only call the listener; picked values reach the form
 * only through getUserData and the view getters. On post, submit checks name and sex, copies them
 * into userData and sends every userData field. What gets saved is userData, not the row texts.
 * The listener may be null at any time.
 */
package com.valtevia.yxqn.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.PostBean;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;

/**
 * The "完善简历" form (layout me_resume) as a dialog: name, sex, and birthday, education and
 * working life through the host's pickers; the post button saves them and reports onSubmit.
 */
public class ResumeDialog extends Dialog {

    public interface ResumeDialogListener {
        void onClose();

        void onSubmit(PostBean data);

        void onBirthdayClick();

        void onWorkingLifeClick();

        void onEducationClick();
    }

    private ResumeDialogListener listener;

    private String type;

    // what the pickers and the form fill in, sent on submit
    private UserInfoResponse.Data userData = new UserInfoResponse.Data();

    public ResumeDialog(Context context) {
        super(context);
        setContentView(R.layout.me_resume);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports. onClose fires only from this icon, not when the
                // dialog is cancelled another way.
                dismiss();
                if (listener != null) listener.onClose();
            }
        });
        findViewById(R.id.item_data).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onBirthdayClick();
            }
        });
        findViewById(R.id.item_ed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onEducationClick();
            }
        });
        findViewById(R.id.item_work).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onWorkingLifeClick();
            }
        });
        findViewById(R.id.tv_post).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        String name = ((EditText) findViewById(R.id.ed_name)).getText().toString();
        // RadioGroup returns -1 when no button is checked.
        int sexId = ((RadioGroup) findViewById(R.id.radio_sex)).getCheckedRadioButtonId();
        // The name is not trimmed, so a name of only spaces passes this check.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入您的姓名");
            return;
        }
        if (sexId == -1) {
            ToastUtils.showToast("请选择性别");
            return;
        }
        userData.setUserName(name);
        // Any checked button other than radio_woman counts as MAN.
        userData.setSex(sexId == R.id.radio_woman ? StatusConstant.WOMAN : StatusConstant.MAN);
        // Birthday, education, working life, head image and place go out as userData holds them,
        // including fields nothing has set.
        ApiRepository.getInstance().updateInfo(userData.getHeaderImg(), userData.getUserName(), userData.getSex(),
                userData.getBirthday(), userData.getProvince(), userData.getCity(), userData.getArea(),
                userData.getUserIdentity(), userData.getEducation(), userData.getWorkingLife())
                .subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        dismiss();
                        // Reports a freshly constructed PostBean, not the saved fields; read
                        // getUserData for those.
                        if (listener != null) listener.onSubmit(new PostBean());
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the dialog stays open with its input, so post can be tapped
                        // again.
                        ToastUtils.showToast(msg);
                    }
                });
    }

    public void setListener(ResumeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The launch type of the host ("data" extra).
     */
    public void setType(String type) {
        this.type = type;
    }

    public TextView getBirthdayView() {
        return (TextView) findViewById(R.id.tv_data);
    }

    public TextView getEducationView() {
        return (TextView) findViewById(R.id.tv_ed);
    }

    public TextView getWorkingLifeView() {
        return (TextView) findViewById(R.id.tv_work);
    }

    /**
     * Returns the live object, not a copy: whatever the host changes on it is what submit sends.
     */
    public UserInfoResponse.Data getUserData() {
        return userData;
    }
}
