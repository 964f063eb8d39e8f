/*
 * Holds the three text views of the job_view_info_map layout as public fields for the code that
 * fills them. The constructor maps a 4-slot tree, clears the layout tag and registers itself on
 * the root. Because no variables are bound, the dirty-flag cycle only marks, reports and clears a
 * rebind request.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for job_view_info_map: the address block (title, address, distance) of the job and
 * company details.
 */
public class JobViewInfoMapBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView title;
    public final TextView tvKm;
    public final TextView tvLocation;
    /**
     * -1 keeps the binding pending until invalidateAll sets bit 0, the only flag; executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // title, tv_location and tv_km take slots 1 to 3; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.tv_location, 2);
        viewsWithIds.put(R.id.tv_km, 3);
    }

    public JobViewInfoMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the root plus three ids; each view lands at its mapped slot, for example
        // R.id.tv_km at 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.title = (TextView) bindings[1];
        this.tvLocation = (TextView) bindings[2];
        this.tvKm = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used; it is set under the lock that executeBindings uses to clear it.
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
        // No variables exist in this layout; any id is reported as handled.
        return true;
    }

    public static JobViewInfoMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root carrying the job_view_info_map inflation tag; the constructor clears
        // it, so a repeat bind throws.
        if ("layout/job_view_info_map_0".equals(view.getTag())) {
            return new JobViewInfoMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flags is the whole pass, since no view content is bound.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so every report is declined.
        return false;
    }
}
