/*
 * A row of star images taken from the inflated children; tapping a child fills it and every star
 * before it, then reports the 1-based count as a string. Every child must be an ImageView, or the
 * cast in setStarStyle throws.
 */
package com.valtevia.yxqn.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.valtevia.yxqn.R

/**
 * 有几颗星可以自己配置
 */
class StarViewGroup @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    // 星星的状态
    private fun setStarStyle(position: Int) {
        for (i in 0 until childCount) {
            val imageView = getChildAt(i) as ImageView
            // With position 2, children 0 to 2 are filled and the rest are empty.
            imageView.setImageResource(if (i <= position) R.drawable.xx_jh else R.drawable.xx_wjh)
        }
    }

    var listener: OnStarSelectListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()

        for (i in 0 until childCount) {
            val j = i
            getChildAt(i).setOnClickListener {
                setStarStyle(j)
                // The index is 0-based, so tapping the third star reports "3".
                listener?.onStarSelected((j + 1).toString())
            }
        }
    }

    interface OnStarSelectListener {
        fun onStarSelected(count: String)
    }

}
