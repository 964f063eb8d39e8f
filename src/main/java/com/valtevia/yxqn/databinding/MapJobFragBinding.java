/*
 * Holds typed references to the views of the map job screen and one bound SearchViewModel
 * variable. The screen has a title with a search view, a map with a filter, hope tips, and a
 * scrollable panel with an indicator and a pager. The constructor maps 23 binding slots in a
 * single pass and then marks everything dirty. A change reported for the tracked model sets bit 0
 * of mDirtyFlags, invalidateAll sets bit 1, and executeBindings clears both. setVariable is the
 * generic entry point and routes variable id 2 to setMapModel.
 */
package com.valtevia.yxqn.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.map.search.SearchViewModel;
import com.valtevia.yxqn.ui.view.BaseMapView;
import com.valtevia.yxqn.ui.view.FastPostView;
import com.valtevia.yxqn.ui.view.JobFilterMainView;
import com.yinglan.scrolllayout.ScrollLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MapJobFragBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to a fixed slot in the bindings array. Slots 0 and 1 are the root and
     * mainLayout, which have no entry here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ImageView butLocation;
    public final ImageView imgList;
    public final View itemHope;
    /**
     * Bit 0 marks a model change and bit 1 a full invalidation. The starting value of -1 has every
     * bit set.
     */
    private long mDirtyFlags = -1L;
    /**
     * Set through setMapModel, or through setVariable with id 2.
     */
    private SearchViewModel mMapModel;
    private final RelativeLayout rootLayout;
    public final TextView textAdCode;
    public final TextView tvHopeAll;
    public final TextView tvHopeTips;
    public final TextView tvHopeTuijian;
    public final TextView tvListTit;
    public final LinearLayout viewContent;
    public final JobFilterMainView viewFilter;
    public final LinearLayout viewHope;
    public final ScrollLayout viewHoverMain;
    public final MagicIndicator viewIndicator;
    public final TextView viewLine;
    public final BaseMapView viewMap;
    public final RelativeLayout viewMapGroup;
    public final LinearLayout mainLayout;
    public final ViewPager viewPage;
    public final FastPostView viewScrollFast;
    public final TextView viewSearch;
    public final RelativeLayout viewTipsRight;
    public final LinearLayout viewTitle;

    static {
        viewsWithIds.put(R.id.item_hope,2);
        viewsWithIds.put(R.id.view_title,3);
        viewsWithIds.put(R.id.text_ad_code,4);
        viewsWithIds.put(R.id.view_search,5);
        viewsWithIds.put(R.id.view_map_group,6);
        viewsWithIds.put(R.id.view_map,7);
        viewsWithIds.put(R.id.view_filter,8);
        viewsWithIds.put(R.id.img_list,9);
        viewsWithIds.put(R.id.but_location,10);
        viewsWithIds.put(R.id.view_tips_right,11);
        viewsWithIds.put(R.id.tv_hope_tips,12);
        viewsWithIds.put(R.id.view_hope,13);
        viewsWithIds.put(R.id.tv_hope_all,14);
        viewsWithIds.put(R.id.tv_hope_tuijian,15);
        viewsWithIds.put(R.id.view_hover_main,16);
        viewsWithIds.put(R.id.view_content,17);
        viewsWithIds.put(R.id.view_line,18);
        viewsWithIds.put(R.id.tv_list_tit,19);
        viewsWithIds.put(R.id.view_indicator,20);
        viewsWithIds.put(R.id.view_page,21);
        viewsWithIds.put(R.id.view_scroll_fast,22);
    }

    public MapJobFragBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of locally observed fields. Local field 0 is the map model, handled
        // in onFieldChange.
        super(bindingComponent, root, 1);
        // Returns an array of 23 entries: index 0 is the root, index 1 is mainLayout, and indexes
        // 2 to 22 come from viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 23, includes, viewsWithIds);
        this.butLocation = (ImageView)bindings[10];
        this.imgList = (ImageView)bindings[9];
        this.itemHope = (View)bindings[2];
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.textAdCode = (TextView)bindings[4];
        this.tvHopeAll = (TextView)bindings[14];
        this.tvHopeTips = (TextView)bindings[12];
        this.tvHopeTuijian = (TextView)bindings[15];
        this.tvListTit = (TextView)bindings[19];
        this.viewContent = (LinearLayout)bindings[17];
        this.viewFilter = (JobFilterMainView)bindings[8];
        // mainLayout takes slot 1 without an entry in viewsWithIds, so it is found by its binding
        // tag. That tag is then cleared, like the root's.
        this.mainLayout = (LinearLayout)bindings[1];
        this.mainLayout.setTag((Object)null);
        this.viewHope = (LinearLayout)bindings[13];
        this.viewHoverMain = (ScrollLayout)bindings[16];
        this.viewIndicator = (MagicIndicator)bindings[20];
        this.viewLine = (TextView)bindings[18];
        this.viewMap = (BaseMapView)bindings[7];
        this.viewMapGroup = (RelativeLayout)bindings[6];
        this.viewPage = (ViewPager)bindings[21];
        this.viewScrollFast = (FastPostView)bindings[22];
        this.viewSearch = (TextView)bindings[5];
        this.viewTipsRight = (RelativeLayout)bindings[11];
        this.viewTitle = (LinearLayout)bindings[3];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public static MapJobFragBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag is accepted. Any other tag, including
        // null, throws with the tag in the message.
        if (!"layout/map_job_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new MapJobFragBinding(bindingComponent, view);
        }
    }

    /**
     * Only field id 0, the library's id for a change to the whole object, sets bit 0 and reports
     * the change as handled. Any other field id returns false and leaves the flags alone.
     */
    private boolean onMapModelChanged(SearchViewModel MapModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) { this.mDirtyFlags |= 1L; }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only stores the reference; it sets no dirty bit and requests no rebind.
     */
    public void setMapModel(SearchViewModel mapModel) {
        this.mMapModel = mapModel;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears all flags under the lock. For example, flags of 3 (a model change plus
        // a full invalidation) drop to 0, and hasPendingBindings then returns false.
        synchronized(this){long dirtyFlags = this.mDirtyFlags; this.mDirtyFlags = 0L;}
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this){ if (this.mDirtyFlags != 0L) {
            return true;
        } else {
            return false;
        }
        }
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: a pending model bit (1) is replaced by 2, the
        // full-invalidation bit, before a rebind is scheduled.
        synchronized(this){ this.mDirtyFlags = 2L; }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Local field 0 is the map model. Any other id is not tracked and returns false.
        switch(localFieldId) {
            case 0:
                return this.onMapModelChanged((SearchViewModel)obj, i);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 2 is accepted, and its value is cast to SearchViewModel, so a value of
        // another type throws ClassCastException here. Any other id returns false, telling the
        // caller it was not handled.
        if (2 == variableId) {
            this.setMapModel((SearchViewModel)variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
