/*
 * Binds view_post_schedule_item: a LinearLayout root holding a line image, a step-mark image and a
 * title text. These are exposed as lineIcon, brightIcon and titleText so callers can set them
 * directly. mapBindings walks the tree once and puts each view found by id into the slot given in
 * viewsWithIds. The binding has no variables. Its single dirty bit only records whether
 * executeBindings has run since the last invalidate.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * One step of the application progress bar: the line, the step mark and its title.
 */
public class ViewPostScheduleItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ImageView brightIcon;
    public final ImageView lineIcon;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView titleText;

    static {
        includes = null;
        // Maps each view id to a slot: 1 for line_icon, 2 for bright_icon, 3 for title_text. These
        // numbers must match the indices the constructor reads and stay below the count of 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line_icon, 1);
        viewsWithIds.put(R.id.bright_icon, 2);
        viewsWithIds.put(R.id.title_text, 3);
    }

    public ViewPostScheduleItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 4 slots: the root at 0 and the three mapped views after it.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.lineIcon = (ImageView) bindings[1];
        // Each cast must match the view's type in the layout, or construction throws
        // ClassCastException.
        this.brightIcon = (ImageView) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ViewPostScheduleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/view_post_schedule_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ViewPostScheduleItemBinding(bindingComponent, view);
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
        // A plain set to 1 rather than an OR, because this is the only bit.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered no observable fields, so every change is refused.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
