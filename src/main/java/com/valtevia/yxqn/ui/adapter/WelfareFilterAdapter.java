/*
 * Shows welfare options as a single-choice filter list labelled by name, with the selected row
 * highlighted. Selection starts at 0, so the first option is selected by default, and
 * resetSelection and reset return to it. The selected option's name and value are copied into
 * fields when its row is bound, and getParameter and getValue return them. Clicking the selected
 * row again moves the selection back to the first option.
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

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.WelfareResponse;
import com.valtevia.yxqn.databinding.ItemFilterViewBinding;

import java.util.List;

public final class WelfareFilterAdapter extends RecyclerView.Adapter {
    /**
     * Holds the text view of whichever holder last bound position 0; it is only written here.
     */
    private TextView oneView;
    private int selectIndex;
    private List<? extends WelfareResponse.Data.ScreenWelfareBean> list;

    /**
     * The selected option's name, updated when its row is bound.
     */
    private String paramete = "";

    /**
     * The selected option's value, set together with the name.
     */
    private String value = "";
    private Context context;

    public WelfareFilterAdapter() {
    }

    public WelfareFilterAdapter(Context context) {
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
            }
        } else {
            if (textView != null) {
                textView.setBackgroundResource(R.drawable.normal_bg_2);
            }
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((WelfareHolder) viewHolder, i);
    }

    public void bindItem(WelfareHolder welfareHolder, int i) {
        WelfareResponse.Data.ScreenWelfareBean bean = this.list != null ? this.list.get(i) : null;
        welfareHolder.bindName(bean);
        if (i == 0) {
            ItemFilterViewBinding binding = welfareHolder.getBinding();
            this.oneView = binding != null ? binding.filterText : null;
        }
        // After a click on row 2, both fields change when row 2 is rebound, not at the click
        // itself.
        if (i == this.selectIndex) {
            this.paramete = bean != null ? bean.getName() : null;
            this.value = bean != null ? bean.getValue() : null;
            ItemFilterViewBinding binding2 = welfareHolder.getBinding();
            updateStyle(true, binding2 != null ? binding2.filterText : null);
        } else {
            ItemFilterViewBinding binding3 = welfareHolder.getBinding();
            updateStyle(false, binding3 != null ? binding3.filterText : null);
        }
    }

    public final void setList(List<? extends WelfareResponse.Data.ScreenWelfareBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public WelfareHolder createHolder(ViewGroup viewGroup, int i) {
        ItemFilterViewBinding binding = (ItemFilterViewBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_filter_view, viewGroup, false);
        View root = binding.getRoot();
        WelfareHolder welfareHolder = new WelfareHolder(root);
        welfareHolder.setBinding(binding);
        return welfareHolder;
    }

    public final int getSelectIndex() {
        return this.selectIndex;
    }

    public final void setSelectIndex(int i) {
        this.selectIndex = i;
    }

    public final String getParameter() {
        return this.paramete;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Only the index changes here; the name and value follow once row 0 is rebound by the notify.
     */
    public final void resetSelection() {
        this.selectIndex = 0;
        notifyDataSetChanged();
    }

    /**
     * Same effect as resetSelection.
     */
    public final void reset() {
        resetSelection();
    }

    public final class WelfareHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemFilterViewBinding binding;

        public WelfareHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        public final ItemFilterViewBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ItemFilterViewBinding itemFilterViewBinding) {
            this.binding = itemFilterViewBinding;
        }

        public final void bindName(WelfareResponse.Data.ScreenWelfareBean screenWelfareBean) {
            ItemFilterViewBinding itemFilterViewBinding = this.binding;
            if (itemFilterViewBinding != null) {
                TextView filterText = itemFilterViewBinding.filterText;
                if (filterText != null) {
                    filterText.setText(screenWelfareBean != null ? screenWelfareBean.getName() : null);
                }
            }
        }

        // Clicking the selected item again falls back to the first item
        @Override
        public void onClick(View view) {
            // Unlike the query filter, the fields are not set here; they wait for row 0 to be
            // rebound.
            if (WelfareFilterAdapter.this.getSelectIndex() == getLayoutPosition()) {
                WelfareFilterAdapter.this.setSelectIndex(0);
                WelfareFilterAdapter.this.notifyDataSetChanged();
            } else {
                WelfareFilterAdapter.this.setSelectIndex(getLayoutPosition());
                WelfareFilterAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
