/*
 * Binds a resume work section: a root LinearLayout holding a group layout for work entries and an
 * add-work text view. Three slots are mapped once. invalidateAll sets one dirty bit, and
 * executeBindings clears it without updating any view.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class ResumeWorkItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView tvAddWork;
    /**
     * Slot 1 in the bindings array, as set in viewsWithIds.
     */
    public final LinearLayout viewGroupWork;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // The root is slot 0, so these two ids take slots 1 and 2, and mapBindings is asked for 3.
        viewsWithIds.put(R.id.view_group_work,1);
        viewsWithIds.put(R.id.tv_add_work,2);
    }

    public ResumeWorkItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        // Clears the layout marker tag after the tree has been mapped.
        this.rootLayout.setTag((Object)null);
        this.tvAddWork = (TextView)bindings[2];
        this.viewGroupWork = (LinearLayout)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ResumeWorkItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this marker, null included, throws with the tag in the message.
        if (!"layout/bg_resume_work_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new ResumeWorkItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this){long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L;}
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){ if (this.mDirtyFlags != 0L) {
            return true;
        } else {
            return false;
        }
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag, so hasPendingBindings stays true until the scheduled
        // executeBindings runs.
        synchronized(this){ this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object variable) {
        // Accepts any variable id and ignores the value, reporting it as handled.
        return true;
    }
}
