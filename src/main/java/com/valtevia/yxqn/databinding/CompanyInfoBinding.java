/*
 * Maps the company-details layout into typed fields and coordinates four included bindings: the
 * title bar, the address map block, the company item and the job list. mapBindings fills 14 slots
 * from the two static tables. The constructor casts those slots, registers each include as a child
 * and schedules the first bind. Every invalidate, pending check and execute step acts on this
 * binding's flags under its lock and then repeats for the children, always in the order titleBar,
 * mapInfo, contentBinding, jobList.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.youth.banner.Banner;

/**
 * Binding for job_info_company_frag (company details): the included view_title; in the scroll
 * view the share area with the banner, logo, name, rating and tags, then the included address block,
 * company introduction and job list; the loading overlay on top.
 */
public class CompanyInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final Banner banner;
    public final CompanyInfoContentBinding contentBinding;
    public final View dialogView;
    public final JobInfoFindJobBinding jobList;
    public final ImageView logoImage;
    public final JobViewInfoMapBinding mapInfo;
    public final RatingBar ratingBar;
    public final ImageView shareIcon;
    public final LinearLayout shareLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvCompanyName;
    public final TextView tvCompanyTags;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 3 mark a change in an included binding,
     * bit 4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Slots: root 0, title bar 1, the container of the three includes 2, header views 3 to 8,
        // those includes 9 to 11, the overlay 12 and the share area 13.
        includes = new ViewDataBinding.IncludedLayouts(14);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        // These three layouts hang under slot 2, not the root, so slot 2's view is their parent
        // and has its tag cleared in the constructor.
        includes.setIncludes(2, new String[]{"job_view_info_map", "job_company_item", "job_info_find_job"}, new int[]{9, 10, 11},
                new int[]{R.layout.job_view_info_map, R.layout.job_company_item, R.layout.job_info_find_job});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.banner, 3);
        viewsWithIds.put(R.id.logo_image, 4);
        viewsWithIds.put(R.id.tv_company_name, 5);
        viewsWithIds.put(R.id.rating_bar, 6);
        viewsWithIds.put(R.id.tv_company_tags, 7);
        viewsWithIds.put(R.id.share_icon, 8);
        viewsWithIds.put(R.id.dialog_view, 12);
        viewsWithIds.put(R.id.share_layout, 13);
    }

    public CompanyInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Four observed local fields, one per included binding, matching the bound in
        // onFieldChange.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 14, includes, viewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        ((View) bindings[2]).setTag(null);
        this.shareLayout = (LinearLayout) bindings[13];
        this.banner = (Banner) bindings[3];
        this.logoImage = (ImageView) bindings[4];
        this.tvCompanyName = (TextView) bindings[5];
        this.ratingBar = (RatingBar) bindings[6];
        this.tvCompanyTags = (TextView) bindings[7];
        this.shareIcon = (ImageView) bindings[8];
        this.mapInfo = (JobViewInfoMapBinding) bindings[9];
        setContainedBinding(this.mapInfo);
        // The job_company_item include becomes a CompanyInfoContentBinding, the type whose bind
        // accepts that layout's tag.
        this.contentBinding = (CompanyInfoContentBinding) bindings[10];
        setContainedBinding(this.contentBinding);
        this.jobList = (JobInfoFindJobBinding) bindings[11];
        setContainedBinding(this.jobList);
        this.dialogView = (View) bindings[12];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 16 sits just above the four include bits (values 1, 2, 4, 8), so a full rebind
            // and an include change never share a bit.
            this.mDirtyFlags = 1L << 4;
        }
        this.titleBar.invalidateAll();
        this.mapInfo.invalidateAll();
        this.contentBinding.invalidateAll();
        this.jobList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock first; the children are asked only when this
            // binding has nothing pending, and the first child that does ends the check.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.mapInfo.hasPendingBindings()) {
            return true;
        }
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        if (this.jobList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static CompanyInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, reaches the exception, so this binding is built only on
        // that layout's root.
        if ("layout/job_info_company_frag_0".equals(view.getTag())) {
            return new CompanyInfoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing before the children run means a change flagged during their pass survives
            // to the next one.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.mapInfo);
        executeBindingsOn(this.contentBinding);
        executeBindingsOn(this.jobList);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 4 && fieldId == 0) {
            // Example: localFieldId 2 ORs in 4; ids 0 to 3 give values 1 to 8, never the
            // full-rebind 16.
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
