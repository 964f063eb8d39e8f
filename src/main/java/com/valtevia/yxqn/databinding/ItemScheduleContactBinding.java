/*
 * Wraps the invitation card. Five text views for time, address, contact name, phone and remark are
 * found by id and held as fields, and the root is tagged with the binding. With no variables,
 * invalidateAll and executeBindings only toggle the dirty flag, and the texts are written through
 * the fields. ItemScheduleMainBinding holds an instance of this class as its contact include.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for item_schedule_yaoqing: the interview invitation (time, address, contact, phone,
 * remark).
 */
public class ItemScheduleContactBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView address;
    public final TextView interviewTime;
    public final TextView phone;
    public final TextView remark;
    public final TextView userName;
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers follow the order in which the constructor reads the views back:
        // interview_time is 1 and remark is 5.
        viewsWithIds.put(R.id.interview_time, 1);
        viewsWithIds.put(R.id.address, 2);
        viewsWithIds.put(R.id.user_name, 3);
        viewsWithIds.put(R.id.phone, 4);
        viewsWithIds.put(R.id.remark, 5);
    }

    public ItemScheduleContactBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root plus five ids. The count must stay one above the largest slot index,
        // or the constructor's reads run past the array.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.interviewTime = (TextView) bindings[1];
        this.address = (TextView) bindings[2];
        this.userName = (TextView) bindings[3];
        this.phone = (TextView) bindings[4];
        this.remark = (TextView) bindings[5];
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
     * Returns true for every id without keeping the value, since no variable field exists.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ItemScheduleContactBinding bind(View view, DataBindingComponent bindingComponent) {
        // Compares against the item_schedule_yaoqing layout tag, not a name built from the class.
        // A mismatched tag throws a RuntimeException.
        if ("layout/item_schedule_yaoqing_0".equals(view.getTag())) {
            return new ItemScheduleContactBinding(bindingComponent, view);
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
