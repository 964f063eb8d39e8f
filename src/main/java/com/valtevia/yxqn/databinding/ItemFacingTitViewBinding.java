/*
 * Wraps one day tab. Two text views, a and b, are found by id under the tab's root and exposed for
 * the caller to fill. Building the binding tags the root with it and marks the binding dirty.
 * executeBindings then only clears the flag, because the layout has no variables or expressions.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for item_facing_tit_view: one day tab of the interview booking (week day a, date b).
 */
public class ItemFacingTitViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView a;
    public final TextView b;
    /**
     * Starting at -1 sets all bits, so hasPendingBindings reports true until executeBindings first
     * clears the value.
     */
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.a, 1);
        viewsWithIds.put(R.id.b, 2);
    }

    public ItemFacingTitViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, a at 1 and b at 2, matching the ids put in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.a = (TextView) bindings[1];
        this.b = (TextView) bindings[2];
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
     * Returns true for every id without keeping the value, as the binding has no variable fields.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ItemFacingTitViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag is anything but this layout's name, including null, leads to a
        // RuntimeException.
        if ("layout/item_facing_tit_view_0".equals(view.getTag())) {
            return new ItemFacingTitViewBinding(bindingComponent, view);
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
