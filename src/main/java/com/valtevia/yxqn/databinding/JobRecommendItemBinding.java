/*
 * Exposes the thirteen views of one recommended-job card, inflated from post_job_recommend_view,
 * as public fields for the code that fills the card; the root LinearLayout is kept private. The
 * constructor maps the inflated tree into a 14-slot array, casts each slot to its widget type and
 * registers itself on the root. No variables or observable fields are bound, so the dirty-flag
 * cycle only records that a rebind was requested, and executeBindings clears it without touching
 * any view.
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
 * Recommended job card: title, wage, place, tags, company and the apply button.
 */
public class JobRecommendItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ImageView imgDelete;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to bit 0, the only
     * flag in use.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of the mapped array; it is kept so its tag can be cleared.
     */
    private final LinearLayout rootLayout;
    public final TextView tvAuth;
    public final TextView tvBasic;
    public final TextView tvBut;
    public final TextView tvCompany;
    public final TextView tvLocation;
    public final TextView tvPayTime;
    public final TextView tvPriority;
    public final TextView tvTag1;
    public final TextView tvTag2;
    public final TextView tvTag3;
    public final TextView tvTitle;
    public final TextView tvWage;

    static {
        includes = null;
        // Ids take slots 1 to 13 in card order; adding a view means adding a slot and enlarging
        // the array size passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.tv_priority, 2);
        viewsWithIds.put(R.id.img_delete, 3);
        viewsWithIds.put(R.id.tv_wage, 4);
        viewsWithIds.put(R.id.tv_location, 5);
        viewsWithIds.put(R.id.tv_basic, 6);
        viewsWithIds.put(R.id.tv_tag1, 7);
        viewsWithIds.put(R.id.tv_tag2, 8);
        viewsWithIds.put(R.id.tv_tag3, 9);
        viewsWithIds.put(R.id.tv_company, 10);
        viewsWithIds.put(R.id.tv_auth, 11);
        viewsWithIds.put(R.id.tv_pay_time, 12);
        viewsWithIds.put(R.id.tv_but, 13);
    }

    public JobRecommendItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is the root plus the 13 ids, and each view lands at its mapped slot (for example
        // R.id.tv_wage at 4), which the casts below depend on.
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // With the root tag cleared, a second bind on this view fails the check in bind.
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvPriority = (TextView) bindings[2];
        this.imgDelete = (ImageView) bindings[3];
        this.tvWage = (TextView) bindings[4];
        this.tvLocation = (TextView) bindings[5];
        this.tvBasic = (TextView) bindings[6];
        this.tvTag1 = (TextView) bindings[7];
        this.tvTag2 = (TextView) bindings[8];
        this.tvTag3 = (TextView) bindings[9];
        this.tvCompany = (TextView) bindings[10];
        this.tvAuth = (TextView) bindings[11];
        this.tvPayTime = (TextView) bindings[12];
        this.tvBut = (TextView) bindings[13];
        this.setRootTag(root);
        // Called only after every field is set, so the requested rebind sees a complete binding.
        this.invalidateAll();
    }

    public static JobRecommendItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the inflation tag for post_job_recommend_view; any other tag, or
        // none, throws with that tag in the message.
        if (!"layout/post_job_recommend_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new JobRecommendItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Clears all dirty bits under the lock; with no bound expressions there is nothing else to
        // do.
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero means invalidateAll, or the initial -1, has not yet been followed by
            // executeBindings.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0 under the same lock that executeBindings uses to clear the flags, so a
        // request cannot be lost between the two.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so every change report is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables; any id is reported as handled and then ignored.
        return true;
    }
}
