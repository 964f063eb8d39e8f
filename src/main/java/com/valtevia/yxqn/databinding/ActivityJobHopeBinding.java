/*
 * Maps the job-wishes layout's view tree into typed fields and keeps the included title bar
 * binding in step with this one. The static tables tell mapBindings which array slot each included
 * layout and each view id fills. The constructor casts those slots into the fields, registers the
 * title bar as a child and schedules the first bind. The dirty flags are shared under this
 * object's lock: invalidateAll and onFieldChange set bits, hasPendingBindings reads them, and
 * executeBindings clears them before passing the work to the title bar.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for job_hope_activity (job wishes): the included view_title and the rows for the
 * wished jobs, work type, salary, part-time pay and job-hunting status, then save.
 */
public class ActivityJobHopeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView hopeJobText;
    public final LinearLayout jobTypeLayout;
    public final LinearLayout partPriceLayout;
    public final TextView partPriceText;
    public final RelativeLayout salaryLayout;
    public final TextView salaryText;
    public final RelativeLayout statusLayout;
    public final TextView statusText;
    public final TextView submitText;
    public final TitleBarBinding titleBar;
    public final RelativeLayout workTypeLayout;
    public final TextView workTypeText;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 0 mark a change in an included binding,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Thirteen slots: the root at 0, the title bar at 1 and the eleven id views at 2 to 12;
        // mapBindings below must use the same count.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.job_type_layout, 2);
        viewsWithIds.put(R.id.hope_job_text, 3);
        viewsWithIds.put(R.id.work_type_layout, 4);
        viewsWithIds.put(R.id.work_type_text, 5);
        viewsWithIds.put(R.id.salary_layout, 6);
        viewsWithIds.put(R.id.salary_text, 7);
        viewsWithIds.put(R.id.part_price_layout, 8);
        viewsWithIds.put(R.id.part_price_text, 9);
        viewsWithIds.put(R.id.status_layout, 10);
        viewsWithIds.put(R.id.status_text, 11);
        viewsWithIds.put(R.id.submit_text, 12);
    }

    public ActivityJobHopeBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument is the count of observed local fields, one per included binding, which
        // matches the bound of 1 in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Marks titleBar as contained in this binding, so a rebind the child requests goes through
        // this binding.
        setContainedBinding(this.titleBar);
        this.jobTypeLayout = (LinearLayout) bindings[2];
        this.hopeJobText = (TextView) bindings[3];
        this.workTypeLayout = (RelativeLayout) bindings[4];
        this.workTypeText = (TextView) bindings[5];
        this.salaryLayout = (RelativeLayout) bindings[6];
        this.salaryText = (TextView) bindings[7];
        this.partPriceLayout = (LinearLayout) bindings[8];
        this.partPriceText = (TextView) bindings[9];
        this.statusLayout = (RelativeLayout) bindings[10];
        this.statusText = (TextView) bindings[11];
        this.submitText = (TextView) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 replaces any included-binding bit rather than ORing with it, since a full
            // rebind covers the title bar too.
            this.mDirtyFlags = 1L << 1;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ActivityJobHopeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Testing on the constant side means an untagged view reaches the exception, whose message
        // then ends in "null", rather than a NullPointerException.
        if ("layout/job_hope_activity_0".equals(view.getTag())) {
            return new ActivityJobHopeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a change flagged during the child's pass
            // stays set for the next one.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 0 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 1 && fieldId == 0) {
            // Example: localFieldId 0 ORs in value 1 and leaves the full-rebind value 2 as it was.
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
