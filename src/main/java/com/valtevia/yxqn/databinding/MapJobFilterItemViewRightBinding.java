/*
 * Gives typed access to a small list item layout: a root RelativeLayout holding a text view and an
 * image view. The constructor walks the inflated tree once, fills the fields, then marks the
 * binding dirty. No variables or observed fields are bound, so the other methods only set and
 * clear that dirty state.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class MapJobFilterItemViewRightBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to binding slots. Slot 0 is the root, so the two ids fill slots 1 and 2, and
     * mapBindings is asked for 3.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView imgTag;
    /**
     * -1 sets every bit, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;
    public final TextView viewText;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_text,1);
        viewsWithIds.put(R.id.img_tag,2);
    }

    public MapJobFilterItemViewRightBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of locally observed fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.imgTag = (ImageView)bindings[2];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Clears the layout marker tag that bind checks, once the tree has been mapped.
        this.rootLayout.setTag((Object)null);
        this.viewText = (TextView)bindings[1];
        // Attaches this binding to the root view so the library can find it from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MapJobFilterItemViewRightBinding bind(View view, DataBindingComponent bindingComponent) {
        // Calling equals on the literal also covers a null tag: the check fails and the exception
        // shows "null".
        if (!"layout/map_job_filter_item_view_right_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MapJobFilterItemViewRightBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this){long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L;}
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){ if (this.mDirtyFlags != 0L) {
            return true;
        } else {
            return false;
        }
        }
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag. requestRebind then schedules executeBindings, which resets it to
        // 0.
        synchronized(this){ this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
