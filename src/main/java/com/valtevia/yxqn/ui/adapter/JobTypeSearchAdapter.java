/*
 * Shows job-type search results. Each row displays the entry's name with the current search key
 * coloured red, plus the entry's parent name, and clicking a row reports the entry at that row's
 * current position. The search key starts empty and is read at bind time, so a key set with
 * setSearchKey shows only once rows are rebound, for example by setList. setList stores the given
 * list and clear empties it in place, and both redraw every row.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.databinding.JobTypeSearchItemBinding;

import java.util.ArrayList;
import java.util.List;

public final class JobTypeSearchAdapter extends RecyclerView.Adapter {
    /**
     * Null until setList is called, which getItemCount treats as empty.
     */
    private List<JobTypeResponse.DataBean> list;
    /**
     * Starts as an empty string from the initializer, so highlight can call isEmpty before any key
     * is set. A null key would make highlight throw.
     */
    private String searchKey;
    private Context context;
    private OnJobTypeClickListener listener;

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
        this.bind((JobTypeSearchAdapter.SearchViewHolder) holder, position);
    }

    public void bind(JobTypeSearchAdapter.SearchViewHolder holder, int position) {
        List<JobTypeResponse.DataBean> list = this.list;
        JobTypeResponse.DataBean data;
        if (list != null) {
            data = list.get(position);
        } else {
            data = null;
        }

        if (data == null) {
            throw new NullPointerException();
        }

        // Throws NullPointerException when the entry at this position is null.
        holder.bind(data);
    }

    // Colours the first occurrence of the key in the text.
    public final void highlight(TextView textView, String text, String searchStr) {
        // Nothing is coloured when searchStr is empty or does not occur in text. For text
        // "engineer" and key "neer", index is 4 and end is 8, so "neer" is coloured.
        int index = searchStr.isEmpty() ? -1 : text.indexOf(searchStr);
        // When index is -1, end holds no real position; for key "xyz" it would be 2. The span is
        // skipped below, so end is never used in that case.
        int end = index + searchStr.length();
        if (textView != null) {
            textView.setText(text);
        }

        CharSequence current;
        if (textView != null) {
            current = textView.getText();
        } else {
            current = null;
        }

        // The span is built over the text the view holds after setText, rather than over the text
        // argument itself.
        SpannableString spannableString = new SpannableString(current);
        // indexOf is case-sensitive, so the key "Neer" does not match "engineer".
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to characters inserted at
        // either edge.
        if (index >= 0) {
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), index, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (textView != null) {
            textView.setText(spannableString);
        }
    }

    public final void setOnItemClickListener(JobTypeSearchAdapter.OnJobTypeClickListener listener) {
        this.listener = listener;
    }

    public JobTypeSearchAdapter.SearchViewHolder createHolder(ViewGroup parent, int viewType) {
        JobTypeSearchItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.view_job_type_search, parent, false);
        JobTypeSearchAdapter.SearchViewHolder holder = new JobTypeSearchAdapter.SearchViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public final String getSearchKey() {
        return this.searchKey;
    }

    /**
     * Does not notify the adapter; visible rows keep their old highlight until they are rebound.
     */
    public final void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public final List<JobTypeResponse.DataBean> getList() {
        return this.list;
    }

    /**
     * Keeps the caller's list object, which getList returns and clear empties in place.
     */
    public final void setList(ArrayList<JobTypeResponse.DataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public final OnJobTypeClickListener getListener() {
        return this.listener;
    }

    public final void clear() {
        List<JobTypeResponse.DataBean> list = this.list;
        if (list != null) {
            list.clear();
        }

        this.notifyDataSetChanged();
    }

    public JobTypeSearchAdapter() {
    }

    public JobTypeSearchAdapter(Context context) {
        this();
        this.context = context;
    }

    {
        this.searchKey = "";
    }

    public interface OnJobTypeClickListener {
        void onItemClick(JobTypeResponse.DataBean data);
    }

    public final class SearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private JobTypeSearchItemBinding binding;

        public final void setBinding(JobTypeSearchItemBinding binding) {
            this.binding = binding;
        }

        /**
         * The click listener is the holder itself, set again on every bind. Because it captures no
         * entry, the clicked entry is looked up in onClick.
         */
        public final void bind(JobTypeResponse.DataBean data) {
            JobTypeSearchItemBinding binding = this.binding;
            TextView nameView = binding != null ? binding.name : null;
            JobTypeSearchAdapter.this.highlight(nameView, data.getName(), JobTypeSearchAdapter.this.getSearchKey());
            binding = this.binding;
            if (binding != null) {
                TextView fatherName = binding.fatherName;
                if (fatherName != null) {
                    fatherName.setText(data.getFatherName());
                }
            }

            binding = this.binding;
            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    root.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View v) {
            JobTypeSearchAdapter.OnJobTypeClickListener listener = JobTypeSearchAdapter.this.getListener();
            if (listener != null) {
                List<JobTypeResponse.DataBean> list = JobTypeSearchAdapter.this.getList();
                // Throws only when a listener is set while the list is null, which can happen
                // after setList(null).
                if (list == null) {
                    throw new NullPointerException();
                }

                // getAdapterPosition gives the row's position at click time, which may differ from
                // its bound position after the list changed. NO_POSITION is returned when the
                // holder has no current adapter position, for example after notifyDataSetChanged
                // and before the next layout. The size check skips clicks whose position falls
                // outside the list, such as after clear.
                int position = this.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && position < list.size()) {
                    listener.onItemClick(list.get(position));
                }
            }
        }

        public SearchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
