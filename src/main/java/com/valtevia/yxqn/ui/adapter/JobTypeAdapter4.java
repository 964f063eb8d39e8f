/*
 * Lists job-type entries as tappable names, and tapping a name removes that entry from the adapter
 * before reporting it to the listener. The list starts empty from the instance initializer and
 * grows through addItem. removeItem matches entries by code and clear empties the list in place.
 * Each of these redraws the whole view with notifyDataSetChanged. getList returns the live list,
 * so outside edits show only after a notify call.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.databinding.JobTypeItemBinding;

import java.util.ArrayList;

public final class JobTypeAdapter4 extends RecyclerView.Adapter {
    /**
     * Assigned only by the initializer below and never replaced, so the null checks in this class
     * always find a list.
     */
    private ArrayList<JobTypeResponse.DataBean> list;
    private Context context;
    private OnItemClickListener listener;

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bind((JobTypeAdapter4.JobTypeViewHolder) holder, position);
    }

    /**
     * Duplicates are accepted; adding an equal entry twice shows it twice.
     */
    public final void addItem(JobTypeResponse.DataBean data) {
        ArrayList<JobTypeResponse.DataBean> list = this.list;
        if (list != null) {
            list.add(data);
        }

        this.notifyDataSetChanged();
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Throws NullPointerException when the entry stored at this position is null.
     */
    public void bind(JobTypeAdapter4.JobTypeViewHolder holder, int position) {
        ArrayList<JobTypeResponse.DataBean> list = this.list;
        JobTypeResponse.DataBean data;
        if (list != null) {
            data = list.get(position);
        } else {
            data = null;
        }

        if (data == null) {
            throw new NullPointerException();
        }

        holder.bind(data);
    }

    // Removes the first entry whose code equals the code of the given item.
    public final void removeItem(JobTypeResponse.DataBean data) {
        ArrayList<JobTypeResponse.DataBean> list = this.list;
        if (list == null) {
            throw new NullPointerException();
        }

        // Removing inside the for-each works only because the loop breaks right after; continuing
        // would make the iterator throw ConcurrentModificationException. Codes are compared with
        // equals, so a different object with an equal code matches, and a null code matches only
        // another null code. With a null argument and a non-empty list, data.getCode() throws
        // NullPointerException. When nothing matches, the list is unchanged but the view still
        // redraws.
        for (JobTypeResponse.DataBean it : list) {
            Object code = it.getCode();
            if (code == null ? data.getCode() == null : code.equals(data.getCode())) {
                ArrayList<JobTypeResponse.DataBean> current = this.list;
                if (current != null) {
                    current.remove(it);
                }
                break;
            }
        }

        this.notifyDataSetChanged();
    }

    public JobTypeAdapter4.JobTypeViewHolder createHolder(ViewGroup parent, int viewType) {
        JobTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.view_job_type_item, parent, false);
        JobTypeAdapter4.JobTypeViewHolder holder = new JobTypeAdapter4.JobTypeViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public JobTypeAdapter4() {
    }

    public JobTypeAdapter4(Context context) {
        this();
        this.context = context;
    }

    public final ArrayList<JobTypeResponse.DataBean> getList() {
        return this.list;
    }

    public final OnItemClickListener getListener() {
        return this.listener;
    }

    public final void clear() {
        ArrayList<JobTypeResponse.DataBean> list = this.list;
        if (list != null) {
            list.clear();
        }

        this.notifyDataSetChanged();
    }

    public final class JobTypeViewHolder extends RecyclerView.ViewHolder {
        private JobTypeItemBinding binding;

        public final void setBinding(JobTypeItemBinding binding) {
            this.binding = binding;
        }

        /**
         * data is final so the click listener can capture it. The listener is replaced on every
         * bind, so a recycled view removes the entry it currently shows.
         */
        public final void bind(final JobTypeResponse.DataBean data) {
            JobTypeItemBinding binding = this.binding;
            if (binding != null) {
                TextView name = binding.name;
                if (name != null) {
                    name.setText(data.getName());
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView name = binding.name;
                if (name != null) {
                    name.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Removal runs before the callback, so the listener gets an entry the
                            // list no longer holds. For example, with entries A, B and C, tapping
                            // B leaves A and C and then passes B to onItemClick.
                            JobTypeAdapter4.this.removeItem(data);
                            JobTypeAdapter4.OnItemClickListener listener = JobTypeAdapter4.this.getListener();
                            if (listener != null) {
                                listener.onItemClick(data);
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

    public interface OnItemClickListener {
        void onItemClick(JobTypeResponse.DataBean data);
    }

    {
        this.list = new ArrayList<>();
    }
}
