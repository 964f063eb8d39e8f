/*
 * Binds the job_type_search_activity layout: an included title bar with its own binding, the
 * search field, a clear icon, the result list and an empty-state container. The constructor maps a
 * 6-slot tree, adopts the title binding as a child and invalidates both. After that,
 * invalidateAll, hasPendingBindings and executeBindings each cover this binding and then the title
 * binding. A change report for local id 0 becomes dirty bit 0, and all other ids are declined.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtevia.yxqn.R;

/**
 * Binding for job_type_search_activity (search job types): the included view_title, the search
 * box with its clear button, the results and the empty hint.
 */
public class JobTypeSearchActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final ImageView imgDel;
    public final LinearLayout viewEmpty;
    public final RecyclerView viewList;
    public final EditText viewSearch;
    public final TitleBarBinding viewTitle;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 0 mark a change in an included binding,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Six slots: the root at 0, the title include at 1, and the four ids at 2 to 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The root contains view_title, which is placed in slot 1 as a TitleBarBinding instead of
        // a View.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_search, 2);
        viewsWithIds.put(R.id.img_del, 3);
        viewsWithIds.put(R.id.view_list, 4);
        viewsWithIds.put(R.id.view_empty, 5);
    }

    public JobTypeSearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One local field id, matching the id below 1 that onFieldChange accepts.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.viewTitle = (TitleBarBinding) bindings[1];
        // Links the title binding as a child before invalidateAll below calls into it.
        setContainedBinding(this.viewTitle);
        this.viewSearch = (EditText) bindings[2];
        this.imgDel = (ImageView) bindings[3];
        this.viewList = (RecyclerView) bindings[4];
        this.viewEmpty = (LinearLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Placed after viewTitle is assigned, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (value 2) marks a full invalidation, leaving bit 0 for title changes.
            this.mDirtyFlags = 1L << 1;
        }
        // Also invalidates the title, so a full refresh covers it.
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending title rebind counts as pending here.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static JobTypeSearchActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/job_type_search_activity_0".equals(view.getTag())) {
            return new JobTypeSearchActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title's pending bindings after this binding's flags are reset.
        executeBindingsOn(this.viewTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 0 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Example: with flags at 2, a report for id 0 makes them 3; the next pass clears
                // them to 0.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
