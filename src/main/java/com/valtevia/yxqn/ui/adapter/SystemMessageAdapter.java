/*
 * Displays system messages as rows showing a title, the content and a formatted creation time. The
 * list starts as an empty ArrayList, and setList replaces it wholesale and then refreshes every
 * row. bindItem passes each entry to the holder, which clears all three texts when the entry is
 * null so that a recycled row keeps nothing from its previous message. The constructor's context
 * is used to inflate rows, and the constructor also computes a pixel size and an inflater.
 */
package com.valtevia.yxqn.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.remair.util.TimeFormatter;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.SystemMessageResponse;
import com.valtevia.yxqn.databinding.MessageSystemItemBinding;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;

public final class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.SystemMessageViewHolder> {
    private Context context;
    private int size;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty so the count is 0 before setList is called; setList can still store null, which
     * getItemCount also treats as zero rows.
     */
    private ArrayList<SystemMessageResponse.Data> list = new ArrayList<>();
    private SystemMessageAdapter.SystemMessageListener listener;
    private int type;

    public SystemMessageAdapter() {
    }

    public SystemMessageAdapter(Context context) {
        this();
        this.context = context;
        // 60dp converted to pixels
        size = UIUtil.dip2px(context, 60.0);
        // Set here, so with the no-argument constructor it stays null.
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.list == null ? 0 : this.list.size();
    }

    @Override
    public SystemMessageAdapter.SystemMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SystemMessageAdapter.SystemMessageViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(SystemMessageAdapter.SystemMessageViewHolder holder, int position) {
        // Position is within getItemCount, so the lookup is within the list's bounds whenever the
        // list is non-null.
        holder.bindData(list != null ? list.get(position) : null);
    }

    public final void setList(ArrayList<SystemMessageResponse.Data> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public SystemMessageAdapter.SystemMessageViewHolder createHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself.
        MessageSystemItemBinding systemLayout = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.message_system_item, parent, false);
        SystemMessageAdapter.SystemMessageViewHolder holder = new SystemMessageAdapter.SystemMessageViewHolder(systemLayout.getRoot());
        holder.setBinding(systemLayout);
        return holder;
    }

    public static interface SystemMessageListener {
    }

    public final class SystemMessageViewHolder extends RecyclerView.ViewHolder {
        private MessageSystemItemBinding binding;

        public final void setBinding(MessageSystemItemBinding binding) {
            this.binding = binding;
        }

        public final void bindData(SystemMessageResponse.Data data) {
            TextView textView;
            MessageSystemItemBinding itemBinding = binding;
            if (itemBinding != null) {
                textView = itemBinding.titleText;
                if (textView != null) {
                    // A null entry sets null text, clearing whatever a recycled row showed before.
                    textView.setText(data != null ? data.getMsgTitle() : null);
                }
            }

            itemBinding = binding;
            if (itemBinding != null) {
                textView = itemBinding.contentText;
                if (textView != null) {
                    // Same rule as the title: no entry means empty content.
                    textView.setText(data != null ? data.getMsgContent() : null);
                }
            }

            // The time view is cleared first and filled only when the message has a creation time.
            itemBinding = binding;
            if (itemBinding != null && itemBinding.timeText != null) {
                itemBinding.timeText.setText(null);
            }
            if (data != null) {
                String createTime = data.getCreateTime();
                if (createTime != null) {
                    itemBinding = binding;
                    if (itemBinding != null) {
                        textView = itemBinding.timeText;
                        if (textView != null) {
                            // The stored creation time is reformatted as a four-digit year, month
                            // and day followed by the 24-hour hour and minute.
                            textView.setText(TimeFormatter.format(createTime, "yyyy-MM-dd HH:mm"));
                        }
                    }
                }
            }

        }

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
