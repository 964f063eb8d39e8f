/*
 * Binds a RelativeLayout root that includes a title-bar sub-binding and holds seventeen id-mapped
 * children (text views, edit fields, rows and a button bar) to public fields. The constructor maps
 * all nineteen slots, attaches the included TitleBarBinding as a contained child, and schedules a
 * first pass. Invalidation, pending checks and executeBindings each forward to that child, so the
 * title bar is refreshed together with this screen. Changes the child reports through
 * onFieldChange set this binding's low dirty bit and trigger a rebind.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class EdActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final LinearLayout buttons;
    public final RelativeLayout comItem;
    public final TextView companyTip;
    public final TextView del;
    public final TextView ed;
    public final RelativeLayout edItem;
    public final TextView edTips;
    public final EditText edContent;
    public final TextView endTime;
    public final RelativeLayout endTimeItem;
    public final EditText pro;
    public final TextView save;
    public final EditText school;
    public final TextView scLeft;
    public final TextView startTime;
    public final RelativeLayout startTimeItem;
    public final TextView zaixiao;
    /**
     * Bit value 1 marks a change reported by the title-bar child, and value 2 is the
     * invalidate-all bit. The initial -1 has every bit set, so work is pending before the first
     * pass.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;
    public final TitleBarBinding viewTitle;

    static {
        includes = new ViewDataBinding.IncludedLayouts(19);
        // The view_title include sits directly under slot 0 (the root), and its binding goes to
        // slot 1.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_sc_left, 2);
        viewsWithIds.put(R.id.tv_school, 3);
        viewsWithIds.put(R.id.item_com, 4);
        viewsWithIds.put(R.id.tv_company_tip, 5);
        viewsWithIds.put(R.id.tv_pro, 6);
        viewsWithIds.put(R.id.item_ed, 7);
        viewsWithIds.put(R.id.tv_ed, 8);
        viewsWithIds.put(R.id.item_start_time, 9);
        viewsWithIds.put(R.id.tv_start_time, 10);
        viewsWithIds.put(R.id.item_end_time, 11);
        viewsWithIds.put(R.id.tv_end_time, 12);
        viewsWithIds.put(R.id.tv_zaixiao, 13);
        viewsWithIds.put(R.id.ed_content, 14);
        viewsWithIds.put(R.id.tv_ed_tips, 15);
        viewsWithIds.put(R.id.view_but, 16);
        viewsWithIds.put(R.id.tv_del, 17);
        viewsWithIds.put(R.id.tv_save, 18);
    }

    public EdActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field: the included title binding, which onFieldChange
        // receives as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 19, includes, viewsWithIds);
        this.buttons = (LinearLayout) bindings[16];
        this.comItem = (RelativeLayout) bindings[4];
        this.companyTip = (TextView) bindings[5];
        this.del = (TextView) bindings[17];
        this.ed = (TextView) bindings[8];
        this.edItem = (RelativeLayout) bindings[7];
        this.edTips = (TextView) bindings[15];
        this.edContent = (EditText) bindings[14];
        this.endTime = (TextView) bindings[12];
        this.endTimeItem = (RelativeLayout) bindings[11];
        this.pro = (EditText) bindings[6];
        this.save = (TextView) bindings[18];
        this.school = (EditText) bindings[3];
        this.scLeft = (TextView) bindings[2];
        this.startTime = (TextView) bindings[10];
        this.startTimeItem = (RelativeLayout) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewTitle = (TitleBarBinding) bindings[1];
        // Registering the include as contained makes it report its changes to this binding rather
        // than schedule its own passes.
        setContainedBinding(this.viewTitle);
        this.zaixiao = (TextView) bindings[13];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // The child is invalidated too, so the next pass re-runs its bindings through
        // executeBindingsOn.
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are read under the lock, and the child is queried only after that lock is
            // released, so this binding's monitor is not held while the child takes its own.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static EdActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/ed_activity_0".equals(view.getTag())) {
            return new EdActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the child runs, so a change the child reports during its
            // pass sets a fresh bit and is not lost.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewTitle((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewTitle(TitleBarBinding ViewTitle, int fieldId) {
        // Only field id 0 counts as a change here; any other id returns false and no rebind is
        // requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
