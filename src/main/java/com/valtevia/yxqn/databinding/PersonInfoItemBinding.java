/*
 * Gives typed access to a form whose ScrollView root holds five RelativeLayouts, an ImageView, an
 * EditText, two RadioGroups with two RadioButtons each, and four TextViews. The static id table
 * numbers these 17 views from 1 to 17, and mapBindings fills an 18-slot array with the root at 0.
 * The constructor then casts each slot into its public field. With no variables in the layout,
 * invalidateAll sets the dirty flag and executeBindings clears it, and neither updates a view.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Personal information form: photo, name, sex, identity and the picker rows.
 */
public class PersonInfoItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final EditText editName;
    public final ImageView imgHeader;
    public final RelativeLayout itemData;
    public final RelativeLayout itemEd;
    public final RelativeLayout itemHeader;
    public final RelativeLayout itemHome;
    public final RelativeLayout itemWork;
    /**
     * Starts with every bit set, so a new binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public final RadioButton radioAdult;
    public final RadioGroup radioGroupIdentity;
    public final RadioGroup radioGroupSex;
    public final RadioButton radioMan;
    public final RadioButton radioStudent;
    public final RadioButton radioWoman;
    private final ScrollView rootLayout;
    public final TextView txtData;
    public final TextView txtEd;
    public final TextView txtHome;
    public final TextView txtWork;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Each slot number must equal the index the constructor casts; moving a put without its
        // cast gives a field the wrong view or throws ClassCastException.
        viewsWithIds.put(R.id.item_header, 1);
        viewsWithIds.put(R.id.img_header, 2);
        viewsWithIds.put(R.id.edit_name, 3);
        viewsWithIds.put(R.id.radio_group_sex, 4);
        viewsWithIds.put(R.id.radio_man, 5);
        viewsWithIds.put(R.id.radio_woman, 6);
        viewsWithIds.put(R.id.radio_group_identity, 7);
        viewsWithIds.put(R.id.radio_student, 8);
        viewsWithIds.put(R.id.radio_adult, 9);
        viewsWithIds.put(R.id.item_data, 10);
        viewsWithIds.put(R.id.txt_data, 11);
        viewsWithIds.put(R.id.item_home, 12);
        viewsWithIds.put(R.id.txt_home, 13);
        viewsWithIds.put(R.id.item_ed, 14);
        viewsWithIds.put(R.id.txt_ed, 15);
        viewsWithIds.put(R.id.item_work, 16);
        viewsWithIds.put(R.id.txt_work, 17);
    }

    public PersonInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 18 slots: the root at 0 plus the 17 ids above.
        Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        this.rootLayout = (ScrollView) bindings[0];
        // Clears the layout tag that bind checks; setRootTag below then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.itemHeader = (RelativeLayout) bindings[1];
        this.imgHeader = (ImageView) bindings[2];
        this.editName = (EditText) bindings[3];
        this.radioGroupSex = (RadioGroup) bindings[4];
        this.radioMan = (RadioButton) bindings[5];
        this.radioWoman = (RadioButton) bindings[6];
        this.radioGroupIdentity = (RadioGroup) bindings[7];
        this.radioStudent = (RadioButton) bindings[8];
        this.radioAdult = (RadioButton) bindings[9];
        this.itemData = (RelativeLayout) bindings[10];
        this.txtData = (TextView) bindings[11];
        this.itemHome = (RelativeLayout) bindings[12];
        this.txtHome = (TextView) bindings[13];
        this.itemEd = (RelativeLayout) bindings[14];
        this.txtEd = (TextView) bindings[15];
        this.itemWork = (RelativeLayout) bindings[16];
        this.txtWork = (TextView) bindings[17];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static PersonInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/person_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new PersonInfoItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the same lock that invalidateAll and
        // hasPendingBindings take, so a concurrent invalidation is either cleared here or seen
        // afterwards.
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
        // Replaces all bits with bit 0 alone, then asks the base class to schedule a rebind.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observed fields, so every change notice is declined.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
