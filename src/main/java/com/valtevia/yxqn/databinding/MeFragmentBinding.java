/*
 * Binds the me page: maps ten id-bound views of the header and completion area, plus two included
 * layouts held as HistoryStatusBinding hs and MeFragmentItemBinding item. Both includes are
 * registered as children. invalidateAll, executeBindings and hasPendingBindings each deal with
 * this binding's own flags first, then with hs and then item. Bit 2 of mDirtyFlags is the
 * full-rebind bit, and onFieldChange sets bits 0 and 1 for local fields 0 and 1.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * The "me" page: the user header, the resume completion bar, the application history strip and
 * the menu rows.
 */
public class MeFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final FrameLayout flCompletion;
    public final HistoryStatusBinding hs;
    public final ImageView imgHead;
    public final ImageView imgPhone;
    public final ImageView imgSex;
    public final MeFragmentItemBinding item;
    /**
     * The -1 sets every bit. It lasts only until invalidateAll in the constructor replaces it with
     * 4.
     */
    private long mDirtyFlags = -1L;
    public final ProgressBar pbCompletion;
    public final RelativeLayout rlHeader;
    private final LinearLayout rootLayout;
    public final TextView tvCompletion;
    public final TextView tvEditResume;
    public final TextView tvJump;
    public final TextView tvName;

    static {
        // Slot count 13: the root at 0, then the views in the order they stand in the layout.
        includes = new IncludedLayouts(13);
        // Both includes are children of slot 0, the root, and fill slots 11 and 12; the layout
        // names, slots and layout ids pair up by position.
        includes.setIncludes(0, new String[]{"me_fragment_hs", "me_fragment_item"}, new int[]{11, 12}, new int[]{R.layout.me_fragment_hs, R.layout.me_fragment_item});
        // The ids take slots 1 to 10, between the root and the two include slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rl_header, 1);
        viewsWithIds.put(R.id.img_head, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.img_sex, 4);
        viewsWithIds.put(R.id.img_phone, 5);
        viewsWithIds.put(R.id.tv_edit_resume, 6);
        viewsWithIds.put(R.id.fl_completion, 7);
        viewsWithIds.put(R.id.pb_completion, 8);
        viewsWithIds.put(R.id.tv_completion, 9);
        viewsWithIds.put(R.id.tv_jump, 10);
    }

    public MeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot per included binding.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout tag on the root is cleared once mapping is done.
        this.rootLayout.setTag(null);
        this.rlHeader = (RelativeLayout) bindings[1];
        this.imgHead = (ImageView) bindings[2];
        this.tvName = (TextView) bindings[3];
        this.imgSex = (ImageView) bindings[4];
        this.imgPhone = (ImageView) bindings[5];
        this.tvEditResume = (TextView) bindings[6];
        this.flCompletion = (FrameLayout) bindings[7];
        this.pbCompletion = (ProgressBar) bindings[8];
        this.tvCompletion = (TextView) bindings[9];
        this.tvJump = (TextView) bindings[10];
        this.hs = (HistoryStatusBinding) bindings[11];
        // Registers hs as a child so that its rebind requests go through this binding; item is
        // registered the same way below.
        this.setContainedBinding(this.hs);
        this.item = (MeFragmentItemBinding) bindings[12];
        this.setContainedBinding(this.item);
        // Stores this binding on the root view so it can be found from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The accepted tag is layout/me_fragment_main_0. Any other tag, or none, throws with the
        // tag that was found.
        if (!"layout/me_fragment_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new MeFragmentBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are reset under the lock before the children run, so a notification that
        // arrives during their pass stays pending.
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        // hs runs before item, and each runs only its own pending work.
        ViewDataBinding.executeBindingsOn(this.hs);
        ViewDataBinding.executeBindingsOn(this.item);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in an included binding counts as pending here too.
        if (this.hs.hasPendingBindings()) {
            return true;
        }
        if (this.item.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 2 marks a full rebind; the lower bits are set by the included bindings.
        synchronized(this) { this.mDirtyFlags = 4L; }
        // The children are invalidated too, so the next pass rebinds them along with this binding.
        this.hs.invalidateAll();
        this.item.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is included binding i; only fieldId 0 (_all) marks this binding dirty.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == 0) {
            // For example, local field 1 ORs in 1L << 1 = 2, so hasPendingBindings reports true
            // until the next executeBindings resets the flags.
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
