package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import com.valtevia.yxqn.R;

/**
 * Binding for activity_falsh_job_ (flash job screen): the included view_title, and a ScrollView that
 * holds the included view_falsh_item form. The ScrollView is found by its binding tag, since it is the
 * parent of an include.
 */
public class ActivityFalshJobBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final FlashJobContentBinding content;
    public final ScrollView scrollView;
    public final TitleBarBinding titleBar;
    /**
     * Holds -1 until the constructor runs. Bits 0 to 1 mark a change in an included binding,
     * bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1},
                new int[]{R.layout.view_title});
        includes.setIncludes(2, new String[]{"view_falsh_item"}, new int[]{3},
                new int[]{R.layout.view_falsh_item});
        // No view is looked up by id.
        viewsWithIds = null;
    }

    public ActivityFalshJobBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.titleBar = (TitleBarBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.scrollView = (ScrollView) bindings[2];
        this.scrollView.setTag(null);
        this.content = (FlashJobContentBinding) bindings[3];
        setContainedBinding(this.content);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L << 2;
        }
        this.titleBar.invalidateAll();
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static ActivityFalshJobBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_falsh_job__0".equals(view.getTag())) {
            return new ActivityFalshJobBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.titleBar);
        executeBindingsOn(this.content);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 1 are the included bindings, in the order above; fieldId 0 is
        // the any-property notification.
        if (localFieldId < 2 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }
}
