/*
 * Shows a paged list of past job applications, optionally filtered by a type string passed through
 * newInstance. onCreateView registers the fragment on RxBus, reads the type, builds the list and
 * load-more footer, and sends a status-clearing request whose result is ignored. onActivityCreated
 * then loads page 1. Each load-more gesture calls refresh(true), which advances pageNum before
 * loadJobs appends the next page to mList. An EvaluationSuccess event updates the matching job in
 * place, and onDestroy unregisters the fragment.
 */
package com.valtevia.yxqn.ui.base

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.remair.util.DensityUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.data.bean.StatusConstant
import com.valtevia.yxqn.data.bean.event.data.EvaluationSuccess
import com.valtevia.yxqn.data.bean.response.JobListResponse
import com.valtevia.yxqn.databinding.PostHistoryFargBinding
import com.valtevia.yxqn.ui.activity.BaseActivity
import com.valtevia.yxqn.ui.activity.EvaluationActivity
import com.valtevia.yxqn.ui.activity.PostScheduleActivity
import com.valtevia.yxqn.ui.adapter.PostHistoryAdapter
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration
import com.valtevia.device.util.LogUtils

class JobSortFragment2 : BaseFragment() {
    private var adpater: PostHistoryAdapter? = null
    var binding: PostHistoryFargBinding? = null
    private var dipLinear = DensityUtil.dpToPx(10f)
    /**
     * Type filter kept as a string; loadJobs parses every value other than "0" with toInt.
     */
    private var mType: String? = "0"
    private var pageSize = 20
    private var pageNum = 1

    companion object {
        private var key = "data"

        fun newInstance(data: String): JobSortFragment2 {
            val userInfoFragment = JobSortFragment2()
            val bundle = Bundle()
            bundle.putString(getArgumentKey(), data)
            userInfoFragment.arguments = bundle
            return userInfoFragment
        }

        fun getArgumentKey(): String {
            return key
        }
    }

    private val mList = ArrayList<JobData>()
    /**
     * Returns mList itself, so adding through jobList fills the same list that refresh clears.
     */
    val jobList:ArrayList<JobData>
    get()= mList
    private fun initViews() {
        // Setup runs only while the recycler view has no adapter. Without a context nothing is built and adpater
        // stays null.
        if (binding?.recyclerView?.adapter == null) {
            if (context == null)
                return
            // Keeps an adapter created for an earlier view rather than building a new one.
            adpater = adpater ?: PostHistoryAdapter(context!!)
            val manager = LinearLayoutManager(context)
            binding?.recyclerView?.setLayoutManager(manager)
            binding?.recyclerView?.setAdapter(adpater)
            binding?.recyclerView?.addItemDecoration(DividerItemDecoration(context, R.color.whitesmoke, dipLinear, 1))

            binding?.refreshLayout?.setEnableLoadMore(true)
            binding?.refreshLayout?.setEnableRefresh(false)
            binding?.refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    LogUtils.debugFormat("加载更多")
                    refresh(true)
                }
            })
            binding?.refreshLayout?.setOnClickListener(JobSortClickListener)

            // Both actions pass the application id under the extra "applyid": a row tap opens
            // PostScheduleActivity, and the button opens EvaluationActivity.
            adpater?.setListener(object : PostHistoryAdapter.ItemListener {
                override fun onItemClick(data: JobData) {
                    val intent = Intent(activity, PostScheduleActivity::class.java)
                    intent.putExtra("applyid", data.applyId)
                    startActivity(intent)
                }

                override fun onButtonClick(data: JobData, view: TextView) {
                    val intent = Intent(activity, EvaluationActivity::class.java)
                    intent.putExtra("applyid", data.applyId)
                    startActivity(intent)
                }
            })
        }


    }

    private fun loadJobs() {
        (activity as BaseActivity).showLoading()
        // "0" means no type filter
        val typeId:Int?=if(mType=="0")null else mType?.toInt()
        ApiRepository.getInstance().getHistoryJobs(pageSize, pageNum,typeId)
                .subscribe(object : BaseObserver<JobListResponse>() {
                    override fun onSuccess(response: JobListResponse) {

                        val list = response.data.jobs.list as  ArrayList<JobData>
                        jobList.addAll(list)
                        // Load more stays enabled only while the server total exceeds the held
                        // count. With a total of 45 it stays enabled after 20 and 40 items and is
                        // disabled once the third page brings the count to 45.
                        binding?.refreshLayout?.setEnableLoadMore(response.data.jobs.total>jobList.size)
                        if (list.isNotEmpty()){
                            setEmptyVisible(false)
                            adpater?.setList(jobList)
                        }else
                            setEmptyVisible(true)


                        (activity as? BaseActivity)?.hideLoading()
                        // Ends the footer animation after 100 ms; both outcomes do this.
                        binding?.refreshLayout?.finishLoadMore(100)
                    }

                    override fun onFailure(msg: String) {
                        // A failed load-more returns pageNum to the last loaded page, so the next
                        // gesture asks for the same page again; pageNum never drops below 1.
                        if (pageNum > 1) pageNum--
                        (activity as? BaseActivity)?.hideLoading()
                        binding?.refreshLayout?.finishLoadMore(100)
                    }

                })
    }

    private var radius: Int? = 1

    override fun getPageName(): String {
        return "JobSortFragment";
    }

    /**
     * With loadMore false, it restarts at page 1 and empties both the backing list and the adapter
     * before reloading; with true it asks for the next page.
     */
    fun refresh(loadMore: Boolean) {
        if (!loadMore) {
            pageNum = 1
            mList.clear()
            adpater?.clear()
        } else
            pageNum++
        loadJobs()
    }

    /**
     * 设置提示显示状态
     */
    fun setEmptyVisible(visible: Boolean) {
        binding?.tvEmpty?.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun loadJobType() {
        // Sends the raw type string, and SilentApiCallback discards both outcomes.
        ApiRepository.getInstance().clearStatus(mType).subscribe(SilentApiCallback())
    }

    @Subscribe
    fun evaluationSuccess(data: EvaluationSuccess) {
        for (job in mList) {
            if (job.applyId == data.applyId) {
                job.commentStatus = StatusConstant.commentStatus[2]
                break
            }
        }
        adpater?.notifyDataSetChanged()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadJobs()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registered here and unregistered in onDestroy, so evaluation events arrive while the
        // fragment exists.
        RxBus.get().register(this)
        // Both !! throw unless the fragment was built by newInstance with a non-null string.
        mType = arguments!!.getString(getArgumentKey())!!
        binding = DataBindingUtil.inflate(
                inflater, R.layout.post_history_farg, container, false)
        initViews()
        loadJobType()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
    }
}
