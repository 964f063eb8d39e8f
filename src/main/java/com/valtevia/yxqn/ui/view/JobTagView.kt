package com.valtevia.yxqn.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.app.FragmentManager
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.ui.info.JobInfoActivity
import com.valtevia.yxqn.ui.map.MapConfig

/**
 * The strip of tagged jobs above the home job list: one card per job (title and pay), scrolled
 * sideways. Tapping a card opens that job's detail page.
 */
class JobTagView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : HorizontalScrollView(context, attrs) {

    private val container = LinearLayout(context)

    // The host's child fragment manager, kept for the host's dialogs; the strip itself only
    // opens detail pages.
    private var fragmentManager: FragmentManager? = null

    init {
        isHorizontalScrollBarEnabled = false
        container.orientation = LinearLayout.HORIZONTAL
        addView(container)
    }

    fun setFragmentManager(manager: FragmentManager) {
        fragmentManager = manager
    }

    /**
     * Replaces the cards with one per job, in list order.
     */
    fun setData(jobs: List<JobData>) {
        container.removeAllViews()
        for (job in jobs) {
            container.addView(createCard(job))
        }
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun createCard(job: JobData): TextView {
        val card = TextView(context)
        // Part-time jobs carry their wage text with its unit; the others show the monthly salary.
        val pay = if (!job.partTimeWage.isNullOrEmpty()) job.partTimeWage else job.salary + "元/月"
        card.text = job.title + "\n" + pay
        card.setTextColor(Color.parseColor("#333333"))
        card.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        card.setBackgroundResource(R.drawable.normal_bg_2)
        card.setPadding(dp(12), dp(8), dp(12), dp(8))
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(dp(6), dp(6), dp(6), dp(6))
        card.layoutParams = params
        card.setOnClickListener {
            val intent = Intent(context, JobInfoActivity::class.java)
            intent.putExtra(MapConfig.ExtraKeys.INSTANCE.getExtraId(), job.jobId)
            JobInfoActivity.launch(context, intent)
        }
        return card
    }
}
