/*
 * Holds typed references to the job hope section of the resume: the job row, a wages label and
 * value, and the working status row. The static table gives each id a slot, mapBindings fills a
 * seven-slot array, and the constructor casts slots to fields. The section has no variables or
 * observed fields, so its flag cycle only marks and clears a pending rebind. Inside the resume
 * page that cycle is driven by the page's binding.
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
 * Job hope section of the resume: the job, the wages (daily or monthly) and the working status.
 */
public class ResumeHopeBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    /**
     * Slots 1 to 6; the two rows are LinearLayouts at 1 and 5, the texts at 2, 3, 4 and 6.
     */
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout llJobHope;
    public final LinearLayout llWorkingStatus;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView tvJob;
    public final TextView tvWages;
    public final TextView tvWagesLabel;
    public final TextView tvWorkingStatus;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_job_hope, 1);
        viewsWithIds.put(R.id.tv_job, 2);
        viewsWithIds.put(R.id.tv_wages_label, 3);
        viewsWithIds.put(R.id.tv_wages, 4);
        viewsWithIds.put(R.id.ll_working_status, 5);
        viewsWithIds.put(R.id.tv_working_status, 6);
    }

    public ResumeHopeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and the six ids.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.llJobHope = (LinearLayout) bindings[1];
        this.tvJob = (TextView) bindings[2];
        // The label sits in its own slot apart from the value, so the two can be set
        // independently.
        this.tvWagesLabel = (TextView) bindings[3];
        this.tvWages = (TextView) bindings[4];
        this.llWorkingStatus = (LinearLayout) bindings[5];
        this.tvWorkingStatus = (TextView) bindings[6];
        // Records this binding on the root so the library can return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ResumeHopeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so binding the same view twice throws.
        if (!"layout/resume_hope_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ResumeHopeBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; nothing is written to the views.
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
        // 1 is the only bit used; it stays set until executeBindings runs.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the section dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and ignores the value.
        return true;
    }
}
