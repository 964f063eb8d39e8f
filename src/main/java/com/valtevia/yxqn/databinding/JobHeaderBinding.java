/*
 * Binds the job header laid out by post_schedule_view_item. Eleven views are mapped by id, and
 * several of them are published under more than one field name. The constructor fills the eleven
 * primary fields from the mapped array, points the alias fields at those same objects, tags the
 * root and invalidates. With no variables or expressions, the dirty-flag cycle only sets and
 * clears a flag, and page code writes through whichever name it uses.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Job header of the progress, evaluation and report pages: logo, title, salary, welfare, tags and
 * company. Those pages came from different versions and name the logo, the recommend mark and the
 * three tags differently; each set of names is kept as a field on the same views.
 */
public class JobHeaderBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * The same object as ivLogo, so setting an image through either name changes the one logo
     * view. imgRecommend shares ivRecommend the same way.
     */
    public final ImageView imgLogo;
    public final ImageView imgRecommend;
    public final ImageView ivLogo;
    public final ImageView ivRecommend;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final TextView tvCompany;
    public final TextView tvDirect;
    /**
     * tvIndexTag1, tvTagOne and tvTag1 all refer to bindings[8]. The tag-2 names share slot 9, and
     * the tag-3 names share slot 10.
     */
    public final TextView tvIndexTag1;
    public final TextView tvIndexTag2;
    public final TextView tvIndexTag3;
    public final TextView tvPartTime;
    public final TextView tvSalary;
    public final TextView tvTag1;
    public final TextView tvTag2;
    public final TextView tvTag3;
    public final TextView tvTagOne;
    public final TextView tvTagThree;
    public final TextView tvTagTwo;
    public final TextView tvTitle;
    public final TextView tvWelfare;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots run from 1 to 11 in the order the constructor reads them. Slot 0 is the
        // RelativeLayout root.
        viewsWithIds.put(R.id.iv_logo, 1);
        viewsWithIds.put(R.id.iv_recommend, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_part_time, 4);
        viewsWithIds.put(R.id.tv_direct, 5);
        viewsWithIds.put(R.id.tv_salary, 6);
        viewsWithIds.put(R.id.tv_welfare, 7);
        viewsWithIds.put(R.id.tv_tag1, 8);
        viewsWithIds.put(R.id.tv_tag2, 9);
        viewsWithIds.put(R.id.tv_tag3, 10);
        viewsWithIds.put(R.id.tv_company, 11);
    }

    public JobHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots, one above the highest index, 11. A missing id leaves its slot and field
        // null.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the root's layout-name tag means a later bind on the same view fails its tag
        // check.
        this.rootLayout.setTag(null);
        this.ivLogo = (ImageView) bindings[1];
        this.ivRecommend = (ImageView) bindings[2];
        this.tvTitle = (TextView) bindings[3];
        this.tvPartTime = (TextView) bindings[4];
        this.tvDirect = (TextView) bindings[5];
        this.tvSalary = (TextView) bindings[6];
        this.tvWelfare = (TextView) bindings[7];
        this.tvTag1 = (TextView) bindings[8];
        this.tvTag2 = (TextView) bindings[9];
        this.tvTag3 = (TextView) bindings[10];
        this.tvCompany = (TextView) bindings[11];
        // Aliases are assigned after the primary fields and copied from them, so each alias holds
        // whatever view, or null, its primary received. Reordering these lines before the reads
        // above would leave the aliases null.
        this.imgLogo = this.ivLogo;
        this.imgRecommend = this.ivRecommend;
        this.tvIndexTag1 = this.tvTag1;
        this.tvIndexTag2 = this.tvTag2;
        this.tvIndexTag3 = this.tvTag3;
        this.tvTagOne = this.tvTag1;
        this.tvTagTwo = this.tvTag2;
        this.tvTagThree = this.tvTag3;
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static JobHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names the post_schedule_view_item layout rather than anything derived
        // from the class name. A view with any other tag, or none, throws.
        if (!"layout/post_schedule_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new JobHeaderBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flags. No view is written, because the layout has no expressions.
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
        // Sets the single flag and schedules a rebind. The rebind clears the flag again without
        // changing the views.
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
