/*
 * Binds a layout whose root is a refresh layout around a single recycler list, giving typed access
 * to both. Construction maps two slots and sets one dirty bit. No variables or observed fields
 * exist, so the remaining methods only manage that bit.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.MyContentRecyclerView;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;

public class MapSortFragBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public final MyContentRecyclerView listRc;
    public final MySmartRefreshLayout refreshLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // The refresh layout is the root in slot 0, so only the list needs an id entry, at slot 1.
        viewsWithIds.put(R.id.list_rc,1);
    }

    public MapSortFragBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.listRc = (MyContentRecyclerView)bindings[1];
        // The root itself is exposed as refreshLayout, and its marker tag is cleared after
        // mapping.
        this.refreshLayout = (MySmartRefreshLayout)bindings[0];
        this.refreshLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MapSortFragBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this exact string; otherwise the method throws with the tag
        // shown.
        if (!"layout/map_sory_farg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MapSortFragBinding(bindingComponent, view);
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
        // Sets the single flag bit and schedules a pass that resets it to 0.
        synchronized(this){ this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        // Always false, since the constructor declares no observed fields.
        return false;
    }

    @Override
    public boolean setVariable(int i, Object variable) {
        return true;
    }
}
