/*
 * Binds the job_info_question layout, whose root is a ConstraintLayout, by mapping its five named
 * views once into public fields through the slot table and mapBindings. It has no variables or
 * observed fields, so its dirty flag only says whether a rebind is pending. bind checks the root's
 * layout tag first; JobInfoFragBinding also holds one of these as an included child.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class JobInfoQuestionBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final TextView textView13;
    public final TextView textView16;
    public final TextView textView18;
    private long mDirtyFlags;
    private final ConstraintLayout rootLayout;
    public final View viewDivider;
    public final LinearLayout viewQuestion;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.view takes slot 1, which the constructor casts to viewDivider; the other ids fill
        // slots 2 to 5.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.textView13, 2);
        sViewsWithIds.put(R.id.textView16, 3);
        sViewsWithIds.put(R.id.view_question, 4);
        sViewsWithIds.put(R.id.textView18, 5);
    }

    public JobInfoQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Six slots: 0 for the root ConstraintLayout and 1 to 5 for the table entries.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        textView13 = (TextView)bindings[2];
        textView16 = (TextView)bindings[3];
        textView18 = (TextView)bindings[5];
        viewDivider = (View)bindings[1];
        viewQuestion = (LinearLayout)bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static JobInfoQuestionBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // A root with any other tag, or none, reaches the exception below.
        if("layout/job_info_question_0".equals(view.getTag())) {
            return new JobInfoQuestionBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Clears the flag set by invalidateAll; no view value is written.
        synchronized(this) {
            long l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is reported as handled, and the value is dropped.
        return true;
    }
}
