/*
 * Lists job application records, one row per record, showing the apply state, title, pay, company
 * and dates. A row can also show a reason or interview-time block, and each row has a comment
 * button. setList stores the caller's list by reference, and clear empties that same list in
 * place. HistoryViewHolder records each styled view's inflated text colour and background in
 * setBinding and restores them at the start of every bind, so the gray look applied last for
 * release sub status "10" does not leak into recycled rows. Row taps go to onItemClick and button
 * taps to onButtonClick, the latter only while the record is not yet commented.
 */
package com.valtevia.yxqn.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.remair.util.TimeFormatter;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.databinding.PostHistoryViewJinduBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * 栏目:投递进度
 */
@SuppressLint("SetTextI18n")
public final class PostHistoryAdapter extends RecyclerView.Adapter<PostHistoryAdapter.HistoryViewHolder> {
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Kept by reference, not copied; clear() empties it and so empties the caller's list too.
     */
    private ArrayList<JobData> list;

    private int size;
    private ItemListener listener;

    public PostHistoryAdapter() {
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryViewHolder viewHolder, int position) {
        bindHolder(viewHolder, position);
    }


    /**
     * Use this constructor: createHolder inflates with the stored context, which the no-argument
     * constructor leaves null.
     */
    public PostHistoryAdapter(Context context) {
        super();
        this.context = context;
        // Converts 60 dp into pixels for this context's display density.
        this.size = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 60.0);
        layoutInflater = LayoutInflater.from(context);
    }


    public final ItemListener getListener() {
        return this.listener;
    }

    /**
     * Stores the list by reference and redraws every row.
     */
    public final void setList(ArrayList<JobData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public HistoryViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        PostHistoryViewJinduBinding binding;
        binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.post_history_view_jindu, parent, false);
        HistoryViewHolder viewHolder = new HistoryViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    /**
     * Throws NullPointerException when no list is set or the entry is null, so a null row never
     * reaches bind's own null check.
     */
    public void bindHolder(@NonNull HistoryViewHolder holder, int position) {
        ArrayList items = this.list;
        JobData data = items != null ? (JobData)items.get(position) : null;
        if (data == null) {
            throw new NullPointerException();
        }
        holder.bind(data);
    }

    public final void setListener(ItemListener listener) {
        this.listener = listener;
    }

    /**
     * Clears in place, then redraws; a null list just triggers the redraw.
     */
    public final void clear() {
        ArrayList items = this.list;
        if (items != null) {
            items.clear();
        }

        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onItemClick(JobData jobData);

        /**
         * Receives the button view, so the listener can act on the row's button directly.
         */
        void onButtonClick(JobData jobData, TextView v);
    }

    /**
     * Holds one row's binding plus a snapshot of its styled views. bind only updates views once
     * setBinding has run, and createHolder calls it right after construction.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        private PostHistoryViewJinduBinding binding;
        /** The views the expired style recolours, with their colours and backgrounds as inflated. */
        private TextView[] styledViews;
        private ColorStateList[] defaultColors;
        private Drawable[] defaultBackgrounds;

        public HistoryViewHolder(View itemView) {
            super(itemView);
        }


        @Nullable
        public final PostHistoryViewJinduBinding getBinding() {
            return this.binding;
        }

        public final void setBinding(@NonNull PostHistoryViewJinduBinding binding) {
            this.binding = binding;
            // Each index here pairs with the same index in defaultColors and defaultBackgrounds.
            // applyExpiredStyle changes every one of these views, so the restore loop in bind
            // covers all of them.
            styledViews = new TextView[]{binding.tvTime, binding.tvSate, binding.tvName, binding.tvComName, binding.tvJobType,
                    binding.tvTagDate, binding.tvZm, binding.tvPostTime, binding.tvLiyouTit, binding.tvLiyou, binding.tvPrice};
            defaultColors = new ColorStateList[styledViews.length];
            defaultBackgrounds = new Drawable[styledViews.length];
            // The snapshot is taken once, right after inflation and before any bind has recoloured
            // the views, so it holds the layout's own styles.
            for (int i = 0; i < styledViews.length; i++) {
                defaultColors[i] = styledViews[i].getTextColors();
                defaultBackgrounds[i] = styledViews[i].getBackground();
            }
        }

        // 已过期岗位的样式
        private void applyExpiredStyle(@NonNull PostHistoryViewJinduBinding binding) {
            // 更改背景和文字颜色
            TextView tvJobType = binding.tvJobType;
            if (tvJobType != null) {
                tvJobType.setBackgroundResource(R.drawable.bg_post_jindu_expired_status);
            }
            TextView tvTagDate = binding.tvTagDate;
            if (tvTagDate != null) {
                tvTagDate.setBackgroundResource(R.drawable.bg_post_jindu_expired_status);
            }
            TextView tvZm = binding.tvZm;
            if (tvZm != null) {
                tvZm.setBackgroundResource(R.drawable.bg_post_jindu_expired_status);
            }

            // Gray text goes on after the backgrounds, and bind calls this last, so it overrides
            // the state colour and other text colours set earlier in bind.
            applyGrayColor(binding.tvTime);
            applyGrayColor(binding.tvSate);
            applyGrayColor(binding.tvName);
            applyGrayColor(binding.tvComName);
            applyGrayColor(binding.tvJobType);
            applyGrayColor(binding.tvTagDate);
            applyGrayColor(binding.tvZm);
            applyGrayColor(binding.tvPostTime);
            applyGrayColor(binding.tvLiyouTit);
            applyGrayColor(binding.tvLiyou);
            applyGrayColor(binding.tvPrice);
        }


        /**
         * Sets the fixed gray text colour, parsed afresh on each call.
         */
        private void applyGrayColor(TextView textView) {
            int grayColor = Color.parseColor("#808080"); // 灰色文字颜色
            textView.setTextColor(grayColor);
        }

        /**
         * A null record returns at once, leaving the row showing whatever it held before.
         */
        public final void bind(@Nullable JobData jobData) {
            if (jobData == null) {
                return;
            }
            PostHistoryViewJinduBinding binding = this.binding;
            // Undoes any expired styling from the record this recycled holder showed before;
            // without it, a gray row would stay gray for an active record.
            if (styledViews != null) {
                for (int i = 0; i < styledViews.length; i++) {
                    styledViews[i].setTextColor(defaultColors[i]);
                    styledViews[i].setBackground(defaultBackgrounds[i]);
                }
            }
            if (binding != null) {
                TextView tvBut = binding.tvBut;
                if (tvBut != null) {
                    // The button keeps its space but is hidden when the comment status equals the first entry of getCommentStatus().
                    tvBut.setVisibility(!Intrinsics.areEqual(jobData.getCommentStatus(), StatusConstant.Companion.getCommentStatus()[0]) ? View.VISIBLE : View.INVISIBLE);
                }
            }

            // Committed means the comment status equals the third entry of getCommentStatus(). The
            // flag picks the button's background, text and text colour below, and it also blocks
            // the button's click.
            boolean isCommitted = Intrinsics.areEqual(jobData.getCommentStatus(), StatusConstant.Companion.getCommentStatus()[2]);
            binding = this.binding;
            if (binding != null) {
                TextView tvBut = binding.tvBut;
                if (tvBut != null) {
                    tvBut.setBackgroundResource(isCommitted ? R.drawable.map_sory_item_but_gray : R.drawable.map_sory_item_but);
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvBut = binding.tvBut;
                if (tvBut != null) {
                    tvBut.setText(isCommitted ? "已评价" : "评价");
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvBut = binding.tvBut;
                if (tvBut != null) {
                    tvBut.setTextColor(isCommitted ? Color.parseColor("#999999") : Color.parseColor("#FFA800"));
                }
            }

            jobData.isApplyStatus();
            binding = this.binding;
            if (binding != null) {
                TextView tvJobType = binding.tvJobType;
                if (tvJobType != null) {
                    // An empty or null part-time pay time means full-time. The same field shows or
                    // hides tvTagDate below.
                    tvJobType.setText(TextUtils.isEmpty(jobData.getPartTimePayTime()) ? "全职" : "兼职");
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvTagDate = binding.tvTagDate;
                if (tvTagDate != null) {
                    tvTagDate.setVisibility(!TextUtils.isEmpty(jobData.getPartTimePayTime()) ? View.VISIBLE : View.GONE);
                }
            }


            binding = this.binding;
            if (binding != null) {
                TextView tvTagDate = binding.tvTagDate;
                if (tvTagDate != null) {
                    tvTagDate.setText(jobData.getPartTimePayTime());
                }
            }

            // State colour: "投递成功", "被查看", "已录用" and "通过初筛" take #38D321; otherwise "待面试" and
            // "待处理" take #FFA800; any other state, null included, takes #FF4B28. Example: "不合适"
            // fails every test and gets #FF4B28.
            if (!Intrinsics.areEqual(jobData.getApplyState(), "投递成功") && !Intrinsics.areEqual(jobData.getApplyState(), "被查看") && !Intrinsics.areEqual(jobData.getApplyState(), "已录用") && !Intrinsics.areEqual(jobData.getApplyState(), "通过初筛")) {
                if (Intrinsics.areEqual(jobData.getApplyState(), "待面试") || Intrinsics.areEqual(jobData.getApplyState(), "已录用") || Intrinsics.areEqual(jobData.getApplyState(), "待处理")) {
                    binding = this.binding;
                    if (binding != null) {
                        TextView tvSate = binding.tvSate;
                        if (tvSate != null) {
                            tvSate.setTextColor(Color.parseColor("#FFA800"));
                        }
                    }
                } else {
                    binding = this.binding;
                    if (binding != null) {
                        TextView tvSate = binding.tvSate;
                        if (tvSate != null) {
                            tvSate.setTextColor(Color.parseColor("#FF4B28"));
                        }
                    }
                }
            } else {
                binding = this.binding;
                if (binding != null) {
                    TextView tvSate = binding.tvSate;
                    if (tvSate != null) {
                        tvSate.setTextColor(Color.parseColor("#38D321"));
                    }
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvSate = binding.tvSate;
                if (tvSate != null) {
                    // The state text is shown as is, so the colour rules above match on exactly
                    // this displayed string.
                    tvSate.setText(jobData.getApplyState());
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvName = binding.tvName;
                if (tvName != null) {
                    tvName.setText(jobData.getTitle());
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvPrice = binding.tvPrice;
                if (tvPrice != null) {
                    // Recruit type "21" shows the part-time wage text as is. Any other type builds
                    // a monthly range, e.g. wagesMin 3000 and wagesMax 5000 give "3000-5000元/月".
                    tvPrice.setText(Intrinsics.areEqual(jobData.getRecruitType(), "21") ? jobData.getPartTimeWage() : jobData.getWagesMin() + "-" + jobData.getWagesMax() + "元/月");
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvComName = binding.tvComName;
                if (tvComName != null) {
                    tvComName.setText(jobData.getComRecruitName());
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvZm = binding.tvZm;
                if (tvZm != null) {
                    // Only an isDirectInterview of "1" shows this tag; the same flag picks the
                    // interview time format further down.
                    tvZm.setVisibility(Intrinsics.areEqual(jobData.getIsDirectInterview(), "1") ? View.VISIBLE : View.GONE);
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvPostTime = binding.tvPostTime;
                if (tvPostTime != null) {
                    // Apply time is cut to month and day, while the handle time below adds hours
                    // and minutes inside "( " and " )".
                    tvPostTime.setText("报名日期:" + TimeFormatter.format(jobData.getApplyTime(), "MM-dd"));
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvTime = binding.tvTime;
                if (tvTime != null) {
                    tvTime.setText("( " + TimeFormatter.format(jobData.getHandleTime(), "MM-dd HH:mm") + " )");
                }
            }

            // Only the states "不合适" and "待面试" may show the reason block.
            byte showReason;
            if (!Intrinsics.areEqual(jobData.getApplyState(), "不合适") && !Intrinsics.areEqual(jobData.getApplyState(), "待面试")) {
                showReason = 0;
            } else {
                showReason = 1;
            }

            // The block is hidden when the state does not qualify, or when both begin time and
            // remark are empty. Example: state "待面试" with a begin time and no remark shows the
            // block, titled with the interview-time label.
            if (TextUtils.isEmpty(jobData.getBeginTime()) && TextUtils.isEmpty(jobData.getRemark()) || showReason == 0) {
                binding = this.binding;
                if (binding != null) {
                    RelativeLayout layoutReason = binding.layoutReason;
                    if (layoutReason != null) {
                        layoutReason.setVisibility(View.GONE);
                    }
                }
            } else {
                binding = this.binding;
                if (binding != null) {
                    RelativeLayout layoutReason = binding.layoutReason;
                    if (layoutReason != null) {
                        layoutReason.setVisibility(View.VISIBLE);
                    }
                }

                binding = this.binding;
                if (binding != null) {
                    TextView tvLiyouTit = binding.tvLiyouTit;
                    if (tvLiyouTit != null) {
                        // A non-empty remark wins: it sets the reason title here and is shown
                        // verbatim below instead of any time.
                        tvLiyouTit.setText(TextUtils.isEmpty(jobData.getRemark()) ? "面试时间：" : "不合适理由：");
                    }
                }

                if (TextUtils.isEmpty(jobData.getRemark())) {
                    // Direct interviews show the begin date-time plus the end time, as "MM月dd日
                    // HH:mm - HH:mm". Other records show only the begin time.
                    if (Intrinsics.areEqual(jobData.getIsDirectInterview(), "1")) {
                        binding = this.binding;
                        if (binding != null) {
                            TextView tvLiyou = binding.tvLiyou;
                            if (tvLiyou != null) {
                                tvLiyou.setText(TimeFormatter.format(jobData.getBeginTime(), "MM月dd日 HH:mm") + " - " + TimeFormatter.format(jobData.getEndTime(), "HH:mm"));
                            }
                        }
                    } else {
                        binding = this.binding;
                        if (binding != null) {
                            TextView tvLiyou = binding.tvLiyou;
                            if (tvLiyou != null) {
                                // This format includes the year but no end time, unlike the
                                // direct-interview format above.
                                tvLiyou.setText(TimeFormatter.format(jobData.getBeginTime(), "yyyy年MM月dd日 HH:mm"));
                            }
                        }
                    }
                } else {
                    binding = this.binding;
                    if (binding != null) {
                        TextView tvLiyou = binding.tvLiyou;
                        if (tvLiyou != null) {
                            tvLiyou.setText(jobData.getRemark());
                        }
                    }
                }
            }

            binding = this.binding;
            if (binding != null) {
                View root = binding.getRoot();
                if (root != null) {
                    // The listener is looked up at click time, so a setListener call made after
                    // binding still receives taps.
                    root.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            PostHistoryAdapter.ItemListener itemListener = PostHistoryAdapter.this.getListener();
                            if (itemListener != null) {
                                // The record passed is the one captured at bind time; a rebind
                                // installs a new handler with the new record.
                                itemListener.onItemClick(jobData);
                            }

                        }
                    });
                }
            }

            binding = this.binding;
            if (binding != null) {
                TextView tvBut = binding.tvBut;
                if (tvBut != null) {
                    tvBut.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View v) {
                            // Rechecked at click time from the record, so a committed record
                            // ignores taps even though the handler stays installed.
                            if (!Intrinsics.areEqual(jobData.getCommentStatus(), StatusConstant.Companion.getCommentStatus()[2])) {
                                ItemListener itemListener = listener;
                                if (itemListener != null) {
                                    // The button handed to the listener comes from the holder's
                                    // current binding; with no binding this throws
                                    // NullPointerException.
                                    PostHistoryViewJinduBinding current = getBinding();
                                    TextView button = current != null ? current.tvBut : null;
                                    if (button == null) {
                                        throw new NullPointerException();
                                    }
                                    itemListener.onButtonClick(jobData, button);
                                }

                            }
                        }
                    });
                }
            }

            // Release sub status "10" gets the expired look. It runs last, so it overrides the
            // colours set above, and it throws NullPointerException if no binding is set.
            if (Intrinsics.areEqual(jobData.getReleaseSubStatus(), "10")) {
                binding = this.binding;
                if (binding == null) {
                    throw new NullPointerException();
                }

                applyExpiredStyle(binding);
            }

        }
    }
}
