/*
 * Binds work_activity: a LinearLayout root with the included title bar in slot 1 and fourteen
 * views mapped by id into slots 2 to 15. Each view is kept in a public final field. The title bar
 * is a child binding: invalidateAll, hasPendingBindings and executeBindings all pass through to
 * it. As a result, the form counts as pending while either binding has a dirty bit, and rebinding
 * the form also rebinds the title bar. The form has no variables, so callers read and write the
 * edit texts and text views directly.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Work experience form: company, job, city, start and end time, the description with its count,
 * and the delete and save buttons.
 */
public class WorkActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final EditText etCompanyName;
    public final EditText etWorkContent;
    /**
     * Bit 1 (value 2) is this binding's full-rebind mark and bit 0 (value 1) is the title bar's
     * change mark. The starting value of -1 sets both until the first execute.
     */
    private long mDirtyFlags = -1L;
    public final RelativeLayout rlEndTime;
    public final RelativeLayout rlJob;
    public final RelativeLayout rlStartTime;
    public final RelativeLayout rlWorkCity;
    private final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvContentCount;
    public final TextView tvDelete;
    public final TextView tvEndTime;
    public final TextView tvJob;
    public final TextView tvSave;
    public final TextView tvStartTime;
    public final TextView tvTemplate;
    public final TextView tvWorkCity;

    static {
        // Slot count 16: the root at 0, then the views in the order they stand in the layout.
        includes = new IncludedLayouts(16);
        // At slot 0 the root holds one include, view_title. Its root goes to slot 1 and is bound
        // as R.layout.view_title.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        // Slot numbers must match the indices read in the constructor. A new view needs its own
        // slot and a larger count, 16 at present, in both IncludedLayouts and mapBindings.
        viewsWithIds.put(R.id.et_company_name, 2);
        viewsWithIds.put(R.id.rl_job, 3);
        viewsWithIds.put(R.id.tv_job, 4);
        viewsWithIds.put(R.id.rl_work_city, 5);
        viewsWithIds.put(R.id.tv_work_city, 6);
        viewsWithIds.put(R.id.rl_start_time, 7);
        viewsWithIds.put(R.id.tv_start_time, 8);
        viewsWithIds.put(R.id.rl_end_time, 9);
        viewsWithIds.put(R.id.tv_end_time, 10);
        viewsWithIds.put(R.id.tv_template, 11);
        viewsWithIds.put(R.id.et_work_content, 12);
        viewsWithIds.put(R.id.tv_content_count, 13);
        viewsWithIds.put(R.id.tv_delete, 14);
        viewsWithIds.put(R.id.tv_save, 15);
    }

    public WorkActivityBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot per included binding.
        super(bindingComponent, root, 1);
        // The array holds the root, the TitleBarBinding built for the include, and the views with
        // ids, indexed as in the tables above.
        Object[] bindings = mapBindings(bindingComponent, root, 16, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBarBinding) bindings[1];
        // Makes this binding the container of the title bar, so a rebind the title bar asks for is
        // requested on this binding instead.
        this.setContainedBinding(this.titleBar);
        this.etCompanyName = (EditText) bindings[2];
        this.rlJob = (RelativeLayout) bindings[3];
        this.tvJob = (TextView) bindings[4];
        this.rlWorkCity = (RelativeLayout) bindings[5];
        this.tvWorkCity = (TextView) bindings[6];
        this.rlStartTime = (RelativeLayout) bindings[7];
        this.tvStartTime = (TextView) bindings[8];
        this.rlEndTime = (RelativeLayout) bindings[9];
        this.tvEndTime = (TextView) bindings[10];
        this.tvTemplate = (TextView) bindings[11];
        // etWorkContent and tvContentCount sit in slots 12 and 13. executeBindings writes nothing
        // to either, so any count shown is set from code outside this binding.
        this.etWorkContent = (EditText) bindings[12];
        this.tvContentCount = (TextView) bindings[13];
        this.tvDelete = (TextView) bindings[14];
        this.tvSave = (TextView) bindings[15];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static WorkActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from work_activity. The tag is checked before any slot is
        // mapped.
        if (!"layout/work_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new WorkActivityBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L; }
        // The local flags are cleared first. The title bar's pending bindings then run right away
        // as part of this pass.
        ViewDataBinding.executeBindingsOn(this.titleBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in an included binding counts as pending here too.
        if (this.titleBar.hasPendingBindings()) {
            // Example: after titleBar.invalidateAll alone, this binding's own flags can be 0 while
            // the form still reports pending through this check.
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Bit 1 marks a full rebind; the lower bits are set by the included bindings.
        synchronized(this) { this.mDirtyFlags = 2L; }
        // The local flag is set first, then the child's, then a single rebind request. That one
        // request covers both, because the child's requests go up to this binding.
        this.titleBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field i is included binding i; only fieldId 0 (_all) marks this binding dirty.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == 0) {
            // With localFieldId 0 this sets bit 0 (value 1), next to the full-rebind bit (value
            // 2).
            synchronized(this) { this.mDirtyFlags |= 1L << localFieldId; }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and its value dropped.
        return true;
    }
}
