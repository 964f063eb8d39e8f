/*
 * Builds one progress step from four included layouts: a simple line, a first-round block, an
 * invitation block and a no-information block. Each include has its own binding, held as a field.
 * invalidateAll, hasPendingBindings and executeBindings each act on the parent's flag and then on
 * all four children, in one fixed order. Change notices for the children arrive in onFieldChange,
 * which sets one flag bit per child.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.valtevia.yxqn.R;

/**
 * Binding for item_schedule_main: one step of the application progress. The adapter shows the
 * plain line and, by step, the first-round, invitation or no-information block.
 */
public class ItemScheduleMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ScheduleChushaiBinding chushai;
    public final ItemScheduleContactBinding contact;
    public final ItemScheduleNoBinding noInfo;
    public final ItemScheduleSimpleBinding simple;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 3 mark a change in an included binding,
     * bit 4 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Five slots in total: the root and the four includes.
        includes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 0, the root, holds four includes at slots 1 to 4, and the three arrays line up by
        // position. For example, item_schedule_yaoqing goes to slot 3 with
        // R.layout.item_schedule_yaoqing, so the cast of bindings[3] to ItemScheduleContactBinding
        // must match the binding that layout produces.
        includes.setIncludes(0, new String[]{"item_schedule_simple", "item_schedule_chushai", "item_schedule_yaoqing", "item_schedule_no"}, new int[]{1, 2, 3, 4},
                new int[]{R.layout.item_schedule_simple, R.layout.item_schedule_chushai, R.layout.item_schedule_yaoqing, R.layout.item_schedule_no});
        // No view is looked up by id.
        viewsWithIds = null;
    }

    public ItemScheduleMainBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the number of local fields the base class tracks for change notices, one per
        // included binding.
        super(bindingComponent, root, 4);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.simple = (ItemScheduleSimpleBinding) bindings[1];
        // Makes this binding the child's container, so a rebind the child requests is passed up
        // and run from this binding's executeBindings.
        setContainedBinding(this.simple);
        this.chushai = (ScheduleChushaiBinding) bindings[2];
        setContainedBinding(this.chushai);
        this.contact = (ItemScheduleContactBinding) bindings[3];
        setContainedBinding(this.contact);
        this.noInfo = (ItemScheduleNoBinding) bindings[4];
        setContainedBinding(this.noInfo);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 (value 16) lies above the four per-child bits, so a full invalidation stays
            // distinct from a single child's change.
            this.mDirtyFlags = 1L << 4;
        }
        // The children are invalidated as well, since setting only the parent's flag would leave
        // their own flags untouched.
        this.simple.invalidateAll();
        this.chushai.invalidateAll();
        this.contact.invalidateAll();
        this.noInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the parent's own flag, so the result is true when any one of the five
        // flags is nonzero.
        if (this.simple.hasPendingBindings()) {
            return true;
        }
        if (this.chushai.hasPendingBindings()) {
            return true;
        }
        if (this.contact.hasPendingBindings()) {
            return true;
        }
        if (this.noInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ItemScheduleMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/item_schedule_main_0".equals(view.getTag())) {
            return new ItemScheduleMainBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The order follows the include slots. Each call runs that child's pending bindings, which
        // only clears the child's flag.
        executeBindingsOn(this.simple);
        executeBindingsOn(this.chushai);
        executeBindingsOn(this.contact);
        executeBindingsOn(this.noInfo);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 3 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 4 && fieldId == 0) {
            synchronized (this) {
                // Example: a notice from contact (local field 2) ORs in value 4. A notice with
                // fieldId other than 0, or with localFieldId 4 or above, falls through and returns
                // false.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
