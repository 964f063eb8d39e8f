/*
 * Binds a layout whose LinearLayout root holds five TextViews, an EditText, two ImageViews and
 * three RelativeLayouts to typed fields. The slot table and the 12-slot array that mapBindings
 * fills decide which view lands in each field, with the root in slot 0. No variables are bound, so
 * executeBindings only resets the dirty flag that invalidateAll sets, and hasPendingBindings
 * reports whether that flag is non-zero.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * First-run personal data form: name, sex, birthday, education and working years.
 */
public class PersonalDataActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout birthdayLayout;
    public final TextView birthdayText;
    public final RelativeLayout educationLayout;
    public final TextView educationText;
    public final ImageView femaleImage;
    public final ImageView maleImage;
    /**
     * -1 sets all 64 bits, so the binding counts as pending until it first executes.
     */
    private long mDirtyFlags = -1L;
    public final EditText nameEdit;
    private final LinearLayout rootLayout;
    public final TextView skipText;
    public final TextView submitText;
    public final RelativeLayout workYearsLayout;
    public final TextView workYearsText;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow layout order; each must equal the index the constructor casts.
        viewsWithIds.put(R.id.skip_text, 1);
        viewsWithIds.put(R.id.name_edit, 2);
        viewsWithIds.put(R.id.male_image, 3);
        viewsWithIds.put(R.id.female_image, 4);
        viewsWithIds.put(R.id.birthday_layout, 5);
        viewsWithIds.put(R.id.birthday_text, 6);
        viewsWithIds.put(R.id.education_layout, 7);
        viewsWithIds.put(R.id.education_text, 8);
        viewsWithIds.put(R.id.work_years_layout, 9);
        viewsWithIds.put(R.id.work_years_text, 10);
        viewsWithIds.put(R.id.submit_text, 11);
    }

    public PersonalDataActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the root plus the 11 ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag once the views are mapped; setRootTag then stores this binding on
        // the root.
        this.rootLayout.setTag(null);
        this.skipText = (TextView) bindings[1];
        this.nameEdit = (EditText) bindings[2];
        this.maleImage = (ImageView) bindings[3];
        this.femaleImage = (ImageView) bindings[4];
        this.birthdayLayout = (RelativeLayout) bindings[5];
        this.birthdayText = (TextView) bindings[6];
        this.educationLayout = (RelativeLayout) bindings[7];
        this.educationText = (TextView) bindings[8];
        this.workYearsLayout = (RelativeLayout) bindings[9];
        this.workYearsText = (TextView) bindings[10];
        this.submitText = (TextView) bindings[11];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static PersonalDataActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, or none, throws
        // before a binding is built.
        if (!"layout/personal_data_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PersonalDataActivityBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Reads and resets under the lock, so an invalidateAll on another thread is either cleared
        // here or seen by the next hasPendingBindings.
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
        // Bit 0 is the only flag this binding uses.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (count 0 in the constructor), so every notice is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }
}
