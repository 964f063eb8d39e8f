/*
 * Binds a RelativeLayout root that includes a title bar and holds a LinearLayout, a RecyclerView
 * and two text views found by id. The title-bar include is exposed as viewItem, and the
 * LinearLayout mapped from id view_item as itemLayout. The constructor maps six slots and
 * registers the include as a contained child. Invalidation, pending checks and executeBindings
 * forward to it, and its field-0 change sets bit 1 here.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class WorkModelActivityBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final TextView commit;
    public final TextView content;
    public final RecyclerView recyclerView;
    public final TitleBarBinding viewItem;
    public final LinearLayout itemLayout;
    /**
     * Value 1 marks a change from viewItem and 2 is the invalidate-all bit. The initial -1 keeps
     * every bit pending until the first pass.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(6);
        // The view_title include sits under the root (slot 0) and fills slot 1, which becomes
        // viewItem.
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 5 feed itemLayout, recyclerView, content and commit in that order, while the
        // included binding holds slot 1.
        viewsWithIds.put(R.id.view_item, 2);
        viewsWithIds.put(R.id.rc_list, 3);
        viewsWithIds.put(R.id.tv_content, 4);
        viewsWithIds.put(R.id.tv_commit, 5);
    }

    public WorkModelActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
        this.commit = (TextView) bindings[5];
        this.content = (TextView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewItem = (TitleBarBinding) bindings[1];
        setContainedBinding(this.viewItem);
        this.itemLayout = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        // Invalidating the child as well makes the next pass rebuild the title bar through
        // executeBindingsOn.
        this.viewItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.viewItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    public static WorkModelActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/work_model_activity_0".equals(view.getTag())) {
            return new WorkModelActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.viewItem);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // viewItem is the sole observed local field, so only id 0 reaches the handler.
                return onChangeViewTitle((TitleBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewTitle(TitleBarBinding ViewTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
