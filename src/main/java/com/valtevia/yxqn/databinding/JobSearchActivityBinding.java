/*
 * Binds the job_search_activity layout: a title bar and a suggestion table, each an included
 * layout with its own binding, plus the search field, result lists for companies and jobs, a
 * refresh layout and an empty-state text. The constructor maps a 16-slot tree, adopts both
 * included bindings as children and invalidates everything. invalidateAll, hasPendingBindings and
 * executeBindings handle this binding's flags first, then the title binding, then the table
 * binding. onFieldChange turns a change report for local id 0 or 1 into dirty bit 0 or 1.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;

/**
 * Binding for job_search_activity (job search): the included view_title and the search box;
 * below, the included suggestion table, or the results: related companies, related jobs in the
 * refresh layout, and the empty hint.
 */
public class JobSearchActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final EditText edInput;
    public final TextView jobMoer;
    public final RecyclerView rcCom;
    public final RecyclerView rcJob;
    public final MySmartRefreshLayout refreshLayout;
    public final SearchJobTableBinding searchJobTable;
    public final TextView tvClose;
    public final TextView tvCompany;
    public final TextView viewCompany;
    public final LinearLayout viewContent;
    public final LinearLayout viewContentCom;
    public final View viewLine;
    public final TextView viewNoMsg;
    public final TitleBarBinding viewTitle;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 1 mark a change in an included binding,
     * bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // 16 slots: the root at 0, the title include at 1, ids at 2, 3 and 6 to 15, the table's
        // container at 4 and the table include at 5.
        includes = new ViewDataBinding.IncludedLayouts(16);
        // The root in slot 0 contains view_title, which becomes the TitleBarBinding in slot 1.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        // The container view in slot 4 holds search_job_table, which becomes the
        // SearchJobTableBinding in slot 5; slot 4 gets no field and only has its tag cleared.
        includes.setIncludes(4, new String[]{"search_job_table"}, new int[]{5},
                new int[]{R.layout.search_job_table});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ed_input, 2);
        viewsWithIds.put(R.id.tv_close, 3);
        viewsWithIds.put(R.id.view_content, 6);
        viewsWithIds.put(R.id.view_content_com, 7);
        viewsWithIds.put(R.id.tv_company, 8);
        viewsWithIds.put(R.id.view_company, 9);
        viewsWithIds.put(R.id.rc_com, 10);
        viewsWithIds.put(R.id.view_line, 11);
        viewsWithIds.put(R.id.job_moer, 12);
        viewsWithIds.put(R.id.refresh_layout, 13);
        viewsWithIds.put(R.id.rc_job, 14);
        viewsWithIds.put(R.id.view_no_msg, 15);
    }

    public JobSearchActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Two local field ids, one for each included binding, matching the test for less than 2 in
        // onFieldChange.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.viewTitle = (TitleBarBinding) bindings[1];
        setContainedBinding(this.viewTitle);
        this.edInput = (EditText) bindings[2];
        this.tvClose = (TextView) bindings[3];
        // Slot 5 holds a binding object rather than a view, because it was declared as an include
        // above.
        this.searchJobTable = (SearchJobTableBinding) bindings[5];
        setContainedBinding(this.searchJobTable);
        this.viewContent = (LinearLayout) bindings[6];
        this.viewContentCom = (LinearLayout) bindings[7];
        this.tvCompany = (TextView) bindings[8];
        this.viewCompany = (TextView) bindings[9];
        this.rcCom = (RecyclerView) bindings[10];
        this.viewLine = (View) bindings[11];
        this.jobMoer = (TextView) bindings[12];
        this.refreshLayout = (MySmartRefreshLayout) bindings[13];
        this.rcJob = (RecyclerView) bindings[14];
        this.viewNoMsg = (TextView) bindings[15];
        ((View) bindings[0]).setTag(null);
        ((View) bindings[4]).setTag(null);
        setRootTag(root);
        // Runs after both included bindings are assigned, because invalidateAll calls into each
        // one and would fail on a null field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-invalidation flag and sits above the two bits reserved for the
            // includes: 1L << 2 = 4.
            this.mDirtyFlags = 1L << 2;
        }
        // Both included bindings are marked dirty too, so a full refresh reaches the title and the
        // table.
        this.viewTitle.invalidateAll();
        this.searchJobTable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        // Checked after the title; if either child is pending, the whole screen counts as pending.
        if (this.searchJobTable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static JobSearchActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/job_search_activity_0".equals(view.getTag())) {
            return new JobSearchActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Local flags are cleared first, then each child runs its own pending bindings in the
        // order they were declared: title, then table.
        executeBindingsOn(this.viewTitle);
        executeBindingsOn(this.searchJobTable);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 1 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                // Example: with flags at 0, a report for id 1 gives 1L << 1 = 2; id 2 or above
                // falls through to return false.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
