/*
 * Maps the interview-booking layout into typed fields and ties the included title bar binding to
 * this one. Two static tables give mapBindings six slots. The constructor casts them, registers
 * the title bar and schedules the first bind. The dirty flags are shared under this object's lock:
 * invalidateAll and onFieldChange set them, hasPendingBindings reads them and executeBindings
 * clears them. The invalidate, pending-check and execute steps then pass on to the title bar.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Binding for facingface_activity (booking a face-to-face interview): the included view_title, the
 * day tabs, the pager of time slots, a tip line and the submit button.
 */
public class FacingFaceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final RecyclerView recyclerView;
    public final TextView submitButton;
    public final TextView tipsText;
    public final TitleBarBinding titleBar;
    public final ViewPager viewPager;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 0 mark a change in an included binding,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Six slots: root 0, title bar 1, day list 2, pager 3, tip 4 and submit button 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recycler_view, 2);
        viewsWithIds.put(R.id.view_pager, 3);
        viewsWithIds.put(R.id.tips_text, 4);
        viewsWithIds.put(R.id.submit_button, 5);
    }

    public FacingFaceBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field for the title bar include, the bound that onFieldChange checks.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.recyclerView = (RecyclerView) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.tipsText = (TextView) bindings[4];
        this.submitButton = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with the full-rebind mark set, so the first bind also reaches the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L << 1;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                // Pending when any bit is set: 2 from a full invalidation, 1 from the include.
                return true;
            }
        }
        // Only reached when this binding's own flags are zero.
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FacingFaceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the exception below.
        if ("layout/facingface_activity_0".equals(view.getTag())) {
            return new FacingFaceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending work in this pass, after this binding's flags are zeroed.
        executeBindingsOn(this.titleBar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 0 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Example: local field 0 with fieldId 0 ORs in 1, while a notification with any
                // other fieldId returns false and leaves the flags alone.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
