/*
 * Ties the login fragment layout, with its included title bar, to a LoginViewModel: one
 * ObservableField from the model shows or hides wxButton, and loginButton gets a click listener
 * that reaches the model's navigator. Model or field changes OR bits into mDirtyFlags under the
 * object lock, and executeBindings snapshots and clears them before touching views. Because the
 * click handler reads mLogin when clicked, it always uses the model set last.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.view.View;

import com.valtevia.yxqn.R;
import com.valtevia.app.ui.login.LoginNavigator;
import com.valtevia.app.ui.login.LoginViewModel;

/**
 * Implementing Listener lets mCallback1 hand loginButton clicks back to _internalCallbackOnClick
 * with source id 1.
 */
public class LoginFragBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // view_title is included into slot 3; slots 4 to 6 are found by id, and slots 0 to 2 are
        // the tagged root and buttons.
        sIncludes.setIncludes(0, 
            new String[] {"view_title"},
            new int[] {3},
            new int[] {R.layout.view_title});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_main, 4);
        sViewsWithIds.put(R.id.but_wx, 5);
        sViewsWithIds.put(R.id.textView, 6);
    }
    // views
    public final android.widget.Button wxButton;
    public final android.widget.Button loginButton;
    /**
     * Slot 5, found by id; no expression here reads or writes it.
     */
    public final android.widget.Button wxLoginButton;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView hintText;
    public final com.valtevia.yxqn.databinding.TitleBarBinding titleInclude;
    public final android.widget.RelativeLayout mainView;
    // variables
    private LoginViewModel mLogin;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public LoginFragBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 title bar, 1 quick-login field, 2 model.
        super(bindingComponent, root, 3);
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.wxButton = (android.widget.Button) bindings[2];
        this.wxButton.setTag(null);
        this.loginButton = (android.widget.Button) bindings[1];
        this.loginButton.setTag(null);
        this.wxLoginButton = (android.widget.Button) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[6];
        this.titleInclude = (com.valtevia.yxqn.databinding.TitleBarBinding) bindings[3];
        setContainedBinding(this.titleInclude);
        this.mainView = (android.widget.RelativeLayout) bindings[4];
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mCallback1 is built before this call, so the first executeBindings, which sees bit 0x8,
        // attaches a non-null listener.
        invalidateAll();
    }

    public static LoginFragBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged for another layout, or untagged, throws rather than being bound.
        if (!"layout/login_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoginFragBinding(bindingComponent, view);
    }

    // dirty bits: 0x1 title, 0x2 quick login, 0x4 login, 0x8 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
        // Re-registers slot 2 on the new model before storing it; a null model drops the old
        // listener and leaves wxButton gone on the next pass.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int wxButtonQuickLoginGetWxButtonVisibleGone = 0;
        LoginViewModel login = mLogin;
        boolean quickLoginGet = false;

        // 0xe is quick login 0x2, model 0x4 and all 0x8; any of them re-reads the field and
        // re-registers it on slot 1.
        if ((dirtyFlags & 0xeL) != 0) {

            ObservableField<Boolean> loginQuickLogin = null;
            if (login != null) {
                loginQuickLogin = login.getOpenQuickLogin();
            }
            updateRegistration(1, loginQuickLogin);
            quickLoginGet = DynamicUtil.safeUnbox(loginQuickLogin != null ? loginQuickLogin.get() : null);
            if((dirtyFlags & 0xeL) != 0) {
                if(quickLoginGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // Example: a field holding true gives VISIBLE; false, an empty field or a null
                // model all unbox to false and give GONE.
                wxButtonQuickLoginGetWxButtonVisibleGone = quickLoginGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.wxButton.setVisibility(wxButtonQuickLoginGetWxButtonVisibleGone);
        }
        // Only a full invalidation attaches the listener; a new model does not need it reattached
        // because the handler looks up mLogin per click.
        if ((dirtyFlags & 0x8L) != 0) {

            this.loginButton.setOnClickListener(mCallback1);
        }
        executeBindingsOn(titleInclude);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // login != null
        boolean loginJavaLangObjectNull = false;
        // login.navigator != null
        boolean loginNavigatorJavaLangObjectNull = false;
        LoginViewModel login = mLogin;
        // login.navigator
        LoginNavigator loginNavigator = null;


        loginJavaLangObjectNull = (login) != (null);
        if (loginJavaLangObjectNull) {


            loginNavigator = login.getLoginNavigator();

            loginNavigatorJavaLangObjectNull = (loginNavigator) != (null);
            if (loginNavigatorJavaLangObjectNull) {




                // Calls onLoginSuccess with no check of any model field first.
                loginNavigator.onLoginSuccess();
            }
        }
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
     * A whole-object change (field id 0) on the quick-login field sets 0x2, enough for
     * executeBindings to recompute only the visibility.
     */
    private boolean onQuickLoginGetAndLoginF(ObservableField<Boolean> QuickLogin, int fieldId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((TitleBarBinding) object, fieldId);
            case 1 :
                return onQuickLoginGetAndLoginF((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onLoginChanged((LoginViewModel) object, fieldId);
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
                mDirtyFlags = 0x8L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }
}
