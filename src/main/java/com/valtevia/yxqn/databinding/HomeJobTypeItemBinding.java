/*
 * Gives typed access to one grid cell's two images and name text, at slots 1 to 3 after the root
 * at 0. The constructor fills these from mapBindings, clears the root's layout tag, attaches
 * itself to the root and invalidates. There are no variables or observed fields, so rebinding only
 * clears the dirty flag.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for home_job_type_item: one cell of the home job type grid (icon, corner mark, name).
 */
public class HomeJobTypeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView extraIcon;
    public final TextView nameText;
    public final ImageView tagIcon;
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tag_icon, 1);
        viewsWithIds.put(R.id.extra_icon, 2);
        viewsWithIds.put(R.id.name_text, 3);
    }

    public HomeJobTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root and the three ids in the table; a cast throws ClassCastException if a
        // view's type differs from its field.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.tagIcon = (ImageView) bindings[1];
        this.extraIcon = (ImageView) bindings[2];
        this.nameText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single dirty bit; executeBindings resets it to 0, and hasPendingBindings
            // reports whether it is still set.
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
        // Both arguments are ignored and nothing is stored.
        return true;
    }

    public static HomeJobTypeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/home_job_type_item_0" is bound; any other tag, or none,
        // throws.
        if ("layout/home_job_type_item_0".equals(view.getTag())) {
            return new HomeJobTypeItemBinding(bindingComponent, view);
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
