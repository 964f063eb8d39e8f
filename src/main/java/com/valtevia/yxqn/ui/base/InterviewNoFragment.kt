package com.valtevia.yxqn.ui.base

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.remair.util.ToastUtils
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.response.BaseResponse
import com.valtevia.yxqn.databinding.FragmentInterviewNoBinding
import com.valtevia.yxqn.ui.activity.EvaluationActivity

/**
 * EvaluationActivity's second tab, "未前往面试": the reason, posted with app/apply/applyComment as
 * type 20 for the activity's applyId.
 */
class InterviewNoFragment : BaseFragment() {
    var binding: FragmentInterviewNoBinding? = null

    companion object {
        // The tab's type, as EvaluationActivity's titles give it
        private const val type = "20"

        fun newInstance(): InterviewNoFragment {
            return InterviewNoFragment()
        }
    }

    override fun getPageName(): String {
        return "InterviewNoFragment"
    }

    /** Posts the reason typed. */
    private fun submit() {
        (activity as EvaluationActivity).submitComment(type, null, null, null, binding?.etReason?.text?.toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.interview_no_fragment, container, false)
        binding?.tvSubmit?.setOnClickListener { submit() }
        return binding?.root
    }
}

/**
 * Posts one interview comment (app/apply/applyComment) of type for this screen's applyId. On
 * success the screen reports EvaluationSuccess and closes; a refusal is shown as a toast.
 */
internal fun EvaluationActivity.submitComment(type: String, envLevel: String?, realLevel: String?, totalLevel: String?, reason: String?) {
    showLoading()
    ApiRepository.getInstance().applyCommend(type, applyId, envLevel, realLevel, totalLevel, null, reason)
            .subscribe(object : BaseObserver<BaseResponse>() {
                override fun onSuccess(response: BaseResponse) {
                    hideLoading()
                    postEvaluationSuccess()
                }

                override fun onFailure(msg: String) {
                    hideLoading()
                    ToastUtils.showToast(msg)
                }
            })
}
