/*
 * Gives typed access to a back image and a centred title text, in a layout whose root is slot 0 of
 * a three-slot array filled by mapBindings. Construction maps the slots, clears the root's layout
 * tag, attaches the binding to the root and invalidates it. With no variables or observed fields,
 * the dirty flag is the only state.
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
 * Binding for home_job_type_activity: a back image and a centred title; the job type filter opens
 * over the root.
 */
public class HomeJobTypeActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final ImageView backView;
    public final TextView centerView;
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers follow the table: back image 1, title 2 and root 0, which is why the array
        // below has 3 entries.
        viewsWithIds.put(R.id.back_view, 1);
        viewsWithIds.put(R.id.center_view, 2);
    }

    public HomeJobTypeActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.backView = (ImageView) bindings[1];
        this.centerView = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after every field is set; the flag moves from -1 to 1 and a rebind is requested.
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

    public static HomeJobTypeActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry "layout/home_job_type_activity_0"; otherwise, null included, a
        // RuntimeException reports the tag found.
        if ("layout/home_job_type_activity_0".equals(view.getTag())) {
            return new HomeJobTypeActivityBinding(bindingComponent, view);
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
        // No fields are observed (local field count 0), so no change is handled here.
        return false;
    }
}
