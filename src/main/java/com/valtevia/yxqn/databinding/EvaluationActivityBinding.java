/*
 * Binds a LinearLayout root whose inner LinearLayout includes two sub-bindings, a TitleBarBinding
 * and a JobHeaderBinding, plus a MagicIndicator and a ViewPager found by id. The constructor maps
 * six slots and registers both includes as contained children. Invalidation, pending checks and
 * executeBindings all fan out to both children. A field-0 change from either child sets that
 * child's own dirty bit here and triggers a rebind.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.valtevia.yxqn.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EvaluationActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout contentLayout;
    public final MagicIndicator indicator;
    public final JobHeaderBinding postScheduleItem;
    public final ViewPager pager;
    /**
     * Bit value 1 tracks postScheduleItem, 2 tracks viewTitle, and 4 is the invalidate-all bit.
     * The initial -1 sets all of them before the first pass.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TitleBarBinding viewTitle;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // Both includes hang under slot 1 (contentLayout), not under the root: view_title fills
        // slot 2 and post_schedule_view_item fills slot 3.
        includes.setIncludes(1, new String[]{"view_title", "post_schedule_view_item"}, new int[]{2, 3}, new int[]{R.layout.view_title, R.layout.post_schedule_view_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_indicator, 4);
        viewsWithIds.put(R.id.view_page, 5);
    }

    public EvaluationActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two observed local fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.indicator = (MagicIndicator) bindings[4];
        this.pager = (ViewPager) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (TitleBarBinding) bindings[2];
        setContainedBinding(this.viewTitle);
        // The post_schedule_view_item include is cast to JobHeaderBinding, so that layout's
        // binding object must be a JobHeaderBinding or construction fails with a
        // ClassCastException.
        this.postScheduleItem = (JobHeaderBinding) bindings[3];
        setContainedBinding(this.postScheduleItem);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.viewTitle.invalidateAll();
        this.postScheduleItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Short-circuits: if the title bar is pending, the schedule item is not asked.
        if (this.viewTitle.hasPendingBindings() || this.postScheduleItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static EvaluationActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/evaluation_activity_0".equals(view.getTag())) {
            return new EvaluationActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewTitle);
        // Children run in a fixed order, title bar first, both within this same pass.
        executeBindingsOn(this.postScheduleItem);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field ids follow the bit layout: id 0 is postScheduleItem (bit value 1) and id
            // 1 is viewTitle (bit value 2). For example, a field-0 change from viewTitle arrives
            // as localFieldId 1 and ORs in 2.
            case 0:
                return onChangePostScheduleItem((JobHeaderBinding) object, fieldId);
            case 1:
                return onChangeViewTitle((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewTitle(TitleBarBinding ViewTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePostScheduleItem(JobHeaderBinding PostScheduleItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
