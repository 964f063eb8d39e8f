/*
 * Binds the job_info_find_job layout by looking up its five named views once, through a slot table
 * and mapBindings, into public fields. It has no variables, so its dirty flag only records whether
 * a rebind is pending. bind checks the root's layout tag before constructing.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class JobInfoFindJobBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RecyclerView listRc;
    private long mDirtyFlags;
    public final TextView textChange;
    public final TextView textView13;
    private final LinearLayout rootLayout;
    public final View viewDivider;
    public final LinearLayout viewFindJob;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.view goes to slot 1, which the constructor casts to the plain View field
        // viewDivider.
        sViewsWithIds.put(R.id.view, 1);
        sViewsWithIds.put(R.id.textView13, 2);
        sViewsWithIds.put(R.id.text_change, 3);
        sViewsWithIds.put(R.id.list_rc, 4);
        sViewsWithIds.put(R.id.view_find_job, 5);
    }

    public JobInfoFindJobBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mDirtyFlags = -1L;
        // Six slots: slot 0 for the root LinearLayout and slots 1 to 5 from the table above.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        listRc = (RecyclerView)bindings[4];
        rootLayout = (LinearLayout)bindings[0];
        rootLayout.setTag(null);
        textChange = (TextView)bindings[3];
        textView13 = (TextView)bindings[2];
        viewDivider = (View)bindings[1];
        viewFindJob = (LinearLayout)bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static JobInfoFindJobBinding bind(View view, DataBindingComponent dataBindingComponent) {
        // Any other tag, including null, reaches the exception below, whose message shows the tag
        // found.
        if("layout/job_info_find_job_0".equals(view.getTag())) {
            return new JobInfoFindJobBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        // Clears the flag set by invalidateAll and writes no view values, so hasPendingBindings
        // turns false.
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
            // The value 1 is the only pending bit this binding uses; requestRebind then schedules
            // executeBindings.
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
        // Any variable id is reported as handled while its value is dropped.
        return true;
    }
}
