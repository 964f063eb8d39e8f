/*
 * Wraps the no-information step. Two text views (tip and remark) and two plain views (the resume
 * hint and link) are found by id and held as fields, and the root is tagged with the binding. With
 * no variables, invalidateAll and executeBindings only set and clear the dirty flag, and the
 * caller fills the step through the fields.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for item_schedule_no: a step without information (tip, remark, and the link to the
 * resume).
 */
public class ItemScheduleNoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView remark;
    /**
     * Typed as View, not TextView, so only View methods are available on this field and resumeLink
     * without a cast.
     */
    public final View resumeHint;
    public final View resumeLink;
    public final TextView tip;
    private long mDirtyFlags = -1;

    static {
        // Ids map to slots 1 to 4 in the order the constructor reads them: tip, remark,
        // resume_hint, resume_link.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tip, 1);
        viewsWithIds.put(R.id.remark, 2);
        viewsWithIds.put(R.id.resume_hint, 3);
        viewsWithIds.put(R.id.resume_link, 4);
    }

    public ItemScheduleNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, one above the highest index read below. A view missing from the layout
        // leaves its slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.tip = (TextView) bindings[1];
        this.remark = (TextView) bindings[2];
        this.resumeHint = (View) bindings[3];
        this.resumeLink = (View) bindings[4];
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ItemScheduleNoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged with this layout's name, null included, throws a RuntimeException
        // instead of producing a binding.
        if ("layout/item_schedule_no_0".equals(view.getTag())) {
            return new ItemScheduleNoBinding(bindingComponent, view);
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
