/*
 * Keeps an SMS-code login layout with an included title bar in step with a LoginViewModel: four
 * ObservableFields from the model set the send-code text and its enabled state, loginButton's
 * enabled state and phoneLabel's text. The privacy row, its checkbox and the two edit fields are
 * only looked up by id and given no expression. A model or field change sets one bit in
 * mDirtyFlags under the object lock. executeBindings takes and clears the bits, re-reads only the
 * fields whose masks they hit, writes the matching views and runs the title bar's pass.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.view.View;

import com.valtevia.yxqn.R;
import com.valtevia.app.ui.login.LoginViewModel;

public class LoginSmscodeActBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(12);
        // One include of view_title, at slot 4 under the root; the 12 matches the slot count given
        // to mapBindings.
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {4},
            new int[] {R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views fill slots 5 to 11; none of them appear in executeBindings.
        sViewsWithIds.put(R.id.tv_head_tit, 5);
        sViewsWithIds.put(R.id.tv_tit, 6);
        sViewsWithIds.put(R.id.ed_code, 7);
        sViewsWithIds.put(R.id.ed_phone, 8);
        sViewsWithIds.put(R.id.view_privacy, 9);
        sViewsWithIds.put(R.id.view_check, 10);
        sViewsWithIds.put(R.id.view_privacy_text, 11);
    }
    // views
    public final android.widget.TextView sendCodeText;
    public final android.widget.Button loginButton;
    /**
     * codeEdit and phoneEdit sit at slots 7 and 8 and are only looked up; no binding writes their
     * text.
     */
    public final android.widget.EditText codeEdit;
    public final android.widget.EditText phoneEdit;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView phoneLabel;
    public final com.valtevia.yxqn.databinding.TitleBarBinding titleInclude;
    public final android.widget.TextView headTitleText;
    public final android.widget.TextView titleText;
    /**
     * The privacy checkbox at slot 10 has no binding, so its checked state is kept by the view
     * alone.
     */
    public final android.widget.CheckBox agreeCheckBox;
    public final android.widget.LinearLayout privacyLayout;
    public final android.widget.TextView privacyText;
    // variables
    private LoginViewModel mLogin;

    public LoginSmscodeActBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six observable slots, 0 to 5, one each for the title bar, the model and four fields,
        // numbered as in onFieldChange.
        super(bindingComponent, root, 6);
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Slots 1 to 3 come from binding tags in the layout, which the setTag(null) calls clear
        // once mapped.
        this.sendCodeText = (android.widget.TextView) bindings[1];
        this.sendCodeText.setTag(null);
        this.loginButton = (android.widget.Button) bindings[2];
        this.loginButton.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[7];
        this.phoneEdit = (android.widget.EditText) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneLabel = (android.widget.TextView) bindings[3];
        this.phoneLabel.setTag(null);
        this.titleInclude = (com.valtevia.yxqn.databinding.TitleBarBinding) bindings[4];
        setContainedBinding(this.titleInclude);
        this.headTitleText = (android.widget.TextView) bindings[5];
        this.titleText = (android.widget.TextView) bindings[6];
        this.agreeCheckBox = (android.widget.CheckBox) bindings[10];
        this.privacyLayout = (android.widget.LinearLayout) bindings[9];
        this.privacyText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Leaves the flags at 0x40 alone; as part of every read and write mask, it makes the first
        // pass compute everything.
        invalidateAll();
    }

    public static LoginSmscodeActBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag names another layout, or has none, throws rather than being bound.
        if (!"layout/login_smscode_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginSmscodeActBinding(bindingComponent, view);
    }

    // dirty bits: 0x1 title, 0x2 hint, 0x4 login, 0x8 button enabled, 0x10 send text, 0x20 send enabled, 0x40 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable; setting it goes through setLogin, other ids report false.
        switch(variableId) {
            case 1 :
                setLogin((LoginViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setLogin(LoginViewModel Login) {
        // Moving the slot 2 listener first means the old model's notices no longer dirty this
        // binding; null drops it.
        updateRegistration(2, Login);
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        // Only schedules the rebind; views update when executeBindings runs later.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear happens under the lock the handlers take, so bits set during this pass
        // survive to the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginHint = null;
        java.lang.String loginSendText_get = null;
        LoginViewModel login = mLogin;
        boolean loginButtonEnabledGet = false;
        boolean loginSendEnabledGet = false;

        // 0x7e gathers 0x2 to 0x40; 0x1 is in no mask, and the title bar is handled by
        // executeBindingsOn.
        if ((dirtyFlags & 0x7eL) != 0) {


            if ((dirtyFlags & 0x46L) != 0) {
                    ObservableField<String> loginHintField = null;
                    if (login != null) {
                        loginHintField = login.getDebugLoginTest();
                    }
                    updateRegistration(1, loginHintField);
                    if (loginHintField != null) {
                        loginHint = loginHintField.get();
                    }
            }
            // Example: a change on the button field sets 0x8; 0x8 & 0x4c is non-zero but 0x8 &
            // 0x46, 0x54 and 0x64 are zero, so only this field is read.
            if ((dirtyFlags & 0x4cL) != 0) {
                    ObservableField<Boolean> loginButtonEnabled = null;
                    if (login != null) {
                        loginButtonEnabled = login.getLoginButDisable();
                    }
                    updateRegistration(3, loginButtonEnabled);
                    // A null model, null field or null value all unbox to false, disabling
                    // loginButton.
                    loginButtonEnabledGet = DynamicUtil.safeUnbox(loginButtonEnabled != null ? loginButtonEnabled.get() : null);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    ObservableField<String> loginSendText = null;
                    if (login != null) {
                        loginSendText = login.getTimeKeeping();
                    }
                    // Slot 4 follows the field the current model returns; the text stays null if
                    // the field is missing.
                    updateRegistration(4, loginSendText);
                    if (loginSendText != null) {
                        loginSendText_get = loginSendText.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField<Boolean> loginSendEnabled = null;
                    if (login != null) {
                        loginSendEnabled = login.getSendCodeDisable();
                    }
                    updateRegistration(5, loginSendEnabled);
                    loginSendEnabledGet = DynamicUtil.safeUnbox(loginSendEnabled != null ? loginSendEnabled.get() : null);
            }
        }
        // Writes reuse the read masks, so untouched views keep their old state.
        if ((dirtyFlags & 0x64L) != 0) {

            this.sendCodeText.setEnabled(loginSendEnabledGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sendCodeText, loginSendText_get);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.loginButton.setEnabled(loginButtonEnabledGet);
        }
        if ((dirtyFlags & 0x46L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneLabel, loginHint);
        }
        // The child title bar runs its own pending work each pass.
        executeBindingsOn(titleInclude);
    }

    /**
     * Only field id 0, meaning the whole field changed, sets 0x2; other ids return false so no
     * rebind is asked.
     */
    private boolean onHintChanged(ObservableField<String> Hint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onTitleChanged(TitleBarBinding TitleInclude, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onLoginChanged(LoginViewModel Login, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Button-enabled field changes set 0x8, which reaches only the 0x4c read and write.
     */
    private boolean onButtonEnabledChanged(ObservableField<Boolean> ButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSendTextChanged(ObservableField<String> SendText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSendEnabledChanged(ObservableField<Boolean> SendEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TitleBarBinding) object, fieldId);
            case 1 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onLoginChanged((LoginViewModel) object, fieldId);
            case 3 :
                return onButtonEnabledChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onSendTextChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onSendEnabledChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }
}
