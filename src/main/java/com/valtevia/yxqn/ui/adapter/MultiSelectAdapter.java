/*
 * Shows DataBean entries as rows in a RecyclerView that toggle on and off, keeping the adapter's
 * own selection list capped at maxCount entries. setItems and setSelects copy the given lists into
 * internal lists and redraw every row. onCreateViewHolder inflates the row through data binding,
 * and onBindViewHolder goes through bindItem to the holder's bind, which styles the row, sets its
 * name and attaches a click handler. That handler edits mSelects through getSelects, reports the
 * change to OnMultiSelectListener, and restyles only its own row. Rows are inflated with context,
 * which only the Context constructor sets.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.MapJobFilterItemViewRightBinding;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse.DataBean;

import java.util.ArrayList;
import java.util.Collection;

public final class MultiSelectAdapter extends RecyclerView.Adapter<MultiSelectAdapter.MultiSelectViewHolder> {
    /**
     * Items shown by the adapter, created once and refilled in place by setItems.
     */
    private ArrayList<DataBean> list ;
    /**
     * Selection list owned by the adapter; getSelects returns this same list, so the click
     * handler's edits and the caller's reads share it.
     */
    private ArrayList<DataBean> mSelects;

    /**
     * Upper bound on the selection size, fixed at 6 by the constructor; nothing shown here changes
     * it.
     */
    private int maxCount;
    private Context context;
    /**
     * Optional callback; every call site checks it for null and skips it.
     */
    private MultiSelectAdapter.OnMultiSelectListener listener;

    public final void setListener(MultiSelectAdapter.OnMultiSelectListener listener) {
        this.listener = listener;
    }

    /**
     * position indexes list directly, so it must be below getItemCount.
     */
    public void bindItem(MultiSelectAdapter.MultiSelectViewHolder holder, int position) {
        holder.bind(this.list.get(position));
    }

    // An item counts as selected when a selected entry has the same code
    public final boolean isSelected(DataBean data) {
        // Null codes are handled: a null code matches only a selected entry whose code is also
        // null.
        Object code = data.getCode();
        for (DataBean bean : this.getSelects()) {
            Object selectedCode = bean.getCode();
            if (code == null ? selectedCode == null : code.equals(selectedCode)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The entries are copied, so later edits to the caller's list do not reach the adapter; list
     * must not be null because addAll reads it.
     */
    public final void setSelects(ArrayList<DataBean> list) {
        this.mSelects.clear();
        this.mSelects.addAll((Collection)list);
        this.notifyDataSetChanged();
    }

    /**
     * Copies the entries like setSelects and rebinds every row.
     */
    public final void setItems(ArrayList<DataBean> list) {
        this.list.clear();
        this.list.addAll((Collection)list);
        this.notifyDataSetChanged();
    }

    /**
     * The selected branch sets the selected text color, marks the root as selected so any
     * state-based background can switch, and shows the tag image. The other branch reverses all
     * three, using GONE so the image takes no space. A null binding changes nothing.
     */
    public final void updateItemStyle(boolean isSelected, MapJobFilterItemViewRightBinding binding) {
        if(isSelected) {
            if(binding != null) {
                TextView viewText = binding.viewText;
                if(viewText != null) {
                    viewText.setTextColor(Color.parseColor("#FF9900"));
                }
            }

            if(binding != null) {
                RelativeLayout rootLayout = binding.rootLayout;
                if(rootLayout != null) {
                    rootLayout.setSelected(true);
                }
            }

            if(binding != null) {
                ImageView imgTag = binding.imgTag;
                if(imgTag != null) {
                    imgTag.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if(binding != null) {
                ImageView imgTag = binding.imgTag;
                if(imgTag != null) {
                    imgTag.setVisibility(View.GONE);
                }
            }

            if(binding != null) {
                RelativeLayout rootLayout = binding.rootLayout;
                if(rootLayout != null) {
                    rootLayout.setSelected(false);
                }
            }

            if(binding != null) {
                TextView viewText = binding.viewText;
                if(viewText != null) {
                    viewText.setTextColor(Color.parseColor("#333333"));
                }
            }
        }

    }

    public MultiSelectAdapter.MultiSelectViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        MapJobFilterItemViewRightBinding binding = (MapJobFilterItemViewRightBinding)DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.map_job_filter_item_view_right, parent, false);
        View root = binding.getRoot();
        MultiSelectAdapter.MultiSelectViewHolder holder = new MultiSelectAdapter.MultiSelectViewHolder(root);
        holder.setBinding(binding);
        return holder;
    }

    public final MultiSelectAdapter.OnMultiSelectListener getListener() {
        return this.listener;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    public final ArrayList<DataBean> getSelects() {
        return this.mSelects;
    }

    public final void clearSelects() {
        this.mSelects.clear();
        this.notifyDataSetChanged();
    }

    public MultiSelectAdapter() {
        this.list = new ArrayList();
        this.maxCount = 6;
        this.mSelects = new ArrayList();
    }

    public MultiSelectAdapter(Context context) {
        this();
        this.context = context;
    }


    @Override
    public int getItemCount() {
        // list is assigned in the constructor, so the null branch only guards; an empty list gives
        // 0 rows.
        return this.list == null?0:this.list.size();
    }

    @Override
    public MultiSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(MultiSelectViewHolder holder, int position) {
       this.bindItem(holder,position);
    }

    public final class MultiSelectViewHolder extends RecyclerView.ViewHolder{

        private MapJobFilterItemViewRightBinding binding;

        public final MapJobFilterItemViewRightBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(MapJobFilterItemViewRightBinding binding) {
            this.binding = binding;
        }

        /**
         * Called on every bind, so the style and the click handler are reset each time a recycled
         * row shows a different item.
         */
        public final void bind(final DataBean data) {
            boolean selected = MultiSelectAdapter.this.isSelected(data);
            MultiSelectAdapter.this.updateItemStyle(selected, this.binding);
            MapJobFilterItemViewRightBinding itemBinding = this.binding;
            if(itemBinding != null) {
                TextView viewText = itemBinding.viewText;
                if(viewText != null) {
                    viewText.setText(data.getName());
                }
            }

            MapJobFilterItemViewRightBinding layoutBinding = this.binding;
            if(layoutBinding != null) {
                RelativeLayout rootLayout = layoutBinding.rootLayout;
                if(rootLayout != null) {
                    // Each bind replaces the previous listener, and it captures this data, so a
                    // click always acts on the item now shown.
                    rootLayout.setOnClickListener((OnClickListener)(new OnClickListener() {
                        public final void onClick(View it) {
                            // Toggle the item, adding only while below the maximum count
                            if(MultiSelectAdapter.this.isSelected(data)) {
                                MultiSelectAdapter.this.getSelects().remove(data);
                                MultiSelectAdapter.OnMultiSelectListener listener = MultiSelectAdapter.this.getListener();
                                if(listener != null) {
                                    listener.onDeselect(data);
                                }
                            } else if(MultiSelectAdapter.this.getSelects().size() < MultiSelectAdapter.this.getMaxCount()) {
                                MultiSelectAdapter.this.getSelects().add(data);
                                MultiSelectAdapter.OnMultiSelectListener listener = MultiSelectAdapter.this.getListener();
                                if(listener != null) {
                                    listener.onSelect(data);
                                }
                            }

                            // Reads the list again instead of flipping a flag, so the row shows
                            // the state the list really holds; only this row is restyled, without
                            // notifying the adapter.
                            boolean selectedNow = MultiSelectAdapter.this.isSelected(data);
                            MultiSelectAdapter.this.updateItemStyle(selectedNow, MultiSelectViewHolder.this.getBinding());
                        }
                    }));
                }
            }
        }

        public MultiSelectViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnMultiSelectListener {
        void onSelect(DataBean data);

        void onDeselect(DataBean data);
    }
}
