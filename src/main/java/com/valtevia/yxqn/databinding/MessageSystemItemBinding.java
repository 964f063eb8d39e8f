/*
 * Binds the system message card layout, a LinearLayout root holding three TextViews, to typed
 * fields. The static id table gives each view a slot in the array that mapBindings fills from the
 * inflated tree, and the constructor casts those slots into fields. The layout declares no
 * variables, so the dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only
 * sets and clears a flag and never touches a view.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * System message card.
 */
public class MessageSystemItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView contentText;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView timeText;
    public final TextView titleText;

    static {
        // Null because this layout includes no other binding layout.
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The root keeps slot 0, so the three ids take slots 1 to 3; each number must match the
        // index the constructor casts.
        viewsWithIds.put(R.id.title_text, 1);
        viewsWithIds.put(R.id.content_text, 2);
        viewsWithIds.put(R.id.time_text, 3);
    }

    public MessageSystemItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.contentText = (TextView) bindings[2];
        this.timeText = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MessageSystemItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or no tag at all, throws; equals on a null tag returns false, so the
        // message then ends in null.
        if (!"layout/message_system_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MessageSystemItemBinding(bindingComponent, view);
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
        // Only bit 0 is used; any non-zero value makes hasPendingBindings true until
        // executeBindings resets it.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
