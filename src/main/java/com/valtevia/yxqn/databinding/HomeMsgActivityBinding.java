/*
 * Gives typed access to a message screen: a header container, a list title, a SmartRefreshLayout,
 * a RecyclerView and an empty-state text, all under a LinearLayout root. The constructor has
 * mapBindings fill 6 slots, copies them into fields, clears the root's layout tag, attaches itself
 * to the root and invalidates. The dirty flag is the only state, and no expression reads it.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtevia.yxqn.R;

/**
 * The main screen's message tab: the header container, the list title, the refreshable list and its empty text.
 */
public class HomeMsgActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;
    public final LinearLayout layoutHeader;
    public final TextView tvListTitle;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView tvEmpty;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slot order matches the table: header 1, list title 2, refresh 3, list 4 and empty text
        // 5, with the root in slot 0.
        viewsWithIds.put(R.id.layout_header, 1);
        viewsWithIds.put(R.id.tv_list_title, 2);
        viewsWithIds.put(R.id.refresh_layout, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.tv_empty, 5);
    }

    public HomeMsgActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 6 is one slot for the root plus the five ids; slot 3 is cast to SmartRefreshLayout, so a
        // different view class under that id throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutHeader = (LinearLayout) bindings[1];
        this.tvListTitle = (TextView) bindings[2];
        this.refreshLayout = (SmartRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.tvEmpty = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static HomeMsgActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root tag other than "layout/home_msg_activity_0", null included, throws a
        // RuntimeException carrying the tag.
        if (!"layout/home_msg_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HomeMsgActivityBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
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
        // Sets the single dirty bit and asks for a rebind; that rebind's executeBindings only
        // resets the flag to 0.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
