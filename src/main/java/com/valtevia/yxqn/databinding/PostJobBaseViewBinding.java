/*
 * Holds typed references to the 21 views of a job card so callers can fill them directly instead
 * of looking each one up by id. The static table gives every view id a slot, the constructor has
 * the data-binding library walk the inflated tree into a 22-slot array, and each field is cast
 * from its slot. No layout variables or observed fields exist here. The dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings therefore only sets and clears a flag and
 * never writes to a view.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Job card of the job lists: logo, title, salary, company, tags, distance and the apply button.
 */
public class PostJobBaseViewBinding extends ViewDataBinding {
    /**
     * Null because the card includes no other layouts, so mapBindings finds views only through the
     * id table.
     */
    private static final IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the array from mapBindings; these numbers must match the
     * casts in the constructor, or a field gets the wrong view or the cast fails with
     * ClassCastException.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView ivLogo;
    public final ImageView ivRecommend;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces that with 1, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout rlLogo;
    private final RelativeLayout rootLayout;
    public final View statusView;
    public final TextView tvApplyState;
    public final TextView tvBut;
    public final TextView tvCompanyName;
    public final TextView tvContent;
    public final TextView tvDirectInterview;
    public final TextView tvDistance;
    public final TextView tvMsgRedInfo;
    public final TextView tvPayTime;
    public final TextView tvPrice;
    public final TextView tvRedDot;
    public final TextView tvTag10;
    public final TextView tvTag11;
    public final TextView tvTag12;
    public final TextView tvTag13;
    public final LinearLayout tvTagMain;
    public final TextView tvTime;
    public final TextView tvTitle;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_logo, 1);
        viewsWithIds.put(R.id.iv_logo, 2);
        viewsWithIds.put(R.id.iv_recommend, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.tv_direct_interview, 5);
        viewsWithIds.put(R.id.tv_red_dot, 6);
        viewsWithIds.put(R.id.tv_price, 7);
        viewsWithIds.put(R.id.tv_content, 8);
        viewsWithIds.put(R.id.tv_company_name, 9);
        viewsWithIds.put(R.id.tv_tag_main, 10);
        viewsWithIds.put(R.id.tv_tag10, 11);
        viewsWithIds.put(R.id.tv_tag11, 12);
        viewsWithIds.put(R.id.tv_tag12, 13);
        viewsWithIds.put(R.id.tv_tag13, 14);
        viewsWithIds.put(R.id.tv_msg_red_info, 15);
        viewsWithIds.put(R.id.tv_distance, 16);
        viewsWithIds.put(R.id.tv_pay_time, 17);
        viewsWithIds.put(R.id.tv_apply_state, 18);
        viewsWithIds.put(R.id.status_view, 19);
        viewsWithIds.put(R.id.tv_time, 20);
        viewsWithIds.put(R.id.tv_but, 21);
    }

    public PostJobBaseViewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields, because nothing in this layout is observed for changes.
        super(bindingComponent, root, 0);
        // 22 is slot 0 for the root plus the 21 ids in the table; a view whose id is absent from
        // the inflated tree leaves its slot, and so its field, null.
        Object[] bindings = mapBindings(bindingComponent, root, 22, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain layout tag on the root once mapBindings has used it to recognise the
        // layout.
        this.rootLayout.setTag(null);
        this.rlLogo = (RelativeLayout) bindings[1];
        this.ivLogo = (ImageView) bindings[2];
        this.ivRecommend = (ImageView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.tvDirectInterview = (TextView) bindings[5];
        this.tvRedDot = (TextView) bindings[6];
        this.tvPrice = (TextView) bindings[7];
        this.tvContent = (TextView) bindings[8];
        this.tvCompanyName = (TextView) bindings[9];
        this.tvTagMain = (LinearLayout) bindings[10];
        this.tvTag10 = (TextView) bindings[11];
        this.tvTag11 = (TextView) bindings[12];
        this.tvTag12 = (TextView) bindings[13];
        this.tvTag13 = (TextView) bindings[14];
        this.tvMsgRedInfo = (TextView) bindings[15];
        this.tvDistance = (TextView) bindings[16];
        this.tvPayTime = (TextView) bindings[17];
        this.tvApplyState = (TextView) bindings[18];
        this.statusView = (View) bindings[19];
        this.tvTime = (TextView) bindings[20];
        this.tvBut = (TextView) bindings[21];
        // Stores this binding on the root view so the library can hand it back for that view
        // later.
        this.setRootTag(root);
        // Marks the binding dirty and asks for a rebind, which here only clears the flag again.
        this.invalidateAll();
    }

    public static PostJobBaseViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so calling bind a second time on the same root view
        // throws here, as does a root from any other layout.
        if (!"layout/post_job_base_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PostJobBaseViewBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; with no variables there is nothing to write,
        // so the copied value is never read.
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings hold when
        // they write them.
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 1 is the only bit this binding uses; any nonzero value reads as pending.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and ignores the value.
        return true;
    }
}
