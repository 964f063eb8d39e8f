/*
 * Binds the job_info_frag screen. Besides its own views it holds five bindings for included
 * layouts (title bar, map, company view, question and find-job blocks) and drives them as
 * children. The static block tells mapBindings which slots hold includes (2 under the root, 3 to 6
 * under layoutContainer) and which view ids go to slots 7 to 32, so the constructor can cast the
 * 33-slot array. Each child has its own dirty bit from 0x1 to 0x10, set through onFieldChange when
 * that child reports fieldId 0, and bit 0x20 marks a full invalidation. invalidateAll,
 * hasPendingBindings and executeBindings each pass through to all five children.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.DialogView;
import com.valtevia.yxqn.ui.view.flowlayout.TagFlowLayout;
import com.youth.banner.Banner;

public class JobInfoFragBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 find job, 0x2 company view, 0x4 title, 0x8 map, 0x10 question, and 0x20 set by
     * invalidateAll. All access is under synchronized(this).
     */
    private long mDirtyFlags;
    public final TextView butLike;
    public final TextView butPhone;
    public final TextView butReservation;
    public final TextView butShare;
    public final JobInfoFindJobBinding jobInfoFindJob;
    public final ImageView imgRenzTag;
    public final View lineMap;
    public final RelativeLayout rootLayout;
    public final JobInfoQuestionBinding jobInfoQuestion;
    public final TextView textJobInfo;
    public final TitleBarBinding viewTitle;
    public final TextView tvJzTag;
    public final TextView tvName;
    public final TextView tvPrice;
    public final TextView tvPriceTit;
    public final TextView tvReport;
    public final TextView tvTagHot;
    public final TextView tvTagJizhao;
    public final LinearLayout tvTagMain;
    public final TextView tvTagPinpai;
    public final TextView tvTagTese;
    public final TextView tvTrick;
    public final TextView tvViewCount;
    public final TagFlowLayout vTag;
    public final Banner viewBanner;
    public final LinearLayout viewBaozhang;
    public final LinearLayout viewBoom;
    public final JobInfoCompanyViewBinding jobInfoCompanyView;
    public final LinearLayout layoutContainer;
    public final DialogView viewDialog;
    public final LinearLayout viewHead;
    public final JobViewInfoMapBinding jobViewInfoMap;
    public final NestedScrollView viewScroll;


    public JobInfoFragBinding(final DataBindingComponent bindingComponent, final View root) {
        // The 5 is the number of local observed fields, one per included binding, matching the
        // localFieldId cases 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5);
        mDirtyFlags = -1;
        // Because of sIncludes, mapBindings puts a binding object rather than a view at slots 2 to
        // 6, which is why those slots are cast to binding classes. The count 33 covers slot 0 plus
        // slots 1 to 32.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        butLike = (TextView)bindings[29];
        butPhone = (TextView)bindings[30];
        butReservation = (TextView)bindings[31];
        butShare = (TextView)bindings[28];
        jobInfoFindJob = (JobInfoFindJobBinding)bindings[6];
        // Registers this binding as the containing binding of the child, so the child's rebind
        // requests are routed through this binding.
        setContainedBinding(this.jobInfoFindJob);
        imgRenzTag = (ImageView)bindings[10];
        lineMap = (View)bindings[26];
        rootLayout = (RelativeLayout)bindings[0];
        rootLayout.setTag((Object)null);
        jobInfoQuestion = (JobInfoQuestionBinding)bindings[5];
        setContainedBinding(this.jobInfoQuestion);
        textJobInfo = (TextView)bindings[25];
        viewTitle = (TitleBarBinding)bindings[2];
        setContainedBinding(this.viewTitle);
        tvJzTag = (TextView)bindings[19];
        tvName = (TextView)bindings[11];
        tvPrice = (TextView)bindings[17];
        tvPriceTit = (TextView)bindings[18];
        tvReport = (TextView)bindings[20];
        tvTagHot = (TextView)bindings[16];
        tvTagJizhao = (TextView)bindings[13];
        tvTagMain = (LinearLayout)bindings[12];
        tvTagPinpai = (TextView)bindings[14];
        tvTagTese = (TextView)bindings[15];
        tvTrick = (TextView)bindings[22];
        tvViewCount = (TextView)bindings[23];
        vTag = (TagFlowLayout)bindings[21];
        viewBanner = (Banner)bindings[9];
        viewBaozhang = (LinearLayout)bindings[24];
        viewBoom = (LinearLayout)bindings[27];
        jobInfoCompanyView = (JobInfoCompanyViewBinding)bindings[4];
        setContainedBinding(jobInfoCompanyView);
        layoutContainer = (LinearLayout)bindings[1];
        // layoutContainer, like the root, has its tag reset to null; it is the parent of the four
        // includes listed at index 1 of sIncludes.
        layoutContainer.setTag((Object)null);
        viewDialog = (DialogView)bindings[32];
        viewHead = (LinearLayout)bindings[8];
        jobViewInfoMap = (JobViewInfoMapBinding)bindings[3];
        setContainedBinding(jobViewInfoMap);
        viewScroll = (NestedScrollView)bindings[7];
        setRootTag(root);
        // Must come after every child is assigned, because invalidateAll calls invalidateAll on
        // each child field and would hit null otherwise.
        invalidateAll();
    }

    public static JobInfoFragBinding bind(final View view, final DataBindingComponent dataBindingComponent) {
        // Only a root tagged for job_info_frag is accepted; any other tag, including null, throws
        // with the tag in the message.
        if ("layout/job_info_frag_0".equals(view.getTag())) {
            return new JobInfoFragBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    /**
     * Only fieldId 0 sets the company bit 0x2 and reports a change. Any other fieldId returns
     * false and leaves the flags unchanged.
     */
    private boolean onChangeCompanyView(final JobInfoCompanyViewBinding jobInfoCompanyViewBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // For example, if the flags are 0x20 after invalidateAll, this OR makes them 0x22.
                mDirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeFindJob(final JobInfoFindJobBinding jobInfoFindJobBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeQuestion(final JobInfoQuestionBinding jobInfoQuestionBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeMapView(final JobViewInfoMapBinding jobViewInfoMapBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTitle(final TitleBarBinding titleBarBinding, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are read and cleared under the lock. Each child then runs its own pending
            // bindings outside the lock, in the order title, map, company, question, find job.
            // This binding writes no views of its own.
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.viewTitle);
        executeBindingsOn(this.jobViewInfoMap);
        executeBindingsOn(this.jobInfoCompanyView);
        executeBindingsOn(this.jobInfoQuestion);
        executeBindingsOn(this.jobInfoFindJob);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first, then each child in the same order as executeBindings, and
        // returns at the first one with work. It returns false only when all six are clear.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        if (this.jobViewInfoMap.hasPendingBindings()) {
            return true;
        }
        if (this.jobInfoCompanyView.hasPendingBindings()) {
            return true;
        }
        if (this.jobInfoQuestion.hasPendingBindings()) {
            return true;
        }
        if (this.jobInfoFindJob.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, that is 1 << 5, the bit just above the five child bits, so a full
            // invalidation never collides with a child's bit.
            mDirtyFlags = 32;
        }
        // Each child is invalidated before the final requestRebind, which covers this binding's
        // own flag; a child's own rebind request goes through this binding as its container.
        this.viewTitle.invalidateAll();
        this.jobViewInfoMap.invalidateAll();
        this.jobInfoCompanyView.invalidateAll();
        this.jobInfoQuestion.invalidateAll();
        this.jobInfoFindJob.invalidateAll();
        this.requestRebind();
    }

    // Each included binding marks its own dirty bit when it changes.
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // localFieldId picks the child, and the bit it sets is 1 << localFieldId: 0 find job 0x1,
        // 1 company 0x2, 2 title 0x4, 3 map 0x8, 4 question 0x10. Ids outside 0 to 4 return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return onChangeFindJob((JobInfoFindJobBinding)object, fieldId);
            }
            case 1: {
                return onChangeCompanyView((JobInfoCompanyViewBinding)object, fieldId);
            }
            case 2: {
                return onChangeTitle((TitleBarBinding)object, fieldId);
            }
            case 3: {
                return onChangeMapView((JobViewInfoMapBinding)object, fieldId);
            }
            case 4: {
                return onChangeQuestion((JobInfoQuestionBinding)object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Reports any variable id as handled without storing the value; this class has no variable
        // field.
        return true;
    }

    static {
        // 33 matches the slot count passed to mapBindings. setIncludes(i, ...) lists the layouts
        // included under the view at index i, with their slots and layout resources in the same
        // order.
        sIncludes = new IncludedLayouts(33);
        JobInfoFragBinding.sIncludes.setIncludes(0, new String[]{"view_title"}, new int[]{2}, new int[]{R.layout.view_title});
        // Under layoutContainer, index 1, the four includes take slots 3 to 6 in the order map,
        // company view, question, find job, matching the constructor's casts.
        JobInfoFragBinding.sIncludes.setIncludes(1, new String[] { "job_view_info_map", "job_info_company_view", "job_info_question", "job_info_find_job" }, new int[] { 3, 4, 5, 6 }, new int[] { R.layout.job_view_info_map, R.layout.job_info_company_view, R.layout.job_info_question, R.layout.job_info_find_job });
        (sViewsWithIds = new SparseIntArray()).put(R.id.view_scroll, 7);
        // Plain views start at slot 7, after the include slots, and run up to slot 32 for
        // view_dialog.
        JobInfoFragBinding.sViewsWithIds.put(R.id.view_head, 8);
        JobInfoFragBinding.sViewsWithIds.put(R.id.view_banner, 9);
        JobInfoFragBinding.sViewsWithIds.put(R.id.img_renz_tag, 10);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_name, 11);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_tag_main, 12);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_tag_jizhao, 13);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_tag_pinpai, 14);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_tag_tese, 15);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_tag_hot, 16);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_price, 17);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_price_tit, 18);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_jz_tag, 19);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_report, 20);
        JobInfoFragBinding.sViewsWithIds.put(R.id.v_tag, 21);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_trick, 22);
        JobInfoFragBinding.sViewsWithIds.put(R.id.tv_view_count, 23);
        JobInfoFragBinding.sViewsWithIds.put(R.id.view_baozhang, 24);
        JobInfoFragBinding.sViewsWithIds.put(R.id.text_job_info, 25);
        JobInfoFragBinding.sViewsWithIds.put(R.id.line_map, 26);
        JobInfoFragBinding.sViewsWithIds.put(R.id.view_boom, 27);
        JobInfoFragBinding.sViewsWithIds.put(R.id.but_share, 28);
        JobInfoFragBinding.sViewsWithIds.put(R.id.but_like, 29);
        JobInfoFragBinding.sViewsWithIds.put(R.id.but_phone, 30);
        JobInfoFragBinding.sViewsWithIds.put(R.id.but_reservation, 31);
        JobInfoFragBinding.sViewsWithIds.put(R.id.view_dialog, 32);
    }
}
