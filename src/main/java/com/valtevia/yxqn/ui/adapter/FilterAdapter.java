/*
 * Shows QueryDataResponse.Data entries as a single-choice list in which each row displays
 * getDictName. The row at selectIndex, 0 at start, is drawn in the checked style. A tap selects
 * the tapped row, or returns to row 0 when the selected row is tapped again, and then rebinds all
 * rows. The selected entry's getDictValue is captured into paramete while that row is bound, and
 * getSelectedValue and getParameter return it.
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
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.databinding.ItemFilterViewBinding;

import java.util.List;

/**
 * @title   filter
 *
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> {

    private List<? extends QueryDataResponse.Data> list;
    private int selectIndex;
    private Context context;
    /**
     * Starts as an empty string and changes only while the selected row is being bound. After a
     * tap or reset it therefore updates in the layout pass that follows notifyDataSetChanged, not
     * at once.
     */
    private String paramete="";
    private TextView oneView;

    public FilterAdapter(){
    }

    public FilterAdapter(Context context){
        this.context=context;
    }
    /**
     * Both branches set the background and the text color, so a recycled row drops the style of
     * its previous position.
     */
    private void setItemStyle(boolean check,TextView textView) {

        if (textView == null) {
            return;
        }

        if (check) {

            textView.setBackgroundResource(R.drawable.checked_bg);

            textView.setTextColor(Color.parseColor("#FFA800"));

        } else {

            textView.setBackgroundResource(R.drawable.normal_bg_2);

            textView.setTextColor(Color.parseColor("#666666"));
        }

    }

    @Override
    public int getItemCount() {
       return this.list == null ? 0 : this.list.size();

    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return this.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {

        this.bind(holder, position);
    }

    /**
     * With selectIndex 1, row 1 gets the checked style and its value goes into paramete, while
     * every other row gets the normal style. A null entry makes paramete null when it is the
     * selected row.
     */
    public void bind(FilterHolder holder, int position) {


        QueryDataResponse.Data data = this.list != null ? this.list.get(position) : null;

        holder.bindData(data);

        if (position == 0) {

            oneView = holder.getBinding() != null ? holder.getBinding().a : null;
        }

        if (position == selectIndex) {

            paramete = data != null ? data.getDictValue() : null;

            setItemStyle(true,holder.getBinding() != null ? holder.getBinding().a : null);

        } else {

            setItemStyle(false,holder.getBinding() != null ? holder.getBinding().a : null);
        }
    }

    public final void setList(List<? extends QueryDataResponse.Data> list) {


        this.list = list;

        this.notifyDataSetChanged();
    }

    public FilterAdapter.FilterHolder createHolder(ViewGroup parent, int viewType) {

        // Uses the parent's context, so rows can be created even by an adapter made with the
        // no-argument constructor.
        ItemFilterViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_filter_view, parent, false);
        FilterAdapter.FilterHolder holder = new FilterAdapter.FilterHolder(binding.getRoot());
        holder.setBinding(binding);

        return holder;
    }

    public final class FilterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemFilterViewBinding binding;

        public final ItemFilterViewBinding getBinding() {

            return this.binding;
        }

        public final void setBinding(ItemFilterViewBinding binding) {

            this.binding = binding;
        }

        public final void bindData(QueryDataResponse.Data data) {
            ItemFilterViewBinding binding= this.binding;
            if(binding!=null){
                TextView textView=binding.a;
                if(textView!=null){
                    // A null entry or a null name leaves the text empty, since TextView shows null
                    // text as empty.
                    textView.setText((data != null ? data.getDictName() : null));

                }
            }

        }

        @Override
        public void onClick(View v) {
            // tapping the selected item again resets the selection to the first item; getLayoutPosition() is the holder's position
            if (selectIndex == getLayoutPosition()) {

                // With selectIndex 3, tapping row 3 lands here and selects row 0, while tapping
                // row 5 takes the other branch and selects 5. Both paths rebind all rows, so the
                // styles and paramete follow the new choice.
                setSelectIndex(0);

                notifyDataSetChanged();


            } else {
                setSelectIndex(getLayoutPosition());
                notifyDataSetChanged();

            }



        }

        public FilterHolder(View itemView) {

            super(itemView);

            itemView.setOnClickListener(this);
        }
    }
    public final int getSelectIndex() {

        return this.selectIndex;
    }

    /**
     * Only stores the index; resetSelection and the click handler add the refresh that restyles
     * the rows.
     */
    public final void setSelectIndex(int index) {


        this.selectIndex = index;

    }

    public final String getSelectedValue(){
        return paramete;
    }

    public final String getParameter() {
        return getSelectedValue();
    }

    /**
     * Same as resetSelection: it goes back to row 0 and rebinds, which also sets paramete to the
     * first entry's value once row 0 is bound.
     */
    public final void reset() {
        resetSelection();
    }
    public final void resetSelection() {
        selectIndex = 0;
        notifyDataSetChanged();
    }
}
