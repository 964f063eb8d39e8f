/*
 * Shows a list of date strings as tappable rows and highlights the row at selectIndex.
 * TimeFormatter turns each date into two texts. selectIndex starts at 0, so the first row is
 * highlighted until a tap or updateSelection moves it. A tap stores the row's layout position,
 * rebinds all rows through notifyDataSetChanged so that bind restyles them, and then reports the
 * position to the OnSelectListener.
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

import com.remair.util.TimeFormatter;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.ItemFacingTitViewBinding;

import java.util.List;

/**
 * @title  date title adapter
 */
public final class FacingTitleAdapter extends RecyclerView.Adapter<FacingTitleAdapter.TitleHolder> {

    private List<String> list;
    private int selectIndex;
    private String paramete="";
    private TextView oneView;
    private Context context;
    private String selectData="";
    private OnSelectListener listener;
    public FacingTitleAdapter() {
    }

    /**
     * createHolder inflates rows from this context, so only an adapter built with this constructor
     * can create rows.
     */
    public FacingTitleAdapter(Context context) {

        this.context=context;


    }

    public interface  OnSelectListener{
        void onSelect(int pos);
    }

    /**
     * Both branches set the background and both text colors, so a recycled holder never keeps the
     * look of the row it showed before.
     */
    private void setItemStyle(boolean check ,TitleHolder holder) {

        if (holder == null || holder.getBinding() == null) {
            return;
        }

        if (check) {
            holder.getBinding().getRoot().setBackgroundResource(R.drawable.facing_item_bg);
            holder.getBinding().a.setTextColor(Color.parseColor("#4A86EF"));
            holder.getBinding().b.setTextColor(Color.parseColor("#4A86EF"));

        } else {
            holder.getBinding().getRoot().setBackgroundResource(R.drawable.facing_item_bg_check);
            holder.getBinding().a.setTextColor(Color.parseColor("#FFFFFF"));
            holder.getBinding().b.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }



    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound and bind never reads from it.
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public TitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return this.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(TitleHolder holder, int position) {

        this.bind(holder, position);
    }
    public void setOnSelectListener(OnSelectListener listener){
        this.listener=listener;
    }
    /**
     * For the row at selectIndex, the raw date string is also kept in paramete. With selectIndex
     * 2, row 2 gets the check=true style and every other row gets the plain one.
     */
    public void bind(TitleHolder holder, int position) {
        String data = this.list != null ? this.list.get(position) : null;
        holder.bindDate(data);
        if (position == 0) {
            this.oneView = holder.getBinding() != null ? holder.getBinding().a : null;
        }
        if (position == selectIndex) {
            paramete = data;
            setItemStyle(true, holder);

        } else {
            setItemStyle(false, holder);
        }
    }

    public void setList(List<String> list) {

        this.list = list;
        this.notifyDataSetChanged();
    }

    public TitleHolder createHolder(ViewGroup parent, int viewType) {

        ItemFacingTitViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_facing_tit_view, parent, false);
        TitleHolder holder = new TitleHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public final class TitleHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemFacingTitViewBinding binding;

        public final void setBinding(ItemFacingTitViewBinding binding) {

            this.binding = binding;
        }


        public final ItemFacingTitViewBinding getBinding() {

            return this.binding;
        }

        /**
         * The string is parsed with pattern yyyy-MM-dd into a millisecond count, which is passed
         * as a string to formatMillis with pattern MM月dd日. The parsing runs even without a
         * binding; only the setText calls are skipped.
         */
        public final void bindDate(String data) {
            long mi= TimeFormatter.parseToMillis(data,"yyyy-MM-dd");
            TimeFormatter.formatNow("yyyy-MM-dd");
            String time= TimeFormatter.formatMillis(String.valueOf(mi),"MM月dd日");
            if (binding != null) {
                binding.a.setText(time);
                binding.b.setText(TimeFormatter.describeDate(data,"yyyy-MM-dd"));
            }
        }



        /**
         * selectIndex changes before the listener runs, so getSelectIndex inside onSelect already
         * returns the tapped position.
         */
        @Override
        public void onClick(View v) {
            // getLayoutPosition() is the holder's position
            setSelectIndex(getLayoutPosition());
            notifyDataSetChanged();
            if(listener!=null){
                listener.onSelect(getSelectIndex());
            }

        }

        public TitleHolder(View itemView) {

            super(itemView);

            itemView.setOnClickListener(this);
        }
    }

    public final int getSelectIndex() {

        return this.selectIndex;
    }

    /**
     * Only stores the index. The highlight stays on the old row until something refreshes the
     * list, so callers either notify afterwards or use updateSelection, which does both.
     */
    public final void setSelectIndex(int index) {


        this.selectIndex = index;

    }

    public final OnSelectListener getListener(){
        return listener;
    }

    public final void updateSelection(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }
}
