/*
 * Exposes the add button and the list container of the resume's education section as typed fields,
 * filled from a three-slot array that mapBindings builds from the id table. There are no variables
 * or observed fields, so the flag cycle only marks and clears a pending rebind. When the section
 * is included in the resume page, that page's binding invalidates and runs this one.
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
 * Education section of the resume: its add button and the list of entries.
 */
public class ResumeEdViewBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    /**
     * Slot 1 is the add button and slot 2 the list; the casts in the constructor depend on these
     * numbers.
     */
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout llEducationList;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView tvAddEducation;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_add_education, 1);
        viewsWithIds.put(R.id.ll_education_list, 2);
    }

    public ResumeEdViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two ids.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.tvAddEducation = (TextView) bindings[1];
        this.llEducationList = (LinearLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ResumeEdViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so a second bind on the same view throws.
        if (!"layout/resume_ed_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ResumeEdViewBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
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
        // Sets the single bit this binding uses and asks for a rebind, which only clears it again.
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
