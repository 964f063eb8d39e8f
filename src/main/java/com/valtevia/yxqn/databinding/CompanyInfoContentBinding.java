/*
 * Maps the company item layout's views into typed fields, with no expressions, variables or
 * includes of its own. mapBindings fills 11 slots from the id table alone, and the constructor
 * casts them and schedules a bind. Binding only moves the dirty flag between 1 and 0 and sets
 * nothing on the views, which are reached only through the public fields.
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
 * Binding for job_company_item: the company introduction, products, and the phone and address
 * with their copy and dial buttons.
 */
public class CompanyInfoContentBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings works from the id table
     * only.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout llProduct;
    public final TextView rmBrief;
    public final TextView rmProductIntro;
    public final TextView tvAddress;
    public final TextView tvBriefLabel;
    public final TextView tvCopyAddress;
    public final TextView tvCopyPhone;
    public final TextView tvDial;
    public final TextView tvPhone;
    public final TextView tvProductLabel;
    private long mDirtyFlags = -1;

    static {
        // Slots 1 to 10 follow the listed ids, and slot 0 is the root, 11 in all.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_brief_label, 1);
        viewsWithIds.put(R.id.rm_brief, 2);
        viewsWithIds.put(R.id.ll_product, 3);
        viewsWithIds.put(R.id.tv_product_label, 4);
        viewsWithIds.put(R.id.rm_product_intro, 5);
        viewsWithIds.put(R.id.tv_phone, 6);
        viewsWithIds.put(R.id.tv_copy_phone, 7);
        viewsWithIds.put(R.id.tv_dial, 8);
        viewsWithIds.put(R.id.tv_address, 9);
        viewsWithIds.put(R.id.tv_copy_address, 10);
    }

    public CompanyInfoContentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, which is why onFieldChange never matches.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.tvBriefLabel = (TextView) bindings[1];
        this.rmBrief = (TextView) bindings[2];
        this.llProduct = (LinearLayout) bindings[3];
        this.tvProductLabel = (TextView) bindings[4];
        this.rmProductIntro = (TextView) bindings[5];
        this.tvPhone = (TextView) bindings[6];
        this.tvCopyPhone = (TextView) bindings[7];
        this.tvDial = (TextView) bindings[8];
        this.tvAddress = (TextView) bindings[9];
        this.tvCopyAddress = (TextView) bindings[10];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this binding uses, and with no children there is nothing to
            // pass down.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Without included bindings, the answer rests on this flag alone.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static CompanyInfoContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the exception below.
        if ("layout/job_company_item_0".equals(view.getTag())) {
            return new CompanyInfoContentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is evaluated; clearing the flag is the whole bind, after which
            // hasPendingBindings returns false until the next invalidateAll.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so every notification is declined.
        return false;
    }
}
