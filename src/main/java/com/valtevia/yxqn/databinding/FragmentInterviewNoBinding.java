/*
 * Gives typed access to a reason text field and a submit text view under a LinearLayout root. The
 * constructor maps 3 slots (root 0, reason 1, submit 2), clears the root's layout tag, attaches
 * itself to the root and marks the binding dirty; the dirty flag is the only state.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.valtevia.yxqn.R;

/**
 * Interview evaluation, did not go: the reason and the submit button.
 */
public class FragmentInterviewNoBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;
    public final EditText etReason;
    public final TextView tvSubmit;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_reason, 1);
        viewsWithIds.put(R.id.tv_submit, 2);
    }

    public FragmentInterviewNoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local field slots: nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etReason = (EditText) bindings[1];
        this.tvSubmit = (TextView) bindings[2];
        this.setRootTag(root);
        // Sets the dirty flag to 1 and asks for a rebind; with no expressions the rebind only
        // resets the flag to 0.
        this.invalidateAll();
    }

    public static FragmentInterviewNoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or any tag other than "layout/interview_no_fragment_0" throws a
        // RuntimeException naming the tag.
        if (!"layout/interview_no_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentInterviewNoBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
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
        // The id and value are ignored and nothing is stored.
        return true;
    }
}
