/*
 * Lists job types as rows in a RecyclerView in which one row is highlighted as selected. bind
 * highlights the row whose job type id equals selectId and records that row's text, root layout
 * and tag image in the adapter. A row click uses those records to clear the old highlight,
 * highlights its own row and records that row's views. It then copies parentId into selectParentId
 * and reports the item to OnJobTypeSelectedListener. The recorded views are shared by all holders,
 * so each click undoes the highlight of just one previously recorded row.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.databinding.MapJobFilterItemViewRightBinding;
import com.valtevia.device.util.LogUtils;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class JobTypeAdapter3 extends RecyclerView.Adapter<JobTypeAdapter3.JobTypeViewHolder> {

    /**
     * Job type id that bind compares with each row's id to decide which row is drawn highlighted.
     */
    private int selectId;

    private int parentId;

    /**
     * Takes parentId's value whenever a row is clicked; bind only logs it.
     */
    private int selectParentId;

    /**
     * Starts empty, so the adapter shows no rows until setList is called.
     */
    private ArrayList<JobTypeResponse.DataBean> list = new ArrayList();

    /**
     * Text, root layout and tag image of the highlighted row: the one bound as selected, then the
     * most recently clicked one. The click handler resets these and then overwrites them with the
     * clicked row's views.
     */
    private TextView beforeView;

    private View beforeGroup;

    private View beforeImage;

    private Context context;

    private OnJobTypeSelectedListener listener;

    public final void setBeforeImage(View beforeImage) {
        this.beforeImage = beforeImage;
    }

    public final int getSelectId() {
        return selectId;
    }

    public final void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    public final int getParentId() {
        return parentId;
    }

    public final int getSelectParentId() {
        return selectParentId;
    }

    public final void setSelectParentId(int selectParentId) {
        this.selectParentId = selectParentId;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list do
     * not show up here, then rebinds all rows.
     */
    public final void setList(ArrayList<JobTypeResponse.DataBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public final TextView getBeforeView() {
        return beforeView;
    }

    public final void setBeforeView(TextView beforeView) {
        this.beforeView = beforeView;
    }

    public final View getBeforeGroup() {
        return beforeGroup;
    }

    public final void setBeforeGroup(View beforeGroup) {
        this.beforeGroup = beforeGroup;
    }

    public final View getBeforeImage() {
        return beforeImage;
    }

    public final void setListener(OnJobTypeSelectedListener onSelectListener) {
        this.listener = onSelectListener;
    }

    public final OnJobTypeSelectedListener getListener() {
        return listener;
    }

    /**
     * onCreateViewHolder inflates rows with this context, so this constructor is needed before any
     * view is created.
     */
    public JobTypeAdapter3(Context context) {
        this();
        this.context = context;
    }

    public JobTypeAdapter3() {
    }

    @Override
    public JobTypeAdapter3.JobTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // Inflates with the adapter's context, which is null if only the no-argument constructor
        // ran.
        MapJobFilterItemViewRightBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.map_job_filter_item_view_right, parent, false);
        View root = binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(root, "binding.root");
        JobTypeViewHolder holder = new JobTypeViewHolder(root);
        Intrinsics.checkExpressionValueIsNotNull(binding, "binding");
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(JobTypeAdapter3.JobTypeViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // A null entry raises a NullPointerException via throwNpe instead of binding an empty row.
        JobTypeResponse.DataBean data = this.list.get(position);
        if (data == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkExpressionValueIsNotNull(data, "list?.get(position)!!");
        holder.bind(data, position);
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    /**
     * Called once per row click, after the clicked row is highlighted and selectParentId is
     * updated.
     */
    public static interface OnJobTypeSelectedListener {

        public void onItemSelected(JobTypeResponse.DataBean data);
    }

    public final class JobTypeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set by onCreateViewHolder; every use in bind and in the click handler checks it for null
         * first.
         */
        private MapJobFilterItemViewRightBinding binding;

        public final MapJobFilterItemViewRightBinding getBinding() {
            return binding;
        }

        public final void setBinding(MapJobFilterItemViewRightBinding binding) {
            Intrinsics.checkParameterIsNotNull(binding, "binding");
            this.binding = binding;
        }


        /**
         * Sets the highlight state in both directions, because a recycled holder may still show
         * another item's state. For example, with selectId 12 and rows with ids 10, 12 and 15,
         * only the row for 12 gets the highlight color, selected background and visible tag, and
         * its views become the recorded ones.
         */
        public final void bind(final JobTypeResponse.DataBean data, final int position) {
            MapJobFilterItemViewRightBinding itemBinding;
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Logs selectParentId and parentId on every bind.
            LogUtils.tag("adapter").infoFormat("selectParentId" + getSelectParentId() + "  parentId" + getParentId(), new Object[0]);
            if (getSelectId() == data.getJobTypeId()) {
                if (binding != null) {
                    // Recording the selected row here lets the first click clear its highlight
                    // even though no click has recorded it yet.
                    JobTypeAdapter3.this.setBeforeView(binding.viewText);
                    JobTypeAdapter3.this.setBeforeGroup(binding.rootLayout);
                    JobTypeAdapter3.this.setBeforeImage(binding.imgTag);
                }
                itemBinding = binding;
                if (itemBinding != null) {
                    TextView text = itemBinding.viewText;
                    if (text != null) {
                        text.setTextColor(Color.parseColor("#FF9900"));
                    }
                }

                itemBinding = binding;
                if (itemBinding != null) {
                    RelativeLayout layout = itemBinding.rootLayout;
                    if (layout != null) {
                        layout.setSelected(true);
                    }
                }

                itemBinding = binding;
                if (itemBinding != null) {
                    ImageView tag = itemBinding.imgTag;
                    if (tag != null) {
                        tag.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Non-selected rows hide the tag, unselect the layout and use the default text
                // color.
                itemBinding = binding;
                if (itemBinding != null) {
                    ImageView tag = itemBinding.imgTag;
                    if (tag != null) {
                        tag.setVisibility(View.GONE);
                    }
                }

                itemBinding = binding;
                if (itemBinding != null) {
                    RelativeLayout layout = itemBinding.rootLayout;
                    if (layout != null) {
                        layout.setSelected(false);
                    }
                }

                itemBinding = binding;
                if (itemBinding != null) {
                    TextView text = itemBinding.viewText;
                    if (text != null) {
                        text.setTextColor(Color.parseColor("#333333"));
                    }
                }
            }

            itemBinding = binding;
            if (itemBinding != null) {
                TextView text = itemBinding.viewText;
                if (text != null) {
                    text.setText(data.getName());
                }
            }

            itemBinding = binding;
            if (itemBinding != null) {
                RelativeLayout layout = itemBinding.rootLayout;
                if (layout != null) {
                    // The handler reads this holder's binding when the click happens, while data
                    // is the item captured at bind time.
                    layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {

                            // Reset the previously selected item
                            View previous = getBeforeGroup();
                            // The old highlight is undone before the new one is applied, so
                            // clicking the already highlighted row clears it and sets it again,
                            // leaving it highlighted.
                            if (previous != null) {
                                previous.setSelected(false);
                            }

                            previous = getBeforeImage();
                            if (previous != null) {
                                previous.setVisibility(View.GONE);
                            }

                            TextView text = getBeforeView();
                            if (text != null) {
                                text.setTextColor(Color.parseColor("#333333"));
                            }
                            MapJobFilterItemViewRightBinding current = binding;
                            if (current != null) {
                                text = current.viewText;
                                if (text != null) {
                                    text.setTextColor(Color.parseColor("#FF9900"));
                                }
                            }

                            current = binding;
                            if (current != null) {
                                RelativeLayout group = current.rootLayout;
                                if (group != null) {
                                    group.setSelected(true);
                                }
                            }

                            current = binding;
                            if (current != null) {
                                ImageView image = current.imgTag;
                                if (image != null) {
                                    image.setVisibility(View.VISIBLE);
                                }
                            }

                            // The clicked row becomes the one the next click will clear.
                            JobTypeAdapter3.this.setBeforeView(binding != null ? binding.viewText : null);
                            JobTypeAdapter3.this.setBeforeGroup(binding != null ? binding.rootLayout : null);
                            JobTypeAdapter3.this.setBeforeImage(binding != null ? binding.imgTag : null);
                            // selectParentId takes parentId's value, and the listener is told
                            // last, after all view changes.
                            JobTypeAdapter3.this.setSelectParentId(JobTypeAdapter3.this.getParentId());
                            OnJobTypeSelectedListener selectedListener = getListener();
                            if (selectedListener != null) {
                                selectedListener.onItemSelected(data);
                            }

                        }
                    });
                }
            }

        }

        public JobTypeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");

        }
    }
}
