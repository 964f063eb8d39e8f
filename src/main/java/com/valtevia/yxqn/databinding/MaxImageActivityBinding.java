/*
 * Binds the max_image_activity layout: maps the root RelativeLayout, a ViewPager and a
 * MagicIndicator into fields, with no variables, observed fields or includes. The constructor
 * checks and maps three slots, tags the root and invalidates. From then on the binding tracks only
 * one dirty bit, which invalidateAll sets and executeBindings clears.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtevia.yxqn.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Full-screen image pager with a page indicator.
 */
public class MaxImageActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final MagicIndicator magicIndicator;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final ViewPager viewPager;

    static {
        includes = null;
        // The slot numbers must match the indexes the constructor reads: view_pager goes to 1 and
        // magic_indicator to 2.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_pager, 1);
        viewsWithIds.put(R.id.magic_indicator, 2);
    }

    public MaxImageActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag on the root is cleared once the slots are mapped.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        this.magicIndicator = (MagicIndicator) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MaxImageActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged layout/max_image_activity_0 is accepted. A different tag or no tag
        // throws a RuntimeException that names the tag it found.
        if (!"layout/max_image_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MaxImageActivityBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to expressions, so a pass only resets the flag.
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
        // A full invalidation sets bit 0, the only bit this binding uses, and asks for a rebind.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no notification applies, and returning false asks the base
        // class for no rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
