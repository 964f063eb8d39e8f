/*
 * Holds typed references to the logo, company name and job count of a company row in the search
 * results. mapBindings fills a four-slot array from the id table, and the constructor casts each
 * slot to a field. There are no variables or observed fields, so the flag cycle only marks and
 * clears a pending rebind; the row's content is set by callers through the fields.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * Company row of the search page: logo, name and its number of jobs.
 */
public class SearchJobItemBinding extends ViewDataBinding {
    private static final IncludedLayouts includes;
    /**
     * Slot 1 is the image and slots 2 and 3 the texts, matching the casts in the constructor.
     */
    private static final SparseIntArray viewsWithIds;
    public final TextView companyNameText;
    public final TextView jobCountText;
    public final ImageView logoImage;
    /**
     * All bits set until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.logo_image, 1);
        viewsWithIds.put(R.id.company_name_text, 2);
        viewsWithIds.put(R.id.job_count_text, 3);
    }

    public SearchJobItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three ids.
        Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.companyNameText = (TextView) bindings[2];
        this.jobCountText = (TextView) bindings[3];
        // Records this binding on the root so the library can return it for that row view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static SearchJobItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The constructor clears this tag, so a recycled row view cannot be bound a second time
        // this way.
        if (!"layout/search_job_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SearchJobItemBinding(bindingComponent, view);
        }
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; there is nothing to write.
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
        // Sets the single bit used and asks for a rebind that only clears it.
        synchronized(this) { this.mDirtyFlags = 1L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark the row dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and ignores the value.
        return true;
    }
}
