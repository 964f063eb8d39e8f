/*
 * Binds the layout of one list page: a FrameLayout root holding a SmartRefreshLayout, a
 * RecyclerView and a TextView. The three ids map to slots 1 to 3 of the 4-slot array that
 * mapBindings fills, and the constructor casts them into public fields. Nothing in the layout is
 * bound, so the flag cycle only records pending work and clears it.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtevia.yxqn.R;

/**
 * Application history list of one status: a refreshable list and the text shown when it
 * is empty.
 */
public class PostHistoryFargBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    private final FrameLayout rootLayout;
    public final TextView tvEmpty;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot numbers pair with the casts in the constructor; slot 0 is the FrameLayout root.
        viewsWithIds.put(R.id.refresh_layout, 1);
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.tv_empty, 3);
    }

    public PostHistoryFargBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root plus the three ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.tvEmpty = (TextView) bindings[3];
        this.setRootTag(root);
        // Sets bit 0 and requests a rebind, so a first pass is scheduled even though it updates no
        // view.
        this.invalidateAll();
    }

    public static PostHistoryFargBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, including an untagged view.
        if (!"layout/post_history_farg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PostHistoryFargBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 ends the pending state that hasPendingBindings reports.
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
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: the constructor passed 0 observed fields, so no change can concern this
        // binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id and stores nothing.
        return true;
    }
}
