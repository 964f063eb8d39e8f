/*
 * Shows job types grouped by parent. Each outer row has a title and an inner two-column grid, and
 * each bind gives that grid a new SharedSelectAdapter over the group's children, seeded with the
 * shared selection list. Callers must supply a Context through the constructor and a selection
 * list through setSelects or updateSelects before any row binds, because bind throws
 * NullPointerException otherwise. Selections and deselections in any inner grid go to one
 * OnGroupSelectListener along with the outer row's position.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.databinding.JobTypeSearchViewBinding;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

public final class JobTypeGroupAdapter extends RecyclerView.Adapter {
    private TextView mHeadTextView;
    /**
     * Gains one title view per created holder, not per group.
     */
    private ArrayList<TextView> mTitleViews;
    private ArrayList<JobTypeResponse.DataBean> list;
    private Context context;

    /**
     * Sets up a two-column grid with 8dp spacing. It runs once per created holder, so each inner
     * grid gets one layout manager and one spacing decoration. A null view skips both steps, and a
     * null context with a non-null view throws.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            Context context = this.context;
            if (context == null) {
                throw new NullPointerException();
            }
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        }

        int spacing = DensityUtil.dp2px(8.0F);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        }
    }

    /**
     * Stores the caller's list as it is and redraws every row.
     */
    public final void setList(ArrayList<JobTypeResponse.DataBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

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
        this.bind((GroupViewHolder) holder, position);
    }

    public final TextView getHeadTextView() {
        return this.mHeadTextView;
    }

    public final Context getContext() {
        return this.context;
    }

    public final OnGroupSelectListener getListener() {
        return this.listener;
    }

    /**
     * Returns the same list object that is handed to every inner adapter bound after it was set.
     */
    public final ArrayList<JobTypeResponse.DataBean> getSelects() {
        return this.selects;
    }

    public final void setOnSelectListener(OnGroupSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Throws NullPointerException when the list is null or the entry at this position is null.
     */
    public void bind(GroupViewHolder holder, int position) {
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

        holder.bind(data, position);
    }

    /**
     * Grid setup happens here rather than in bind, so rebinding a recycled row only replaces the
     * inner adapter.
     */
    public GroupViewHolder createHolder(ViewGroup parent, int viewType) {
        JobTypeSearchViewBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(this.context), R.layout.job_type_search_view, parent, false);
        this.setupRecyclerView(binding != null ? binding.viewList : null);
        View root = binding.getRoot();
        GroupViewHolder holder = new GroupViewHolder(root);
        holder.setBinding(binding);
        this.mTitleViews.add(binding.title);
        return holder;
    }

    /**
     * Replaces the selection list and rebinds every row so that each inner adapter receives the
     * new list.
     */
    public final void updateSelects(ArrayList<JobTypeResponse.DataBean> list) {
        this.selects = list;
        this.notifyDataSetChanged();
    }

    /**
     * Only stores the list; rows already on screen keep the previous selection list until they are
     * rebound.
     */
    public final void setSelects(ArrayList<JobTypeResponse.DataBean> selects) {
        this.selects = selects;
    }

    public JobTypeGroupAdapter() {
    }

    public JobTypeGroupAdapter(Context context) {
        this();
        this.context = context;
    }

    {
        this.mTitleViews = new ArrayList<>();
    }

    public final class GroupViewHolder extends RecyclerView.ViewHolder {
        private JobTypeSearchViewBinding binding;

        public final void setBinding(JobTypeSearchViewBinding binding) {
            this.binding = binding;
        }

        /**
         * The callbacks capture position as final, so the reported index is the one this row had
         * when it was last bound.
         */
        public final void bind(JobTypeResponse.DataBean data, final int position) {
            Context context = JobTypeGroupAdapter.this.getContext();
            if (context == null) {
                throw new NullPointerException();
            }

            SharedSelectAdapter sharedAdapter = new SharedSelectAdapter(context);
            sharedAdapter.setItems(data.getChild());
            // Throws when no selection list has been set yet, or when null was passed to
            // setSelects or updateSelects.
            ArrayList<JobTypeResponse.DataBean> selects = JobTypeGroupAdapter.this.getSelects();
            if (selects == null) {
                throw new NullPointerException();
            }

            sharedAdapter.setSelects(selects);
            TextView headTextView = JobTypeGroupAdapter.this.getHeadTextView();
            if (headTextView != null) {
                headTextView.setTextColor(Color.parseColor("#000000"));
            }

            JobTypeSearchViewBinding binding = this.binding;
            if (binding != null) {
                TextView title = binding.title;
                if (title != null) {
                    title.setText(data.getName());
                }
            }

            binding = this.binding;
            if (binding != null) {
                RecyclerView viewList = binding.viewList;
                if (viewList != null) {
                    viewList.setAdapter(sharedAdapter);
                }
            }

            // Both callbacks look up the outer listener when the event fires, so
            // setOnSelectListener works whether it is called before or after binding.
            sharedAdapter.setListener(new SharedSelectAdapter.OnSharedSelectListener() {
                @Override
                public void onSelect(JobTypeResponse.DataBean data) {
                    JobTypeGroupAdapter.OnGroupSelectListener listener = JobTypeGroupAdapter.this.getListener();
                    if (listener != null) {
                        listener.onItemSelected(data, position);
                    }
                }

                @Override
                public void onDeselect(JobTypeResponse.DataBean data) {
                    JobTypeGroupAdapter.OnGroupSelectListener listener = JobTypeGroupAdapter.this.getListener();
                    if (listener != null) {
                        listener.onItemUnselected(data, position);
                    }
                }
            });
        }

        public GroupViewHolder(View itemView) {
            super(itemView);
        }
    }

    private OnGroupSelectListener listener;
    /**
     * Starts null, which is why binding must wait until a selection list has been set.
     */
    private ArrayList<JobTypeResponse.DataBean> selects;

    public interface OnGroupSelectListener {
        void onItemSelected(JobTypeResponse.DataBean data, int position);

        void onItemUnselected(JobTypeResponse.DataBean data, int position);
    }
}
