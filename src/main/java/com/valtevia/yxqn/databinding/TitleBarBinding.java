/*
 * Binds the view_title layout, whose root is the custom title view exposed as titleView. The
 * settings and work screens include this layout and reach it through their titleBar field. With no
 * variables, the only state is one dirty bit, set on construction and by invalidateAll and cleared
 * by executeBindings. An enclosing binding calls invalidateAll, hasPendingBindings and
 * executeBindingsOn on it, which keeps both in step.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.valtevia.yxqn.ui.view.ColorScrollTitltView;

/**
 * Title bar layout included by most screens. The root is the title view itself, which finds its
 * center text and left and right images by id.
 */
public class TitleBarBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * This is the root view itself, taken from slot 0. Layouts that include view_title hold this
     * binding in their slot 1.
     */
    public final ColorScrollTitltView titleView;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only slot 0 exists, so the root must be a ColorScrollTitltView or the cast below throws
        // a ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
        this.titleView = (ColorScrollTitltView) bindings[0];
        this.titleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static TitleBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly "layout/view_title_0". Any other tag, or none, throws before the
        // constructor runs.
        if (!"layout/view_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new TitleBarBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Clears the flag. There is nothing to write to the views.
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
        // The enclosing bindings' invalidateAll calls this as well, so each of their full rebinds
        // also marks the title bar dirty.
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
