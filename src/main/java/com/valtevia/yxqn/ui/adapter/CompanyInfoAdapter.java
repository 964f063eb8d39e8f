/*
 * Shows a list of companies in a RecyclerView, with one data-bound row per company that displays
 * its logo, its name and its job count. setList swaps in the backing list and redraws.
 * onCreateViewHolder and onBindViewHolder hand off to createHolder and bindItem, which give each
 * list entry to the holder. Tapping a row posts a CompanyInfo event with that company's recruit id
 * on the RxBus, so whichever screen subscribes to it handles the navigation. The context given to
 * the constructor is used both for inflating rows and for Glide.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hwangjr.rxbus.RxBus;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.CompanyInfoBean;
import com.valtevia.yxqn.data.bean.event.data.CompanyInfo;
import com.valtevia.yxqn.databinding.SearchJobItemBinding;

import java.util.List;

public final class CompanyInfoAdapter extends RecyclerView.Adapter<CompanyInfoAdapter.CompanyInfoViewHolder> {
    private Context context;
    /**
     * The list is stored by reference and not copied, so clearItems empties the caller's own list
     * as well.
     */
    private List<CompanyInfoBean> list;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is
        // called.
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public CompanyInfoAdapter.CompanyInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return this.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CompanyInfoAdapter.CompanyInfoViewHolder holder, int position) {
        this.bindItem(holder, position);
    }

    public void bindItem(CompanyInfoViewHolder holder, int position) {
        List<CompanyInfoBean> items = this.list;
        CompanyInfoBean bean;
        if (items != null) {
            // Position comes from RecyclerView and stays below getItemCount, so the lookup is
            // within the list's bounds.
            bean = items.get(position);
        } else {
            bean = null;
        }

        holder.bindData(bean);
    }

    public final void setList(List<CompanyInfoBean> list) {
        this.list = list;
        // There is no finer change tracking, so every visible row is rebound.
        notifyDataSetChanged();
    }

    public CompanyInfoAdapter.CompanyInfoViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row view itself; the binding is
        // kept on the holder so views are not looked up again on each bind.
        SearchJobItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.search_job_item, parent, false);
        CompanyInfoAdapter.CompanyInfoViewHolder holder = new CompanyInfoAdapter.CompanyInfoViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    public final Context getContext() {
        return this.context;
    }

    public final void clearItems() {
        if (this.list != null) {
            this.list.clear();
        }

        // Notifies even when the list is null, so the adapter redraws as empty either way.
        notifyDataSetChanged();
    }

    public CompanyInfoAdapter() {
    }

    public CompanyInfoAdapter(Context context) {
        this();
        this.context = context;
    }

    public final class CompanyInfoViewHolder extends RecyclerView.ViewHolder {
        private SearchJobItemBinding binding;

        public final void setBinding(SearchJobItemBinding binding) {
            this.binding = binding;
        }

        public final void bindData(final CompanyInfoBean data) {
            // The Glide request is tied to the adapter's context and loads the logo given by the
            // entry into logoImage.
            RequestBuilder<Drawable> request = Glide.with(CompanyInfoAdapter.this.getContext()).load(data.getLogo());
            SearchJobItemBinding logoBinding = this.binding;
            ImageView logoImage;
            if (logoBinding != null) {
                logoImage = logoBinding.logoImage;
            } else {
                logoImage = null;
            }

            request.into(logoImage);
            SearchJobItemBinding itemBinding = this.binding;
            TextView textView;
            if (itemBinding != null) {
                textView = itemBinding.companyNameText;
                if (textView != null) {
                    textView.setText(data.getComName());
                }
            }

            itemBinding = this.binding;
            if (itemBinding != null) {
                textView = itemBinding.jobCountText;
                if (textView != null) {
                    // The job count is turned into text and followed by a fixed label, so a count
                    // of 3 shows as "3" plus that label.
                    String jobs = String.valueOf(data.getJobs());
                    textView.setText(jobs + "个再招岗位");
                }
            }

            itemBinding = this.binding;
            if (itemBinding != null) {
                View root;
                if ((root = itemBinding.getRoot()) != null) {
                    // Each bind sets a new listener that captures the current entry, so a recycled
                    // row always posts the id of the company it shows now.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            CompanyInfo info = new CompanyInfo();
                            // The event carries the recruit id in its string form.
                            info.setComRecruitId(data.getComRecruitId().toString());
                            RxBus.get().post(info);
                        }
                    });
                }

            }
        }

        public CompanyInfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
