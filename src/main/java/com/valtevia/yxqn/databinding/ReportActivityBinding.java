package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Report page: the title bar, the reported job, the reason rows, the description with its count,
 * and the panel shown after a successful report.
 */
public class ReportActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final EditText editDesc;
    public final JobHeaderBinding jobInfo;
    public final LinearLayout llReasons;
    public final LinearLayout llSuccess;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final ScrollView scrollView;
    public final TitleBarBinding titleBar;
    public final TextView tvCount;
    public final TextView tvFinish;
    public final TextView tvSubmit;

    static {
        // Slot count 10: the root at 0, then the views in the order they stand in the layout.
        includes = new IncludedLayouts(10);
        includes.setIncludes(0, new String[]{"view_title", "post_schedule_view_item"}, new int[]{1, 2}, new int[]{R.layout.view_title, R.layout.post_schedule_view_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll_view, 3);
        viewsWithIds.put(R.id.ll_reasons, 4);
        viewsWithIds.put(R.id.edit_desc, 5);
        viewsWithIds.put(R.id.tv_count, 6);
        viewsWithIds.put(R.id.tv_submit, 7);
        viewsWithIds.put(R.id.ll_success, 8);
        viewsWithIds.put(R.id.tv_finish, 9);
    }

    public ReportActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot per included binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.jobInfo = (JobHeaderBinding) bindings[2];
        this.setContainedBinding(this.jobInfo);
        this.scrollView = (ScrollView) bindings[3];
        this.llReasons = (LinearLayout) bindings[4];
        this.editDesc = (EditText) bindings[5];
        this.tvCount = (TextView) bindings[6];
        this.tvSubmit = (TextView) bindings[7];
        this.llSuccess = (LinearLayout) bindings[8];
        this.tvFinish = (TextView) bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ReportActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/report_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ReportActivityBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        ViewDataBinding.executeBindingsOn(this.titleBar);
        ViewDataBinding.executeBindingsOn(this.jobInfo);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in an included binding counts as pending here too.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.jobInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 2 marks a full rebind; the lower bits are set by the included bindings.
        synchronized(this) { this.mDirtyFlags = 4L; }
        this.titleBar.invalidateAll();
        this.jobInfo.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is included binding i; only fieldId 0 (_all) marks this binding dirty.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            synchronized(this) { this.mDirtyFlags |= 1L << localFieldId; }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
