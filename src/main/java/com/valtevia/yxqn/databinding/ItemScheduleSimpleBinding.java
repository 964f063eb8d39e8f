/*
 * Wraps one plain progress line. An image view for the dot and two text views for time and content
 * are found by id under the root, which is then tagged with the binding. No expression reads any
 * variable, so executeBindings only clears the dirty flag, and the caller sets the views through
 * the fields.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for item_schedule_simple: a progress line (dot, time, text).
 */
public class ItemScheduleSimpleBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView content;
    /**
     * An ImageView, unlike the two text fields. The constructor's cast throws ClassCastException
     * if the view carrying the dot id is not an ImageView.
     */
    public final ImageView dot;
    public final TextView time;
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.dot, 1);
        viewsWithIds.put(R.id.time, 2);
        viewsWithIds.put(R.id.content, 3);
    }

    public ItemScheduleSimpleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then dot, time and content at 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.dot = (ImageView) bindings[1];
        this.time = (TextView) bindings[2];
        this.content = (TextView) bindings[3];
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

    public static ItemScheduleSimpleBinding bind(View view, DataBindingComponent bindingComponent) {
        // The check accepts only this layout's tag. Anything else, null included, raises a
        // RuntimeException.
        if ("layout/item_schedule_simple_0".equals(view.getTag())) {
            return new ItemScheduleSimpleBinding(bindingComponent, view);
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
