/*
 * Holds typed references to a settings block of three picker rows (city, job, salary), each a row
 * layout with a text and an arrow image, plus a further row with its own text. The constructor has
 * mapBindings fill a 12-slot array from the id table, copies each slot into a typed field and
 * marks the binding dirty. bind() checks the root's layout tag before building one. No variables
 * or observed fields feed it, so a rebind only resets the dirty flag.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Flash job settings: city, job and salary pickers, and the switch row.
 */
public class FlashJobContentBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the eleven ids take slots 1 to 11.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView cityArrow;
    public final LinearLayout cityLayout;
    public final TextView cityText;
    public final ImageView jobArrow;
    public final LinearLayout jobLayout;
    public final TextView jobText;
    /**
     * Dirty bits: -1 until the constructor calls invalidateAll, which sets 1; executeBindings sets
     * it back to 0.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final ImageView salaryArrow;
    public final LinearLayout salaryLayout;
    public final TextView salaryText;
    public final LinearLayout switchLayout;
    public final TextView switchText;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.city_layout, 1);
        viewsWithIds.put(R.id.city_text, 2);
        viewsWithIds.put(R.id.city_arrow, 3);
        viewsWithIds.put(R.id.job_layout, 4);
        viewsWithIds.put(R.id.job_text, 5);
        viewsWithIds.put(R.id.job_arrow, 6);
        viewsWithIds.put(R.id.salary_layout, 7);
        viewsWithIds.put(R.id.salary_text, 8);
        viewsWithIds.put(R.id.salary_arrow, 9);
        viewsWithIds.put(R.id.switch_layout, 10);
        viewsWithIds.put(R.id.switch_text, 11);
    }

    public FlashJobContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count, the root plus the eleven mapped ids; a cast below throws
        // ClassCastException if a view in the layout has a different type than its field.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's layout tag is needed only to find it; it is cleared before setRootTag
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.cityLayout = (LinearLayout) bindings[1];
        this.cityText = (TextView) bindings[2];
        this.cityArrow = (ImageView) bindings[3];
        this.jobLayout = (LinearLayout) bindings[4];
        this.jobText = (TextView) bindings[5];
        this.jobArrow = (ImageView) bindings[6];
        this.salaryLayout = (LinearLayout) bindings[7];
        this.salaryText = (TextView) bindings[8];
        this.salaryArrow = (ImageView) bindings[9];
        this.switchLayout = (LinearLayout) bindings[10];
        this.switchText = (TextView) bindings[11];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static FlashJobContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/view_falsh_item_0" is accepted; any other tag, null included,
        // throws with the tag in the message.
        if (!"layout/view_falsh_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FlashJobContentBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing here is bound to an expression, so running the bindings only marks the binding
        // clean.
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
