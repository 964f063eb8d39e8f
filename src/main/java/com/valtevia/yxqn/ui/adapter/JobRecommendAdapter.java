/*
 * Turns a list of JobData into recommended-job cards in a RecyclerView. onCreateViewHolder
 * inflates the data-bound card layout into a JobRecommendViewHolder, and onBindViewHolder hands
 * the item at each position to that holder's bind, which fills the card and wires three click
 * handlers. The handlers report to the OnJobRecommendClickListener that is current when the click
 * happens. The delete handler also removes the item from the shared list in place. The
 * context-and-model constructor must be used before views are created, because inflation uses the
 * context and binding asks the model whether each job was already clicked.
 */
package com.valtevia.yxqn.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.remair.util.StringUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.databinding.JobRecommendItemBinding;
import com.valtevia.yxqn.home.JobPriorityViewModel;
import com.valtevia.yxqn.ui.map.DistanceCalculator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint("SetTextI18n")
public final class JobRecommendAdapter extends RecyclerView.Adapter<JobRecommendAdapter.JobRecommendViewHolder> {

    /**
     * Used to inflate item layouts and to load the VIP drawable; it stays null when only the
     * no-argument constructor runs.
     */
    private Context context;

    public final Context getContext() {
        return context;
    }

    private OnJobRecommendClickListener listener;
    /**
     * Passed with each job id to JobPriorityViewModel.isJobClicked, so clicked state is looked up
     * under this key.
     */
    private String cachekey = "job_priority_view";

    private JobPriorityViewModel mModel;

    private LayoutInflater layoutInflater;

    private int size;

    public final String getCacheKey() {
        return cachekey;
    }

    private ArrayList<JobData> list;

    public final ArrayList<JobData> getList() {
        return list;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so removals made by the delete button
     * also change that list; every row is then rebound.
     */
    public final void setList(ArrayList<JobData> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.list = list;
        notifyDataSetChanged();
    }

    public final OnJobRecommendClickListener getListener() {
        return listener;
    }

    public final void setListener(OnJobRecommendClickListener onSelectListener) {
        this.listener = onSelectListener;
    }

    /**
     * Requires a non-null context and model; it chains to the empty constructor first, then stores
     * both.
     */
    public JobRecommendAdapter(Context context, JobPriorityViewModel model) {
        this();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(model, "model");
        this.context = context;
        this.mModel = model;
        this.size = UIUtil.dip2px(context, 60.0);
        this.layoutInflater = LayoutInflater.from(context);
    }

    public JobRecommendAdapter() {
    }

    @Override
    public JobRecommendAdapter.JobRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates through the adapter's context rather than the parent's, so context must already
        // be set by the two-argument constructor.
        JobRecommendItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.post_job_recommend_view, parent, false);
        View root = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
        JobRecommendViewHolder holder = new JobRecommendViewHolder(root);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(JobRecommendAdapter.JobRecommendViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A null entry at this position raises a NullPointerException through Intrinsics.throwNpe
        // before bind is reached.
        JobData data = this.list.get(position);
        if (data == null) {
            Intrinsics.throwNpe();
        }
        holder.bind(data, position);
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setList supplies a list.
        return this.list == null ? 0 : this.list.size();
    }

    /**
     * Every callback has an empty body that only checks its arguments are non-null, so a subclass
     * overrides just the events it needs. onRootClick and onActionClick receive the card's action
     * button so the receiver can change its text or look, while onItemClick is sent after a card
     * has been deleted.
     */
    public abstract static class OnJobRecommendClickListener {

        public void onItemClick(JobData data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
        }

        public void onRootClick(JobData data, TextView textView) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            Intrinsics.checkParameterIsNotNull(textView, "textView");
        }

