/*
 * Popup dismiss listener whose callback has an empty body, so closing the popup triggers nothing.
 */
package com.valtevia.yxqn.ui.base

import android.widget.PopupWindow

object DismissNoopListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {

    }
}
