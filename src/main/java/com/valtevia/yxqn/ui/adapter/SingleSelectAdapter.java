/*
 * Shows DataBean entries as a single-choice list, where the choice is a row position held in
 * selectIndex rather than an item. bind styles each row by comparing its position with
 * selectIndex, then labels it with the plain name or with a name-and-count string rendered from
 * HTML. A click first reports the item and position to OnItemSelectListener, then moves
 * selectIndex and redraws every row, so the old row loses its highlight. updateSelectIndex moves
 * the choice from outside with a redraw, and setSelectIndex moves it without one. Rows are
 * inflated and labelled with context, which only the Context constructor sets.
 */
package com.valtevia.yxqn.ui.adapter;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.MapJobFilterItemViewBinding;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse.DataBean;

import java.util.Locale;

public final class SingleSelectAdapter extends android.support.v7.widget.RecyclerView.Adapter<android.support.v7.widget.RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; it stays null until setItems is called.
     */
    private java.util.List<? extends com.valtevia.yxqn.data.bean.response.JobTypeResponse.DataBean> list;


    private android.content.Context context;
    /**
     * Position of the highlighted row; it starts at 0, so the first row is highlighted until
     * something changes it.
     */
    private int selectIndex;
    private SingleSelectAdapter.OnItemSelectListener listener;

    public final void setListener(SingleSelectAdapter.OnItemSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the position on so the style check and the click handler can use it.
     */
    public void bindItem(SingleSelectAdapter.SingleSelectViewHolder holder, final int position) {
        holder.bind(this.list.get(position), position);
    }

    public final int getItemCount() {
        // Before setItems the list is null, which gives 0 rows and no bind calls.
        return this.list == null?0:this.list.size();
    }

    /**
     * selectIndex is left as it is, so the same position stays highlighted in the new list; for
     * example, index 2 still marks the third new item.
     */
    public final void setItems(java.util.List<? extends com.valtevia.yxqn.data.bean.response.JobTypeResponse.DataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Only the label changes: the selected case sets the selected text color and background color,
     * and the other case sets the default ones. A null binding changes nothing.
     */
    public final void updateItemStyle(boolean isSelected, MapJobFilterItemViewBinding binding) {
        if(isSelected) {
            if(binding != null) {
                TextView filterText = binding.filterText;
                if(filterText != null) {
                    filterText.setTextColor(Color.parseColor("#FF9900"));
                }
            }

            if(binding != null) {
                TextView filterText = binding.filterText;
                if(filterText != null) {
                    filterText.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
                }
            }
        } else {
            if(binding != null) {
                TextView filterText = binding.filterText;
                if(filterText != null) {
                    filterText.setTextColor(Color.parseColor("#333333"));
                }
            }

            if(binding != null) {
                TextView filterText = binding.filterText;
                if(filterText != null) {
                    filterText.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                }
            }
        }

    }

    public SingleSelectAdapter.SingleSelectViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        MapJobFilterItemViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.map_job_filter_item_view, parent, false);
        SingleSelectAdapter.SingleSelectViewHolder holder = new SingleSelectAdapter.SingleSelectViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public final android.content.Context getContext() {
        return this.context;
    }

    /**
     * Does not redraw; the caller must notify the adapter, as the click handler does right after
     * calling it.
     */
    public final void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /**
     * context is needed later both to inflate rows and to read the count string resource.
     */
    public SingleSelectAdapter(android.content.Context context) {
        this();
        this.context = context;
        this.selectIndex = 0;
    }

    /**
     * Leaves context null, so rows cannot be inflated or labelled from this constructor alone.
     */
    public SingleSelectAdapter() {
    }


    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only place holders are made.
        this.bindItem((SingleSelectAdapter.SingleSelectViewHolder) holder,position);
    }
    public final class SingleSelectViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
        private MapJobFilterItemViewBinding binding;

        public final void setBinding(MapJobFilterItemViewBinding binding) {
            this.binding = binding;
        }

        public final void bind(final DataBean data, final int position) {
            SingleSelectAdapter.this.updateItemStyle(SingleSelectAdapter.this.isSelectedIndex(position), this.binding);
            // A count of 0 shows just the name; any other value uses the formatted label.
            if(data.getSelectCount() == 0) {
                MapJobFilterItemViewBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView filterText = itemBinding.filterText;
                    if(filterText != null) {
                        filterText.setText(data.getName());
                    }
                }
            } else {
                // The label shows the name together with the selected count, formatted as HTML
                String format = String.format(Locale.US, SingleSelectAdapter.this.getContext().getString(R.string.str_job_type_item_count), data.getName(), String.valueOf(data.getSelectCount()));
                Spanned text = Html.fromHtml(format);
                MapJobFilterItemViewBinding itemBinding = this.binding;
                if(itemBinding != null) {
                    TextView filterText = itemBinding.filterText;
                    if(filterText != null) {
                        filterText.setText(text);
                    }
                }
            }

            MapJobFilterItemViewBinding itemBinding = this.binding;
            if(itemBinding != null) {
                TextView filterText = itemBinding.filterText;
                if(filterText != null) {
                    filterText.setOnClickListener(new OnClickListener() {
                        // The listener runs before selectIndex moves, so during the callback
                        // isSelectedIndex still reports the previous row.
                        public final void onClick(View it) {
                            OnItemSelectListener selectListener = SingleSelectAdapter.this.getListener();
                            if(selectListener != null) {
                                selectListener.onItemSelected(data, position);
                            }

                            SingleSelectAdapter.this.setSelectIndex(position);
                            // Redraws every row rather than one, because the row that was
                            // highlighted before must also be restyled.
                            SingleSelectAdapter.this.notifyDataSetChanged();
                        }
                    });
                }
            }
        }

        public SingleSelectViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final SingleSelectAdapter.OnItemSelectListener getListener() {
        return this.listener;
    }

    /**
     * Moves the highlight and redraws at once, unlike setSelectIndex.
     */
    public final void updateSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        this.notifyDataSetChanged();
    }

    /**
     * Matches by position only, so the highlight does not follow an item whose position changes.
     */
    public final boolean isSelectedIndex(int index) {
        return index == this.selectIndex;
    }

    public interface OnItemSelectListener {
        void onItemSelected(DataBean data, int position);
    }
}
