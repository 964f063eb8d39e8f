/*
 * Keeps typed references to the views of the item_schedule_chushai layout for a data binding with
 * no variables. bind() checks the view's layout tag, the constructor fills six view fields from
 * ID-mapped slots and requests a rebind, and executeBindings only clears the dirty flags under the
 * instance lock.
 */
package com.valtevia.yxqn.databinding;

import android.view.View;

import com.valtevia.yxqn.R;

public class ScheduleChushaiBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array from mapBindings; slot 0 is the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.view_tit_tips, 1);
        sViewsWithIds.put(R.id.view_phone, 2);
        sViewsWithIds.put(R.id.tv_cons_tit, 3);
        sViewsWithIds.put(R.id.tv_cons_name, 4);
        sViewsWithIds.put(R.id.tv_phone_tit, 5);
        sViewsWithIds.put(R.id.tv_tit_phone, 6);
    }
    /**
     * Starts at -1 so pending bindings are reported until the constructor's invalidateAll sets it
     * to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView consName;
    public final android.widget.TextView consTitle;
    public final android.widget.TextView phoneTitle;
    public final android.widget.TextView titlePhone;
    public final android.widget.RelativeLayout phoneLayout;
    public final android.widget.TextView titleTips;

    public ScheduleChushaiBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root layout at 0 plus the six IDs above.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.consName = (android.widget.TextView) bindings[4];
        this.consTitle = (android.widget.TextView) bindings[3];
        this.phoneTitle = (android.widget.TextView) bindings[5];
        this.titlePhone = (android.widget.TextView) bindings[6];
        this.phoneLayout = (android.widget.RelativeLayout) bindings[2];
        this.titleTips = (android.widget.TextView) bindings[1];
        // Stores this binding as the root's tag after the root layout's tag is cleared above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough since no variables contribute flags of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags together keeps hasPendingBindings false afterwards; there
        // is nothing else to bind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ScheduleChushaiBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted, otherwise a RuntimeException reports
        // the tag found.
        if (!"layout/item_schedule_chushai_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ScheduleChushaiBinding(bindingComponent, view);
    }
}
