package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;


/**
 * Binding for item_filter_view: one filter option, a text view that is the item itself (the
 * adapters highlight the clicked item view as a TextView). The adapters written at different times
 * read it as filterText, tvName or a; all three fields are that view.
 */
public class ItemFilterViewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final TextView a;
    public final TextView filterText;
    public final TextView tvName;
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = null;
    }

    public ItemFilterViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.filterText = (TextView) bindings[0];
        this.a = this.filterText;
        this.tvName = this.filterText;
        this.filterText.setTag(null);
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ItemFilterViewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_filter_view_0".equals(view.getTag())) {
            return new ItemFilterViewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
