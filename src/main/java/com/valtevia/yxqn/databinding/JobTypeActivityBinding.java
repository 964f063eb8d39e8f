/*
 * Binds the job_type_activity layout: an included title bar with its own binding, a FrameLayout
 * for the search entry, and a JobSearchFilterView. The constructor maps a 4-slot tree, makes the
 * title binding its child and invalidates both. After that, each dirty-flag method handles this
 * binding's bits and then passes on to the title binding. onFieldChange accepts only local id 0,
 * which it records as dirty bit 0.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.JobSearchFilterView;

/**
 * Binding for job_type_activity (choose job types): the included view_title, the search entry and
 * the two-level job type view.
 */
public class JobTypeActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final JobSearchFilterView jobView;
    public final FrameLayout viewSearch;
    public final TitleBarBinding viewTitle;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 0 mark a change in an included binding,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Four slots: the root at 0, the title include at 1, and the search frame and filter view
        // at 2 and 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The root contains view_title, inflated from R.layout.view_title and held in slot 1 as a
        // TitleBarBinding.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_search, 2);
        viewsWithIds.put(R.id.job_view, 3);
    }

    public JobTypeActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One watched local field id, which is why onFieldChange only accepts ids below 1.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.viewTitle = (TitleBarBinding) bindings[1];
        // Ties the title binding to this one so they rebind together; this must happen before
        // invalidateAll uses the field.
        setContainedBinding(this.viewTitle);
        this.viewSearch = (FrameLayout) bindings[2];
        this.jobView = (JobSearchFilterView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Kept after all assignments, because invalidateAll reaches through viewTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) is the full-invalidation flag; bit 0 is left for title change
            // reports.
            this.mDirtyFlags = 1L << 1;
        }
        // Passes the full invalidation on, so the title refreshes as well.
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The title's pending state makes this binding pending even when its own flags are 0.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static JobTypeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/job_type_activity_0".equals(view.getTag())) {
            return new JobTypeActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The title's bindings run as part of this pass, after the local flags are cleared.
        executeBindingsOn(this.viewTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 0 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Example: with flags at 0, a report for id 0 makes them 1 and the next pass
                // clears them.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
