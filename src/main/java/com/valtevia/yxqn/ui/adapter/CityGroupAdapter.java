/*
 * Shows cities grouped under letter headings. Each outer row inflates a layout with a title and an
 * inner four-column grid, and binding a row gives that grid a fresh CityAdapter over the group's
 * child locations. The Context comes from the constructor and the groups come from setList, and
 * binding needs a non-null Context. City clicks in any inner grid are passed to the single
 * listener stored by setListener. That listener is looked up at click time, so a listener set
 * after binding still receives them.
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
import com.valtevia.yxqn.data.bean.CityManyData;
import com.valtevia.yxqn.data.bean.LocationBean;
import com.valtevia.yxqn.databinding.CityManyViewBinding;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

public final class CityGroupAdapter extends RecyclerView.Adapter {
    /**
     * Read by every row's bind; when it is non-null, its text colour is reset to black each time a
     * row binds.
     */
    private TextView mHeadTextView;
    /**
     * Gains one title view per created holder. Holders are recycled, so its size follows the
     * number of holders made rather than the number of groups.
     */
    private ArrayList<TextView> mTitleViews;
    private ArrayList<CityManyData> list;
    private Context context;
    private int mSelectIndex;

    /**
     * Gives a row's inner list a four-column grid with 8dp spacing, which DensityUtil converts to
     * pixels. It runs once per created holder rather than per bind, so each inner list gets one
     * layout manager and one decoration. Calling it again on the same view would stack another
     * spacing decoration.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            Context context = this.context;
            if (context == null) {
                throw new NullPointerException();
            }
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        }

        int spacing = DensityUtil.dp2px(8.0F);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacing, true));
        }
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
        this.bind((CityViewHolder) holder, position);
    }

    public final void setListener(CityAdapter.OnCityClickListener listener) {
        this.listener = listener;
    }

    public final TextView getHeadTextView() {
        return this.mHeadTextView;
    }

    /**
     * Throws NullPointerException when the list is null or holds null at this position. An index
     * outside the list throws from ArrayList.get instead.
     */
    public void bind(CityViewHolder holder, int position) {
        ArrayList<CityManyData> list = this.list;
        CityManyData data;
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
     * Keeps the caller's list object rather than a copy, so later edits to it show only after
     * another notify call.
     */
    public final void setList(ArrayList<CityManyData> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    /**
     * Inflates city_many_view, prepares its inner grid and records the title view. Grid setup
     * happens here rather than in bind, so rebinding a recycled holder only swaps the inner
     * adapter.
     */
    public CityViewHolder createHolder(ViewGroup parent, int viewType) {
        CityManyViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context),
                R.layout.city_many_view, parent, false);
        this.setupRecyclerView(binding != null ? binding.viewList : null);
        CityViewHolder holder = new CityViewHolder(binding.getRoot());
        holder.setBinding(binding);
        this.mTitleViews.add(binding.title);
        return holder;
    }

    public final Context getContext() {
        return this.context;
    }

    public final CityAdapter.OnCityClickListener getListener() {
        return this.listener;
    }

    public CityGroupAdapter() {
    }

    /**
     * Only this constructor sets the context. After the no-argument one, setupRecyclerView and row
     * binding throw NullPointerException.
     */
    public CityGroupAdapter(Context context) {
        this();
        this.context = context;
    }

    {
        this.mTitleViews = new ArrayList<>();
    }

    public final class CityViewHolder extends RecyclerView.ViewHolder {
        private CityManyViewBinding binding;

        public final void setBinding(CityManyViewBinding binding) {
            this.binding = binding;
        }

        /**
         * Builds a new CityAdapter on every bind and attaches it to the inner list, so recycled
         * rows never keep the previous group's cities. The click callback reads the outer listener
         * when a city is clicked, not when the row is bound.
         */
        public final void bind(CityManyData data, int position) {
            Context context = CityGroupAdapter.this.getContext();
            if (context == null) {
                throw new NullPointerException();
            }

            CityAdapter cityAdapter = new CityAdapter(context);
            cityAdapter.setLocations(data.getChild());
            TextView headTextView = CityGroupAdapter.this.getHeadTextView();
            if (headTextView != null) {
                headTextView.setTextColor(Color.parseColor("#000000"));
            }

            CityManyViewBinding binding = this.binding;
            if (binding != null) {
                TextView title = binding.title;
                if (title != null) {
                    title.setText(data.getLetters());
                }
            }

            binding = this.binding;
            if (binding != null) {
                RecyclerView viewList = binding.viewList;
                if (viewList != null) {
                    viewList.setAdapter(cityAdapter);
                }
            }

            cityAdapter.setOnCityClickListener(new CityAdapter.OnCityClickListener() {
                @Override
                public void onCityClick(LocationBean p) {
                    CityAdapter.OnCityClickListener listener = CityGroupAdapter.this.getListener();
                    if (listener != null) {
                        listener.onCityClick(p);
                    }
                }
            });
        }

        public CityViewHolder(View itemView) {
            super(itemView);
        }
    }

    private CityAdapter.OnCityClickListener listener;
}
