/*
 * Builds the bar in code, one equally weighted FrameLayout cell per title, and the cell's index is
 * the page number sent to the listener. A tap never changes the highlight by itself, so nothing
 * changes on screen until the listener calls selectTab. The badge exists only in the messages cell
 * and is kept in unreadText for setUnreadText.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom bar of the main screen: home, map, messages and me, in the page order of
 * MainMapJobActivity. A tap reports the tab's page to the listener, which switches the page and
 * then calls selectTab. The messages tab carries the unread count.
 */
public class MainNavigationButton extends LinearLayout {

    public interface NavigationListener {
        /**
         * Receives 0 to 3, in the order of TITLES.
         */
        void onPageSelected(int page);
    }

    private static final String[] TITLES = {"首页", "地图", "消息", "我的"};
    /** Page of the tab that shows the unread count. */
    private static final int MESSAGE_PAGE = 2;
    private static final int COLOR_SELECTED = Color.parseColor("#FF9900");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    /**
     * Indexed by page and filled in the constructor loop.
     */
    private final TextView[] tabs = new TextView[TITLES.length];
    /**
     * Never null after construction, because MESSAGE_PAGE lies within the TITLES range.
     */
    private final TextView unreadText;
    private NavigationListener listener;

    public MainNavigationButton(Context context) {
        this(context, null);
    }

    public MainNavigationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainNavigationButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
        // A background given by XML attributes is kept; white is only the fallback.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        float density = getResources().getDisplayMetrics().density;
        TextView badge = null;
        for (int i = 0; i < TITLES.length; i++) {
            // A final copy of i, because the click listener cannot capture the changing loop
            // variable.
            final int page = i;
            FrameLayout cell = new FrameLayout(context);
            TextView tab = new TextView(context);
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setMinHeight((int) (49 * density));
            cell.addView(tab, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            if (i == MESSAGE_PAGE) {
                badge = newBadge(context, density);
                // The badge is pinned at top centre and then moved 24 dp right and 4 dp down so it
                // sits by the title; at density 2 that is 48 px and 8 px.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                lp.leftMargin = (int) (24 * density);
                lp.topMargin = (int) (4 * density);
                cell.addView(badge, lp);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPageSelected(page);
                    }
                }
            });
            // Zero width with weight 1 splits the bar's width equally among the four cells.
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabs[i] = tab;
        }
        unreadText = badge;
        // Highlights home at start without calling the listener, which is not set yet.
        selectTab(0);
    }

    /**
     * Builds a rounded, filled label with a 16 dp minimum width. It starts hidden until
     * setUnreadText receives a positive count.
     */
    private static TextView newBadge(Context context, float density) {
        TextView badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        badge.setGravity(Gravity.CENTER);
        badge.setMinWidth((int) (16 * density));
        badge.setPadding((int) (4 * density), 0, (int) (4 * density), 0);
        GradientDrawable round = new GradientDrawable();
        round.setColor(Color.parseColor("#F04848"));
        round.setCornerRadius(8 * density);
        badge.setBackground(round);
        badge.setVisibility(GONE);
        return badge;
    }

    public void setPageChangedListener(NavigationListener listener) {
        this.listener = listener;
    }

    /**
     * Highlights the tab of page and dims the others.
     */
    public void selectTab(int page) {
        // A page outside 0 to 3 dims every tab.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(i == page ? COLOR_SELECTED : COLOR_NORMAL);
            // Also sets the selected state, so state-list drawables or colours on the tab follow
            // the highlight.
            tabs[i].setSelected(i == page);
        }
    }

    /**
     * Shows count on the messages tab (99+ above 99); 0 or less hides it.
     */
    public void setUnreadText(int count) {
        if (count <= 0) {
            unreadText.setVisibility(GONE);
        } else {
            // For example 150 shows 99+ and 7 shows 7.
            unreadText.setText(count > 99 ? "99+" : String.valueOf(count));
            unreadText.setVisibility(VISIBLE);
        }
    }
}
