/*
 * Builds in code a vertical panel: a FlowLayout of selected job-type chips above a right-aligned
 * row of two buttons. The selection lives in selects, and each change goes through showSelects,
 * which discards and rebuilds every chip. Adding and removing match job types by id through
 * indexOf, so addSelect never gives the same type two chips. Only the user's tap on a chip tells
 * the listener about a removal; the add, remove, clear and set methods change the chips silently.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.ui.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The head of the job type filter: the chosen job types as chips (a tap on a chip removes it and
 * reports it through onDataSelected), a "use my hoped-for job" button (onHopeClick) and the
 * confirm button (onButtonClick).
 */
public class JobTypeView extends LinearLayout {

    public interface JobTypeListener {
        void onHopeClick();

        void onDataSelected(JobTypeResponse.DataBean data);

        void onButtonClick();
    }

    /**
     * The order of this list is the chip order.
     */
    private final List<JobTypeResponse.DataBean> selects = new ArrayList<JobTypeResponse.DataBean>();
    private final FlowLayout selectsLayout;
    private final TextView hopeButton;
    private JobTypeListener listener;

    public JobTypeView(Context context) {
        this(context, null);
    }

    public JobTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JobTypeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        int pad = dp(10);
        setPadding(pad, pad, pad, pad);

        selectsLayout = new FlowLayout(context);
        addView(selectsLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(HORIZONTAL);
        buttons.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        hopeButton = newButton(context, "按求职意向选择", R.drawable.normal_bg_2, Color.parseColor("#333333"));
        // Hidden until setHopeVisible(true); the confirm button is always shown.
        hopeButton.setVisibility(GONE);
        hopeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHopeClick();
                }
            }
        });
        TextView confirmButton = newButton(context, "确定", R.drawable.bg_home_job_item_select, Color.WHITE);
        confirmButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonClick();
                }
            }
        });
        buttons.addView(hopeButton);
        buttons.addView(confirmButton);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(6);
        addView(buttons, lp);
    }

    private int dp(int value) {
        // Truncates rather than rounds: at density 1.5, 10 dp is 15 px and 6 dp is 9 px.
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private TextView newButton(Context context, String text, int background, int textColor) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundResource(background);
        button.setPadding(dp(16), dp(6), dp(16), dp(6));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each button gets a 10 dp left margin, which also spaces the hope button from the confirm
        // button in the end-aligned row.
        lp.leftMargin = dp(10);
        button.setLayoutParams(lp);
        return button;
    }

    public void setListener(JobTypeListener listener) {
        this.listener = listener;
    }

    public void setHopeVisible(boolean visible) {
        hopeButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows a chip for data, unless one for the same job type is there already.
     */
    public void addSelect(JobTypeResponse.DataBean data) {
        if (indexOf(data) < 0) {
            selects.add(data);
            showSelects();
        }
    }

    /**
     * Removes the chip of data's job type; nothing happens when there is none.
     */
    public void removeSelect(JobTypeResponse.DataBean data) {
        int index = indexOf(data);
        if (index >= 0) {
            selects.remove(index);
            showSelects();
        }
    }

    public void clearSelects() {
        selects.clear();
        // The listener is not told about cleared chips.
        showSelects();
    }

    /**
     * Shows exactly the given job types. The list is copied, so later changes to it do not show.
     */
    public void setJobSelects(ArrayList<JobTypeResponse.DataBean> list) {
        selects.clear();
        if (list != null) {
            // Unlike addSelect, no duplicate check is made here, so two entries with the same id
            // both show as chips.
            selects.addAll(list);
        }
        showSelects();
    }

    /** Job types are the same when their ids are. */
    private int indexOf(JobTypeResponse.DataBean data) {
        for (int i = 0; i < selects.size(); i++) {
            JobTypeResponse.DataBean bean = selects.get(i);
            // The identity check comes first, so a null argument never reaches getJobTypeId.
            if (bean == data || (data != null && bean.getJobTypeId() == data.getJobTypeId())) {
                return i;
            }
        }
        return -1;
    }

    private void showSelects() {
        // All chips are thrown away and rebuilt from selects on each change, so chip views are
        // never reused and each chip's listener holds the bean it was built for.
        selectsLayout.removeAllViews();
        for (final JobTypeResponse.DataBean bean : selects) {
            TextView chip = new TextView(getContext());
            chip.setText(bean.getName() + " ×");
            chip.setTextColor(Color.parseColor("#FFA800"));
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setBackgroundResource(R.drawable.checked_bg);
            chip.setPadding(dp(10), dp(4), dp(10), dp(4));
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Chips are spaced by an 8 dp end margin and 4 dp above and below, with no start
            // margin.
            lp.setMargins(0, dp(4), dp(8), dp(4));
            chip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal happens before the callback, so the listener already sees the chip
                    // gone. removeSelect drops the first entry with this id, which for a
                    // setJobSelects list with duplicate ids may be a different chip's bean.
                    removeSelect(bean);
                    if (listener != null) {
                        listener.onDataSelected(bean);
                    }
                }
            });
            selectsLayout.addView(chip, lp);
        }
    }
}
