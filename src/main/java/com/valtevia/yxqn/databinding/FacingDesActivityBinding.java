/*
 * Binds a LinearLayout root whose only mapped content is an included title bar, exposed as a
 * TitleBarBinding. The constructor maps two slots and registers that include as a contained child.
 * The invalidate, pending and execute paths each forward to it. A field-0 change from the child
 * sets bit 1 here and causes a rebind.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valtevia.yxqn.R;

public class FacingDesActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Value 1 marks a title-bar change and 2 is the invalidate-all bit. The initial -1 means
     * everything is pending until the first pass.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TitleBarBinding viewTitle;

    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        // No views are looked up by id; the root and the include are the only slots.
        viewsWithIds = null;
    }

    public FacingDesActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Two slots: 0 for the root and 1 for the included title bar.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (TitleBarBinding) bindings[1];
        setContainedBinding(this.viewTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FacingDesActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/facing_des_activity_0".equals(view.getTag())) {
            return new FacingDesActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing happens before the child runs, so a change it reports during the pass
            // leaves a new pending bit.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewTitle((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewTitle(TitleBarBinding ViewTitle, int fieldId) {
        // Other field ids are ignored and return false, requesting no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
