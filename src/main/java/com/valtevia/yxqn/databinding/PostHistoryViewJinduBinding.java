/*
 * Binds a card layout whose LinearLayout root holds twelve TextViews and one RelativeLayout to
 * typed fields. The id table numbers these 13 views from 1 to 13 in layout order, and mapBindings
 * fills a 14-slot array with the root at 0. The constructor then casts each slot into its field.
 * As the layout binds no variables, executeBindings only clears the dirty flag that invalidateAll
 * sets, and hasPendingBindings is true exactly while that flag is non-zero.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Application history card: the job, the company, the status with its time, a reason row and an
 * action button.
 */
public class PostHistoryViewJinduBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout layoutReason;
    /**
     * All bits are set at construction; the constructor's call to invalidateAll then narrows the
     * flags to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TextView tvBut;
    public final TextView tvComName;
    public final TextView tvJobType;
    public final TextView tvLiyou;
    public final TextView tvLiyouTit;
    public final TextView tvName;
    public final TextView tvPostTime;
    public final TextView tvPrice;
    public final TextView tvSate;
    public final TextView tvTagDate;
    public final TextView tvTime;
    public final TextView tvZm;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Numbers must match the constructor's casts; a mismatch gives a field the wrong view or
        // throws ClassCastException.
        viewsWithIds.put(R.id.tv_job_type, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.tv_price, 3);
        viewsWithIds.put(R.id.tv_com_name, 4);
        viewsWithIds.put(R.id.tv_zm, 5);
        viewsWithIds.put(R.id.tv_tag_date, 6);
        viewsWithIds.put(R.id.tv_sate, 7);
        viewsWithIds.put(R.id.tv_time, 8);
        viewsWithIds.put(R.id.tv_post_time, 9);
        viewsWithIds.put(R.id.layout_reason, 10);
        viewsWithIds.put(R.id.tv_liyou_tit, 11);
        viewsWithIds.put(R.id.tv_liyou, 12);
        viewsWithIds.put(R.id.tv_but, 13);
    }

    public PostHistoryViewJinduBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the root at 0 plus the 13 ids.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag is no longer needed once the views are mapped; setRootTag below attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.tvJobType = (TextView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.tvPrice = (TextView) bindings[3];
        this.tvComName = (TextView) bindings[4];
        this.tvZm = (TextView) bindings[5];
        this.tvTagDate = (TextView) bindings[6];
        this.tvSate = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[8];
        this.tvPostTime = (TextView) bindings[9];
        this.layoutReason = (RelativeLayout) bindings[10];
        this.tvLiyouTit = (TextView) bindings[11];
        this.tvLiyou = (TextView) bindings[12];
        this.tvBut = (TextView) bindings[13];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static PostHistoryViewJinduBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a root with any other tag or none; the message carries the tag that was
        // found.
        if (!"layout/post_history_view_jindu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PostHistoryViewJinduBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Taking the lock keeps the reset from racing an invalidateAll on another thread.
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
        // Sets bit 0 and schedules a rebind through the base class.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields were registered, so every notice is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as accepted without storing it.
        return true;
    }
}
