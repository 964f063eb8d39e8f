/*
 * Keeps a login screen with an included title bar in step with a LoginViewModel: four
 * ObservableFields from the model drive the send-code text and its enabled state, loginButton's
 * enabled state and phoneLabel's text. Setting the model, or a change on a registered field, ORs
 * one bit into mDirtyFlags under the object lock and requests a rebind. executeBindings then takes
 * and clears the bits, re-reads only the fields whose masks match, and writes those views. It
 * finishes by running the title bar binding's own pass.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.view.View;

import com.valtevia.yxqn.R;
import com.valtevia.app.ui.login.LoginViewModel;

public class LoginChangeCodeActBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // Root index 0 includes view_title once; its binding lands in slot 4 of the array
        // mapBindings returns, where the constructor casts it to TitleBarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {4},
            new int[] {R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no expression are looked up by id into slots 5 to 8; slots 0 to 3
        // hold the tagged root and the three bound views.
        sViewsWithIds.put(R.id.tv_head_tit, 5);
        sViewsWithIds.put(R.id.tv_tit, 6);
        sViewsWithIds.put(R.id.ed_code, 7);
        sViewsWithIds.put(R.id.ed_phone, 8);
    }
    // views
    public final android.widget.TextView sendCodeText;
    public final android.widget.Button loginButton;
    public final android.widget.EditText codeEdit;
    public final android.widget.EditText phoneEdit;
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Text comes from getDebugLoginTest; a null model or a null field sets null text.
     */
    public final android.widget.TextView phoneLabel;
    public final com.valtevia.yxqn.databinding.TitleBarBinding titleInclude;
    public final android.widget.TextView headTitleText;
    public final android.widget.TextView titleText;
    // variables
    private LoginViewModel mLogin;

    public LoginChangeCodeActBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the number of observable slots, 0 to 5, used by updateRegistration and dispatched
        // in onFieldChange.
        super(bindingComponent, root, 6);
        // Walks the view tree once, filling 9 slots from the layout's binding tags, sIncludes and
        // sViewsWithIds.
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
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
        setRootTag(root);
        // Leaves only the 0x40 bit set; every mask in executeBindings includes it, so the first
        // pass reads all four fields.
        invalidateAll();
    }

    public static LoginChangeCodeActBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws instead of binding a view from a different layout.
        if (!"layout/login_changecode_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginChangeCodeActBinding(bindingComponent, view);
    }

    // dirty bits: 0x1 title, 0x2 hint, 0x4 login, 0x8 button enabled, 0x10 send text, 0x20 send enabled, 0x40 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1, the login model, is accepted; other ids return false and change
        // nothing.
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
        // Moves slot 2's listener to the new model before storing it, so the old model stops
        // dirtying this binding; null just drops the listener.
        updateRegistration(2, Login);
        this.mLogin = Login;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The handlers OR bits under the same lock, so a change landing mid-pass sets bits for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginHint = null;
        java.lang.String loginSendText_get = null;
        LoginViewModel login = mLogin;
        boolean loginButtonEnabledGet = false;
        boolean loginSendEnabledGet = false;

        // 0x7e is bits 0x2 through 0x40; the title bit 0x1 is in no mask, and the title bar is
        // refreshed by executeBindingsOn whatever the bits.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Example: a new model sets 0x4, and 0x4 & 0x46 is non-zero, so the hint is read
            // again; a hint-only change (0x2) skips the other three reads.
            if ((dirtyFlags & 0x46L) != 0) {
                    ObservableField<String> loginHintField = null;
                    if (login != null) {
                        loginHintField = login.getDebugLoginTest();
                    }
                    // Re-registering each pass points slot 1 at whatever field the current model
                    // returns; a null field clears the slot.
                    updateRegistration(1, loginHintField);
                    if (loginHintField != null) {
                        loginHint = loginHintField.get();
                    }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                    ObservableField<Boolean> loginButtonEnabled = null;
                    if (login != null) {
                        loginButtonEnabled = login.getLoginButDisable();
                    }
                    updateRegistration(3, loginButtonEnabled);
                    // safeUnbox maps a null Boolean to false, so with no model or an empty field
                    // the button ends up disabled.
                    loginButtonEnabledGet = DynamicUtil.safeUnbox(loginButtonEnabled != null ? loginButtonEnabled.get() : null);
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    ObservableField<String> loginSendText = null;
                    if (login != null) {
                        loginSendText = login.getTimeKeeping();
                    }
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
        // Each view write uses the same mask as its read, so a view is only set from a value
        // computed in this pass.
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
        executeBindingsOn(titleInclude);
    }

    /**
     * Each handler turns a change on its slot into one dirty bit; only field id 0, a whole-object
     * change, counts, and other ids return false, so no rebind follows.
     */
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
