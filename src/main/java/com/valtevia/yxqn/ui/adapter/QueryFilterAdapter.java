/*
 * Shows QueryDataResponse.Data items as a single-choice filter list, labelled by dict name and
 * highlighted when selected. Selection starts at -1, so no row is highlighted until a click. A
 * click stores the new index and notifies; the selected item's text is then copied into the
 * parameter when that row is bound. Clicking the already selected row moves the selection to the
 * first item and sets the parameter at once.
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
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.databinding.ItemFilterViewBinding;

import java.util.List;

public final class QueryFilterAdapter extends RecyclerView.Adapter {
    private List<? extends QueryDataResponse.Data> list;
    /**
     * Starts empty and holds the selected item's text, not its displayed dict name.
     */
    private String paramete = "";
    private Context context;

    // -1 means nothing is selected yet
    private int selectIndex = -1;
    /**
     * Holds the text view of whichever holder last bound position 0; it is only written here.
     */
    private TextView oneView;

    public QueryFilterAdapter() {
    }

    public QueryFilterAdapter(Context context) {
        this();
        this.context = context;
    }

    /**
     * Applies the checked or normal background and text color; a null text view changes nothing.
     */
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
        bindItem((QueryHolder) viewHolder, position);
    }

    public void bindItem(QueryHolder queryHolder, int position) {
        QueryDataResponse.Data data = this.list != null ? this.list.get(position) : null;
        queryHolder.bindData(data);
        if (position == 0) {
            ItemFilterViewBinding binding = queryHolder.getBinding();
            this.oneView = binding != null ? binding.filterText : null;
        }
        // The parameter is set as a side effect of binding, e.g. after a click on row 3 it changes
        // only when row 3 is rebound by the notify.
        if (position == this.selectIndex) {
            // Takes getText while the label shows getDictName, so the parameter may differ from
            // what the user sees.
            this.paramete = data != null ? data.getText() : null;
            ItemFilterViewBinding binding2 = queryHolder.getBinding();
            updateStyle(true, binding2 != null ? binding2.filterText : null);
            return;
        }
        ItemFilterViewBinding binding3 = queryHolder.getBinding();
        updateStyle(false, binding3 != null ? binding3.filterText : null);
    }

    public final void setList(List<? extends QueryDataResponse.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public QueryHolder createHolder(ViewGroup viewGroup, int position) {
        ItemFilterViewBinding binding = (ItemFilterViewBinding) DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_filter_view, viewGroup, false);
        View root = binding.getRoot();
        QueryHolder queryHolder = new QueryHolder(root);
        queryHolder.setBinding(binding);
        return queryHolder;
    }

    public final int getSelectIndex() {
        return this.selectIndex;
    }

    public final void setSelectIndex(int position) {
        this.selectIndex = position;
    }

    public final String getParameter() {
        return this.paramete;
    }

    public final class QueryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemFilterViewBinding binding;

        public QueryHolder(View view) {
            super(view);
            view.setOnClickListener(this);
        }

        public final ItemFilterViewBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ItemFilterViewBinding itemFilterViewBinding) {
            this.binding = itemFilterViewBinding;
        }

        public final void bindData(QueryDataResponse.Data data) {
            ItemFilterViewBinding itemFilterViewBinding = this.binding;
            if (itemFilterViewBinding != null) {
                TextView textView = itemFilterViewBinding.filterText;
                if (textView != null) {
                    textView.setText(data != null ? data.getDictName() : null);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // Compares against the layout position, so a second click on the highlighted row
            // counts as deselecting it.
            if (QueryFilterAdapter.this.getSelectIndex() == getLayoutPosition()) {
                QueryFilterAdapter.this.setSelectIndex(0);
                // A row was clicked, so the list has at least one item and index 0 exists here.
                QueryDataResponse.Data first = QueryFilterAdapter.this.list.get(0);
                QueryFilterAdapter.this.paramete = first != null ? first.getText() : null;
                QueryFilterAdapter.this.notifyDataSetChanged();
            } else {
                // The parameter is not set here; it follows once the new selected row is rebound.
                QueryFilterAdapter.this.setSelectIndex(getLayoutPosition());
                QueryFilterAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
