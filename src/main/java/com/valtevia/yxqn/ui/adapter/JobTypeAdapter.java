/*
 * Presents job types as a single-select list of labels. The row whose position equals selectIndex
 * gets the checked background and orange text, and every other row gets the grey style. A tap
 * stores the tapped row's layout position as selectIndex, rebinds all rows through
 * notifyDataSetChanged so the old highlight clears, and reports a label to the
 * JobTypeSelectListener. The displayed text comes from each entry's name, but the reported label
 * comes from arrayOf, indexed by bind position. While binding, the name of the selected entry is
 * also copied into paramete.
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
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.databinding.ItemWorkModeViewBinding;

import java.util.ArrayList;

public final class JobTypeAdapter extends RecyclerView.Adapter<JobTypeAdapter.JobTypeViewHolder> {
    private Context context;
    private ArrayList<JobTypeResponse.DataBean> list;
    /**
     * Overwritten with the selected entry's name whenever the selected row is bound; it can become
     * null if that entry is null.
     */
    private String paramete = "";
    /**
     * Defaults to 0, so the first row is drawn as selected before any tap.
     */
    private int selectIndex;
    private JobTypeAdapter.JobTypeSelectListener listener;
    /**
     * Six labels in resource order: position i maps to str_work_model_(i+1), for example position
     * 0 to str_work_model_1.
     */
    private String[] arrayOf;
    private TextView oneView;

    public JobTypeAdapter() {
    }

    public JobTypeAdapter(Context context) {
        this();
        this.context = context;
        // The labels are read once here, so the context-taking constructor is the one that fills
        // arrayOf.
        String workModel1 = context.getResources().getString(R.string.str_work_model_1);
        String workModel2 = context.getResources().getString(R.string.str_work_model_2);
        String workModel3 = context.getResources().getString(R.string.str_work_model_3);
        String workModel4 = context.getResources().getString(R.string.str_work_model_4);
        String workModel5 = context.getResources().getString(R.string.str_work_model_5);
        String workModel6 = context.getResources().getString(R.string.str_work_model_6);
        this.arrayOf = (new String[]{workModel1, workModel2, workModel3, workModel4, workModel5, workModel6});
    }

    /**
     * Both branches do nothing when text is null, so callers can pass a missing view directly.
     */
    private final void updateStyle(boolean isSelected, TextView text) {
        if (isSelected) {
            if (text != null) {
                text.setBackgroundResource(R.drawable.work_checked_bg);
            }

            if (text != null) {
                text.setTextColor(Color.parseColor("#FFA800"));
            }
        } else {
            if (text != null) {
                text.setBackgroundResource(R.drawable.work_checked_bg_g);
            }

            if (text != null) {
                text.setTextColor(Color.parseColor("#666666"));
            }
        }

    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public JobTypeAdapter.JobTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(JobTypeAdapter.JobTypeViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public final void setListener(JobTypeSelectListener listener) {
        this.listener = listener;
    }

    public void bindItem(JobTypeAdapter.JobTypeViewHolder holder, int position) {
        // A null list gives a null entry, which the holder shows as empty text.
        JobTypeResponse.DataBean bean = this.list != null ? this.list.get(position) : null;
        holder.bindData(bean, position);
        ItemWorkModeViewBinding itemBinding;
        if (position == 0) {
            itemBinding = holder.getBinding();
            // Refreshed each time row 0 is bound, so it points at whichever holder currently shows
            // the first row.
            oneView = itemBinding != null ? itemBinding.nameText : null;
        }

        // Selection is checked on every bind, which is why a notify after setSelectIndex moves the
        // highlight. For example, with selectIndex 2, row 2 gets orange text and its name goes
        // into paramete, while rows 0, 1 and 3 get grey text.
        if (position == selectIndex) {
            String name;
            if (bean != null) {
                name = bean.getName();
            } else {
                name = null;
            }

            paramete = name;
            itemBinding = holder.getBinding();
            this.updateStyle(true, itemBinding != null ? itemBinding.nameText : null);
        } else {
            itemBinding = holder.getBinding();
            this.updateStyle(false, itemBinding != null ? itemBinding.nameText : null);
        }

    }

    public final void setList(ArrayList<JobTypeResponse.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public JobTypeViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemWorkModeViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_work_mode_view, parent, false);
        View root = binding.getRoot();
        JobTypeViewHolder holder = new JobTypeViewHolder(root);
        holder.setBinding(binding);
        return holder;
    }

    public final ArrayList<JobTypeResponse.DataBean> getList() {
        return this.list;
    }

    /**
     * Only stores the index; the caller has to notify the adapter for the highlight to move.
     */
    public final void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public final JobTypeSelectListener getListener() {
        return this.listener;
    }

    /**
     * Receives the label taken from arrayOf, not the list entry's name.
     */
    public static interface JobTypeSelectListener {
        void onTypeSelected(String typeName);
    }

    public final class JobTypeViewHolder extends RecyclerView.ViewHolder {
        private ItemWorkModeViewBinding binding;

        public final ItemWorkModeViewBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(ItemWorkModeViewBinding binding) {
            this.binding = binding;
        }

        /**
         * position is captured at bind time and later used for the arrayOf lookup. setSelectIndex
         * gets getLayoutPosition() instead. A fresh listener replaces the old one on every bind.
         */
        public final void bindData(JobTypeResponse.DataBean data, final int position) {
            {
                TextView nameText;
                ItemWorkModeViewBinding itemBinding = binding;
                if (itemBinding != null) {
                    nameText = itemBinding.nameText;
                    if (nameText != null) {
                        String name;
                        if (data != null) {
                            name = data.getName();
                        } else {
                            name = null;
                        }

                        nameText.setText(name);
                    }
                }
            }
            ItemWorkModeViewBinding rootBinding = this.binding;
            if (rootBinding != null) {
                View root = rootBinding.getRoot();
                if (root != null) {
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // While no list is set, a tap changes nothing and reports nothing.
                            if (JobTypeAdapter.this.getList() != null) {
                                JobTypeAdapter.this.setSelectIndex(JobTypeAdapter.JobTypeViewHolder.this.getLayoutPosition());
                                // A full refresh is used because the previously selected row could
                                // be anywhere in the list and must go back to the grey style.
                                JobTypeAdapter.this.notifyDataSetChanged();
                                JobTypeAdapter.JobTypeSelectListener selectListener = JobTypeAdapter.this.getListener();
                                if (selectListener != null) {
                                    // The index is the position captured when this listener was
                                    // set, so it names the row as it was at its last bind.
                                    selectListener.onTypeSelected(JobTypeAdapter.this.arrayOf[position]);
                                }
                            }

                        }
                    });
                }

            }
        }

        public JobTypeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
