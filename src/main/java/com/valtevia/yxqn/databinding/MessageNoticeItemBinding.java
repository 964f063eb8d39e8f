/*
 * Binds the message_notice_item card: maps seven TextViews and two LinearLayouts, llReason and
 * llDetail, into fields, with no variables, observed fields or includes. The constructor checks
 * the tag, maps ten slots, clears the root's layout tag, stores this binding on the root and
 * invalidates. Each later pass only resets the single dirty bit.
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
 * Message card for application notices.
 */
public class MessageNoticeItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout llDetail;
    public final LinearLayout llReason;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView tvComName;
    public final TextView tvCreateTime;
    public final TextView tvDetail;
    public final TextView tvJobTitle;
    public final TextView tvMsgContent;
    public final TextView tvMsgTitle;
    public final TextView tvReason;

    static {
        includes = null;
        // The nine ids fill slots 1 to 9, in the order the constructor reads them back.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_msg_title, 1);
        viewsWithIds.put(R.id.tv_msg_content, 2);
        viewsWithIds.put(R.id.tv_job_title, 3);
        viewsWithIds.put(R.id.tv_com_name, 4);
        viewsWithIds.put(R.id.ll_reason, 5);
        viewsWithIds.put(R.id.tv_reason, 6);
        viewsWithIds.put(R.id.ll_detail, 7);
        viewsWithIds.put(R.id.tv_detail, 8);
        viewsWithIds.put(R.id.tv_create_time, 9);
    }

    public MessageNoticeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine id-mapped views. The casts expect LinearLayouts in
        // slots 5 and 7 and TextViews in the other slots.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag on the root is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.tvMsgTitle = (TextView) bindings[1];
        this.tvMsgContent = (TextView) bindings[2];
        this.tvJobTitle = (TextView) bindings[3];
        this.tvComName = (TextView) bindings[4];
        this.llReason = (LinearLayout) bindings[5];
        this.tvReason = (TextView) bindings[6];
        this.llDetail = (LinearLayout) bindings[7];
        this.tvDetail = (TextView) bindings[8];
        this.tvCreateTime = (TextView) bindings[9];
        // Stores this binding on the root view so it can be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MessageNoticeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, and the message carries the tag that was found.
        if (!"layout/message_notice_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MessageNoticeItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so clearing the flag is the whole pass.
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
        // Bit 0 is the only flag; setting it keeps hasPendingBindings true until the next pass.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification is turned down and no rebind is requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
