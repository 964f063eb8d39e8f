/*
 * Maps the more-companies layout into typed fields and ties the included title bar binding to this
 * one. mapBindings fills four slots from the static tables. The constructor casts them, registers
 * the title bar and schedules the first bind. Flag handling runs under this object's lock, and
 * each invalidate, pending check and execute step is passed on to the title bar.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

/**
 * Binding for item_moer_fragment (more companies): the included view_title over the refresh layout
 * and its list.
 */
public class CompanyMoreBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ContentRecyclerView recyclerView;
    public final MySmartRefreshLayout refreshLayout;
    public final TitleBarBinding titleBar;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 0 mark a change in an included binding,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Four slots: root 0, title bar 1, the refresh layout 2 and its list 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 2);
        viewsWithIds.put(R.id.recycler_view, 3);
    }

    public CompanyMoreBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field for the one include, matching the bound in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.refreshLayout = (MySmartRefreshLayout) bindings[2];
        // The list is cast to ContentRecyclerView, so the layout's recycler_view must be that type
        // or the cast throws.
        this.recyclerView = (ContentRecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 replaces any include bit, since a full rebind covers the title bar anyway.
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

    public static CompanyMoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, reaches the exception below.
        if ("layout/item_moer_fragment_0".equals(view.getTag())) {
            return new CompanyMoreBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the title bar runs, so a change flagged during its pass stays set for
            // the next one.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 0 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Example: local field 0 ORs in 1, leaving the full-rebind value 2 untouched.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
