package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Personal information page: the title bar, the form and the save button.
 */
public class PersonInfoActBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final PersonInfoItemBinding content;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView txtSave;

    static {
        // Slot count 4: the root at 0, then the views in the order they stand in the layout.
        includes = new IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"view_title", "person_info_item"}, new int[]{1, 2}, new int[]{R.layout.view_title, R.layout.person_info_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.txt_save, 3);
    }

    public PersonInfoActBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot per included binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        this.setContainedBinding(this.titleBar);
        this.content = (PersonInfoItemBinding) bindings[2];
        this.setContainedBinding(this.content);
        this.txtSave = (TextView) bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static PersonInfoActBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/person_info_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PersonInfoActBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        ViewDataBinding.executeBindingsOn(this.titleBar);
        ViewDataBinding.executeBindingsOn(this.content);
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
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 2 marks a full rebind; the lower bits are set by the included bindings.
        synchronized(this) { this.mDirtyFlags = 4L; }
        this.titleBar.invalidateAll();
        this.content.invalidateAll();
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
