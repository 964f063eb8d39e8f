/*
 * Shows a paged job list of one type code from the companion inside a scrolling view with a filter
 * bar above it. onCreateView reads the type from the arguments, registers on RxBus, inflates the
 * layout, builds the JobApplyPresenter and the adapter, and onActivityCreated adds the filter bar.
 * Filter events posted on the bus update the filter fields and call reload(false), which restarts
 * paging and goes through prepareRequest to requestJobs, while load-more calls reload(true). Row
 * clicks hand the job to the presenter and keep the clicked TextView, so showJob can restyle that
 * row after an apply event.
 */
package com.valtevia.yxqn.ui.base

import android.annotation.SuppressLint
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
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.remair.util.DensityUtil
import com.valtevia.device.util.LogUtils
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.R
import com.valtevia.yxqn.contract.BasePresenter
import com.valtevia.yxqn.contract.job.JobApplyPresenter
import com.valtevia.yxqn.contract.job.JobContract
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.FastJobData
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.data.bean.JobInfoTypeBean
import com.valtevia.yxqn.data.bean.JobSortType
import com.valtevia.yxqn.data.bean.MapFilterBean
import com.valtevia.yxqn.data.bean.StatusConstant
import com.valtevia.yxqn.data.bean.event.data.EventJobFilter
import com.valtevia.yxqn.data.bean.event.data.PartFilterData
import com.valtevia.yxqn.data.bean.event.data.RegionClick
import com.valtevia.yxqn.data.bean.response.JobMapListResponse
import com.valtevia.yxqn.databinding.MapJobListFrgBinding
import com.valtevia.yxqn.ui.activity.BaseActivity
import com.valtevia.yxqn.ui.activity.FacingDesActivity
import com.valtevia.yxqn.ui.adapter.JobAdapter
import com.valtevia.yxqn.ui.info.JobInfoActivity
import com.valtevia.yxqn.ui.map.MapConfig
import com.valtevia.yxqn.ui.view.FilterBarView
import com.valtevia.yxqn.ui.view.MapJobFilterView
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration

@SuppressLint("SetTextI18n")
class JobMapListFragment : BaseFragment(), JobContract.JobView {

    /**
     * Null until onCreateView inflates the layout, so every use goes through a safe call.
     */
    var binding: MapJobListFrgBinding? = null
    private var mPostJobPresenter: JobApplyPresenter? = null

    var adpater: JobAdapter? = null
    /**
     * Comes from the arguments, so the fragment must be built through newInstance;
     * onActivityCreated unwraps it with !! and would throw without the key.
     */
    var mType: Int? = 0
    private var pageSize = 20
    /**
     * Pages start at 1; reload(true) increments it before the request and onFailure steps it back,
     * so from page 1 a failed load-more returns to 1 and the next attempt asks for page 2 again.
     */
    private var pageNum = 1
    /**
     * Holds only the rows of the latest response, because onSuccess replaces it with each page.
     */
    var list = ArrayList<JobData>()
    private var adCode: String? = null

    private var radius: Int? = 1
    private var mJobType: String? = null
    private var mFatherType: String? = null

    /**
     * Filter values passed to getMapJobList; null leaves that filter unset in the request.
     */
    private var screenWelfare: Array<String>? = null
    private var screenEducation: String? = null
    private var screenSalary: String? = null
    private var orderField: String? = null
    private var isDirectInterview: String? = null
    private var sexFilter: String? = null
    private var partTimePayTime: String? = null
    /**
     * Converted from dp to pixels once and handed to the list divider decoration.
     */
    private var dipLinear = DensityUtil.dp2px(10F)
    /**
     * Checked by the bus subscribers so that a hidden instance skips most events.
     */
    var mHide: Boolean = false

    fun setHide(hide: Boolean) {
        mHide = hide
    }

    private var mPartType: String? = null
    private var data: JobSortType? = null

