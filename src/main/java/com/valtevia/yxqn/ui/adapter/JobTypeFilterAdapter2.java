/*
 * Shows job type entries as one text row each and highlights the rows that match the current
 * selection. setList supplies the rows by reference, and setSelects copies in a selection; both
 * redraw every row. Each bind styles the row from isSelected and sets its name. It also installs a
 * click handler that makes the clicked entry the only selection, tells FilterSelectListener and
 * redraws all rows. The Context constructor must be used, because createHolder inflates with the
 * stored context.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse.DataBean;
import com.valtevia.yxqn.databinding.MapJobFilterItemViewBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 岗位筛选器
 */
public final class JobTypeFilterAdapter2 extends RecyclerView.Adapter<JobTypeFilterAdapter2.FilterViewHolder> {
    private Context context;
    private View beforeGroup;
    private TextView beforeView;
    private int selectIndex;
    /**
     * Rows to show, kept by reference. bindHolder indexes this list directly, so changing it
     * without calling setList leaves the view stale.
     */
    private List<? extends JobTypeResponse.DataBean> list;
    private FilterSelectListener listener;
    /**
     * Current selection. setSelects copies into it, while getSelects and the click handler work on
     * this list itself.
     */
    private ArrayList<JobTypeResponse.DataBean> mSelects = new ArrayList();

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @NonNull
    @Override
    public FilterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return createHolder(viewGroup, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterViewHolder viewHolder, int position) {
        bindHolder(viewHolder, position);
    }


    public JobTypeFilterAdapter2() {
    }

    /**
     * createHolder inflates with this context; the no-argument constructor leaves it null.
     */
    public JobTypeFilterAdapter2(Context context) {
        this();
        this.context = context;
        this.selectIndex = 0;
    }

    /**
     * Replaces the rows by reference and redraws all of them.
     */
    public final void setList(@NonNull List<? extends JobTypeResponse.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public final void setSelects(@NonNull ArrayList<JobTypeResponse.DataBean> list) {
        this.mSelects.clear();
        this.mSelects.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Each branch sets both text colour and background because holders are reused, so a row that
     * was highlighted is fully reset when it is rebound unselected. A null binding changes
     * nothing.
     */
    public final void applyItemStyle(boolean selected, @Nullable MapJobFilterItemViewBinding binding) {
        if (selected) {
            TextView filterText;
            if (binding != null) {
                filterText = binding.filterText;
                if (filterText != null) {
                    filterText.setTextColor(Color.parseColor("#FF9900"));
                }
            }

            if (binding != null) {
                filterText = binding.filterText;
                if (filterText != null) {
                    filterText.setBackgroundColor(Color.parseColor("#FFF5F5F5"));
                }
            }
        } else {
            if (binding != null) {
                TextView filterText = binding.filterText;
                if (filterText != null) {
                    filterText.setTextColor(Color.parseColor("#333333"));
                }
            }

            if (binding != null) {
                TextView filterText = binding.filterText;
                if (filterText != null) {
                    filterText.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                }
            }
        }

    }

    /**
     * A selection entry counts by its father id when that is non-empty, else by its own code, so a
     * selected sub-type highlights its parent row. Example: a selection with fatherId "A1" and
     * code "A1-3" matches a row with code "A1"; a selection with an empty fatherId and code "B2"
     * matches row "B2". An empty selection matches nothing.
     */
    public final boolean isSelected(@NonNull DataBean data) {
        for (DataBean select : this.mSelects) {
            String code = TextUtils.isEmpty(select.getFatherId()) ? select.getCode() : select.getFatherId();
            if (Intrinsics.areEqual(data.getCode(), code)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    public FilterViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        MapJobFilterItemViewBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.map_job_filter_item_view, parent, false);
        FilterViewHolder viewHolder = new FilterViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    /**
     * Throws NullPointerException when no list is set or the entry at position is null.
     */
    public void bindHolder(@NonNull FilterViewHolder holder, int position) {
        List<? extends DataBean> items = this.list;
        DataBean data = items != null ? items.get(position) : null;
        if (data == null) {
            throw new NullPointerException();
        }
        holder.bind(data, position);
    }

    public final FilterSelectListener getListener() {
        return this.listener;
    }

    public final ArrayList<JobTypeResponse.DataBean> getSelects() {
        return this.mSelects;
    }

    public final void setListener(@Nullable FilterSelectListener listener) {
        this.listener = listener;
    }

    public final class FilterViewHolder extends RecyclerView.ViewHolder {
        private MapJobFilterItemViewBinding binding;

        public final void setBinding(@NonNull MapJobFilterItemViewBinding binding) {
            this.binding = binding;
        }

        public final void bind(@NonNull DataBean data, int position) {
            applyItemStyle(isSelected(data), this.binding);
            MapJobFilterItemViewBinding binding = this.binding;
            if (binding != null) {
                TextView filterText = binding.filterText;
                if (filterText != null) {
                    filterText.setText(data.getName());
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView filterText = binding.filterText;
                if (filterText != null) {
                    // The handler captures this bind's data and position; a later bind of the same
                    // holder replaces it.
                    filterText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(@NonNull View v) {
                            // Single choice: the old selection is dropped before the clicked entry
                            // is added, so the listener already sees the new selection.
                            getSelects().clear();
                            getSelects().add(data);
                            FilterSelectListener selectListener = getListener();
                            if (selectListener != null) {
                                selectListener.onSelect(data, position);
                            }

                            // A full redraw is needed because the previously highlighted row can
                            // be anywhere in the list.
                            notifyDataSetChanged();
                        }
                    });
                }
            }

        }

        public FilterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public interface FilterSelectListener {
        void onSelect(@NonNull DataBean data, int position);
    }
}
