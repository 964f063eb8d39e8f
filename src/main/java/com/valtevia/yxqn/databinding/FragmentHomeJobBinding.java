/*
 * Holds typed references to the home job list's views and one nested binding for the included tab
 * head, and keeps that nested binding's rebind state tied to its own. The constructor has
 * mapBindings fill 17 slots, registers itself as the tab head's container and then invalidates
 * both. After that, invalidateAll, hasPendingBindings and executeBindings each act on this binding
 * and then on the tab head. The dirty bits are read and written under the binding's own lock.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.LoadTextView;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;

/**
 * Binding for home_job_fragment (the home job list): city, search and camera at the top; under
 * the refresh layout the entry icons, the job type grid, the tag strip, the included tab head
 * with the filter button, the loading line and the job list.
 */
public class FragmentHomeJobBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout cameraLayout;
    public final ImageView facingIcon;
    public final View filterAnchor;
    public final TextView filterView;
    public final ImageView flashJobIcon;
    public final RecyclerView jobTypeRecycler;
    public final LoadTextView loadView;
    public final ImageView offlinePartJobIcon;
    public final ImageView onlinePartJobIcon;
    public final RecyclerView recyclerView;
    public final MySmartRefreshLayout refreshLayout;
    public final TextView searchView;
    public final LinearLayout tagContainer;
    public final TextView textCity;
    public final HomeJobTitleHeadBinding titleHead;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 0 mark a change in an included binding,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // 17 slots: root 0, ten id views 1 to 10, the include's parent view at 11, the included
        // binding at 12 and four more id views 13 to 16.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(11, new String[]{"home_job_title_head"}, new int[]{12},
                new int[]{R.layout.home_job_title_head});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.text_city, 1);
        viewsWithIds.put(R.id.search_view, 2);
        viewsWithIds.put(R.id.camera_layout, 3);
        viewsWithIds.put(R.id.refresh_layout, 4);
        viewsWithIds.put(R.id.flash_job_icon, 5);
        viewsWithIds.put(R.id.facing_icon, 6);
        viewsWithIds.put(R.id.online_part_job_icon, 7);
        viewsWithIds.put(R.id.offline_part_job_icon, 8);
        viewsWithIds.put(R.id.job_type_recycler, 9);
        viewsWithIds.put(R.id.tag_container, 10);
        viewsWithIds.put(R.id.filter_view, 13);
        viewsWithIds.put(R.id.filter_anchor, 14);
        viewsWithIds.put(R.id.load_view, 15);
        viewsWithIds.put(R.id.recycler_view, 16);
    }

    public FragmentHomeJobBinding(DataBindingComponent bindingComponent, View root) {
        // One local field slot, number 0, is reserved for the included tab head; onFieldChange
        // accepts no other id.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        this.textCity = (TextView) bindings[1];
        this.searchView = (TextView) bindings[2];
        this.cameraLayout = (LinearLayout) bindings[3];
        this.refreshLayout = (MySmartRefreshLayout) bindings[4];
        this.flashJobIcon = (ImageView) bindings[5];
        this.facingIcon = (ImageView) bindings[6];
        this.onlinePartJobIcon = (ImageView) bindings[7];
        this.offlinePartJobIcon = (ImageView) bindings[8];
        this.jobTypeRecycler = (RecyclerView) bindings[9];
        this.tagContainer = (LinearLayout) bindings[10];
        // mapBindings places the included binding itself in slot 12, so the slot holds a
        // HomeJobTitleHeadBinding rather than a view; it is then recorded as contained by this
        // binding.
        this.titleHead = (HomeJobTitleHeadBinding) bindings[12];
        setContainedBinding(this.titleHead);
        this.filterView = (TextView) bindings[13];
        this.filterAnchor = (View) bindings[14];
        this.loadView = (LoadTextView) bindings[15];
        this.recyclerView = (RecyclerView) bindings[16];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[11]).setTag(null);
        // The root and the include's parent at slot 11 have their layout tags cleared just above;
        // setRootTag then attaches this binding to the root.
        setRootTag(root);
        // Must run last: invalidateAll reaches into titleHead, which is only assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full refresh and bit 0 is left for tab head changes; after
            // construction the flags read 2, and a later tab head notification with fieldId 0
            // makes them 3.
            this.mDirtyFlags = 1L << 1;
        }
        // The tab head keeps its own flags, so it is invalidated separately.
        this.titleHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the tab head counts as pending here, even when this binding's own flags
        // are 0.
        if (this.titleHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FragmentHomeJobBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/home_job_fragment_0".equals(view.getTag())) {
            return new FragmentHomeJobBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Own flags are cleared first, then the tab head runs its own pending bindings.
        executeBindingsOn(this.titleHead);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 0 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
