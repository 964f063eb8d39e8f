/*
 * Posts a new CameraChange event on the shared RxBus each time the attached view is clicked.
 */
package com.valtevia.yxqn.ui.base

import android.view.View
import com.hwangjr.rxbus.RxBus
import com.valtevia.yxqn.data.bean.CameraChange

object CameraChangeClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        RxBus.get().post(CameraChange())
    }
}
