package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Settings page: the bound phone number, the app version and logging out.
 */
public class SetingsActBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;
    public final RelativeLayout rlPhone;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvLoginOut;
    public final TextView tvPhone;
    public final TextView tvVersion;

    static {
        // Slot count 6: the root at 0, then the views in the order they stand in the layout.
        includes = new IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_phone, 2);
        viewsWithIds.put(R.id.tv_phone, 3);
        viewsWithIds.put(R.id.tv_version, 4);
        viewsWithIds.put(R.id.tv_login_out, 5);
    }

    public SetingsActBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot per included binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.rlPhone = (RelativeLayout) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        this.tvVersion = (TextView) bindings[4];
        this.tvLoginOut = (TextView) bindings[5];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static SetingsActBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/setings_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SetingsActBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        ViewDataBinding.executeBindingsOn(this.titleBar);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 1 marks a full rebind; the lower bits are set by the included bindings.
        synchronized(this) { this.mDirtyFlags = 2L; }
        this.titleBar.invalidateAll();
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
