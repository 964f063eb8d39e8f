/*
 * Gives typed access to the tab container of the home job list's head, one of two slots
 * mapBindings fills (root 0, tab layout 1). There are no variables or observed fields; the dirty
 * flag goes to 1 on invalidateAll and to 0 on executeBindings. FragmentHomeJobBinding holds an
 * instance and drives its invalidation and rebinds.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valtevia.yxqn.R;

/**
 * Binding for home_job_title_head: the tab strip of the home job list. Each tab is a LinearLayout
 * whose tag is the order field sent to the server (MapConfig: 13 nearest, 11 highest pay,
 * 12 newest; "0" for the default order) and whose second child is its indicator.
 */
public class HomeJobTitleHeadBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout tabLayout;
    /**
     * -1 until the constructor's invalidateAll sets 1; a containing binding reads it through
     * hasPendingBindings.
     */
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tab_layout, 1);
    }

    public HomeJobTitleHeadBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.tabLayout = (LinearLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
        // The root's layout tag, which mapBindings used to put it in slot 0, is cleared just
        // above; setRootTag then attaches this binding to the root.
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

    public static HomeJobTitleHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than "layout/home_job_title_head_0", null included, throws a
        // RuntimeException.
        if ("layout/home_job_title_head_0".equals(view.getTag())) {
            return new HomeJobTitleHeadBinding(bindingComponent, view);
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
