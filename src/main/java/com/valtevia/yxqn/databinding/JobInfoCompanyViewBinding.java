/*
 * Holds direct references to the views of the job_info_company_view layout, so callers fill them
 * in code rather than through binding expressions. The static table gives each view id a slot from
 * 1 to 49. The constructor has the library walk the inflated tree once into a 50-slot array, where
 * slot 0 is the root, and casts each slot into a public final field. The layout has no variables
 * or observed fields, so the dirty-flag methods only track whether a rebind is pending and write
 * nothing to the views. Instances come from the constructor or from bind, which first checks the
 * root's layout tag.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class JobInfoCompanyViewBinding extends ViewDataBinding {
    /**
     * Null because this layout includes no other layouts, so mapBindings gets no include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. A slot here must match
     * the index the constructor casts from: R.id.view_stat is slot 9, which the constructor reads
     * as the RatingBar viewStat.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imgInfoHead;
    public final RelativeLayout imgInfoHeadLayout;
    public final RelativeLayout relativeLayout3;
    public final TextView textCompany;
    public final TextView textCompanyContent;
    public final TextView textView14;
    public final TextView textView20;
    public final TextView textView28;
    public final TextView tvFindCount;
    public final TextView tvTimeTitle;
    public final TextView tvTitDes;
    public final TextView tvTitZm;
    public final TextView tvWorkContentTit;
    public final TextView tvWorkSbTit;
    public final TextView tvWorkYaoqiuTit;
    /**
     * Pending-change bits, read and written only under synchronized(this). The constructor sets
     * -1, and its closing invalidateAll replaces that with 1. After that the value is 1 while a
     * rebind is pending and 0 after executeBindings.
     */
    private long mDirtyFlags;
    public final LinearLayout viewAge;
    public final TextView viewAgeInfo;
    public final LinearLayout viewCailiao;
    public final TextView viewCailiaoInfo;
    public final LinearLayout viewComRoot;
    public final LinearLayout viewEd;
    public final TextView viewEdInfo;
    public final LinearLayout viewFuli;
    public final TextView viewFuliInfo;
    public final View viewLinZm;
    public final LinearLayout viewPrice;
    public final TextView viewPriceInfo;
    public final LinearLayout viewPriceTime;
    public final TextView viewPriceTimeInfo;
    public final LinearLayout viewSb;
    public final TextView viewSbInfo;
    public final LinearLayout viewSex;
    public final TextView viewSexInfo;
    public final RatingBar viewStat;
    public final LinearLayout viewTime;
    public final TextView viewTimeInfo;
    public final LinearLayout viewWorkContent;
    public final TextView viewWorkContentInfo;
    public final LinearLayout viewWorkTime;
    public final TextView viewWorkTimeInfo;
    public final LinearLayout viewYaoqiu;
    public final TextView viewYaoqiuInfo;
    public final LinearLayout viewZm;
    public final TextView viewZmInfo;
    public final LinearLayout viewZmTime;
    public final TextView viewZmTimeInfo;
    public final LinearLayout viewZmTimeView;
    public final LinearLayout viewZpNum;
    public final TextView viewZpNumInfo;
    /**
     * Unlike the other views this field is private; it comes from slot 0 of the mapped array, the
     * layout's root.
     */
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_com_root, 1);
        sViewsWithIds.put(R.id.textView20, 2);
        sViewsWithIds.put(R.id.tv_find_count, 3);
        sViewsWithIds.put(R.id.relativeLayout3, 4);
        sViewsWithIds.put(R.id.img_info_head_layout, 5);
        sViewsWithIds.put(R.id.img_info_head, 6);
        sViewsWithIds.put(R.id.text_company, 7);
        sViewsWithIds.put(R.id.text_company_content, 8);
        sViewsWithIds.put(R.id.view_stat, 9);
        sViewsWithIds.put(R.id.view_zm_time_view, 10);
        sViewsWithIds.put(R.id.tv_tit_zm, 11);
        sViewsWithIds.put(R.id.view_zm, 12);
        sViewsWithIds.put(R.id.view_zm_info, 13);
        sViewsWithIds.put(R.id.view_zm_time, 14);
        sViewsWithIds.put(R.id.view_zm_time_info, 15);
        sViewsWithIds.put(R.id.view_lin_zm, 16);
        sViewsWithIds.put(R.id.tv_time_title, 17);
        sViewsWithIds.put(R.id.view_time, 18);
        sViewsWithIds.put(R.id.view_time_info, 19);
        sViewsWithIds.put(R.id.tv_work_content_tit, 20);
        sViewsWithIds.put(R.id.view_work_content, 21);
        sViewsWithIds.put(R.id.view_work_content_info, 22);
        sViewsWithIds.put(R.id.tv_work_yaoqiu_tit, 23);
        sViewsWithIds.put(R.id.view_yaoqiu, 24);
        sViewsWithIds.put(R.id.view_yaoqiu_info, 25);
        sViewsWithIds.put(R.id.tv_work_sb_tit, 26);
        sViewsWithIds.put(R.id.view_sb, 27);
        sViewsWithIds.put(R.id.view_sb_info, 28);
        sViewsWithIds.put(R.id.tv_tit_des, 29);
        sViewsWithIds.put(R.id.view_price, 30);
        sViewsWithIds.put(R.id.view_price_info, 31);
        sViewsWithIds.put(R.id.view_price_time, 32);
        sViewsWithIds.put(R.id.view_price_time_info, 33);
        sViewsWithIds.put(R.id.view_fuli, 34);
        sViewsWithIds.put(R.id.view_fuli_info, 35);
        sViewsWithIds.put(R.id.textView14, 36);
        sViewsWithIds.put(R.id.view_sex, 37);
        sViewsWithIds.put(R.id.view_sex_info, 38);
        sViewsWithIds.put(R.id.view_age, 39);
        sViewsWithIds.put(R.id.view_age_info, 40);
        sViewsWithIds.put(R.id.view_ed, 41);
        sViewsWithIds.put(R.id.view_ed_info, 42);
        sViewsWithIds.put(R.id.view_work_time, 43);
        sViewsWithIds.put(R.id.view_work_time_info, 44);
        sViewsWithIds.put(R.id.view_zp_num, 45);
        sViewsWithIds.put(R.id.view_zp_num_info, 46);
        sViewsWithIds.put(R.id.view_cailiao, 47);
        sViewsWithIds.put(R.id.view_cailiao_info, 48);
        sViewsWithIds.put(R.id.textView28, 49);
    }

    /**
     * Passing 0 to the superclass means this binding observes no fields, so onFieldChange never
     * has a change to handle.
     */
    public JobInfoCompanyViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // The count must cover slot 0 for the root plus the highest slot in sViewsWithIds, which
        // is 49, hence 50.
        Object[] bindings = mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds);
        imgInfoHead = (ImageView)bindings[6];
        imgInfoHeadLayout = (RelativeLayout)bindings[5];
        rootLayout = (LinearLayout)bindings[0];
        // Clears the root's layout tag, which bind has already checked; setRootTag below then
        // associates this binding with the root view.
        rootLayout.setTag(null);
        relativeLayout3 = (RelativeLayout)bindings[4];
        textCompany = (TextView)bindings[7];
        textCompanyContent = (TextView)bindings[8];
        textView14 = (TextView)bindings[36];
        textView20 = (TextView)bindings[2];
        textView28 = (TextView)bindings[49];
        tvFindCount = (TextView)bindings[3];
        tvTimeTitle = (TextView)bindings[17];
        tvTitDes = (TextView)bindings[29];
        tvTitZm = (TextView)bindings[11];
        tvWorkContentTit = (TextView)bindings[20];
        tvWorkSbTit = (TextView)bindings[26];
        tvWorkYaoqiuTit = (TextView)bindings[23];
        viewAge = (LinearLayout)bindings[39];
        viewAgeInfo = (TextView)bindings[40];
        viewCailiao = (LinearLayout)bindings[47];
        viewCailiaoInfo = (TextView)bindings[48];
        viewComRoot = (LinearLayout)bindings[1];
        viewEd = (LinearLayout)bindings[41];
        viewEdInfo = (TextView)bindings[42];
        viewFuli = (LinearLayout)bindings[34];
        viewFuliInfo = (TextView)bindings[35];
        viewLinZm = (View)bindings[16];
        viewPrice = (LinearLayout)bindings[30];
        viewPriceInfo = (TextView)bindings[31];
        viewPriceTime = (LinearLayout)bindings[32];
        viewPriceTimeInfo = (TextView)bindings[33];
        viewSb = (LinearLayout)bindings[27];
        viewSbInfo = (TextView)bindings[28];
        viewSex = (LinearLayout)bindings[37];
        viewSexInfo = (TextView)bindings[38];
        viewStat = (RatingBar)bindings[9];
        viewTime = (LinearLayout)bindings[18];
        viewTimeInfo = (TextView)bindings[19];
        viewWorkContent = (LinearLayout)bindings[21];
        viewWorkContentInfo = (TextView)bindings[22];
        viewWorkTime = (LinearLayout)bindings[43];
        viewWorkTimeInfo = (TextView)bindings[44];
        viewYaoqiu = (LinearLayout)bindings[24];
        viewYaoqiuInfo = (TextView)bindings[25];
        viewZm = (LinearLayout)bindings[12];
        viewZmInfo = (TextView)bindings[13];
        viewZmTime = (LinearLayout)bindings[14];
        viewZmTimeInfo = (TextView)bindings[15];
        viewZmTimeView = (LinearLayout)bindings[10];
        viewZpNum = (LinearLayout)bindings[45];
        viewZpNumInfo = (TextView)bindings[46];
        setRootTag(root);
        // Runs last, after every field is assigned. It sets the pending flag and asks the library
        // to schedule executeBindings.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag equals the job_info_company_view layout tag. A null tag also
     * fails the equals check, so the exception message then ends in "null".
     */
    public static JobInfoCompanyViewBinding bind(View view, DataBindingComponent dataBindingComponent) {
        if("layout/job_info_company_view_0".equals(view.getTag())) {
            return new JobInfoCompanyViewBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags under the lock and writes no view value. After this call
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            long l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True between invalidateAll and the next executeBindings; this binding has no included
        // bindings to query.
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // The flag is set before requestRebind, so the scheduled executeBindings and any
        // hasPendingBindings call in between see pending work.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, since 0 was passed to the superclass, so false tells
        // the library that nothing became dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value; this class has no variable
        // field to receive it.
        return true;
    }
}