        public void onActionClick(JobData data, TextView textView) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            Intrinsics.checkParameterIsNotNull(textView, "textView");
        }
    }

    public final class JobRecommendViewHolder extends RecyclerView.ViewHolder {


        /**
         * Set by onCreateViewHolder right after construction; bind reads it for every view it
         * touches.
         */
        private JobRecommendItemBinding binding;

        public JobRecommendViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final JobRecommendItemBinding getBinding() {
            return binding;
        }

        public final void setBinding(JobRecommendItemBinding binding) {
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }

        /**
         * Each view that is shown, hidden or styled depending on the item is set in both
         * directions, because RecyclerView reuses a holder for other items. This covers the badge,
         * the button, the pay-time label, the VIP icon, the auth label and the tags. Listeners are
         * replaced on each bind, so they capture the current data and position.
         */
        public final void bind(final JobData data, final int position) {
            if (data == null) {
                return;
            }

            // Hide the priority badge once the job has been clicked
            if (binding != null && binding.tvPriority != null) {
                // With no model, clicked stays null and throwNpe is raised, so binding needs the
                // model from the two-argument constructor. Otherwise the badge is GONE for a job
                // the model reports as clicked and VISIBLE for any other.
                JobPriorityViewModel model = JobRecommendAdapter.this.mModel;
                Boolean clicked;
                if (model != null) {
                    String jobId = data.getJobId();
                    Intrinsics.checkExpressionValueIsNotNull(jobId, "data.jobId");
                    clicked = model.isJobClicked(jobId, getCacheKey());
                } else {
                    clicked = null;
                }
                if (clicked == null) {
                    Intrinsics.throwNpe();
                }
                binding.tvPriority.setVisibility(clicked.booleanValue() ? View.GONE : View.VISIBLE);
            }

            // Drives the button's background, label and text color together: an applied job gets
            // the gray background and gray text.
            boolean isApply = data.getIsApply();

            if (binding != null && binding.tvBut != null) {
                binding.tvBut.setBackgroundResource(isApply ? R.drawable.map_sory_item_but_gray : R.drawable.map_sory_item_but);
            }

            if (binding != null && binding.tvBut != null) {
                // The label is one of four fixed strings, picked first by isApply and then by
                // whether isDirectInterview equals "1"; areEqual treats a null value as not equal.
                binding.tvBut.setText(isApply
                        ? (Intrinsics.areEqual(data.getIsDirectInterview(), "1") ? "已预约" : "已报名")
                        : (Intrinsics.areEqual(data.getIsDirectInterview(), "1") ? "预约" : "报名"));
            }

            if (binding != null && binding.tvBut != null) {
                binding.tvBut.setTextColor(isApply ? Color.parseColor("#999999") : Color.parseColor("#FFA800"));
            }

            /*兼职标签*/
            if (binding != null && binding.tvPayTime != null) {
                // Shown only when TextUtils.isEmpty reports partTimePayTime as non-empty, so a
                // null value hides the label.
                binding.tvPayTime.setVisibility(!TextUtils.isEmpty(data.getPartTimePayTime()) ? View.VISIBLE : View.GONE);
            }
            if (binding != null && binding.tvPayTime != null) {
                binding.tvPayTime.setText(data.getPartTimePayTime());
            }

            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The listener is fetched when the click happens, so one set after
                            // binding still gets the event; without a listener the click does
                            // nothing. The action button is looked up again from the holder's
                            // current binding and passed along.
                            OnJobRecommendClickListener clickListener = getListener();
                            if (clickListener != null) {
                                JobRecommendItemBinding current = getBinding();
                                TextView button;
                                if (current != null) {
                                    button = current.tvBut;
                                } else {
                                    button = null;
                                }

                                if (button == null) {
                                    Intrinsics.throwNpe();
                                }

                                Intrinsics.checkExpressionValueIsNotNull(button, "binding?.tvBut!!");
                                clickListener.onRootClick(data, button);
                            }

                        }
                    });
                }
            }

            if (binding != null && binding.tvBut != null) {
                // Same pattern as the card click, but reports onActionClick, so a tap on the
                // button and a tap elsewhere on the card can be told apart.
                binding.tvBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        OnJobRecommendClickListener clickListener = getListener();
                        if (clickListener != null) {
                            JobRecommendItemBinding current = getBinding();
                            TextView button;
                            if (current != null) {
                                button = current.tvBut;
                            } else {
                                button = null;
                            }

                            if (button == null) {
                                Intrinsics.throwNpe();
                            }

                            Intrinsics.checkExpressionValueIsNotNull(button, "binding?.tvBut!!");
                            clickListener.onActionClick(data, button);
                        }

                    }
                });
            }

            if (binding != null) {
                ImageView delete = binding.imgDelete;
                if (delete != null) {
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // Removes the item by equality from the shared list, tells the
                            // RecyclerView which row went away, then marks the rows from that
                            // index on as changed so they rebind and their handlers capture new
                            // positions. For example, deleting row 2 of 5 leaves 4 items and rows
                            // from index 2 are rebound. The listener then hears onItemClick with
                            // the removed item.
                            ArrayList<JobData> items = getList();
                            if (items != null) {
                                items.remove(data);
                            }
                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, getItemCount());
                            OnJobRecommendClickListener clickListener = getListener();
                            if (clickListener != null) {
                                clickListener.onItemClick(data);
                            }

                        }
                    });
                }
            }


            if (binding != null && binding.tvTitle != null) {
                binding.tvTitle.setText(data.getTitle());
            }

            // Distance from DistanceCalculator to the job's coordinates;
            // StringUtils.formatDistance turns it into the last part of the province|area|distance
            // line.
            int distance = DistanceCalculator.calculateDistance(new LatLng(data.getLatitude(), data.getLongitude()));

            if (binding != null && binding.tvLocation != null) {
                binding.tvLocation.setText(data.getProvince() + "|" + data.getArea() + "|" + StringUtils.formatDistance(distance));
            }

            if (binding != null && binding.tvBasic != null) {
                binding.tvBasic.setText(data.getSex() + "|" + data.getAge() + "|" + data.getEducation() + "|" + data.getWorkExperience());
            }

            if (binding != null && binding.tvWage != null) {
                // Recruit type "21" shows the part-time wage text as given; any other type shows
                // the monthly range, so wagesMin 3000 and wagesMax 5000 give "3000-5000元/月".
                binding.tvWage.setText(Intrinsics.areEqual(data.getRecruitType(), "21")
                        ? data.getPartTimeWage()
                        : data.getWagesMin().toString() + "-" + data.getWagesMax().toString() + "元/月");
            }

            if (binding != null && binding.tvCompany != null) {
                binding.tvCompany.setText(data.getComRecruitName());
            }

            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to the drawable's minimum size first. A missing context or resources raises
            // throwNpe. Non-VIP rows clear the drawable so a reused row drops a previous item's
            // icon.
            if (data.isVipUser()) {
                Context ctx = getContext();
                Resources resources;
                Drawable vipDrawable;
                if (ctx != null && (resources = ctx.getResources()) != null) {
                    vipDrawable = resources.getDrawable(R.drawable.img_home_msg_vip);
                } else {
                    vipDrawable = null;
                }
                if (vipDrawable == null) {
                    Intrinsics.throwNpe();
                }
                vipDrawable.setBounds(0, 0, vipDrawable.getMinimumWidth(), vipDrawable.getMinimumHeight());
                if (binding != null && binding.tvCompany != null) {
                    binding.tvCompany.setCompoundDrawables(vipDrawable, null, null, null);
                }


            } else {
                if (binding != null && binding.tvCompany != null) {
                    binding.tvCompany.setCompoundDrawables(null, null, null, null);
                }

            }

            if (binding != null && binding.tvAuth != null) {
                // The auth label appears only when authRecommendFlag equals "21"; a null flag
                // hides it.
                binding.tvAuth.setVisibility(Intrinsics.areEqual(data.getAuthRecommendFlag(), "21") ? View.VISIBLE : View.GONE);
            }

            // Hide all tags first so a recycled row does not keep the previous item's tags.
            if (binding != null && binding.tvTag1 != null) {
                binding.tvTag1.setVisibility(View.GONE);
            }
            if (binding != null && binding.tvTag2 != null) {
                binding.tvTag2.setVisibility(View.GONE);
            }
            if (binding != null && binding.tvTag3 != null) {
                binding.tvTag3.setVisibility(View.GONE);
            }

            // Each tag "1", "2" or "3" shows the matching label; other values and null entries are
            // ignored, and repeats have no further effect. For example ["3", "x", "1"] shows
            // tvTag1 and tvTag3 and leaves tvTag2 hidden.
            if (data.getIndexTags() != null) {
                String[] indexTags = data.getIndexTags();

                for (int index = 0; index < indexTags.length; index++) {
                    String tag = indexTags[index];

                    if (tag != null) {
                        switch (tag) {
                            case "1":
                                if (binding != null && binding.tvTag1 != null) {
                                    binding.tvTag1.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "2":
                                if (binding != null && binding.tvTag2 != null) {
                                    binding.tvTag2.setVisibility(View.VISIBLE);
                                }
                                break;
                            case "3":
                                if (binding != null && binding.tvTag3 != null) {
                                    binding.tvTag3.setVisibility(View.VISIBLE);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
    }
}
