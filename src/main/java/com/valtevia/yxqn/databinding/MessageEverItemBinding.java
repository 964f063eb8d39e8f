/*
 * Binds the message_ever_item card: maps fourteen views into fields through slots 1 to 14, namely
 * twelve TextViews, the llEntry LinearLayout and the plain View vScheduleLine. It has no
 * variables, observed fields or includes. The constructor checks the tag, maps the slots, tags the
 * root and invalidates. After that, only one dirty bit is tracked, which invalidateAll sets and
 * executeBindings clears.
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
 * Message card for interview and entry messages.
 */
public class MessageEverItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout llEntry;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView tvComName;
    public final TextView tvCreateTime;
    public final TextView tvEntryData;
    public final TextView tvInterviewAddr;
    public final TextView tvInterviewTime;
    public final TextView tvJobTitle;
    public final TextView tvLinkMan;
    public final TextView tvLinkPhone;
    public final TextView tvMsgContent;
    public final TextView tvMsgTitle;
    public final TextView tvSchedule;
    public final TextView tvTimeLabel;
    public final View vScheduleLine;

    static {
        includes = null;
        // The slot numbers run 1 to 14 and must stay in step with the indexes and casts in the
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_time_label, 1);
        viewsWithIds.put(R.id.tv_msg_title, 2);
        viewsWithIds.put(R.id.tv_msg_content, 3);
        viewsWithIds.put(R.id.tv_job_title, 4);
        viewsWithIds.put(R.id.tv_com_name, 5);
        viewsWithIds.put(R.id.tv_link_man, 6);
        viewsWithIds.put(R.id.tv_link_phone, 7);
        viewsWithIds.put(R.id.tv_interview_addr, 8);
        viewsWithIds.put(R.id.tv_interview_time, 9);
        viewsWithIds.put(R.id.ll_entry, 10);
        viewsWithIds.put(R.id.tv_entry_data, 11);
        viewsWithIds.put(R.id.v_schedule_line, 12);
        viewsWithIds.put(R.id.tv_schedule, 13);
        viewsWithIds.put(R.id.tv_create_time, 14);
    }

    public MessageEverItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots: 0 for the root and 1 to 14 for the ids above. The count must stay one
        // more than the largest slot number in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag on the root is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.tvTimeLabel = (TextView) bindings[1];
        this.tvMsgTitle = (TextView) bindings[2];
        this.tvMsgContent = (TextView) bindings[3];
        this.tvJobTitle = (TextView) bindings[4];
        this.tvComName = (TextView) bindings[5];
        this.tvLinkMan = (TextView) bindings[6];
        this.tvLinkPhone = (TextView) bindings[7];
        this.tvInterviewAddr = (TextView) bindings[8];
        this.tvInterviewTime = (TextView) bindings[9];
        // llEntry is the only LinearLayout among the mapped views; every other slot except 12 is
        // cast to TextView.
        this.llEntry = (LinearLayout) bindings[10];
        this.tvEntryData = (TextView) bindings[11];
        // The field is cast only to View, so any view type under v_schedule_line fits it.
        this.vScheduleLine = (View) bindings[12];
        this.tvSchedule = (TextView) bindings[13];
        this.tvCreateTime = (TextView) bindings[14];
        // Stores this binding on the root view so it can be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MessageEverItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws, with the tag that was found in the message.
        if (!"layout/message_ever_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MessageEverItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the pass only resets the flag.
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
        // Bit 0 is the only flag; it stays set until the next executeBindings.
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
