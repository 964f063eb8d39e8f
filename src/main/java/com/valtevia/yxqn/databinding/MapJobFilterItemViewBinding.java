/*
 * Binds a layout whose root is a single TextView and that has no variables or expressions, so the
 * binding only locates that view and tracks whether a pass is due.
 */
package com.valtevia.yxqn.databinding;

import android.view.View;

public class MapJobFilterItemViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no id table, mapBindings returns one slot holding the root
        // TextView.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView filterText;

    public MapJobFilterItemViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = android.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.filterText = (android.widget.TextView) bindings[0];
        this.filterText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static MapJobFilterItemViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/map_job_filter_item_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapJobFilterItemViewBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any variable id returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there is nothing to write to the view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, and again after each
        // invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
