/*
 * Click listener that only writes a debug log line tagged refreshLayout.
 */
package com.valtevia.yxqn.ui.base

import android.view.View
import com.valtevia.device.util.LogUtils

object RefreshLayoutClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LogUtils.debugFormat("refreshLayout")
    }
}
