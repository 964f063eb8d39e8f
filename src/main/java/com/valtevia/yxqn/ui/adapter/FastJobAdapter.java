/*
 * Binds FastJobData items into job rows showing a check box, a title, the area with a distance,
 * the wage, the company name with VIP styling, a pay-time line and up to three tag views. Clicks
 * go through a FastJobClickListener: a check-box tap flips the item's check flag before
 * onCheckClick, and a tap on the row calls onItemClick. The listener is looked up when a click
 * happens, so setListener also affects rows that are already bound. Each choice between two looks
 * sets the views in both outcomes, so a recycled row does not keep the previous item's state. Rows
 * are inflated, and drawables loaded, from the Context given to the constructor.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.remair.util.StringUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.FastJobData;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.databinding.PostJobFastViewBinding;
import com.valtevia.yxqn.ui.map.DistanceCalculator;

import java.util.ArrayList;

/**
 * Silences the lint check on setText with concatenated text, which bindData uses for the
 * area-plus-distance and wage strings.
 */
@SuppressLint("SetTextI18n")
public final class FastJobAdapter extends RecyclerView.Adapter {


    /**
     * Used by createHolder for inflation and by bindData for loading drawables; only the Context
     * constructor sets it.
     */
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Starts empty rather than null because getItemCount calls size() without a null check.
     */
    private ArrayList<FastJobData> list = new ArrayList<>();

    private FastJobClickListener listener;

    public FastJobAdapter() {
    }

    public FastJobAdapter(Context context) {

        this.context = context;

        // The result of UIUtil.dip2px for 60.0 is stored in size.
        this.size = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(context, 60.0);

        this.layoutInflater = LayoutInflater.from(context);

    }

    private int size;

    /**
     * Both callbacks run from view click listeners on the main thread and receive the row's
     * FastJobData, which the JobData parameter accepts.
     */
    public interface FastJobClickListener {

        public final class OnJobItemClickDefaults {

            public static void onCheckClick(FastJobClickListener listener, JobData data) {
            }

            public static void onItemClick(FastJobClickListener listener, JobData data) {
            }
        }

        void onCheckClick(JobData data);

        void onItemClick(JobData data);
    }

    /**
     * createHolder sets the binding right after construction, so the null checks in bindData only
     * matter if setBinding was never called.
     */
    public final class FastJobHolder extends RecyclerView.ViewHolder {

        private PostJobFastViewBinding binding;

        public final void setBinding(PostJobFastViewBinding binding) {

            this.binding = binding;
        }

        /**
         * A null item returns at once and leaves the row's views as they were. Both click
         * listeners are created anew on each bind and capture this item, so after recycling a
         * click acts on the item now shown, not an earlier one.
         */
        public final void bindData(final FastJobData data) {

            if (data != null) {

                PostJobFastViewBinding binding = this.binding;
                if (binding != null) {

                    CheckBox checkBox = binding.a;
                    if (checkBox != null) {

                        checkBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {

                                // The flag is flipped before the callback, so onCheckClick sees
                                // the same state the check box now shows.
                                data.setCheck(!data.isCheck());

                                FastJobClickListener clickListener = FastJobAdapter.this.getListener();
                                if (clickListener != null) {
                                    clickListener.onCheckClick(data);
                                }
                            }
                        });
                    }
                }

                binding = this.binding;
                if (binding != null) {

                    CheckBox checkBox = binding.a;
                    if (checkBox != null) {

                        // The box is set from the model on each bind so a recycled row never shows
                        // another item's state. setChecked does not fire the OnClickListener, so
                        // this does not flip the flag again.
                        checkBox.setChecked(data.isCheck());
                    }
                }

                binding = this.binding;
                if (binding != null) {

                    TextView payTimeView = binding.c;
                    if (payTimeView != null) {

                        // TextUtils.isEmpty is true for both null and an empty string, so c is
                        // hidden in both cases; its text is still set below.
                        payTimeView.setVisibility(!TextUtils.isEmpty(data.getPartTimePayTime()) ? View.VISIBLE : View.GONE);
                    }
                }

