/*
 * Gives typed access to the views of a job list layout. It has a scrollable container holding a
 * header image, two attach frames, and a refresh layout wrapped around a recycler list. The
 * constructor maps eight slots once and marks the binding dirty. With no variables and no observed
 * fields, the flag methods only set and clear a single bit.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;
import com.valtevia.yxqn.ui.view.SuspensionScrollView;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

public class MapJobListFrgBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final IncludedLayouts includes = null;
    /**
     * Slot 0 is the root, so these seven ids fill slots 1 to 7 and the array size passed to
     * mapBindings is 8.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView imgZm;
    public final ContentRecyclerView listRc;
    /**
     * Starts at -1, with all bits set, so the binding counts as pending until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;
    public final MySmartRefreshLayout refreshLayout;
    public final FrameLayout rootLayout;
    public final LinearLayout viewMain;
    public final FrameLayout viewNewAttach;
    public final FrameLayout viewOdlAttach;
    public final SuspensionScrollView viewScroll;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_scroll,1);
        viewsWithIds.put(R.id.view_main,2);
        viewsWithIds.put(R.id.img_zm,3);
        viewsWithIds.put(R.id.view_odl_attach,4);
        viewsWithIds.put(R.id.refreshLayout,5);
        viewsWithIds.put(R.id.list_rc,6);
        viewsWithIds.put(R.id.view_new_attach,7);
    }

    public MapJobListFrgBinding(DataBindingComponent bindingComponent, View root) {
        // Zero locally observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.imgZm = (ImageView)bindings[3];
        this.listRc = (ContentRecyclerView)bindings[6];
        this.refreshLayout = (MySmartRefreshLayout)bindings[5];
        this.viewMain = (LinearLayout)bindings[2];
        this.viewNewAttach = (FrameLayout)bindings[7];
        this.viewOdlAttach = (FrameLayout)bindings[4];
        this.rootLayout = (FrameLayout)bindings[0];
        // Clears the layout marker tag on the root after mapping, since bind has already checked
        // it.
        this.rootLayout.setTag((Object)null);
        this.viewScroll = (SuspensionScrollView)bindings[1];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MapJobListFrgBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal handles a null tag: the check simply fails and the method
        // throws.
        if (!"layout/map_job_list_frg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MapJobListFrgBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so running bindings only resets the flags to 0.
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
        // Bit 0 is the single invalidation flag. requestRebind then schedules executeBindings to
        // clear it.
        synchronized(this){ this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object variable) {
        // Accepts any variable id and value, ignores the value, and reports it as handled.
        return true;
    }
}
