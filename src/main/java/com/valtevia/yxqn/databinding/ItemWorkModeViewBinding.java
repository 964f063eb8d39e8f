/*
 * Wraps one work-mode option row. The constructor finds the single name text view by id, clears
 * the root's layout tag, registers the binding on the root and invalidates. No variables or
 * expressions exist, so executeBindings only resets the dirty flag, and the name is set through
 * nameText.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for item_work_mode_view: one work mode option.
 */
public class ItemWorkModeViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView nameText;
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1 in the mapped array. Slot 0 is the row's root.
        viewsWithIds.put(R.id.name_text, 1);
    }

    public ItemWorkModeViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots, one above the highest index the constructor reads.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.nameText = (TextView) bindings[1];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id without storing the value, since no variable field exists.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ItemWorkModeViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged with anything other than this layout's name, including null, throws a
        // RuntimeException.
        if ("layout/item_work_mode_view_0".equals(view.getTag())) {
            return new ItemWorkModeViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
