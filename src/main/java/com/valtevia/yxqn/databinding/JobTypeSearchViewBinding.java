/*
 * Holds the title text and RecyclerView of the job_type_search_view layout as public fields. The
 * constructor maps a 3-slot tree, clears the layout tag and registers itself on the root. The
 * dirty-flag methods only record and clear a rebind request, because the layout binds no
 * variables.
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
 * Binding for job_type_search_view: one group of job types (title and its list).
 */
public class JobTypeSearchViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView title;
    public final RecyclerView viewList;
    /**
     * Starts at -1, so the binding is pending from the start; invalidateAll sets bit 0 and
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    static {
        // title takes slot 1 and view_list slot 2, after the root at 0.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(R.id.view_list, 2);
    }

    public JobTypeSearchViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the root plus two ids; the casts below rely on these slot positions.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.title = (TextView) bindings[1];
        this.viewList = (RecyclerView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Last step, so the rebind is requested only once the fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag in use.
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
        // The layout has no variables; any id is reported as handled.
        return true;
    }

    public static JobTypeSearchViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires the inflation tag for job_type_search_view; after the constructor clears it,
        // binding the same root again throws.
        if ("layout/job_type_search_view_0".equals(view.getTag())) {
            return new JobTypeSearchViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flags are reset; nothing is bound.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so every report is declined.
        return false;
    }
}
