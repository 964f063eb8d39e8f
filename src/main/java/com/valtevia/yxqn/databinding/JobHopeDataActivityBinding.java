/*
 * Holds direct references to the four views with ids in the job_hope_data_activity layout: two
 * RecyclerViews and two TextViews. The constructor maps the inflated tree once, clears the layout
 * tag and registers the binding on its root. After that, the dirty-flag methods run a minimal
 * cycle: invalidateAll marks a rebind, hasPendingBindings reports it, and executeBindings only
 * clears it, because the layout binds no variables or expressions.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for job_hope_data_activity (first-run job wishes): the job and salary lists, skip and
 * done.
 */
public class JobHopeDataActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView cancelView;
    public final RecyclerView jobList;
    public final RecyclerView priceList;
    public final TextView submitView;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending from the start; invalidateAll
     * narrows it to bit 0, the only flag used here, and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the ids take
        // slots 1 to 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.job_list, 1);
        viewsWithIds.put(R.id.price_list, 2);
        viewsWithIds.put(R.id.cancel_view, 3);
        viewsWithIds.put(R.id.submit_view, 4);
    }

    public JobHopeDataActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 5 covers the root plus the four ids, and each view lands at the slot given
        // above (for example R.id.price_list at 2), which the casts below rely on.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.jobList = (RecyclerView) bindings[1];
        this.priceList = (RecyclerView) bindings[2];
        this.cancelView = (TextView) bindings[3];
        this.submitView = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Stays last because it requests a rebind, which should only happen once every field is
        // assigned.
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
        // The layout declares no variables, so nothing is stored and every id is reported as
        // handled.
        return true;
    }

    public static JobHopeDataActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root that still carries its inflation tag is accepted; the constructor clears
        // that tag, so binding the same root a second time throws.
        if ("layout/job_hope_data_activity_0".equals(view.getTag())) {
            return new JobHopeDataActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all the work there is, since no view content is bound here.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
