/*
 * Shared, stateless click handler for the collected-jobs refresh layout; a click only writes a
 * debug log line.
 */
package com.valtevia.yxqn.ui.activity;

import android.view.View;

import com.valtevia.device.util.LogUtils;

final class RefreshClickListener implements View.OnClickListener {
    public static final RefreshClickListener INSTANCE = new RefreshClickListener();

    @Override
    public final void onClick(final View it) {
        LogUtils.debugFormat("refreshLayout", new Object[0]);
    }
}
