/*
 * Shows AreasDataResponse.Data items as a single-choice area list and announces the chosen area on
 * the RxBus event bus as a RegionClick with the current part type. On the first setList in the
 * full-job or facing-job part type, it preselects the area whose adCode equals the current user's
 * complete area code. Both setList and a row click post the selection, and binding the selected
 * row copies its full name into the parameter field.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.event.data.RegionClick;
import com.valtevia.yxqn.data.bean.response.AreasDataResponse;
import com.valtevia.yxqn.databinding.ItemFilterViewBinding;
import com.valtevia.yxqn.ui.base.JobMapListFragment;

import java.util.List;

public final class RegionAdapter extends RecyclerView.Adapter {
    private List<? extends AreasDataResponse.Data> list;

    /**
     * Set to the selected area's full name when its row is bound.
     */
    private String paramete = "";
    private TextView oneView;
    /**
     * Stays true until the first setList in the full-job or facing-job part type; later lists keep
     * the existing index.
     */
    private boolean isInit = true;
    /**
     * Copied into every posted RegionClick so subscribers can tell which part type the selection
     * belongs to.
     */
    private int partType = JobMapListFragment.Companion.getFULL_JOB();
    private Context context;
    /**
     * Defaults to 0, so the first area is selected when no code matches.
     */
    private int selectIndex;

    public RegionAdapter() {
    }

    public RegionAdapter(Context context) {
        this();
        this.context = context;
    }

    private final void updateStyle(boolean selected, TextView textView) {
        if (selected) {
            if (textView != null) {
                textView.setBackgroundResource(R.drawable.checked_bg);
            }
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#FFA800"));
                return;
            }
            return;
        }
        if (textView != null) {
            textView.setBackgroundResource(R.drawable.normal_bg_2);
        }
        if (textView != null) {
            textView.setTextColor(Color.parseColor("#666666"));
        }
    }

    public final void setSelectIndex(int position) {
        this.selectIndex = position;
    }

    public final void setPartType(int partType) {
        this.partType = partType;
    }

    // Broadcasts the currently selected area on the event bus
    private final void postRegionClick() {
        // A selectIndex outside the current list posts nothing. A null list posts null data.
        if (this.list != null && (this.selectIndex < 0 || this.selectIndex >= this.list.size())) {
            return;
        }
        RegionClick regionClick = new RegionClick();
        regionClick.setPartType(this.partType);
        regionClick.setData(this.list != null ? this.list.get(this.selectIndex) : null);
        // Each call posts a new RegionClick object to the default bus.
        RxBus.get().post(regionClick);
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return createHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((RegionHolder) viewHolder, position);
    }

    public void bindItem(RegionHolder regionHolder, int position) {
        AreasDataResponse.Data data = this.list != null ? this.list.get(position) : null;
        regionHolder.bindData(data);
        if (position == 0) {
            ItemFilterViewBinding binding = regionHolder.getBinding();
            this.oneView = binding != null ? binding.filterText : null;
        }
        if (position == this.selectIndex) {
            this.paramete = data != null ? data.getFullName() : null;
            ItemFilterViewBinding binding2 = regionHolder.getBinding();
            updateStyle(true, binding2 != null ? binding2.filterText : null);
            return;
        }
        ItemFilterViewBinding binding3 = regionHolder.getBinding();
        updateStyle(false, binding3 != null ? binding3.filterText : null);
    }

    public final void setList(List<? extends AreasDataResponse.Data> list) {
        UserInfo currentUserInfo;
        this.list = list;
        MeApplication application = MeApplication.Companion.getInstance();
        String adCodeComplete = null;
        // A missing application or user leaves the code null, which then matches only an area with
        // a null adCode.
        if (!(application == null || (currentUserInfo = application.getCurrentUserInfo()) == null)) {
            adCodeComplete = currentUserInfo.getAdCodeComplete();
        }
        // On the first load, preselect the area matching the user's own area code
        if (this.partType == JobMapListFragment.Companion.getFULL_JOB() || this.partType == JobMapListFragment.Companion.getFACING_JOB()) {
            if (this.isInit) {
                // The list must not be null here; if no adCode matches, selectIndex keeps its
                // previous value.
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    Object adCode = list.get(index).getAdCode();
                    // Compares with equals, so an area matches only when its code equals the full
                    // user code, not a prefix of it.
                    if (adCode == null ? adCodeComplete == null : adCode.equals(adCodeComplete)) {
                        this.selectIndex = index;
                        break;
                    }
                }
            }
            // Cleared even when nothing matched, so preselection happens on the first load only.
            this.isInit = false;
        }
        // Other part types skip preselection and post whatever index is currently stored.
        postRegionClick();
        notifyDataSetChanged();
    }

    public RegionHolder createHolder(ViewGroup viewGroup, int position) {
        ItemFilterViewBinding binding = (ItemFilterViewBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_filter_view, viewGroup, false);
        View root = binding.getRoot();
        RegionHolder regionHolder = new RegionHolder(root);
        regionHolder.setBinding(binding);
        return regionHolder;
    }

    public final class RegionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemFilterViewBinding binding;

        public RegionHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        public final ItemFilterViewBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ItemFilterViewBinding itemFilterViewBinding) {
            this.binding = itemFilterViewBinding;
        }

        public final void bindData(AreasDataResponse.Data data) {
            ItemFilterViewBinding itemFilterViewBinding = this.binding;
            if (itemFilterViewBinding != null) {
                TextView filterText = itemFilterViewBinding.filterText;
                if (filterText != null) {
                    filterText.setText(data != null ? data.getFullName() : null);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Stores the index before posting, so the event carries the clicked area.
            RegionAdapter.this.setSelectIndex(getLayoutPosition());
            RegionAdapter.this.notifyDataSetChanged();
            RegionAdapter.this.postRegionClick();
        }
    }
}
