package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Bound phone number page: the number, when it was bound, and the button to change it.
 */
public class PhoneActBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView bindTimeText;
    public final TextView changePhone;
    private long mDirtyFlags = -1L;
    public final TextView phoneText;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleLayout;

    static {
        // Slot count 5: the root at 0, then the views in the order they stand in the layout.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.phone_text, 2);
        viewsWithIds.put(R.id.bind_time_text, 3);
        viewsWithIds.put(R.id.change_phone, 4);
    }

    public PhoneActBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot per included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleLayout);
        this.phoneText = (TextView) bindings[2];
        this.bindTimeText = (TextView) bindings[3];
        this.changePhone = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static PhoneActBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/phone_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PhoneActBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        ViewDataBinding.executeBindingsOn(this.titleLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in an included binding counts as pending here too.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 1 marks a full rebind; the lower bits are set by the included bindings.
        synchronized(this) { this.mDirtyFlags = 2L; }
        this.titleLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is included binding i; only fieldId 0 (_all) marks this binding dirty.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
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
