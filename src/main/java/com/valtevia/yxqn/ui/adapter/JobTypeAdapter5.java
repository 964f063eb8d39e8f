/*
 * Lists job type names as selectable tags, highlights the row at selectIndex, and broadcasts a
 * choice over RxBus when a row is tapped. setData replaces the list and redraws it, and
 * onBindViewHolder fills each row's name and styles it as selected or not. A tap in JobTypeHolder
 * moves selectIndex to that row, redraws every row so only that one is highlighted, and posts a
 * JobInfoTypeBean built from the tapped item. selectIndex starts at 0, so the first item is
 * highlighted before any tap.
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

import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.JobInfoTypeBean;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.databinding.ItemFilterViewBinding;
import com.valtevia.yxqn.ui.base.JobMapListFragment;

import java.util.List;

public final class JobTypeAdapter5 extends RecyclerView.Adapter<JobTypeAdapter5.JobTypeHolder> {
    private int selectIndex;
    private List<? extends JobTypeResponse.DataBean> list;
    private Context context;

    public final void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public final int getSelectIndex() {
        return selectIndex;
    }

    public final List<JobTypeResponse.DataBean> getData() {
        // This is an unchecked cast of the wildcard list, and it returns null until setData has
        // been called.
        return (List<JobTypeResponse.DataBean>) list;
    }

    /**
     * While binding, paramete records the name of the selected row and oneView records the name
     * view of row 0.
     */
    private  String paramete = "";
    private  int partType = JobMapListFragment.Companion.getFULL_JOB();
    private TextView oneView;

    public JobTypeAdapter5() {
    }

    public JobTypeAdapter5(Context context){
        this();
        this.context = context;
    }

    public final void setData(List<? extends JobTypeResponse.DataBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder only runs after setData has supplied
        // items.
        return list == null ? 0 : list.size();
    }

    @Override
    public JobTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        ItemFilterViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_filter_view, parent, false);
        JobTypeHolder holder = new JobTypeHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(JobTypeHolder holder, int position) {
        JobTypeResponse.DataBean data = list != null  ? list.get(position) : null;
        holder.bind(data);

        if(position == 0){
            oneView = holder.getBinding() != null ? holder.getBinding().tvName : null;
        }

        // Every row is restyled on each bind, so a recycled view never keeps its old highlight.
        if(position == selectIndex){
            paramete = data != null ? data.getName() : null;
            this.updateItemStyle(true, holder.getBinding() != null ? holder.getBinding().tvName : null);
        }else{
            this.updateItemStyle(false, holder.getBinding() != null ? holder.getBinding().tvName : null);
        }
    }


    private final void postJobType(JobTypeResponse.DataBean data){
        JobInfoTypeBean type = new JobInfoTypeBean();

        // A jobTypeId of -1 gives an id of -1 and leaves jobTypeId unset. Otherwise the code
        // string is parsed into both fields, so "1203" becomes 1203, and a non-numeric code throws
        // NumberFormatException.
        if(data.getJobTypeId() == -1){
            type.setId(-1);
            type.setName(data.getName());
            type.setFatherType(data.getFatherId().toString());
        }else{
            type.setId(Integer.parseInt(data.getCode()));
            type.setJobTypeId(Integer.parseInt(data.getCode()));
            type.setName(data.getName());
            type.setFatherType(data.getFatherId().toString());
        }

        // The bean goes to every RxBus subscriber registered for JobInfoTypeBean.
        RxBus.get().post(type);
    }

    /**
     * Switches the name view between the checked background and text colour and the normal
     * background and text colour. A null view is skipped.
     */
    private final void updateItemStyle(boolean selected, TextView nameView){
        if(selected){//选中
            if (nameView != null) {
                nameView.setBackgroundResource(R.drawable.checked_bg);
            }
            if (nameView != null) {
                nameView.setTextColor(Color.parseColor("#FFA800"));
            }
        }else{
            if (nameView != null)
            nameView.setBackgroundResource(R.drawable.normal_bg_2);
            if (nameView != null)
            nameView.setTextColor(Color.parseColor("#666666"));
        }
    }

    public final class JobTypeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemFilterViewBinding binding;

        public ItemFilterViewBinding getBinding() {
            return binding;
        }

        public void setBinding(ItemFilterViewBinding binding) {
            this.binding = binding;
        }

        public void bind(JobTypeResponse.DataBean data){
            if (binding != null) {
                TextView textView = binding.tvName;
                if (textView != null) {
                    textView.setText(data != null ? data.getName() : null);
                }
            }
        }

        public JobTypeHolder(View itemView) {
            super(itemView);
            // The whole row handles the tap, not just the name text.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
           // getLayoutPosition() is the position of the clicked item
           setSelectIndex(getLayoutPosition());
           // The full redraw removes the highlight from the previously selected row and applies it
           // to the new one.
           JobTypeAdapter5.this.notifyDataSetChanged();
           // The posted item is read at the index that was just selected, which is the tapped row.
           postJobType(getData().get(getSelectIndex()));
        }
    }
}
