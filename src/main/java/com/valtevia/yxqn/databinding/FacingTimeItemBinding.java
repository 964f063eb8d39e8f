/*
 * Binds a RelativeLayout row holding a text view, an image button and a phone text view to public
 * fields, with no includes, variables or observed fields. The constructor fills four slots from
 * the id table and schedules a first pass. After that, the dirty flag just records whether a pass
 * is pending.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class FacingTimeItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    public final RelativeLayout container;
    public final ImageView imgButton;
    public final TextView phone;
    public final TextView text;
    private long mDirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers drive the casts in the constructor: tv_text goes to 1 (text), img_but to 2
        // (imgButton) and tv_phone to 3 (phone), while slot 0 is the row root, container.
        viewsWithIds.put(R.id.tv_text, 1);
        viewsWithIds.put(R.id.img_but, 2);
        viewsWithIds.put(R.id.tv_phone, 3);
    }

    public FacingTimeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.imgButton = (ImageView) bindings[2];
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.phone = (TextView) bindings[3];
        this.text = (TextView) bindings[1];
        setRootTag(root);
        // Setting the invalidate bit and requesting a rebind here means hasPendingBindings stays
        // true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static FacingTimeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/facing_time_item_0".equals(view.getTag())) {
            return new FacingTimeItemBinding(bindingComponent, view);
        }
        // A view whose tag is not this layout's marker, including a null tag, fails here with that
        // tag in the message.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
