/*
 * Gives typed access to a history strip: an all-history text and four frame cells, each followed
 * by a message text. The constructor has mapBindings fill 10 slots, copies them into fields in
 * frame/text pairs, clears the root's layout tag, attaches itself to the root and calls
 * invalidateAll. The only state is the dirty flag, which executeBindings resets. bind() checks for
 * the "layout/me_fragment_hs_0" tag before building one.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Application history strip of the "me" page: four status cells, each with its count.
 */
public class HistoryStatusBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final FrameLayout flCs;
    public final FrameLayout flLy;
    public final FrameLayout flMs;
    public final FrameLayout flPass;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView tvAllHistory;
    public final TextView tvMsgCs;
    public final TextView tvMsgLy;
    public final TextView tvMsgMs;
    public final TextView tvMsgPass;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each frame's id takes the slot just before its text's, so slots 2/3, 4/5, 6/7 and 8/9
        // form pairs; slot 1 is the all-history text and 0 the root.
        viewsWithIds.put(R.id.tv_all_history, 1);
        viewsWithIds.put(R.id.fl_cs, 2);
        viewsWithIds.put(R.id.tv_msg_cs, 3);
        viewsWithIds.put(R.id.fl_ms, 4);
        viewsWithIds.put(R.id.tv_msg_ms, 5);
        viewsWithIds.put(R.id.fl_ly, 6);
        viewsWithIds.put(R.id.tv_msg_ly, 7);
        viewsWithIds.put(R.id.fl_pass, 8);
        viewsWithIds.put(R.id.tv_msg_pass, 9);
    }

    public HistoryStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the root plus the nine mapped ids; a view whose id is absent from the table gets
        // no slot.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is needed only to find the root; it is cleared once the root is held.
        this.rootLayout.setTag(null);
        this.tvAllHistory = (TextView) bindings[1];
        this.flCs = (FrameLayout) bindings[2];
        this.tvMsgCs = (TextView) bindings[3];
        this.flMs = (FrameLayout) bindings[4];
        this.tvMsgMs = (TextView) bindings[5];
        this.flLy = (FrameLayout) bindings[6];
        this.tvMsgLy = (TextView) bindings[7];
        this.flPass = (FrameLayout) bindings[8];
        this.tvMsgPass = (TextView) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static HistoryStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root with a null or different tag throws a RuntimeException instead of being bound.
        if (!"layout/me_fragment_hs_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new HistoryStatusBinding(bindingComponent, view);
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
        // 1 is the only dirty bit this binding uses; hasPendingBindings reports true until
        // executeBindings sets the flags back to 0.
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
