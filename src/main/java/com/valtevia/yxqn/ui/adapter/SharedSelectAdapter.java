/*
 * Shows DataBean entries as toggleable rows, like a multi-select list, but the selection list
 * belongs to the caller and the adapter only reads it. setSelects stores the caller's list by
 * reference, and isSelected and the click handler's size check both read that same list. A click
 * does not edit the list: it asks OnSharedSelectListener to select or deselect, then reads the
 * list again and restyles the row. So the listener must change the list during the callback for
 * the row to change. setSelects must be called before rows bind, because mSelects has no value
 * until then.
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

public final class SharedSelectAdapter extends RecyclerView.Adapter<SharedSelectAdapter.SharedSelectViewHolder> {
    /**
     * Items shown, created in the constructor and refilled in place by setItems.
     */
    private ArrayList<DataBean> list ;
    private Context context;
    /**
     * Reference to the caller's selection list, never copied or changed by this adapter.
     */
    private ArrayList<DataBean> mSelects;
    /**
     * Selection limit, fixed at 6 by the constructor; it only gates onSelect calls.
     */
    private int maxCount;
    /**
     * Optional callback, and the only way a click can change the selection.
     */
    private OnSharedSelectListener listener;

    public final void setListener(OnSharedSelectListener listener) {
        this.listener = listener;
    }

    public void bindItem(SharedSelectAdapter.SharedSelectViewHolder holder, int position) {
        DataBean item = this.list.get(position);
        holder.bind(item);
    }

    /**
     * No null guard is needed, since list is assigned in the constructor.
     */
    public final int getItemCount() {
        return this.list.size();
    }

    // The selection list is owned by the caller and shared with this adapter
    public final void setSelects(ArrayList<DataBean> list) {
        // Because the reference is kept, later caller edits show on the next bind; rows already on
        // screen only update after a notify.
        this.mSelects = list;
        this.notifyDataSetChanged();
    }

    /**
     * The selected branch sets the selected text color, marks the root as selected and shows the
     * tag image. The other branch undoes each of these, using GONE so the image takes no space. A
     * null binding leaves the row unchanged.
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

    // An item counts as selected when a selected entry has the same code
    public final boolean isSelected(DataBean data) {
        ArrayList<DataBean> selects = this.mSelects;
        Object code = data.getCode();
        // Loops over the caller's list directly, so the answer reflects its current contents.
        for (DataBean bean : selects) {
            Object selectedCode = bean.getCode();
            if (code == null ? selectedCode == null : code.equals(selectedCode)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Copies the entries, so the item list stays independent of the caller; list must not be null.
     */
    public final void setItems(ArrayList<DataBean> list) {
        this.list.clear();
        this.list.addAll((Collection)list);
        this.notifyDataSetChanged();
    }

    public SharedSelectAdapter.SharedSelectViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflation uses context, which only the Context constructor sets; attachToRoot is false
        // because RecyclerView adds the view.
        MapJobFilterItemViewRightBinding binding = (MapJobFilterItemViewRightBinding)DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.map_job_filter_item_view_right, parent, false);
        View root = binding.getRoot();
        SharedSelectAdapter.SharedSelectViewHolder holder = new SharedSelectAdapter.SharedSelectViewHolder(root);
        holder.setBinding(binding);
        return holder;
    }

    public final OnSharedSelectListener getListener() {
        return this.listener;
    }

    public final int getMaxCount() {
        return this.maxCount;
    }

    /**
     * Returns the caller's list as it was passed to setSelects.
     */
    public final ArrayList<DataBean> getSelects() {
        return this.mSelects;
    }

    /**
     * Sets only the items and the limit; the selection list comes later from setSelects.
     */
    public SharedSelectAdapter() {
        this.list = new ArrayList();
        this.maxCount = 6;
    }

    public SharedSelectAdapter(Context context) {
        this();
        this.context = context;
    }


    @Override
    public SharedSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SharedSelectViewHolder holder, int position) {
        this.bindItem(holder,position);
    }

    public final class SharedSelectViewHolder extends RecyclerView.ViewHolder {
        private MapJobFilterItemViewRightBinding binding;

        public final MapJobFilterItemViewRightBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(MapJobFilterItemViewRightBinding binding) {
            this.binding = binding;
        }

        /**
         * Restyles, relabels and rewires the row on every bind, so a recycled view never keeps the
         * previous item's state.
         */
        public final void bind(final DataBean data) {
            boolean selected = SharedSelectAdapter.this.isSelected(data);
            SharedSelectAdapter.this.updateItemStyle(selected, this.binding);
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
                    // Replaces any earlier listener on a recycled row and captures the current
                    // data.
                    rootLayout.setOnClickListener((OnClickListener)(new OnClickListener() {
                        public final void onClick(View it) {
                            // Only the listener changes the shared selection list
                            if(SharedSelectAdapter.this.isSelected(data)) {
                                SharedSelectAdapter.OnSharedSelectListener listener = SharedSelectAdapter.this.getListener();
                                if(listener != null) {
                                    listener.onDeselect(data);
                                }
                            } else {
                                ArrayList selects = SharedSelectAdapter.this.getSelects();
                                Integer selectCount;
                                if(selects != null) {
                                    selectCount = Integer.valueOf(selects.size());
                                } else {
                                    selectCount = null;
                                }

                                Integer count = selectCount;
                                // onSelect is only offered below the limit: with 5 of 6 selected
                                // the listener is called, with 6 it is not and the row stays as it
                                // was.
                                if(count.intValue() < SharedSelectAdapter.this.getMaxCount()) {
                                    SharedSelectAdapter.OnSharedSelectListener listener = SharedSelectAdapter.this.getListener();
                                    if(listener != null) {
                                        listener.onSelect(data);
                                    }
                                }
                            }

                            // Reads the shared list after the callback, so the row follows
                            // whatever the listener did; if the listener did not add the item, the
                            // row stays unselected.
                            boolean selectedNow = SharedSelectAdapter.this.isSelected(data);
                            SharedSelectAdapter.this.updateItemStyle(selectedNow, SharedSelectViewHolder.this.getBinding());
                        }
                    }));
                }
            }
        }

        public SharedSelectViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnSharedSelectListener {
        void onSelect(DataBean data);

        void onDeselect(DataBean data);
    }
}
