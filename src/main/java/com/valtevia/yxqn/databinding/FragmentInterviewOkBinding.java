/*
 * Gives typed access to three StarViewGroup rating rows and a submit text view under a
 * LinearLayout root. The constructor has mapBindings fill 5 slots from the id table, copies them
 * into fields, clears the root's layout tag, attaches itself to the root and marks itself dirty.
 * The dirty flag is the only state, and nothing is bound from expressions.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.StarViewGroup;

/**
 * Interview evaluation, went to the interview: three star rows and the submit button.
 */
public class FragmentInterviewOkBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;
    public final StarViewGroup starEnv;
    public final StarViewGroup starReal;
    public final StarViewGroup starTotal;
    public final TextView tvSubmit;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // Ids map to slots 1 to 4 in the order env, real, total, submit; slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.star_env, 1);
        viewsWithIds.put(R.id.star_real, 2);
        viewsWithIds.put(R.id.star_total, 3);
        viewsWithIds.put(R.id.tv_submit, 4);
    }

    public FragmentInterviewOkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // A StarViewGroup cast below throws ClassCastException if the layout holds another view
        // type under that id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.starEnv = (StarViewGroup) bindings[1];
        this.starReal = (StarViewGroup) bindings[2];
        this.starTotal = (StarViewGroup) bindings[3];
        this.tvSubmit = (TextView) bindings[4];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FragmentInterviewOkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag "layout/interview_ok_fragment_0" on the root is accepted; a null or
        // different tag throws.
        if (!"layout/interview_ok_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentInterviewOkBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // No expressions depend on the flags, so this only marks the binding clean, and
        // hasPendingBindings then returns false until the next invalidateAll.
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
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
