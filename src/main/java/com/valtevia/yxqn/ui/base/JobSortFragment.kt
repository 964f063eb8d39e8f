/*
 * Shows a paged list of jobs for one map marker and lets the user apply to a job or open it. A
 * caller passes a marker to updateMarker, which either resets the list or moves to the next page.
 * reloadJobs then picks one of two repository queries by how many job ids the marker holds. Each
 * query's observer appends its page to the shared list, hands the whole list to the adapter and
 * settles the refresh layout's load-more state. Apply clicks go through JobApplyPresenter, and
 * showJob restyles the remembered button; the binding, presenter and adapter come from
 * onCreateView, and until then the null-safe calls skip the UI updates.
 */
package com.valtevia.yxqn.ui.base

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.remair.util.DensityUtil
import com.remair.util.ScreenUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.R
import com.valtevia.yxqn.contract.BasePresenter
import com.valtevia.yxqn.contract.job.JobApplyPresenter
import com.valtevia.yxqn.contract.job.JobContract
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.FastJobData
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.data.bean.JobSortType
import com.valtevia.yxqn.data.bean.UserInfo
import com.valtevia.yxqn.data.bean.map.MakerBean
import com.valtevia.yxqn.data.bean.response.JobListResponse
import com.valtevia.yxqn.databinding.MapSortFragBinding
import com.valtevia.yxqn.ui.adapter.JobAdapter
import com.valtevia.yxqn.ui.info.JobInfoActivity
import com.valtevia.yxqn.ui.map.MapConfig
import com.valtevia.yxqn.ui.map.MapJobFragment
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration
import com.valtevia.device.util.LogUtils

/**
 * Implements JobContract.JobView so the presenter can call back into showJob, showFastJobs and
 * getDialogFragmentManager.
 */
class JobSortFragment : BaseFragment(), JobContract.JobView {
    override fun getPageName(): String {
        return "JobSortFragment"
    }

    companion object {
        private var key = "data"
        /**
         * The type is stored under getKeyName() and read back in onActivityCreated, where a type
         * of 0 becomes null.
         */
        fun newInstance(type: Int): JobSortFragment {
            val bundle = Bundle()
            bundle.putInt(getKeyName(), type)
            val fragment = JobSortFragment()
            fragment.arguments = bundle
            return fragment
        }

        fun getKeyName(): String {
            return key
        }
    }

    private val NAVIGATION = "navigationBarBackground"
    /**
     * One dip in pixels, used as the list divider's thickness.
     */
    private var dipLinear = DensityUtil.dipToPx(1f)
    /**
     * Null when the argument is 0 or missing; it is passed as is to both queries.
     */
    private var type: Int? = null
    var pageSize = 20
    /**
     * Starts at 1, grows by one per load-more, goes back to 1 for a new marker and drops back by
     * one when a page fails.
     */
    private var pageNum = 1
    /**
     * Holds every page loaded for the current marker, and the adapter is always given the whole
     * list.
     */
    val list = ArrayList<JobData>()
    var adpater: JobAdapter? = null
    private var mTextView: TextView? = null
    private var data: JobSortType? = null
    var marker: MakerBean? = null
    private var radius: Int? = 1

    override fun setPresenter(presenter: Any) {
        attachView(presenter as BasePresenter)
    }

    fun attachView(presenter: BasePresenter) {
    }

    private val collects = ArrayList<JobData>()

    var binding: MapSortFragBinding? = null

    var isPause = false

