package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valtevia.yxqn.R;

/**
 * Application progress page: the title bar, the job header, the step titles and the step
 * contents.
 */
public class ActivityPostScheduleBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final JobHeaderBinding jobHeader;
    public final View lineView;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final RecyclerView rvContent;
    public final RecyclerView rvTitle;
    public final TitleBarBinding titleBar;

    static {
        // Slot count 6: the root at 0, then the views in the order they stand in the layout.
        includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"view_title", "post_schedule_view_item"}, new int[]{1, 2}, new int[]{R.layout.view_title, R.layout.post_schedule_view_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_title, 3);
        viewsWithIds.put(R.id.line_view, 4);
        viewsWithIds.put(R.id.rv_content, 5);
    }

    public ActivityPostScheduleBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot per included binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.jobHeader = (JobHeaderBinding) bindings[2];
        this.setContainedBinding(this.jobHeader);
        this.rvTitle = (RecyclerView) bindings[3];
        this.lineView = (View) bindings[4];
        this.rvContent = (RecyclerView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ActivityPostScheduleBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/post_schedule_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityPostScheduleBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        ViewDataBinding.executeBindingsOn(this.titleBar);
        ViewDataBinding.executeBindingsOn(this.jobHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in an included binding counts as pending here too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.jobHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 2 marks a full rebind; the lower bits are set by the included bindings.
        synchronized(this) { this.mDirtyFlags = 4L; }
        this.titleBar.invalidateAll();
        this.jobHeader.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is included binding i; only fieldId 0 (_all) marks this binding dirty.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) { this.mDirtyFlags |= 1L << localFieldId; }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