                binding = this.binding;
                if (binding != null) {

                    TextView payTimeView = binding.c;
                    if (payTimeView != null) {

                        payTimeView.setText(data.getPartTimePayTime());
                    }
                }

                binding = this.binding;
                if (binding != null) {

                    View root = binding.getRoot();
                    if (root != null) {

                        root.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {

                                FastJobClickListener clickListener = FastJobAdapter.this.getListener();
                                if (clickListener != null) {
                                    clickListener.onItemClick(data);
                                }

                            }
                        });
                    }
                }

                binding = this.binding;
                if (binding != null) {

                    TextView titleView = binding.k;
                    if (titleView != null) {

                        titleView.setText(data.getTitle());
                    }
                }

                // DistanceCalculator receives the item's coordinates as a LatLng. Its int result
                // is formatted by StringUtils.formatDistance and appended to the area after a
                // single space.
                int meters = DistanceCalculator.calculateDistance(new LatLng(data.getLatitude(), data.getLongitude()));

                binding = this.binding;
                if (binding != null) {

                    TextView areaView = binding.d;
                    if (areaView != null) {

                        areaView.setText(data.getArea() + " " + StringUtils.formatDistance(meters));
                    }
                }
                binding = this.binding;
                if (binding != null) {

                    TextView wageView = binding.e;
                    if (wageView != null) {

                        String wage;
                        // Any recruit type other than "21", null included, shows the min-max range
                        // followed by 元/月; for example, a min of 3000 and a max of 5000 give
                        // "3000-5000元/月". Type "21" shows getPartTimeWage as stored.
                        if (!"21".equals(data.getRecruitType())) {

                            wage = data.getWagesMin().toString() + "-" + data.getWagesMax().toString() + "元/月";
                        } else {

                            wage = data.getPartTimeWage();
                        }

                        wageView.setText(wage);
                    }
                }

                binding = this.binding;
                if (binding != null) {

                    TextView companyView = binding.b;
                    if (companyView != null) {

                        companyView.setText(data.getComRecruitName());
                    }
                }

                binding = this.binding;
                if (binding != null) {

                    ImageView recommendView = binding.f;
                    if (recommendView != null) {

                        // The recommend badge is visible only when the flag equals "21".
                        recommendView.setVisibility(!"21".equals(data.getAuthRecommendFlag()) ? View.GONE : View.VISIBLE);
                    }
                }

                // VIP rows put an icon on the left and an arrow on the right of b, and other rows
                // only a different right arrow. setCompoundDrawables draws each drawable within
                // its own bounds, which is why every drawable is first given bounds equal to its
                // minimum size; with the default empty bounds nothing would be drawn.
                if (data.isVipUser()) {

                    Context context = FastJobAdapter.this.getContext();
                    Resources resources = context != null ? context.getResources() : null;

                    Drawable drawable = resources != null ? resources.getDrawable(R.drawable.img_home_msg_vip) : null;

                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                    context = FastJobAdapter.this.getContext();
                    resources = context != null ? context.getResources() : null;

                    Drawable arrow = resources != null ? resources.getDrawable(R.drawable.vip_jt) : null;

                    arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
                    binding = this.binding;
                    if (binding != null) {
                        TextView companyView = binding.b;
                        if (companyView != null) {

                            companyView.setCompoundDrawables(drawable, null, arrow, null);
                        }
                    }
                    binding = this.binding;
                    if (binding != null) {
                        TextView companyView = binding.b;
                        if (companyView != null) {
                            companyView.setBackgroundColor(Color.parseColor("#FFF6E7"));
                        }
                    }

                    binding = this.binding;
                    if (binding != null) {
                        TextView companyView = binding.b;
                        if (companyView != null) {
                            companyView.setTextColor(Color.parseColor("#FF4B28"));
                        }
                    }

                } else {

                    // Passing null for the left slot removes a VIP icon that a recycled row may
                    // still carry. The background and text color are reset to the non-VIP values
                    // for the same reason.
                    Context context = FastJobAdapter.this.getContext();
                    Resources resources = context != null ? context.getResources() : null;

                    Drawable drawable = resources != null ? resources.getDrawable(R.drawable.icon_arrows_bigg) : null;

                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                    binding = this.binding;
                    if (binding != null) {
                        TextView companyView = binding.b;
                        if (companyView != null) {

                            companyView.setCompoundDrawables(null, null, drawable, null);
                        }
                    }

                    binding = this.binding;
                    if (binding != null) {
                        TextView companyView = binding.b;
                        if (companyView != null) {
                            companyView.setBackgroundColor(Color.parseColor("#F5F5F5"));
                        }
                    }

                    binding = this.binding;
                    if (binding != null) {

                        TextView companyView = binding.b;

                        if (companyView != null) {
                            companyView.setTextColor(Color.parseColor("#999999"));
                        }
                    }
                }
                // Tags "1", "2" and "3" reveal views i, g and j. Other values and null entries are
                // ignored. All three are hidden first, so a recycled row keeps no earlier tags.
                binding = this.binding;
                if (binding != null) {
                    binding.i.setVisibility(View.GONE);
                    binding.g.setVisibility(View.GONE);
                    binding.j.setVisibility(View.GONE);
                }
                String[] tags = data.getIndexTags();

                if (tags != null) {

                    // A repeated tag only sets the same view visible again.
                    for (String tag : tags) {

                        if (tag != null) {
                            switch (tag) {

                                case "1": {
                                    binding = this.binding;
                                    if (binding != null) {

                                        TextView tagView = binding.i;

                                        if (tagView != null) {
                                            tagView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }

                                    break;
                                case "2": {

                                    binding = this.binding;

                                    if (binding != null) {

                                        TextView tagView = binding.g;
                                        if (tagView != null) {
                                            tagView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                    break;
                                case "3": {

                                    binding = this.binding;
                                    if (binding != null) {

                                        TextView tagView = binding.j;
                                        if (tagView != null) {

                                            tagView.setVisibility(View.VISIBLE);
                                        }
                                    }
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

        public FastJobHolder(View itemView) {

            super(itemView);
        }
    }

    @Override
    public int getItemCount() {

        return this.list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return this.createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder comes from createHolder, which always builds a FastJobHolder, so the cast
        // holds for this adapter's rows.
        this.bind((FastJobAdapter.FastJobHolder) holder, position);

    }

    /**
     * Reads the list by position with no range check; RecyclerView only passes positions below
     * getItemCount.
     */
    public void bind(FastJobAdapter.FastJobHolder holder, int position) {

        holder.bindData(this.list.get(position));
    }

    /**
     * Keeps the caller's list itself instead of copying it, then rebinds all rows. Later changes
     * to that list appear only after another notify call.
     */
    public final void setList(ArrayList<FastJobData> fastJobDataList) {

        this.list = fastJobDataList;

        this.notifyDataSetChanged();
    }

    /**
     * Inflates with the adapter's context rather than the parent's, so the adapter must have been
     * built with the Context constructor. The binding is stored on the holder, where bindData
     * reads it.
     */
    public FastJobAdapter.FastJobHolder createHolder(ViewGroup parent, int viewType) {

        PostJobFastViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.post_job_fast_view, parent, false);

        FastJobAdapter.FastJobHolder holder = new FastJobAdapter.FastJobHolder(binding.getRoot());

        holder.setBinding(binding);
        return holder;
    }

    public final Context getContext() {

        return this.context;
    }

    public final FastJobClickListener getListener() {

        return this.listener;
    }

    /**
     * Can be called before or after rows are bound, because the click handlers read the listener
     * at click time. With a null listener, clicks only change the check flag.
     */
    public final void setListener(FastJobClickListener clickListener) {

        this.listener = clickListener;
    }
}
