/*
 * Binds the menu rows of the me page: maps six RelativeLayout rows and two TextViews into fields,
 * with no variables, observed fields or includes. The constructor checks and maps nine slots,
 * clears the root's layout tag, stores this binding on the root and invalidates. Afterwards the
 * binding keeps a single dirty bit, which invalidateAll sets and executeBindings clears.
 */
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
 * Menu rows of the "me" page.
 */
public class MeFragmentItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;
    public final RelativeLayout rlFlashJob;
    public final RelativeLayout rlHotline;
    public final RelativeLayout rlJobHope;
    public final RelativeLayout rlJobLike;
    public final RelativeLayout rlResume;
    public final RelativeLayout rlSetting;
    private final LinearLayout rootLayout;
    public final TextView tvHotline;
    public final TextView tvLazyMode;

    static {
        includes = null;
        // The eight ids fill slots 1 to 8, in the same order the constructor reads them back.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_resume, 1);
        viewsWithIds.put(R.id.rl_job_hope, 2);
        viewsWithIds.put(R.id.rl_job_like, 3);
        viewsWithIds.put(R.id.rl_flash_job, 4);
        viewsWithIds.put(R.id.tv_lazy_mode, 5);
        viewsWithIds.put(R.id.rl_hotline, 6);
        viewsWithIds.put(R.id.tv_hotline, 7);
        viewsWithIds.put(R.id.rl_setting, 8);
    }

    public MeFragmentItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight id-mapped views. The casts below expect
        // RelativeLayouts in slots 1 to 4, 6 and 8 and TextViews in slots 5 and 7.
        Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlResume = (RelativeLayout) bindings[1];
        this.rlJobHope = (RelativeLayout) bindings[2];
        this.rlJobLike = (RelativeLayout) bindings[3];
        this.rlFlashJob = (RelativeLayout) bindings[4];
        this.tvLazyMode = (TextView) bindings[5];
        this.rlHotline = (RelativeLayout) bindings[6];
        this.tvHotline = (TextView) bindings[7];
        this.rlSetting = (RelativeLayout) bindings[8];
        // Stores this binding on the root view so it can be looked up from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MeFragmentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the layout/me_fragment_item_0 tag is accepted; anything else throws.
        if (!"layout/me_fragment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MeFragmentItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so the pass amounts to clearing the flag.
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag; setting it makes hasPendingBindings true until the next pass.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every notification is turned down and no rebind is requested.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
