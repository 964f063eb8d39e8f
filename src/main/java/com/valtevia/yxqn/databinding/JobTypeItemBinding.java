/*
 * Exposes the single text view of one job type row, inflated from view_job_type_item, as a public
 * field; the root LinearLayout is kept private. The constructor maps a 2-slot tree and registers
 * itself on the root. The dirty-flag methods track only whether a rebind was requested, because
 * nothing is bound.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Job type row: its name.
 */
public class JobTypeItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 means everything is dirty until invalidateAll sets the single flag bit 0.
     */
    private long mDirtyFlags = -1L;
    public final TextView name;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // The name view takes slot 1; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.name, 1);
    }

    public JobTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 2 covers the root and the one id.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag makes a later bind on the same view throw.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static JobTypeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged by view_job_type_item inflation; anything else throws.
        if (!"layout/view_job_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new JobTypeItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Resets the flags to 0 under the lock; no views are updated.
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag, set under the lock that executeBindings uses to clear it.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so every report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; any id is reported as handled.
        return true;
    }
}
