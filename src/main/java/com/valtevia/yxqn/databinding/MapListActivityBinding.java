/*
 * Maps a screen layout into typed fields: a title bar holding a left image, a MagicIndicator, and
 * a ViewPager. Construction fills five slots and sets one dirty bit. executeBindings clears that
 * bit without touching any view, since no variables are bound.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtevia.yxqn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MapListActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes = null;
    /**
     * Four ids fill slots 1 to 4. With the root at slot 0, mapBindings is asked for 5.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView imgLeft;
    private long mDirtyFlags = -1L;
    public final MagicIndicator magicIndicator3;
    /**
     * Private, so callers reach the root through getRoot rather than this field.
     */
    private final LinearLayout rootLayout;
    public final RelativeLayout titlebar;
    public final ViewPager viewPager;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titlebar,1);
        viewsWithIds.put(R.id.img_left,2);
        viewsWithIds.put(R.id.magic_indicator3,3);
        viewsWithIds.put(R.id.view_pager,4);
    }

    public MapListActivityBinding(DataBindingComponent bindingComponent, View root) {
        // No locally observed fields, so onFieldChange has nothing to route.
        super(bindingComponent, root, 0);
        // For example, bindings[2] is the view with id img_left, matching its entry in
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.imgLeft = (ImageView)bindings[2];
        this.magicIndicator3 = (MagicIndicator)bindings[3];
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.titlebar = (RelativeLayout)bindings[1];
        this.viewPager = (ViewPager)bindings[4];
        this.setRootTag(root);
        // Marks the binding dirty as the last step, after every field is assigned.
        this.invalidateAll();
    }

    public static MapListActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with a null tag, fails here and throws.
        if (!"layout/map_list_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MapListActivityBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this){long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L;}
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings, because invalidateAll leaves the
        // flag at 1.
        synchronized(this){ if (this.mDirtyFlags != 0L) {
            return true;
        } else {
            return false;
        }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this){ this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object variable) {
        // Accepts any variable id and ignores the value, reporting it as handled.
        return true;
    }
}
