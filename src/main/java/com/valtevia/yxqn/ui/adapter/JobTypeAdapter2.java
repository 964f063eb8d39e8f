/*
 * Shows a list of HomeJobType items in a RecyclerView, with one highlighted item and a click
 * callback. setList stores the list and scans it once to set an adapter-wide exclusive flag, which
 * each bound row reads when it chooses its tag icon. createHolder inflates a data-binding layout
 * and gives the binding to a JobTypeHolder, and bindItem passes the item and its position to the
 * holder, which sets visibility, background, text color, tag and name. setSelectIndex only stores
 * the index without notifying, so rows change their highlight only when they are next bound.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.HomeJobType;
import com.valtevia.yxqn.databinding.HomeJobTypeItemBinding;

import java.util.List;

public final class JobTypeAdapter2 extends RecyclerView.Adapter {
    private List<HomeJobType> list;
    private OnJobTypeClickListener listener;
    /**
     * Defaults to 0, so the first item is highlighted until setSelectIndex is called.
     */
    private int mSelectIndex;
    /**
     * True when any item in the current list is exclusive; each setList call recomputes it.
     */
    private boolean isExclusive;
    /**
     * Used by createHolder to obtain a LayoutInflater; the no-argument constructor leaves it
     * unset.
     */
    private Context context;

    public JobTypeAdapter2() {
    }

    public JobTypeAdapter2(Context context) {
        this();
        this.context = context;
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
        bindItem((JobTypeHolder) viewHolder, position);
    }

    public final void setListener(OnJobTypeClickListener listener) {
        this.listener = listener;
    }

    /**
     * Throws NullPointerException when the list is null or holds null at this position; a position
     * outside the list throws from List.get instead.
     */
    public void bindItem(JobTypeHolder jobTypeHolder, int position) {
        List<HomeJobType> list = this.list;
        HomeJobType homeJobType = list != null ? list.get(position) : null;
        if (homeJobType == null) {
            throw new NullPointerException();
        }
        jobTypeHolder.bindData(homeJobType, position);
    }

    /**
     * The list must not be null, because the loop below iterates it after the field has already
     * been replaced.
     */
    public final void setList(List<HomeJobType> list) {
        this.list = list;
        this.isExclusive = false;
        // Exclusive items take precedence over the expectation tag
        for (HomeJobType type : list) {
            if (type.getExclusive()) {
                this.isExclusive = true;
                break;
            }
        }
        // Rebinds every row, so each row reads the new exclusive flag and its new item.
        notifyDataSetChanged();
    }

    public JobTypeHolder createHolder(ViewGroup viewGroup, int position) {
        // Inflates without attaching to the parent, because the RecyclerView adds the row view
        // itself.
        HomeJobTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.home_job_type_item, viewGroup, false);
        View root = binding.getRoot();
        JobTypeHolder jobTypeHolder = new JobTypeHolder(root);
        jobTypeHolder.setBinding(binding);
        return jobTypeHolder;
    }

    public final List<HomeJobType> getList() {
        return this.list;
    }

    public final void setSelectIndex(int position) {
        this.mSelectIndex = position;
    }

    public final OnJobTypeClickListener getListener() {
        return this.listener;
    }

    public final int getSelectIndex() {
        return this.mSelectIndex;
    }

    public final boolean isExclusive() {
        return this.isExclusive;
    }

    /**
     * Inner class, so bound rows can read the adapter's selection index, exclusive flag and
     * listener.
     */
    public final class JobTypeHolder extends RecyclerView.ViewHolder {
        private HomeJobTypeItemBinding binding;

        public JobTypeHolder(View view) {
            super(view);
        }

        public final void setBinding(HomeJobTypeItemBinding homeJobTypeItemBinding) {
            this.binding = homeJobTypeItemBinding;
        }

        /**
         * Holders are recycled, so every view state is set again on each bind rather than assumed
         * from layout defaults.
         */
        public final void bindData(final HomeJobType homeJobType, final int position) {
            final JobTypeAdapter2 jobTypeAdapter2 = JobTypeAdapter2.this;
            HomeJobTypeItemBinding homeJobTypeItemBinding = this.binding;
            View itemRoot;
            if (!(homeJobTypeItemBinding == null || (itemRoot = homeJobTypeItemBinding.getRoot()) == null)) {
                // The listener is looked up at click time, so a listener set after binding still
                // receives the click.
                itemRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        OnJobTypeClickListener listener = jobTypeAdapter2.getListener();
                        if (listener != null) {
                            List<HomeJobType> list = jobTypeAdapter2.getList();
                            // The item comes from the layout position at click time, while the
                            // second argument is the position captured when this row was bound.
                            listener.onJobTypeClick(list.get(getLayoutPosition()), position);
                        }
                    }
                });
            }
            // An id of -1 shows only the icon instead of a named type
            if (homeJobType.getJobTypeId() == -1) {
                HomeJobTypeItemBinding homeJobTypeItemBinding2 = this.binding;
                if (homeJobTypeItemBinding2 != null) {
                    TextView nameText = homeJobTypeItemBinding2.nameText;
                    if (nameText != null) {
                        nameText.setVisibility(View.GONE);
                    }
                }
                HomeJobTypeItemBinding homeJobTypeItemBinding3 = this.binding;
                if (homeJobTypeItemBinding3 != null) {
                    ImageView tagIcon = homeJobTypeItemBinding3.tagIcon;
                    if (tagIcon != null) {
                        tagIcon.setVisibility(View.GONE);
                    }
                }
                HomeJobTypeItemBinding homeJobTypeItemBinding4 = this.binding;
                if (homeJobTypeItemBinding4 != null) {
                    ImageView extraIcon = homeJobTypeItemBinding4.extraIcon;
                    if (extraIcon != null) {
                        extraIcon.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                return;
            }
            // Visibility is reset for a normal row because the recycled holder may last have shown
            // an id -1 row with the name and tag hidden.
            HomeJobTypeItemBinding homeJobTypeItemBinding5 = this.binding;
            if (homeJobTypeItemBinding5 != null) {
                ImageView extraIcon = homeJobTypeItemBinding5.extraIcon;
                if (extraIcon != null) {
                    extraIcon.setVisibility(View.GONE);
                }
            }
            HomeJobTypeItemBinding homeJobTypeItemBinding6 = this.binding;
            if (homeJobTypeItemBinding6 != null) {
                TextView nameText = homeJobTypeItemBinding6.nameText;
                if (nameText != null) {
                    nameText.setVisibility(View.VISIBLE);
                }
            }
            HomeJobTypeItemBinding homeJobTypeItemBinding7 = this.binding;
            if (homeJobTypeItemBinding7 != null) {
                ImageView tagIcon = homeJobTypeItemBinding7.tagIcon;
                if (tagIcon != null) {
                    tagIcon.setVisibility(View.VISIBLE);
                }
            }
            HomeJobTypeItemBinding homeJobTypeItemBinding8 = this.binding;
            if (homeJobTypeItemBinding8 != null) {
                View root = homeJobTypeItemBinding8.getRoot();
                if (root != null) {
                    // Chooses the selected background only when the stored index equals this row's
                    // bind position.
                    root.setBackgroundResource(JobTypeAdapter2.this.getSelectIndex() == position ? R.drawable.bg_home_job_item_select : R.drawable.bg_home_job_item_no_select);
                }
            }
            HomeJobTypeItemBinding homeJobTypeItemBinding9 = this.binding;
            if (homeJobTypeItemBinding9 != null) {
                TextView nameText = homeJobTypeItemBinding9.nameText;
                if (nameText != null) {
                    nameText.setTextColor(JobTypeAdapter2.this.getSelectIndex() == position ? Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
                }
            }
            // Exclusive items get the recommendation image; otherwise the tag is hidden unless the
            // item is an expectation and the list has no exclusive item. For example, in a list
            // holding one exclusive item, an expectation item shows no tag.
            if (homeJobType.getExclusive()) {
                HomeJobTypeItemBinding homeJobTypeItemBinding10 = this.binding;
                if (homeJobTypeItemBinding10 != null) {
                    ImageView tagIcon = homeJobTypeItemBinding10.tagIcon;
                    if (tagIcon != null) {
                        tagIcon.setImageResource(R.drawable.tuijian_zhuangtai);
                    }
                }
            } else if (!homeJobType.getExpectation() || JobTypeAdapter2.this.isExclusive()) {
                HomeJobTypeItemBinding homeJobTypeItemBinding11 = this.binding;
                if (homeJobTypeItemBinding11 != null) {
                    ImageView tagIcon = homeJobTypeItemBinding11.tagIcon;
                    if (tagIcon != null) {
                        tagIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                HomeJobTypeItemBinding homeJobTypeItemBinding12 = this.binding;
                if (homeJobTypeItemBinding12 != null) {
                    ImageView tagIcon = homeJobTypeItemBinding12.tagIcon;
                    if (tagIcon != null) {
                        tagIcon.setImageResource(R.drawable.qiwang_bq);
                    }
                }
            }
            HomeJobTypeItemBinding homeJobTypeItemBinding13 = this.binding;
            if (homeJobTypeItemBinding13 != null) {
                TextView nameText = homeJobTypeItemBinding13.nameText;
                if (nameText != null) {
                    // Runs after every branch of the tag choice, so each normal row gets its name.
                    nameText.setText(homeJobType.getName());
                }
            }
        }
    }

    /**
     * Receives the clicked item and the position captured at bind time.
     */
    public interface OnJobTypeClickListener {
        void onJobTypeClick(HomeJobType homeJobType, int position);
    }
}
