/*
 * Gives a list adapter typed access to the ten views of a quick-apply job row. The static table
 * assigns each view id a slot, mapBindings fills an eleven-slot array from the inflated row, and
 * the constructor casts each slot to a field. There are no variables or observed fields, so the
 * flag cycle only marks and clears a pending rebind.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Job row of the quick-apply list: a check box, title, wage, company, area, pay time and tags.
 * The field names are the short ones its adapter reads.
 */
public class PostJobFastViewBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    /**
     * Slot per id; slot 1 must hold a CheckBox and slot 3 an ImageView to match the casts below.
     */
    private static final SparseIntArray viewsWithIds;
    public final CheckBox a;
    public final TextView b;
    public final TextView c;
    public final TextView d;
    public final TextView e;
    public final ImageView f;
    public final TextView g;
    public final TextView i;
    public final TextView j;
    public final TextView k;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cb_check, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.img_recommend, 3);
        viewsWithIds.put(R.id.tv_wage, 4);
        viewsWithIds.put(R.id.tv_company, 5);
        viewsWithIds.put(R.id.tv_area, 6);
        viewsWithIds.put(R.id.tv_pay_time, 7);
        viewsWithIds.put(R.id.tv_tag1, 8);
        viewsWithIds.put(R.id.tv_tag2, 9);
        viewsWithIds.put(R.id.tv_tag3, 10);
    }

    public PostJobFastViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root at 0 and the ten ids of the table.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        // The field letters follow no slot order, so moving an id to another slot in the table
        // means finding here the field that is cast from it.
        this.a = (CheckBox) bindings[1];
        this.k = (TextView) bindings[2];
        this.f = (ImageView) bindings[3];
        this.e = (TextView) bindings[4];
        this.b = (TextView) bindings[5];
        this.d = (TextView) bindings[6];
        this.c = (TextView) bindings[7];
        this.i = (TextView) bindings[8];
        this.g = (TextView) bindings[9];
        this.j = (TextView) bindings[10];
        // Records this binding on the root so the library can return it for that view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static PostJobFastViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so binding the same row view twice throws here.
        if (!"layout/post_job_fast_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PostJobFastViewBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; nothing is written to the views.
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
        // Any nonzero flag means pending; a rebind here changes nothing but the flag.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so changes never mark the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }
}
