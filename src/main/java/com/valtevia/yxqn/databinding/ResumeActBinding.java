/*
 * Binds the resume page together with its title bar and four included resume sections, so one
 * binding drives all of them. mapBindings fills nine slots: plain views by id from the table, and
 * each included layout as its own child binding, which the constructor registers with
 * setContainedBinding. Work fans out from here. invalidateAll invalidates every child,
 * executeBindings runs each child's bindings, and hasPendingBindings is true while any child still
 * has work. A change reported for a child sets that child's low bit in the flags.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.ResumeCircle;

/**
 * Resume page: the title bar, the completion circle, and the head, job hope, work and education
 * sections, each an included binding.
 */
public class ResumeActBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ResumeEdViewBinding educationLayout;
    public final ResumeHeadViewBinding headLayout;
    public final ResumeHopeBinding hopeLayout;
    /**
     * Slot 2 has no entry in the id table; setIncludes(2, ...) places the four sections under it.
     */
    private final LinearLayout mboundView2;
    /**
     * Starts with all bits set; the constructor's invalidateAll sets it to 32, leaving bits 0 to 4
     * for the five children.
     */
    private long mDirtyFlags = -1L;
    public final ResumeCircle resumeCircle;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleLayout;
    public final TextView tvCompletion;
    public final ResumeWorkItemBinding workLayout;

    static {
        // Slot count 9: the root at 0, then the views in the order they stand in the layout.
        includes = new IncludedLayouts(9);
        // The title bar is included directly under the root and lands in slot 1.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        // The head, hope, work and education layouts are included under the slot 2 container, in
        // that order, as slots 5 to 8.
        includes.setIncludes(2, new String[]{"resume_head_view", "resume_hope", "bg_resume_work_item", "resume_ed_view"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.resume_head_view, R.layout.resume_hope, R.layout.bg_resume_work_item, R.layout.resume_ed_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.resume_circle, 3);
        viewsWithIds.put(R.id.tv_completion, 4);
    }

    public ResumeActBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot per included binding.
        super(bindingComponent, root, 5);
        // Nine slots: root, title bar, container, circle, completion text and the four sections.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (TitleBarBinding) bindings[1];
        // Makes this binding the child's container, so a rebind the child requests is routed
        // through this binding; each included section gets the same call.
        this.setContainedBinding(this.titleLayout);
        this.mboundView2 = (LinearLayout) bindings[2];
        // Clears the container's tag once mapBindings has used it to place the view in slot 2.
        this.mboundView2.setTag(null);
        this.resumeCircle = (ResumeCircle) bindings[3];
        this.tvCompletion = (TextView) bindings[4];
        this.headLayout = (ResumeHeadViewBinding) bindings[5];
        this.setContainedBinding(this.headLayout);
        this.hopeLayout = (ResumeHopeBinding) bindings[6];
        this.setContainedBinding(this.hopeLayout);
        this.workLayout = (ResumeWorkItemBinding) bindings[7];
        this.setContainedBinding(this.workLayout);
        this.educationLayout = (ResumeEdViewBinding) bindings[8];
        this.setContainedBinding(this.educationLayout);
        this.setRootTag(root);
        // Must come after every child field is assigned, because invalidateAll calls invalidateAll
        // on each child and would throw NullPointerException on a null one.
        this.invalidateAll();
    }

    public static ResumeActBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/resume_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ResumeActBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Clears this binding's own flags; the page writes to no view itself, so only the
        // children's work follows.
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        // Runs each child's bindings within this pass, in page order from title bar to education.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
        ViewDataBinding.executeBindingsOn(this.headLayout);
        ViewDataBinding.executeBindingsOn(this.hopeLayout);
        ViewDataBinding.executeBindingsOn(this.workLayout);
        ViewDataBinding.executeBindingsOn(this.educationLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in an included binding counts as pending here too.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        if (this.headLayout.hasPendingBindings()) {
            return true;
        }
        if (this.hopeLayout.hasPendingBindings()) {
            return true;
        }
        if (this.workLayout.hasPendingBindings()) {
            return true;
        }
        if (this.educationLayout.hasPendingBindings()) {
            return true;
        }
        // Reached only when this binding and all five children have no pending work.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 5 marks a full rebind; the lower bits are set by the included bindings.
        synchronized(this) { this.mDirtyFlags = 32L; }
        // Each child is invalidated as well, so a full rebind reaches every section and not only
        // this binding's flag.
        this.titleLayout.invalidateAll();
        this.headLayout.invalidateAll();
        this.hopeLayout.invalidateAll();
        this.workLayout.invalidateAll();
        this.educationLayout.invalidateAll();
        // One rebind request covers this binding and, through setContainedBinding, its children.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is included binding i; only fieldId 0 (_all) marks this binding dirty.
        if (localFieldId >= 0 && localFieldId < 5 && fieldId == 0) {
            // Example: localFieldId 3 ORs in 1 << 3 = 8, leaving the full-rebind bit 32 untouched.
            synchronized(this) { this.mDirtyFlags |= 1L << localFieldId; }
            return true;
        }
        // Any nonzero fieldId, or a local field outside 0 to 4, is not handled here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and ignores the value.
        return true;
    }
}
