/*
 * Lists search keywords as plain text rows. Tapping a row posts a SearchData event carrying that
 * keyword on the RxBus. setList and clearItems change the backing list and trigger a full refresh,
 * and binding only sets each row's text. The click listener is attached once, in the holder's
 * constructor, and the keyword is read at tap time from the holder's current adapter position
 * rather than captured at bind.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.event.data.SearchData;
import com.valtevia.yxqn.databinding.ItemSearchViewBinding;

import java.util.ArrayList;

public final class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    private Context context;
    /**
     * Stored by reference, so clearItems empties the list that the caller passed to setList.
     */
    private ArrayList<String> list;

    public SearchAdapter() {
    }

    public SearchAdapter(Context context) {
        this();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public SearchAdapter.SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SearchAdapter.SearchViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(SearchAdapter.SearchViewHolder holder, int position) {
        // A null list gives null text, which clears the row's keyword.
        holder.bindText(list != null ? list.get(position) : null);
    }

    public final void setList(ArrayList<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SearchAdapter.SearchViewHolder createHolder(ViewGroup parent, int viewType) {
        ItemSearchViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_search_view, parent, false);
        View root = binding.getRoot();
        SearchAdapter.SearchViewHolder holder = new SearchAdapter.SearchViewHolder(root);
        holder.setBinding(binding);
        return holder;
    }

    public final ArrayList<String> getList() {
        return list;
    }

    public final void clearItems() {
        ArrayList<String> items = list;
        if (items != null) {
            items.clear();
        }

        // Notifies even when the list is null, so the view shows no rows either way.
        notifyDataSetChanged();
    }

    public final class SearchViewHolder extends RecyclerView.ViewHolder implements android.view.View.OnClickListener {
        private ItemSearchViewBinding binding;

        public final void setBinding(ItemSearchViewBinding binding) {
            this.binding = binding;
        }

        public final void bindText(String text) {
            TextView keyText;
            ItemSearchViewBinding itemBinding = binding;
            if (itemBinding != null) {
                keyText = itemBinding.keyText;
                if (keyText != null) {
                    keyText.setText(text);
                }
            }

        }

        @Override
        public void onClick(View v) {
            SearchData data;
            // While the list is null, or the row is no longer in it, a tap posts nothing.
            int position = this.getAdapterPosition();
            if (SearchAdapter.this.getList() != null && position != RecyclerView.NO_POSITION && position < SearchAdapter.this.getList().size()) {
                data = new SearchData();
                ArrayList<String> items = SearchAdapter.this.getList();
                // The keyword is looked up at tap time, so a recycled holder posts the entry it
                // currently shows.
                data.setKey(items.get(position));
                RxBus.get().post(data);
            }

        }

        public SearchViewHolder(View itemView) {
            super(itemView);
            // Registered only once because the holder is its own listener and onClick resolves the
            // row when tapped.
            this.itemView.setOnClickListener(this);
        }
    }
}