    private var mFilterView: FilterBarView? = null

    /**
     * The row view last clicked; showJob restyles this view, not the row found by job id.
     */
    private var mTextView: TextView? = null

    /**
     * Each non-empty page is appended here and the whole list is handed to the adapter.
     */
    var mJobLists = ArrayList<JobData>()

    override fun getPageName(): String {
        return "MapListFragment"
    }

    fun attachView(presenter: BasePresenter) {

    }

    override fun showFastJobs(list: ArrayList<FastJobData>) {
    }

    /**
     * Copies the apply flag into the presenter's data, then picks the background, label and
     * colour; the label also depends on whether isDirectInterview is "1".
     */
    override fun showJob(data: JobData) {
        val isApplied = data.isApplyStatus
        mPostJobPresenter?.infoData?.isApplyStatus = isApplied
        mTextView?.setBackgroundResource(if (isApplied) R.drawable.map_sory_item_but_gray else R.drawable.map_sory_item_but)
        mTextView?.text = if (isApplied) if (data.isDirectInterview == "1") "已预约" else "已报名" else if (data.isDirectInterview == "1") "预约" else "报名"
        mTextView?.setTextColor(if (isApplied) Color.parseColor("#999999") else Color.parseColor("#FFA800"))
    }

    fun openJobInfo(id: String) {
        val intent = Intent(activity, JobInfoActivity::class.java)
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.extraId, id)
        // activity!! throws if the fragment is no longer attached when a row is clicked.
        JobInfoActivity.launch(activity!!, intent)
    }

    /**
     * A fresh load empties the page list and the adapter and restarts at page 1, while load-more
     * keeps both and asks for the next page.
     */
    fun reload(isLoadMore: Boolean) {
        if (isLoadMore) {
            pageNum++
        } else {
            pageNum = 1
            list.clear()
            adpater?.clear()
        }
        prepareRequest()
    }

    private fun initAdapter() {
        // Runs once; it does nothing before a context exists or after the adapter is built.
        if (adpater == null && context != null) {
            adpater = JobAdapter(context!!, if (mType == FULL_JOB || mType == FACING_JOB) 0 else 5)
            val mLayoutManager = LinearLayoutManager(context)
            binding?.listRc?.layoutManager = mLayoutManager
            binding?.listRc?.addItemDecoration(DividerItemDecoration(context, R.color.whitesmoke, dipLinear, 1))
            binding?.listRc?.adapter = adpater
            // Load-more starts off and is turned on only by onSuccess when the server total
            // exceeds the rows shown.
            binding?.refreshLayout?.setEnableLoadMore(false)
            binding?.refreshLayout?.setEnableRefresh(false)
            binding?.refreshLayout?.setOnLoadMoreListener {
                LogUtils.debugFormat("加载更多")
                reload(true)
            }
            binding?.refreshLayout?.setOnClickListener(RefreshClickListener)
            adpater?.setOnJobClickListener(object : JobAdapter.OnJobClickListener() {
                override fun onItemClick(data: JobData, textView: TextView) {
                    mTextView = textView
                    mPostJobPresenter?.setInfoData(data)
                    openJobInfo(data.jobId)
                }

                override fun onButtonClick(data: JobData, textView: TextView) {
                    mPostJobPresenter?.setInfoData(data)
                    mTextView = textView
                    // openFacingIfApplied returns a nullable Boolean and !! throws if the
                    // presenter is missing; only a false result goes on to the login check and
                    // apply.
                    val openCapture = mPostJobPresenter?.openFacingIfApplied()!!
                    if (!openCapture) {
                        mPostJobPresenter?.checkLoginAndApply()
                    }

                }
            })
        }
    }

    private object RefreshClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            LogUtils.debugFormat("refreshLayout")
        }
    }

    private fun prepareRequest() {
        (activity as BaseActivity).showLoading()
        val user = MeApplication.getInstance()?.getCurrentUserInfo()
        val localCode = user?.adCode
        // an adCode of "0" falls back to the user's own region code
        adCode = if (adCode != "0") adCode else localCode
        // adCode must be non-null by now, because requestJobs unwraps it with !!.
        requestJobs()
    }

    private fun requestJobs() {
        var user = MeApplication.getInstance()?.getCurrentUserInfo()
        val userLat = user?.userLat
        val userLng = user?.userLng
        // The FACING_JOB type always requests with isDirectInterview set to "1", whatever
        // jobFilterCommit stored.
        if (mType == FACING_JOB) {
            isDirectInterview = "1"
        }

        // Only a first page scrolls back to the top; later pages keep the scroll position.
        if (pageNum == 1) {
            binding?.viewScroll?.scrollToTop()
        }
        ApiRepository.getInstance()
                .getMapJobList(pageSize, pageNum, adCode!!, false, mJobType, mFatherType, joinScreenWelfare(), screenEducation, screenSalary, orderField, isDirectInterview, userLat, userLng, sexFilter, partTimePayTime, mPartType, mType)
                .subscribe(object : BaseObserver<JobMapListResponse>() {
                    override fun onSuccess(t: JobMapListResponse) {
                        (activity as? BaseActivity)?.hideLoading()
                        // The cast assumes the server list is an ArrayList and throws if it is
                        // another List type.
                        list = t.data.jobs.jobs.list as ArrayList<JobData>
                        // Apply flags come from the response method for FULL_JOB and FACING_JOB
                        // and from each row's isApply() for the three part-time types.
                        if (mType == FULL_JOB || mType == FACING_JOB) {
                            t.data.jobs.applieStatus()
                        }
                        if (mType == PART_JOB || mType == OFFLINE_PART_JOB || mType == ONLINE_PART_JOB) {
                            list.forEach {
                                it.isApplyStatus = it.isApply()
                            }
                        }
                        if (list.isNotEmpty()) {
                            mJobLists.addAll(list)
                            adpater?.setJobs(mJobLists)
                        }
                        // Compares the server total with the rows collected including this page,
                        // so load-more stays on while the server reports more jobs than are shown.
                        binding?.refreshLayout?.setEnableLoadMore(t.data.jobs.jobs.total > mJobLists.size)
                        // The 100 is a delay in milliseconds before the header or footer animation
                        // ends.
                        binding?.refreshLayout?.finishRefresh(100)
                        binding?.refreshLayout?.finishLoadMore(100)
                    }

                    override fun onFailure(msg: String) {
                        (activity as? BaseActivity)?.hideLoading()
                        binding?.refreshLayout?.finishRefresh(false)
                        binding?.refreshLayout?.finishLoadMore(false)
                        // Undoes the increment from reload(true) so the same page is asked for
                        // again.
                        if (pageNum > 1) pageNum--
                    }
                })
    }

    // concatenates the selected welfare filters into one string, or null when none are set
    private fun joinScreenWelfare(): String? {
        // Stays null when no welfare filter is set; with values "a" and "b" the result is "ab",
        // since no separator is added.
        var welfare: String? = null
        if (screenWelfare != null) {
            StringBuilder().apply {
                for (i in screenWelfare!!.indices) {
                    append(screenWelfare!![i])
                }
                welfare = toString()
            }
        }
        return welfare
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreateView.
        RxBus.get().unregister(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding?.imgZm?.setImageResource(if (mType == FACING_JOB) R.drawable.zhimian_gangweitu else R.drawable.gangwei_banner)
        // The banner is shown only for FACING_JOB and ONLINE_PART_JOB, and only FACING_JOB handles
        // its click.
        if (mType == FACING_JOB || mType == ONLINE_PART_JOB) {
            binding?.imgZm?.visibility = View.VISIBLE
        }


        // FULL_JOB and FACING_JOB use FilterBarView and the other types use MapJobFilterView,
        // which must be a subtype of it since both are stored in mFilterView.
        if (mType == FULL_JOB || mType == FACING_JOB) {
            mFilterView = FilterBarView(context!!)
            mFilterView?.setPartType(mType!!)
            mFilterView?.initViews()
            mFilterView?.setBackgroundResource(R.drawable.shadow_title_bg)
        } else {
            mFilterView = MapJobFilterView(context!!)
            mFilterView?.setPartType(mType!!)
            mFilterView?.setBackgroundResource(R.drawable.shadow_title_bg)
            mFilterView?.initViews()
        }

        binding?.viewOdlAttach?.addView(mFilterView)

        binding?.viewScroll?.setChildAt(mFilterView)
        binding?.viewScroll?.setOdlAttachView(binding?.viewOdlAttach)
        binding?.viewScroll?.setNewAttachView(binding?.viewNewAttach)
        // Posted so the banner height is read after layout, when it has a measured size and is not
        // zero.
        binding?.viewMain?.post {
            binding?.viewScroll?.setTopHeight((binding?.imgZm?.height)!!)
        }
        binding?.imgZm?.setOnClickListener {
            if (mType == FACING_JOB) {
                val intent = Intent(activity, FacingDesActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Stays null if the arguments have no bundle, and becomes 0 if the bundle lacks the key.
        mType = arguments?.getInt(key)

        RxBus.get().register(this)
        binding = DataBindingUtil.inflate(inflater, R.layout.map_job_list_frg, container, false)
        mPostJobPresenter = JobApplyPresenter(this, context!!)?.apply {
            setFormType(1)
        }
        initAdapter()
        // The user's region code is the starting value until a region event replaces it.
        adCode = MeApplication.getInstance()?.getCurrentUserInfo()?.adCode
        return binding?.root
    }

    @Subscribe
    fun checkJobType(data: JobInfoTypeBean) {
        // Every bus subscriber but regionSelect returns early while mHide is set, so a hidden
        // instance ignores events meant for the visible one.
        if (mHide) {
            return
        }
        LogUtils.debugFormat("JnfoTypeBean  " + data.id)
        // The ONLINE_PART_JOB type also marks the choice in the online adapter and closes its
        // popup.
        if (mType == ONLINE_PART_JOB) {
            mFilterView?.onlineAdapter?.setSelectId(data.id.toString())
            mFilterView?.onlineAdapter?.getFilterPopu()?.dismiss()
        }
        mFilterView?.jobText?.text = data.name
        mFilterView?.jobFilterPopu?.setSelectId(data.id)
        // An id of -1 clears the job type, so mJobType becomes null; id 7 would send "7".
        mFilterView?.img2?.setImageResource(if (data.id != -1) R.drawable.img_arrow_d_off else R.drawable.img_arrow_d_no)
        if (data.id != -1) {
            mFilterView?.jobText?.setTextColor(Color.parseColor("#FF9900"))
        } else {
            mFilterView?.jobText?.setTextColor(Color.parseColor("#333333"))
        }
        mJobType = if (data.id == -1) null else data.id.toString()
        mFatherType = data.fatherType
        reload(false)
    }

    @Subscribe
    fun regionSelect(click: RegionClick) {
        // A region event comes from the filter bar of the page with the same type, shown or not;
        // only that page takes it and reloads.
        if (mType == click.partType) {
            // Both !! calls throw if the event carries no region data.
            var adName = click.data?.fullName!!
            mFilterView?.regionPopu?.setSelectId(click.data?.adCode!!)
            mFilterView?.regionPopu?.getFilterPopu()?.dismiss()
            mFilterView?.img1?.setImageResource(if (adName == "不限") R.drawable.img_arrow_d_no else R.drawable.img_arrow_d_off)
            // Any region but "不限" sets the first StatusConstant part type; "不限" shows the "地区"
            // label and clears the part type.
            if (adName != "不限") {
                mPartType = StatusConstant.partType[0]
                mFilterView?.addressText?.setTextColor(Color.parseColor("#FF9900"))
            } else {
                adName = "地区"
                mPartType = null
                mFilterView?.addressText?.setTextColor(Color.parseColor("#333333"))
            }
            adCode = click.data?.adCode
            mFilterView?.setAddressText(adName)
            reload(false)
        }
    }

    @Subscribe
    fun jobFilterCommit(data: EventJobFilter) {
        if (mHide) {
            return
        }
        screenWelfare = data.welfare?.toTypedArray()
        screenEducation = data.education
        screenSalary = data.salary
        // zmSwitch must be non-null; true sends "1" and false sends "0".
        isDirectInterview = if (data.zmSwitch!!) "1" else "0"
        // The zmSwitch choice does not count toward marking the filter button as selected.
        var showSelect = data.welfare != null || data.education != null || data.salary != null
        mFilterView?.setFilterSelect(showSelect)
        reload(false)
    }

    @Subscribe
    fun jobFilterCommit(data: PartFilterData) {
        if (mHide) {
            return
        }
        sexFilter = data.sex
        partTimePayTime = data.partTimePayTime
        var showSelect = sexFilter != null || partTimePayTime != null
        mFilterView?.setFilterSelect(showSelect)
        reload(false)
    }

    override fun setPresenter(presenter: Any) {
        // attachView is empty, so the presenter passed in is only cast, and a non-BasePresenter
        // throws here.
        attachView(presenter as BasePresenter)
    }

    override fun getDialogFragmentManager(): FragmentManager {
        // Dialogs the presenter opens through the view are hosted in this fragment's child
        // manager.
        return childFragmentManager
    }

    @Subscribe
    fun mapFilter(data: MapFilterBean) {
        if (mHide) {
            return
        }
        mFilterView?.tvSort?.text = data.text
        mFilterView?.filterPopu?.filterPopu?.dismiss()
        // MapConfig.defaultValue shows the neutral arrow and grey text, while every other sort
        // type is highlighted.
        mFilterView?.img4?.setImageResource(if (data.type == MapConfig.defaultValue) R.drawable.img_arrow_d_no else R.drawable.img_arrow_d_off)
        mFilterView?.tvSort?.setTextColor(if (data.type == MapConfig.defaultValue) Color.parseColor("#333333") else Color.parseColor("#FF9900"))
        orderField = data.type.toString()
        reload(false)
    }

    @Subscribe
    fun jobPostEvent(data: JobData) {
        if (mHide) {
            return
        }
        // Only the job the presenter is holding is repainted, and this works only because
        // mTextView still points at that row.
        if (mPostJobPresenter?.jobData?.jobId == data.jobId) {
            showJob(data)
        }
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the type and onCreateView reads it.
         */
        val key = "data"
        val FULL_JOB = 10
        val PART_JOB = 11
        val EXCLUSIVE = 12
        val OFFLINE_PART_JOB = 13
        val ONLINE_PART_JOB = 14
        val FACING_JOB = 15

        // Names older callers use for the companion and its types.
        @JvmField val FACTORY = this
        /**
         * Each getter returns one constant, such as getCode giving FULL_JOB and getJobLists giving
         * ONLINE_PART_JOB.
         */
        fun getFullJob() = FULL_JOB
        fun getPartJob() = PART_JOB
        fun getFullJobKey() = FULL_JOB
        fun getPartJobKey() = PART_JOB
        fun getCode() = FULL_JOB
        fun getJobLists() = ONLINE_PART_JOB

        /**
         * Puts the type code in the arguments so that it is read again if the fragment is
         * recreated.
         */
        fun newInstance(data: Int): JobMapListFragment {
            val fragment = JobMapListFragment()
            val args = Bundle()
            args.putInt(key, data)
            fragment.arguments = args
            return fragment
        }
    }
}
