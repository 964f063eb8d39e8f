/*
 * Collects three star ratings for an interview the user attended and posts them as one comment.
 * Each StarViewGroup's listener writes its count into its own field. The submit button hands the
 * three fields, with type 22, to EvaluationActivity.submitComment, which shows loading and does
 * the post.
 */
package com.valtevia.yxqn.ui.base

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valtevia.yxqn.R
import com.valtevia.yxqn.databinding.FragmentInterviewOkBinding
import com.valtevia.yxqn.ui.activity.EvaluationActivity
import com.valtevia.yxqn.ui.view.StarViewGroup

/**
 * EvaluationActivity's first tab, "已前往面试": the environment, truthfulness and overall stars,
 * posted with app/apply/applyComment as type 22 for the activity's applyId.
 */
class InterviewOkFragment : BaseFragment() {
    var binding: FragmentInterviewOkBinding? = null
    /**
     * Null until the matching row reports a selection; each later selection overwrites it with the
     * newest count string.
     */
    private var envLevel: String? = null
    private var realLevel: String? = null
    private var totalLevel: String? = null

    companion object {
        // The tab's type, as EvaluationActivity's titles give it
        private const val type = "22"

        fun newInstance(): InterviewOkFragment {
            return InterviewOkFragment()
        }
    }

    override fun getPageName(): String {
        return "InterviewOkFragment"
    }

    /** Posts the stars picked so far; a row left untouched is not sent. */
    private fun submit() {
        (activity as EvaluationActivity).submitComment(type, envLevel, realLevel, totalLevel, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.interview_ok_fragment, container, false)
        binding?.starEnv?.listener = object : StarViewGroup.OnStarSelectListener {
            override fun onStarSelected(count: String) {
                envLevel = count
            }
        }
        binding?.starReal?.listener = object : StarViewGroup.OnStarSelectListener {
            override fun onStarSelected(count: String) {
                realLevel = count
            }
        }
        binding?.starTotal?.listener = object : StarViewGroup.OnStarSelectListener {
            override fun onStarSelected(count: String) {
                totalLevel = count
            }
        }
        // Nothing checks the fields here, so a tap with no stars picked posts all three as null,
        // and every tap posts again.
        binding?.tvSubmit?.setOnClickListener { submit() }
        return binding?.root
    }
}
