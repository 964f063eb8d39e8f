/*
 * Click handler for the job list's refresh layout; it only logs a debug line.
 */
package com.valtevia.yxqn.ui.base

import android.view.View
import com.valtevia.device.util.LogUtils

object JobSortClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        LogUtils.debugFormat("refreshLayout")
    }
}
