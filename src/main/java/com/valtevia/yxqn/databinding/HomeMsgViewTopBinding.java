/*
 * Binds the message tab's top strip. The six views of a layout tagged home_msg_view_top are found
 * once and exposed as fields: three rows, each paired with a count text. The layout has no
 * variables or expressions, so invalidateAll, requestRebind and executeBindings only set and clear
 * a flag and never write to a view. The counts are set through the public fields.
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
 * The message tab's counts: interviews to attend, looked at me, collected me.
 */
public class HomeMsgViewTopBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts with every bit set, so the binding reads as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;
    public final LinearLayout layoutInterview;
    public final TextView tvInterviewNum;
    public final LinearLayout layoutLook;
    public final TextView tvLookNum;
    public final LinearLayout layoutCollect;
    public final TextView tvCollectNum;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each id is mapped to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so layout_interview lands in slot 1 and tv_collect_num in slot 6.
        viewsWithIds.put(R.id.layout_interview, 1);
        viewsWithIds.put(R.id.tv_interview_num, 2);
        viewsWithIds.put(R.id.layout_look, 3);
        viewsWithIds.put(R.id.tv_look_num, 4);
        viewsWithIds.put(R.id.layout_collect, 5);
        viewsWithIds.put(R.id.tv_collect_num, 6);
    }

    public HomeMsgViewTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six ids above. The constructor reads slots 0 to 6, so the
        // count must stay one above the highest slot.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout-name tag that bind checks, so a second bind on the same root throws
        // with "null" in its message.
        this.rootLayout.setTag(null);
        this.layoutInterview = (LinearLayout) bindings[1];
        this.tvInterviewNum = (TextView) bindings[2];
        this.layoutLook = (LinearLayout) bindings[3];
        this.tvLookNum = (TextView) bindings[4];
        this.layoutCollect = (LinearLayout) bindings[5];
        this.tvCollectNum = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static HomeMsgViewTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout-name string is accepted. Any other tag, null
        // included, ends in a RuntimeException.
        if (!"layout/home_msg_view_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HomeMsgViewTopBinding(bindingComponent, view);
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
