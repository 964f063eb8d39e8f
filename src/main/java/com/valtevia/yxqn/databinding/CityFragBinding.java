/*
 * Maps the city-picker layout's view tree into typed fields and ties the included title bar
 * binding to this one. The static tables give mapBindings the slot of each include and each id
 * view. The constructor casts the slots, registers the child and schedules the first bind.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's dirty flags
 * under its lock and then pass the same step to titleLayout.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.WaveSideBar;

/**
 * Binding for city_frag (city picker): the included view_title, the located city with a relocate
 * button, the city list and the letter side bar.
 */
public class CityFragBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final RecyclerView cityRecycler;
    public final TextView currentCity;
    public final TextView relocate;
    public final WaveSideBar sideBar;
    public final TitleBarBinding titleLayout;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 0 mark a change in an included binding,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Six slots: root 0, title bar 1, then the current city, relocate button, list and side
        // bar at 2 to 5.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.current_city, 2);
        viewsWithIds.put(R.id.relocate, 3);
        viewsWithIds.put(R.id.city_recycler, 4);
        viewsWithIds.put(R.id.side_bar, 5);
    }

    public CityFragBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The casts below assume exactly this slot layout, so a changed table has to be matched
        // here.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.titleLayout = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.currentCity = (TextView) bindings[2];
        this.relocate = (TextView) bindings[3];
        this.cityRecycler = (RecyclerView) bindings[4];
        this.sideBar = (WaveSideBar) bindings[5];
        ((View) bindings[0]).setTag(null);
        // Stores this binding as the root's tag so the bound root can be found again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L << 1;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero means pending, whether from a full invalidation (value 2) or the included
            // bit (value 1).
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static CityFragBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in the RuntimeException below.
        if ("layout/city_frag_0".equals(view.getTag())) {
            return new CityFragBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings in this same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(this.titleLayout);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 0 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                // Example: a notification for local field 0 ORs in 1, giving 3 if a full rebind
                // was already pending.
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
