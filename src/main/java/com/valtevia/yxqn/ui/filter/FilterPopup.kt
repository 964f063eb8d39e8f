/*
 * Shows a full-width bottom popup of map filter options and broadcasts the tapped option. The
 * constructor builds the popup, then wires the option rows. For the online part-job type, the
 * recent option and its divider are removed first. Tapping a row highlights it, stores its numeric
 * tag as the current selection, and posts a MapFilterBean on RxBus.
 */
package com.valtevia.yxqn.ui.filter

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hwangjr.rxbus.RxBus
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.bean.MapFilterBean
import com.valtevia.yxqn.ui.base.JobMapListFragment
import com.valtevia.yxqn.ui.map.MapConfig

/**
 * @desc 地图筛选弹窗
 */
class FilterPopup @JvmOverloads constructor(private val context: Context, val partType: Int = 0) {
    var mainView: ViewGroup? = null
        private set
    var filterPopu: BasePopup? = null
        private set
    /**
     * Holds the type parsed from the last tapped tag; 0 means nothing has been chosen yet.
     */
    var mSelectType = 0

    /**
     * The popup must be built before setupItems, because every view lookup goes through
     * filterPopu.
     */
    init {
        filterPopu = BasePopup.Builder()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(R.layout.view_map_filter)
                .setFocusable(true)
                .setContext(context)
                .build()

        // Outside touches do not close the popup; tapping root_view dismisses it instead.
        filterPopu?.popupWindow?.isOutsideTouchable = false
        setupItems()
    }

    /**
     * Compares index with each child's position. For example, index 2 turns child 2 amber and
     * every other direct TextView black. Past the last child, getChildAt yields null, which is not
     * a TextView, so it is skipped.
     */
    private fun highlight(index: Int) {
        mainView?.let { parent ->
            var i = 0
            while (i <= parent.childCount) {
                val view = parent.getChildAt(i)
                if (view is TextView) {
                    // 仅对直接 TextView 子项染色
                    view.setTextColor(if (index == i) Color.parseColor("#FFFFA800") else Color.parseColor("#FF000000"))
                }
                i++
            }
        }
    }

    /**
     * Runs before click wiring, so the captured indices match the children that remain after
     * removal.
     */
    private fun initViews() {
        mainView = filterPopu?.findViewById(R.id.main_view) as? ViewGroup
        filterPopu?.findViewById(R.id.root_view)?.setOnClickListener {
            filterPopu?.dismiss()
        }
        val lineView = mainView?.findViewById<View>(R.id.view_line)
        mainView?.let { parent ->
            var i = 0
            while (i <= parent.childCount) {
                val view = parent.getChildAt(i)
                if (view is TextView) {
                    // Casting the tag throws if a TextView child has no String tag.
                    if (view.tag as String == MapConfig.recent.toString() && partType == JobMapListFragment.ONLINE_PART_JOB) {
                        mainView?.removeView(view)
                        lineView?.visibility = View.GONE
                        break
                    }
                }
                i++
            }
        }
    }

    private fun setupItems() {
        initViews()
        mainView = filterPopu?.findViewById(R.id.main_view) as? ViewGroup

        mainView?.let { parent ->
            var i = 0
            while (i <= parent.childCount) {
                val view = parent.getChildAt(i)
                if (view is TextView) {
                    // Captures this row's position so the highlight in the listener matches it.
                    val index = i
                    view.setOnClickListener {
                        highlight(index)

                        val filterBean = MapFilterBean()
                        val tag = view.tag as String
                        if (tag == MapConfig.recent.toString() && partType == JobMapListFragment.ONLINE_PART_JOB) {
                            mainView?.removeView(view)
                        }
                        // The tag must be an integer string, or the tap throws
                        // NumberFormatException.
                        filterBean.type = Integer.parseInt(tag)
                        filterBean.text = view.text.toString()
                        mSelectType = filterBean.type
                        RxBus.get().post(filterBean)
                    }
                }
                i++
            }
        }
    }

    /** 有选中项即返回 true */
    fun hasActiveFilter(): Boolean {
        // A row tagged "0" also reads as no active filter.
        return mSelectType != 0
    }

    fun hasSelection() = hasActiveFilter()

    fun showPopup(view: View) = show(view)

    fun show(view: View) {
        filterPopu?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }
}
