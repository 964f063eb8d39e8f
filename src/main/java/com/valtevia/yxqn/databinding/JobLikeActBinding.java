/*
 * Wraps the job_like_act layout: an included title bar kept as its own TitleBarBinding, a refresh
 * layout holding the list, and an empty-state text. The constructor maps the tree, attaches the
 * title binding as a child and invalidates both. After that, invalidateAll, hasPendingBindings and
 * executeBindings each act on this binding first and then pass on to the title binding, so the two
 * rebind as one unit. onFieldChange records a change reported for local id 0 as dirty bit 0.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

/**
 * Binding for job_like_act (saved jobs): the included view_title, the refresh layout with the
 * list, and the empty hint.
 */
public class JobLikeActBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ContentRecyclerView listRc;
    public final MySmartRefreshLayout refreshLayout;
    public final TextView viewNoMsg;
    public final TitleBarBinding viewTitle;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 0 mark a change in an included binding,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Five slots: the root at 0, the view_title include at 1, and the three ids at 2 to 4.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The root in slot 0 contains the include named view_title, inflated from
        // R.layout.view_title and placed in slot 1 as a binding object rather than a View.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 2);
        viewsWithIds.put(R.id.list_rc, 3);
        viewsWithIds.put(R.id.view_no_msg, 4);
    }

    public JobLikeActBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of local field ids this binding watches, matching the single id
        // accepted in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.viewTitle = (TitleBarBinding) bindings[1];
        // Makes the title binding a child of this one before invalidateAll below reaches into it.
        setContainedBinding(this.viewTitle);
        this.refreshLayout = (MySmartRefreshLayout) bindings[2];
        this.listRc = (ContentRecyclerView) bindings[3];
        this.viewNoMsg = (TextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Must stay after the field assignments, because invalidateAll dereferences viewTitle,
        // which would still be null earlier.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L << 1;
        }
        // Also marks the included title dirty, so a full refresh reaches it as well.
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
        // A pending rebind in the title counts as pending here even when this binding's own flags
        // are 0.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static JobLikeActBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/job_like_act_0".equals(view.getTag())) {
            return new JobLikeActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title binding's pending work inside this binding's pass, after the local flags
        // are cleared.
        executeBindingsOn(this.viewTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 0 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Example: with flags at 0, a report for id 0 sets them to 1, and the next
                // executeBindings clears them and runs the title binding; a report for id 1
                // returns false.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
