/*
 * Holds typed references to the head section of the resume: the avatar and sex images, the name,
 * age and info texts, and the root layout. mapBindings fills six slots from the id table and the
 * constructor casts each one to its field. Unlike the other sections, the root is exposed as a
 * public field. There are no variables or observed fields, so invalidateAll and executeBindings
 * only set and clear a flag; inside the resume page they are driven by that page's binding.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Head section of the resume: avatar, name, sex, age and a line of details. The whole section is
 * the root, which opens the personal information page.
 */
public class ResumeHeadViewBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    /**
     * Slots 1 to 5 in layout order; the casts below must match, since slots 1 and 3 are images and
     * the rest texts.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView ivAvatar;
    public final ImageView ivSex;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Slot 0, the root of the section; public, so callers reach the whole head through it.
     */
    public final RelativeLayout rlPersonInfo;
    public final TextView tvAge;
    public final TextView tvInfo;
    public final TextView tvName;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_avatar, 1);
        viewsWithIds.put(R.id.tv_name, 2);
        viewsWithIds.put(R.id.iv_sex, 3);
        viewsWithIds.put(R.id.tv_age, 4);
        viewsWithIds.put(R.id.tv_info, 5);
    }

    public ResumeHeadViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0 and the five ids.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.rlPersonInfo = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root after mapBindings has read it.
        this.rlPersonInfo.setTag(null);
        this.ivAvatar = (ImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        this.ivSex = (ImageView) bindings[3];
        this.tvAge = (TextView) bindings[4];
        this.tvInfo = (TextView) bindings[5];
        // Records this binding on the root so the library can return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static ResumeHeadViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so a second bind on the same view throws.
        if (!"layout/resume_head_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ResumeHeadViewBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there is no value to write to any view.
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
        // 1 is the only bit used; hasPendingBindings reads it as pending until executeBindings
        // runs.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and ignores the value.
        return true;
    }
}
