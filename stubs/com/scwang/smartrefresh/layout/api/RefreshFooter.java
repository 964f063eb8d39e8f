package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): the footer a
 * RefreshLayout shows below its content while it loads more.
 */
public interface RefreshFooter {

    View getView();

    /** Loading more has started. */
    void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight);

    /** Loading more is finished; returns how many milliseconds the footer stays to show it. */
    int onFinish(RefreshLayout layout, boolean success);
}
