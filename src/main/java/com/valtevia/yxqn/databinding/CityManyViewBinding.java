/*
 * Binds a LinearLayout root holding a title TextView and a RecyclerView, with no variables or
 * observed fields. The static id table tells mapBindings which slot each child lands in, and the
 * constructor casts those slots into the public fields. invalidateAll and executeBindings only set
 * and clear a single pending flag.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class CityManyViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;
    public final TextView title;
    public final RecyclerView viewList;
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers must agree with the casts in the constructor: id textView3 fills slot 1
        // (title) and view_list fills slot 2 (viewList), while slot 0 is reserved for the root.
        viewsWithIds.put(R.id.textView3, 1);
        viewsWithIds.put(R.id.view_list, 2);
    }

    public CityManyViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 3 covers the root plus the two ids mapped in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (TextView) bindings[1];
        this.viewList = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and value without storing anything, since this class keeps no variable
        // fields.
        return true;
    }

    public static CityManyViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/city_many_view_0".equals(view.getTag())) {
            return new CityManyViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
