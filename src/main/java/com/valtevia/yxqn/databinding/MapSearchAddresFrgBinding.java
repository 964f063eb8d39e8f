/*
 * Binds an address search layout whose title bar comes from an included layout. Besides plain view
 * fields, it therefore owns a nested TitleBarBinding. The static include table tells mapBindings
 * to build that child binding in slot 1, and the constructor registers it as contained. Each flag
 * method forwards to the child: invalidateAll invalidates it, executeBindings flushes it after
 * clearing its own flags, and hasPendingBindings falls back to it. Changes reported by the child
 * set bit 0 of mDirtyFlags.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public class MapSearchAddresFrgBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    public final EditText edInput;
    public final ImageView imgDel;
    public final ImageView imgIcon;
    public final RecyclerView lvList;
    /**
     * Bit 0 marks a change in the included title and bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    public final RelativeLayout relativeLayout2;
    public final TextView textView5;
    public final TextView textView6;
    public final TitleBarBinding viewTitle;
    public final TextView tvLocation;
    public final View viewLine;

    static {
        // 11 is the slot count. setIncludes says that inside slot 0 (the root) the view_title
        // layout is included, with its binding placed in slot 1.
        includes = new IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        // Plain ids start at slot 2, because slots 0 and 1 are taken by the root and the included
        // title.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.relativeLayout2,2);
        viewsWithIds.put(R.id.img_icon,3);
        viewsWithIds.put(R.id.ed_input,4);
        viewsWithIds.put(R.id.img_del,5);
        viewsWithIds.put(R.id.tv_location,6);
        viewsWithIds.put(R.id.textView5,7);
        viewsWithIds.put(R.id.textView6,8);
        viewsWithIds.put(R.id.view_line,9);
        viewsWithIds.put(R.id.lv_list,10);
    }

    public MapSearchAddresFrgBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field: local field 0 is the title binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        this.edInput = (EditText)bindings[4];
        this.imgDel = (ImageView)bindings[5];
        this.imgIcon = (ImageView)bindings[3];
        this.lvList = (RecyclerView)bindings[10];
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.relativeLayout2 = (RelativeLayout)bindings[2];
        this.textView5 = (TextView)bindings[7];
        this.textView6 = (TextView)bindings[8];
        this.viewTitle = (TitleBarBinding)bindings[1];
        // Registers the child as contained, so its rebind requests are routed through this
        // binding.
        this.setContainedBinding(this.viewTitle);
        this.tvLocation = (TextView)bindings[6];
        this.viewLine = (View)bindings[9];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MapSearchAddresFrgBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/map_search_addres_frg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MapSearchAddresFrgBinding(bindingComponent, view);
        }
    }

    /**
     * Only field id 0 marks bit 0. For example, flags of 0 become 1, and hasPendingBindings
     * becomes true.
     */
    private boolean onViewTitleChanged(TitleBarBinding ViewTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { this.mDirtyFlags |= 1L; }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this){ long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L;}
        // Runs after this binding's own flags are reset, so the title's pending bindings are
        // flushed in the same pass.
        ViewDataBinding.executeBindingsOn(this.viewTitle);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first; only when they are 0 does the result depend
        // on the title binding.
        synchronized(this){ if (this.mDirtyFlags != 0L) {
            return true;
        }
        }
        return this.viewTitle.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) { this.mDirtyFlags = 2L; }
        // The child is invalidated before requestRebind, so the scheduled pass finds it dirty too.
        this.viewTitle.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        switch(localFieldId) {
            case 0:
                return this.onViewTitleChanged((TitleBarBinding)obj, i);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object object) {
        // Accepts any id, ignores the value, and reports it as handled.
        return true;
    }
}
