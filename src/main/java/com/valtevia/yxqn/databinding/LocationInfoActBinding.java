/*
 * Binds the location_info_act layout: looks up the map, the image and three text views by id, and
 * wires the view_title include in as a TitleBarBinding child. The constructor fills the public
 * fields from mapBindings, registers the child, tags the root and calls invalidateAll. Each later
 * pass runs executeBindings, which clears the dirty bits and then runs the title binding. A
 * notification for local field 0 sets bit 0, and hasPendingBindings stays true until the next
 * pass.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.amap.api.maps.MapView;

/**
 * Binding for location_info_act (the job location on the map): the included view_title, the map,
 * the navigate image, and the name and address with the location button.
 */
public class LocationInfoActBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView butLocation;
    public final ImageView img;
    public final TextView tvInfo;
    public final TextView tvTitle;
    public final MapView viewMap;
    public final TitleBarBinding viewTitle;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 0 mark a change in an included binding,
     * bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // Seven slots: 0 for the root, 1 for the title include and 2 to 6 for the id-mapped views.
        includes = new ViewDataBinding.IncludedLayouts(7);
        // The view_title include sits directly under slot 0, the root, and is stored in slot 1,
        // which the constructor casts to TitleBarBinding.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        // Each id maps to the slot that the constructor reads and casts below, so a slot number
        // changed here without a matching cast breaks that cast.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_map, 2);
        viewsWithIds.put(R.id.img, 3);
        viewsWithIds.put(R.id.tv_title, 4);
        viewsWithIds.put(R.id.tv_info, 5);
        viewsWithIds.put(R.id.but_location, 6);
    }

    public LocationInfoActBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields, matching the single bit that onFieldChange
        // accepts.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.viewTitle = (TitleBarBinding) bindings[1];
        // Makes this binding the parent of the title binding, so the child's rebind requests go
        // through this one.
        setContainedBinding(this.viewTitle);
        this.viewMap = (MapView) bindings[2];
        this.img = (ImageView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        this.tvInfo = (TextView) bindings[5];
        this.butLocation = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so that it can be looked up again from that view.
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-invalidation bit, value 2.
            this.mDirtyFlags = 1L << 1;
        }
        // The included binding is invalidated too, so the executeBindingsOn call in the next pass
        // has work to run for it.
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
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static LocationInfoActBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with no tag gives null, which fails the equals check and also throws.
        if ("layout/location_info_act_0".equals(view.getTag())) {
            return new LocationInfoActBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Bits are cleared under the lock before the child runs, so a bit that onFieldChange
            // sets during the child's pass stays pending for another pass.
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewTitle);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 0 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