    /**
     * Only logs the click on the refresh layout.
     */
    private object RefreshClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            LogUtils.debugFormat("refreshLayout")
        }
    }

    /**
     * Queries by the user's position plus the marker's coordinates and distance; the !! calls
     * throw if info, its longitude or marker is null.
     */
    private fun loadNearbyJobs(info: UserInfo?) {
        val aiPush = MeApplication.getUserInfo()?.useResumeHopeJob
        ApiRepository.getInstance()
            .getThirdMapJobs(
                pageSize, pageNum, info?.userLng!!, info.userLat, info.adCode,
                type, marker!!.markerLng, marker!!.markerLat, marker!!.distance, aiPush
            )
            .subscribe(object : BaseObserver<JobListResponse>() {
                override fun onSuccess(t: JobListResponse) {
                    // Load-more stays on while the server's total exceeds the rows held once this page is added.
                    // For example, total 45 with 40 held keeps it on.
                    binding?.refreshLayout?.setEnableLoadMore(t.data.jobs.total > list.size + t.data.jobs.list.size)
                    // An empty page leaves the list and adapter untouched, but the load-more
                    // spinner is still finished below.
                    if (t.data.jobs.list.isNotEmpty()) {
                        list.addAll(t.data.jobs.list)
                        adpater?.setJobs(list)
                    }
                    binding?.refreshLayout?.finishLoadMore(100)
                }

                override fun onFailure(msg: String) {
                    // Rolls the page back so the next load-more asks for the same page again; for
                    // example, a failing page 3 sets pageNum to 2, and the next onLoadMore
                    // requests 3 again. Page 1 never drops below 1.
                    if (pageNum > 1) pageNum--
                    binding?.refreshLayout?.finishLoadMore(false)
                }
            })

    }

    /**
     * Queries only the marker's own jobIds; like loadNearbyJobs, it throws if info, its longitude
     * or marker is null.
     */
    private fun loadJobs(info: UserInfo?) {
        val aiPush = MeApplication.getUserInfo()?.useResumeHopeJob
        ApiRepository.getInstance()
            .getJobListByIds(
                pageSize, pageNum, info?.userLng!!,
                info.userLat, info.adCode, marker!!.jobIds, type, aiPush
            )
            .subscribe(object : BaseObserver<JobListResponse>() {
                override fun onSuccess(t: JobListResponse) {
                    if (t.data.jobs.list.isNotEmpty()) {
                        t.data.applieStatus()
                        // Load-more stays on only when a full page came back: with pageSize 20, 20
                        // rows keep it on and 13 turn it off. An empty page skips this, so the
                        // earlier setting stays.
                        binding?.refreshLayout?.setEnableLoadMore(t.data.jobs.list.size >= pageSize)
                        list.addAll(t.data.jobs.list)
                        adpater?.setJobs(list)

                    }
                    binding?.refreshLayout?.finishLoadMore(100)
                }

                override fun onFailure(msg: String) {
                    if (pageNum > 1) pageNum--
                    binding?.refreshLayout?.finishLoadMore(false)
                }
            })
    }

    /**
     * With no marker nothing is requested, and the load-more spinner is not finished here.
     */
    private fun reloadJobs() {
        val info = userInfo
        // jobIds must be non-null here; a marker with 60 ids goes to loadNearbyJobs and one with
        // 12 goes to loadJobs.
        marker?.let { marker ->
            // Large markers are queried by area instead of by job ids
            if (marker.jobIds!!.size >= 50) {
                loadNearbyJobs(info)
            } else {
                loadJobs(info)
            }
        }
    }

    private fun setupViews() {
        // This runs once per view. It returns early without context, and the adapter is created
        // once and reused by later views.
        if (context != null) {
            if (adpater == null) adpater = JobAdapter(context!!, 0)
            val layoutManager = LinearLayoutManager(context)
            binding?.listRc?.layoutManager = layoutManager
            binding?.listRc?.adapter = adpater
            binding?.listRc?.addItemDecoration(
                DividerItemDecoration(context, R.color.whitesmoke, dipLinear, 1)
            )
            // Both gestures start off, and only a query response turns load-more on.
            binding?.refreshLayout?.setEnableLoadMore(false)
            binding?.refreshLayout?.setEnableRefresh(false)
            binding?.refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    LogUtils.debugFormat("加载更多")
                    // Re-sends the current marker with refresh set to true, so the next page is
                    // appended.
                    updateMarker(marker, true)
                }
            })
            binding?.refreshLayout?.setOnClickListener(RefreshClickListener)
            adpater?.setOnJobClickListener(object : JobAdapter.OnJobClickListener() {
                // The row's job and button are remembered so that later showJob calls restyle this
                // button. A job that openFacingIfApplied does not handle goes through
                // checkLoginAndApply, and the !! throws if the presenter is null.
                override fun onButtonClick(data: JobData, textView: TextView) {
                    mPostJobPresenter?.infoData = data
                    mTextView = textView
                    if (!mPostJobPresenter?.openFacingIfApplied()!!) {
                        mPostJobPresenter?.checkLoginAndApply()
                    }
                    showJob(data)
                }
                // Remembers the button too, so updateJobStatus can restyle it after the detail
                // screen.
                override fun onItemClick(data: JobData, textView: TextView) {
                    mTextView = textView
                    mPostJobPresenter?.infoData = data
                    openJobInfo(data.jobId)

                }
            })
        }
    }

    /**
     * Reads the window manager service through reflection on hidden framework classes; any
     * exception is printed and the result is false.
     */
    private fun checkNavigationBar(): Boolean {
        try {
            val windowManagerClass = Class.forName("android.view.WindowManagerGlobal")
            val method = windowManagerClass.getDeclaredMethod("getWindowManagerService")
            method.isAccessible = true
            val windowManagerService = method.invoke(null)
            val hasNavigationMethod = windowManagerService.javaClass.getDeclaredMethod("hasNavigationBar")
            hasNavigationMethod.isAccessible = true
            return hasNavigationMethod.invoke(windowManagerService) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * With refresh true the next page is appended to the current results; with false the page
     * resets to 1 and both the list and the adapter are cleared before loading.
     */
    fun updateMarker(marker: MakerBean?, refresh: Boolean) {
        this.marker = marker
        if (refresh) {
            pageNum += 1
        } else {
            pageNum = 1
            list.clear()
            adpater?.clear()
        }
        reloadJobs()
    }

    private var mPostJobPresenter: JobApplyPresenter? = null

    /**
     * The job id travels under MapConfig's extra key; activity!! throws if the fragment is
     * detached.
     */
    fun openJobInfo(jobId: String) {
        val intent = Intent(activity, JobInfoActivity::class.java)
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.extraId, jobId)
        JobInfoActivity.launch(activity!!, intent)
    }


    /**
     * Restyles only the last-clicked button: gray when applied, orange when not. The label depends
     * on whether isDirectInterview equals "1", and the applied state is copied onto the
     * presenter's current job.
     */
    override fun showJob(data: JobData) {
        val applied = data.isApplyStatus
        mPostJobPresenter?.infoData?.isApplyStatus = applied
        mTextView?.setBackgroundResource(if (applied) R.drawable.map_sory_item_but_gray else R.drawable.map_sory_item_but)
        mTextView?.text = when (applied) {
            true -> if (data.isDirectInterview == "1") "已预约" else "已报名"
            false -> if (data.isDirectInterview == "1") "预约" else "报名"
        }
        mTextView?.setTextColor(if (applied) Color.parseColor("#999999") else Color.parseColor("#FFA800"))
    }

    fun updateJobStatus(data: JobData) {
        // mTextView belongs to the last-clicked row, so other jobs are ignored to keep that row
        // from showing the wrong state.
        if (mPostJobPresenter?.jobData?.jobId == data.jobId) {
            showJob(data)
        }
    }

    /**
     * Forwarded only when the parent is a MapJobFragment, and otherwise dropped.
     */
    override fun showFastJobs(list: ArrayList<FastJobData>) {
        (parentFragment as? MapJobFragment)?.onFastJobsLoaded(list)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bundle = arguments
        type = bundle?.getInt(getKeyName())
        // An argument of 0 becomes null, which is the same as having no argument.
        if (type == 0) {
            type = null
        }
        val isNavBar = checkNavigationBar()
        val fullScreenDevice = ScreenUtils.isAllScreenDevice(activity)
        val navBarHeight = ScreenUtils.getNavigationBarHeight(activity)
        // The list gets bottom room for the navigation bar when one is reported or the device is
        // all-screen, with the height converted from dip to pixels.
        if (isNavBar || fullScreenDevice)
            binding?.listRc?.setNavigationBarHeight(DensityUtil.dipToPx(navBarHeight.toFloat()))

        LogUtils.debugFormat("type = $type")
    }

    /**
     * Returns the child manager, so fragments the presenter shows through it belong to this
     * fragment.
     */
    override fun getDialogFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.map_sory_farg, container, false)
        // The presenter is created with this fragment as its view, before setupViews registers the
        // click listener that uses it.
        mPostJobPresenter = JobApplyPresenter(this, context!!)
        mPostJobPresenter?.setFormType(1)
        setupViews()
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isPause = true
    }


    override fun onResume() {
        super.onResume()
        isPause = false
    }


}
