/*
 * Binds a ScrollView root holding two sections, each a title view plus a LinearLayout body, with
 * no includes, variables or observed fields. mapBindings fills five slots from the id table, and
 * the constructor casts them into the public fields. The dirty flag only tracks whether the
 * initial or an invalidated pass is still pending.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class FacingFragmentBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout am;
    public final RelativeLayout amTitle;
    public final LinearLayout pm;
    public final TextView pmTitle;
    private long mDirtyFlags = -1;
    private final ScrollView rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots pair up by section: view_am_tit 1 and view_am 2 feed amTitle and am, while
        // view_pm_tit 3 and view_pm 4 feed pmTitle and pm.
        viewsWithIds.put(R.id.view_am_tit, 1);
        viewsWithIds.put(R.id.view_am, 2);
        viewsWithIds.put(R.id.view_pm_tit, 3);
        viewsWithIds.put(R.id.view_pm, 4);
    }

    public FacingFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // No observed local fields are reserved, matching an onFieldChange that always returns
        // false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.am = (LinearLayout) bindings[2];
        this.amTitle = (RelativeLayout) bindings[1];
        this.rootLayout = (ScrollView) bindings[0];
        // The ScrollView root's layout tag is cleared once it is mapped, and bind checks that tag,
        // so calling bind again on the same root throws.
        this.rootLayout.setTag(null);
        this.pm = (LinearLayout) bindings[4];
        this.pmTitle = (TextView) bindings[3];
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
        return true;
    }

    public static FacingFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/facing_fragment_0".equals(view.getTag())) {
            return new FacingFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing the flag under the lock makes hasPendingBindings report false
            // once this pass has started.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
