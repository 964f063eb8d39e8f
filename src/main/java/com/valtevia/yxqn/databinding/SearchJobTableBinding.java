/*
 * Holds typed references to the search suggestion panel: a clear button and header for the
 * history, and three RecyclerViews for the history, hot searches and hot companies. mapBindings
 * fills six slots from the id table, and the constructor casts each one to a field, with the
 * scrolling root exposed publicly as scrollSuggest. No variables or observed fields exist, so the
 * flag cycle only marks and clears a pending rebind.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valtevia.yxqn.R;

/**
 * Search suggestions shown before a search: history, hot searches and hot companies. The
 * scrolling root is shown and hidden as a whole.
 */
public class SearchJobTableBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    /**
     * Slots 1 to 5; the three RecyclerViews take slots 3, 4 and 5, matching the casts below.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView ivClearHistory;
    public final RelativeLayout layoutHistory;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView rcHistory;
    public final RecyclerView rcHot;
    public final RecyclerView rcHotCompany;
    /**
     * Slot 0, the root of the panel, kept public so the whole panel can be shown or hidden through
     * one field.
     */
    public final NestedScrollView scrollSuggest;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_history, 1);
        viewsWithIds.put(R.id.iv_clear_history, 2);
        viewsWithIds.put(R.id.rc_history, 3);
        viewsWithIds.put(R.id.rc_hot, 4);
        viewsWithIds.put(R.id.rc_hot_company, 5);
    }

    public SearchJobTableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.scrollSuggest = (NestedScrollView) bindings[0];
        // Clears the layout tag after mapBindings has read it.
        this.scrollSuggest.setTag(null);
        this.layoutHistory = (RelativeLayout) bindings[1];
        this.ivClearHistory = (ImageView) bindings[2];
        this.rcHistory = (RecyclerView) bindings[3];
        this.rcHot = (RecyclerView) bindings[4];
        this.rcHotCompany = (RecyclerView) bindings[5];
        // Records this binding on the root so the library can return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static SearchJobTableBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so binding the same panel twice throws here.
        if (!"layout/search_job_table_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SearchJobTableBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; none of the lists or views is written here.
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
        // Sets the single bit used and asks for a rebind that only clears it.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change marks the panel dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and ignores the value.
        return true;
    }
}
