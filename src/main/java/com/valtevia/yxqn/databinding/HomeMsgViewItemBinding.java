/*
 * Gives typed access to the four text views of one message entry (title, count, date, content)
 * under a RelativeLayout root. The constructor maps 5 slots with mapBindings, copies them into
 * fields, clears the root's layout tag, attaches itself to the root and invalidates. There are no
 * variables or observed fields; the dirty flag goes to 1 on invalidation and to 0 once the
 * bindings run.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.valtevia.yxqn.R;

/**
 * One message tab entry: title, unread count, date and latest content.
 */
public class HomeMsgViewItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;
    public final TextView tvTitle;
    public final TextView tvCount;
    public final TextView tvDate;
    public final TextView tvContent;
    private final RelativeLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Title, count, date and content take slots 1 to 4; slot 0 is the root.
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_count, 2);
        viewsWithIds.put(R.id.tv_date, 3);
        viewsWithIds.put(R.id.tv_content, 4);
    }

    public HomeMsgViewItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag only served to locate it, so it is cleared before setRootTag
        // attaches this binding.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvCount = (TextView) bindings[2];
        this.tvDate = (TextView) bindings[3];
        this.tvContent = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static HomeMsgViewItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged with any other layout name, or with no tag, throws a RuntimeException.
        if (!"layout/home_msg_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HomeMsgViewItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means the flags are non-zero, which holds from construction until
            // executeBindings runs.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declared zero local field slots, so no field change applies.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
