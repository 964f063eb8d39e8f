/*
 * Drives the home job screen. It shows a paged list of full-time jobs, a strip of tag jobs, a grid
 * of job types and filter popups. Filter state is kept in fields: the tab type, job type, welfare,
 * education, salary and area. A filter change calls reload(false), which resets paging and
 * requests the data again; scrolling to load more calls reload(true). onCreateView builds the
 * presenter, view model, adapter and binding, and registers for RxBus events, which are
 * unregistered in onDestroy. onActivityCreated then wires the views and view-model callbacks, and
 * that step needs the binding. onResume fetches resume info, which feeds the job-type grid through
 * the view model.
 */
package com.valtevia.yxqn.ui.base

import android.animation.ObjectAnimator
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.remair.util.CacheStore
import com.remair.util.DensityUtil
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.R
import com.valtevia.yxqn.contract.BasePresenter
import com.valtevia.yxqn.contract.job.JobApplyPresenter
import com.valtevia.yxqn.contract.job.JobContract
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.FastJobData
import com.valtevia.yxqn.data.bean.HomeJobType
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.data.bean.event.data.HomeEventJobFilter
import com.valtevia.yxqn.data.bean.event.data.HomeTypeCheck
import com.valtevia.yxqn.data.bean.event.data.JobFilterSelect
import com.valtevia.yxqn.data.bean.event.data.LoginSuccess
import com.valtevia.yxqn.data.bean.event.data.UserLoginOut
import com.valtevia.yxqn.data.bean.response.JobMapListResponse
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse
import com.valtevia.yxqn.data.bean.response.TagJobsResponse
import com.valtevia.yxqn.data.bean.response.WelfareResponse
import com.valtevia.yxqn.databinding.FragmentHomeJobBinding
import com.valtevia.yxqn.home.HomeJobTypeViewModel
import com.valtevia.yxqn.ui.activity.FacingListActivity
import com.valtevia.yxqn.ui.activity.FlashJobActivity
import com.valtevia.yxqn.ui.activity.JobTypeActivity
import com.valtevia.yxqn.ui.activity.PartJobActivity
import com.valtevia.yxqn.ui.adapter.JobAdapter
import com.valtevia.yxqn.ui.adapter.JobTypeAdapter2
import com.valtevia.yxqn.ui.city.CityActivity
import com.valtevia.yxqn.ui.filter.JobTypeFilter
import com.valtevia.yxqn.ui.filter.WelfareFilter
import com.valtevia.yxqn.ui.info.JobInfoActivity
import com.valtevia.app.ui.login.LoginActivity
import com.valtevia.yxqn.ui.map.MapConfig
import com.valtevia.yxqn.ui.map.search.JobSearchActivity
import com.valtevia.yxqn.ui.view.JobTagView
import com.valtevia.yxqn.ui.view.LoadTextView
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration
import com.valtevia.device.util.LogUtils

class HomeJobFragment : BaseFragment(), JobContract.JobView {

    /**
     * Job list adapter created in initList; its rows are reset from `list` after every successful
     * page.
     */
    private var adpater: JobAdapter? = null
    private var textCity: TextView? = null
    private var tagListView: JobTagView? = null
    /**
     * Tab filter sent with both requests. Null means the "all jobs" tab, and only then are tag
     * jobs requested.
     */
    var type: String? = null
        set(value) {
            field = value
        }

    private var dataBinding: FragmentHomeJobBinding? = null
    private var mJobTypesAdapter: JobTypeAdapter2? = null
    /**
     * Segments of the resume's hopeJob split on "-", passed to the view model whenever job types
     * are loaded.
     */
    private var mHopeArray = arrayListOf<String>()
    private var multipleFilterPopu: WelfareFilter? = null
    /**
     * Area code sent with requests. When null, requestJobs and requestTagJobs fall back to the
     * current user's adCode and store it back here.
     */
    private var adCode: String? = null
    private var jobType: String? = null
    /**
     * Selected welfare values, joined by joinScreenWelfare before each request.
     */
    private var screenWelfare: Array<String>? = null
    private var screenEducation: String? = null
    private var screenSalary: String? = null
    /**
     * Button text of the job row last clicked; showJob restyles it.
     */
    private var mTextView: TextView? = null
    private var jobFilterPopu: JobTypeFilter? = null
    private var mViewLoda: LoadTextView? = null
    private var isDirectInterview: String? = null
    private var mResumeInfo: ResumeInfoResponse.Data? = null
    private var mJobTypes = arrayListOf<HomeJobType>()

    fun getTextCity():TextView? {
        return textCity
    }

    fun getTagListView():JobTagView?{
        return tagListView
    }

    /**
     * Paging state: pageNum is 1-based, and `list` accumulates every loaded page so the adapter
     * always receives the full list.
     */
    private var pageSize: Int = 20
    private var pageNum: Int = 1
    private var list: ArrayList<JobData> = arrayListOf()

    /**
     * Returns the live list, not a copy; requestJobs appends to it through this getter.
     */
    fun getList3():ArrayList<JobData> {
        return list
    }

    fun getAdapter(): JobAdapter? {
        return adpater
    }

    fun getDataBinding(): FragmentHomeJobBinding? {
        return dataBinding
    }

    private var mPostJobPresenter: JobApplyPresenter? = null
    private var mCitys = arrayListOf<WelfareResponse.Data.ScreenWelfareBean>();
    private var mViewModel: HomeJobTypeViewModel? = null
    private var mCacheType: String = ""
    /**
     * Keeps RxBus registration to once per fragment, since onCreateView can run again while
     * onDestroy unregisters only once.
     */
    private var mBusRegistered = false

    companion object {
        fun create(): HomeJobFragment {
            return HomeJobFragment()
        }

        fun newInstance() = create()
    }

    fun attachPresenter(presenter: BasePresenter) {

    }

    override fun showFastJobs(list: ArrayList<FastJobData>) {

    }

    /**
     * Copies the job's apply status into the presenter's current job and restyles the remembered
     * button. Applied jobs get a gray background with #999999 text, and the others get the orange
     * style with #FFA800. The label uses appointment wording when isDirectInterview is "1" and
     * sign-up wording otherwise.
     */
    override fun showJob(data: JobData) {
        var isApply = data.isApplyStatus
        mPostJobPresenter?.getInfoData()?.isApplyStatus = isApply

        mTextView?.setBackgroundResource(if (isApply)R.drawable.map_sory_item_but_gray else R.drawable.map_sory_item_but)
        mTextView?.text = if (isApply) {
            if (data.isDirectInterview == "1") {
                "已预约"
            } else {
                "已报名"
            }

        } else {
            if (data.isDirectInterview == "1") {
                "预约"
            } else {
                "报名"
            }
        }
        mTextView?.setTextColor(if (isApply)Color.parseColor("#999999") else Color.parseColor("#FFA800"))
    }

    /**
     * The argument must be a BasePresenter, because the cast throws on any other type;
     * attachPresenter then ignores it.
     */
    override fun setPresenter(basePresenter: Any?) {
        this.attachPresenter(basePresenter as BasePresenter);
    }

    private var dipLinear: Int = DensityUtil.dp2px(1f)


    /**
     * Each tab must be a LinearLayout whose second child is its indicator. Only the selected tab's
     * indicator stays visible, and it is animated. For example, with 3 tabs and selectIndex 1,
     * tabs 0 and 2 become INVISIBLE and tab 1 becomes VISIBLE and scales.
     */
    private fun selectTab(selectIndex: Int) {
        val tabLayout = dataBinding?.titleHead?.tabLayout
        val count = tabLayout!!.childCount
        for (i in 0..(count - 1)) {
            var childAt = tabLayout.getChildAt(i) as LinearLayout
            val childAt1 = childAt.getChildAt(1)
            childAt1.visibility = if (i == selectIndex) View.VISIBLE else View.INVISIBLE
            if (i == selectIndex) {
                animateScale(true, childAt1)
            }
        }
    }

    /**
     * Runs a 50 ms scaleX animation from half width to full width; a false flag does nothing.
     */
    private fun animateScale(b: Boolean, childAt1: View) {
        if (b) {
            val objectAnimator = ObjectAnimator.ofFloat(childAt1, "scaleX", 0.5f, 1.0f);
            objectAnimator.duration = 50
            objectAnimator?.start()
        }
    }

    /**
     * Every tab's tag must be a String, or the cast in the click handler throws. The tag becomes
     * `type` and triggers a fresh reload.
     */
    private fun bindTabClicks() {
        val tabLayout = dataBinding?.titleHead?.tabLayout
        val count = tabLayout!!.childCount
        for (i in 0..(count - 1)) {
            // A separate val for each iteration, so each listener selects its own tab index.
            var position = 0 + i
            val tabView = tabLayout.getChildAt(position)
            tabView?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    selectTab(position)

                    type = tabView.getTag() as String
                    // tab tag "0" stands for all jobs
                    type = if (type == "0") null else type

                    reload(false)
                }


            })
        }
    }

    /**
     * A fresh load resets to page 1, empties the list and adapter, hides the list and tag view,
     * and shows the loading view. Load more only increments pageNum, and requestJobs rolls that
     * back if the request fails. Tag jobs are fetched only when no tab type is set.
     */
    private fun reload(loadMore: Boolean) {
        if (!loadMore) {
            pageNum = 1
            list.clear()
            this.adpater?.clear()
            dataBinding?.recyclerView?.visibility = View.GONE;
            tagListView?.visibility = View.GONE
            mViewLoda?.setLoading(true)
        } else {
            pageNum++
        }
        if (type == null) {
            requestTagJobs()
        }

        requestJobs()
    }

    /**
     * Depends on dataBinding, so it must run after onCreateView. The welfare popup is created
     * first because the filter click handler shows it.
     */
    fun initViews() {
        initMultipleFilterPopup()
        bindTabClicks()
        initList()
        initTagListView()
        mViewLoda = dataBinding?.loadView
        dataBinding?.recyclerView?.addItemDecoration(DividerItemDecoration(this.context, R.color.whitesmoke, dipLinear, 1))
        dataBinding?.flashJobIcon?.setOnClickListener {
            var login = LoginActivity.checkLogin(context)
            if(login){
                val intent = Intent(activity, FlashJobActivity::class.java)
                activity?.startActivity(intent)
            }

        }
        dataBinding?.facingIcon?.setOnClickListener{
            var intent = Intent(activity, FacingListActivity::class.java)
            startActivity(intent)

        }
        dataBinding?.onlinePartJobIcon?.setOnClickListener{
            var intent = Intent(activity, PartJobActivity::class.java)
            intent.putExtra(PartJobActivity.key,JobMapListFragment.ONLINE_PART_JOB)
            startActivity(intent)
        }
        dataBinding?.offlinePartJobIcon?.setOnClickListener{
            var intent = Intent(activity, PartJobActivity::class.java)
            intent.putExtra(PartJobActivity.key,JobMapListFragment.OFFLINE_PART_JOB)
            startActivity(intent)
        }
        dataBinding?.cameraLayout?.setOnClickListener(CameraChangeClickListener)
        dataBinding?.searchView?.setOnClickListener {
            var intent = Intent(context, JobSearchActivity::class.java)
            startActivity(intent)
        }

        // Opens the city picker with fromKey 1.
        dataBinding?.textCity?.setOnClickListener {
            val intent = Intent(activity, CityActivity::class.java)
            intent.putExtra("fromKey", 1)
            CityActivity.companion.start(context!!, intent)
        }
        // On the first click no cities are loaded yet, so only loadCityAreas runs. The cityJbs
        // callback in observeViewModel then fills mCitys and shows the popup, so later clicks show
        // the popup directly.
        dataBinding?.filterView?.setOnClickListener {
            if (mCitys.isEmpty()) {
                mViewModel?.loadCityAreas()
            } else {
                multipleFilterPopu?.show(dataBinding?.filterAnchor)
            }

        }

        // Job-type grid with 4 columns and 11 dp spacing, including the outer edges.
        val manager = GridLayoutManager(context, 4)
        dataBinding?.jobTypeRecycler?.adapter = mJobTypesAdapter
        dataBinding?.jobTypeRecycler?.layoutManager = manager
        var dip = DensityUtil.dp2px(11f)
        dataBinding?.jobTypeRecycler?.addItemDecoration(GridSpacingItemDecoration(4, dip, true))
        mJobTypesAdapter?.listener = object : JobTypeAdapter2.OnJobTypeClickListener{
            override fun onJobTypeClick(data: HomeJobType, position: Int) {
                // jobTypeId -1 is the "more" entry appended last in observeViewModel. It opens the
                // exclusive job-type screen instead of filtering.
                if (data?.jobTypeId == -1) {//更多 跳转通过
                    val intent = Intent(activity, JobTypeActivity::class.java)
                    intent.putExtra("key", JobMapListFragment.EXCLUSIVE)
                    startActivity(intent)
                } else {
                    mJobTypesAdapter?.setSelectIndex(position)
                    mJobTypesAdapter?.notifyDataSetChanged()

                    // Code 0 is the leading "all jobs" entry and maps to a null job type. The
                    // event is received by jobFilterCommit(HomeTypeCheck) in this same fragment,
                    // which stores the type and reloads.
                    var code: String? = if (data.code == 0) null else data.code.toString()

                    val check = HomeTypeCheck()
                    check.jobType = code
                    RxBus.get().post(check)
                }
            }

        }
    }


    /**
     * Concatenates the welfare values with no separator; for example, ["a","b"] gives "ab". The
     * result is null when no welfare is set and "" for an empty array.
     */
    private fun joinScreenWelfare(): String? {
        var screenWelfare: String? = null
        if (this.screenWelfare != null) {
            val builder = StringBuilder()
            for (i in this.screenWelfare!!) {
                builder.append(i)
            }
            screenWelfare = builder.toString()
        }
        return screenWelfare
    }

    /**
     * Requests one page of FULL_JOB listings with all current filters and the user's stored
     * lat/lng.
     */
    private fun requestJobs() {
        val adCode = if (this.adCode == null) MeApplication.getInstance()?.getCurrentUserInfo()?.adCode else this.adCode
        this.adCode = adCode
        val lat = MeApplication.getInstance()?.getCurrentUserInfo()?.userLat
        val lng = MeApplication.getInstance()?.getCurrentUserInfo()?.userLng
        ApiRepository.getInstance()
                .getMapJobList(pageSize, pageNum, this.adCode, true,
                        jobType, null, joinScreenWelfare(), this.screenEducation,
                        this.screenSalary, type, isDirectInterview, lat, lng,
                        null, null, null, JobMapListFragment.FULL_JOB)
                .subscribe(object : BaseObserver<JobMapListResponse>() {
                    override fun onSuccess(t: JobMapListResponse) {
                        dataBinding?.recyclerView?.visibility = View.VISIBLE;
                        // getList3().size is read before this page is appended. For example, with
                        // total 45, the first page of 20 gives 45 > 0+20, so more can load. The
                        // third page, of 5, gives 45 > 40+5, which is false, so loading more is
                        // turned off.
                        dataBinding?.refreshLayout?.setEnableLoadMore(t.data.jobs.jobs.total > getList3().size + t.data.jobs.jobs.list.size)
                        // An empty page leaves the list unchanged. Otherwise the apply status is
                        // computed before the rows are appended and the whole list is handed back
                        // to the adapter.
                        if (!t.data.jobs.jobs.list.isEmpty()) {
                            t.data.jobs.applieStatus()
                            getList3().addAll(t.data.jobs.jobs.list)
                            getAdapter()?.setJobs(getList3())
                        }
                        dataBinding?.refreshLayout?.finishLoadMore(100)

                        mViewLoda?.setLoading(false)
                    }

                    override fun onFailure(msg: String) {
                        // Undoes the increment from reload(true), so the next load-more asks for
                        // the same page again. Page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--
                        }
                        mViewLoda?.setLoading(false)
                        dataBinding?.refreshLayout?.finishLoadMore(false);
                    }

                })
    }

    /**
     * The three view-model callbacks update the grid, the city filter and a refresh flag.
     * restoreJobTypes runs last so the callbacks are already attached when it fills the data.
     */
    private fun observeViewModel() {
        mViewModel?.jobObsType?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                var jobTypes = mViewModel?.jobObsType!!.get()
                mJobTypes = ArrayList<HomeJobType>(jobTypes)
                // The grid is built as an "all jobs" entry with code 0 first and preselected, then
                // the view model's types, then the -1 "more" sentinel. For example, 3 types
                // produce 5 cells.
                mJobTypes.add(HomeJobType(-1, -1, -1, "", false, false, false))
                mJobTypes.add(0, HomeJobType(0, 0, 0, "全部岗位", false, false, true))
                mJobTypesAdapter?.setSelectIndex(0)
                mJobTypesAdapter?.setList(mJobTypes)
            }
        })

        mViewModel?.cityJbs?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                var cityJbs = mViewModel?.cityJbs!!.get()
                // Each loaded area becomes a name/value bean made from its fullName and adCode,
                // for the welfare popup's city options.
                cityJbs.forEach {
                    val screenWelfareBean = WelfareResponse.Data.ScreenWelfareBean()
                    screenWelfareBean.name = it?.fullName
                    screenWelfareBean.value = it.adCode
                    mCitys.add(screenWelfareBean)
                }
                multipleFilterPopu?.setCitys(mCitys)

                // Finishes the first filter click by showing the popup once the cities have
                // arrived.
                if(multipleFilterPopu!=null){
                    multipleFilterPopu?.show(dataBinding?.filterAnchor)
                }
            }
        })

        mViewModel?.refresh?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Puts the last built grid list back into the adapter only when the flag is true.
                var refresh = mViewModel?.refresh!!.get()
                if (refresh) {
                    mJobTypesAdapter?.setList(mJobTypes)
                }
            }
        })
        mViewModel?.restoreJobTypes()
    }

    /**
     * Sends the same filters as requestJobs but without paging. A non-empty result shows the tag
     * strip, marks the apply status of each job and hides the loading view. An empty result leaves
     * the strip hidden by reload, and failures are ignored.
     */
    private fun requestTagJobs() {
        this.adCode = if (this.adCode == null) MeApplication.getInstance()?.getCurrentUserInfo()?.adCode else this.adCode
        var lat = MeApplication.getInstance()?.getCurrentUserInfo()?.userLat
        var lng = MeApplication.getInstance()?.getCurrentUserInfo()?.userLng
        ApiRepository.getInstance()
                .getTagJobs(this.adCode, jobType, joinScreenWelfare(), screenEducation, screenSalary, type, isDirectInterview, lat, lng)
                .subscribe(object : BaseObserver<TagJobsResponse>() {
                    override fun onSuccess(t: TagJobsResponse) {
                        if (!t.data.jobs.isEmpty()) {
                            getTagListView()?.visibility = View.VISIBLE
                            getTagListView()?.setData(t.data.jobs)
                            for (data in t.data.jobs) {
                                data.isApplyStatus = data.isApply()
                            }
                            mViewLoda?.setLoading(false)
                        }
                    }

                    override fun onFailure(msg: String) {

                    }

                })
    }

    fun getJobTypesAdapter(): JobTypeAdapter2? {
        return mJobTypesAdapter
    }

    /**
     * Runs after onCreateView, so the binding, adapter and view model that these calls use already
     * exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
        observeViewModel()
        initJobFilterPopup()
    }

    /**
     * Creates the objects that the later lifecycle steps depend on. The presenter uses form type
     * 1, adCode starts as the user's current area, and the binding inflates home_job_fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (!mBusRegistered) {
            RxBus.get().register(this)
            mBusRegistered = true
        }
        mPostJobPresenter = JobApplyPresenter(this, context!!)
        mPostJobPresenter?.setFormType(1)
        adCode = MeApplication.getInstance()?.getCurrentUserInfo()?.adCode
        mViewModel = HomeJobTypeViewModel(context!!)
        mJobTypesAdapter = JobTypeAdapter2(context!!)
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.home_job_fragment, container, false)
        return dataBinding?.root
    }

    /**
     * Pairs with the guarded register in onCreateView and clears the flag so a new view can
     * register again.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this)
        mBusRegistered = false
    }

    /**
     * Fetches resume info on every resume, so the job-type grid follows the latest hopeJob.
     */
    override fun onResume() {
        super.onResume()
        requestResumeInfo()
    }

    override fun getPageName(): String? {
        return "HomeJobFragment"
    }

    private fun initJobFilterPopup() {
        if (jobFilterPopu == null) {
            jobFilterPopu = JobTypeFilter(context!!)
        }
    }

    /**
     * hopeJob is split on "-"; for example, "12-15" gives ["12","15"]. An empty hopeJob keeps the
     * previous array. The popup gets the raw value, and loadJobTypes gets the cached exclusive
     * types plus the hope array.
     */
    private fun requestResumeInfo() {
        ApiRepository.getInstance().resumeInfo.subscribe(object : BaseObserver<ResumeInfoResponse>() {
            override fun onSuccess(t: ResumeInfoResponse) {
                mResumeInfo = t.data
                if (!TextUtils.isEmpty(mResumeInfo?.hopeJob)) {
                    mHopeArray = ArrayList(mResumeInfo?.hopeJob!!.split("-"))
                }
                getJobFilterPopu()?.hopeJob = mResumeInfo?.hopeJob!!

                var cacheValue = getViewModel()?.getExclusiveJobTypes()
                getViewModel()?.loadJobTypes(cacheValue, mHopeArray)
            }

            override fun onFailure(msg: String) {

            }

        })
    }

    /**
     * Handles only exclusive selections. Non-removed codes are joined with "-": codes 3, 5 and 9
     * with 5 removed store "3-9" under exclusiveJobTypeKey. The full selection list is still
     * passed to loadJobTypes. selects must not be null.
     */
    @Subscribe
    fun commitFilter(data: JobFilterSelect) {
        if (data.exclusive) {

            var buffer = StringBuffer()
            for (index in 0..(data.selects?.size!! - 1)) {
                var item = data.selects!![index]
                if (!item.isRemove) {
                    if (buffer.length > 0) {
                        buffer.append("-")
                    }
                    buffer.append(item.code)
                }
            }
            CacheStore.getInstance(context).put("exclusiveJobTypeKey", buffer.toString())
            mViewModel?.loadJobTypes(data.selects, mHopeArray)
        }
    }

    /**
     * A JobData posted on the bus restyles the button only when its jobId matches the presenter's
     * current job.
     */
    @Subscribe
    fun jobPostEvent(data: JobData) {
        var data1 = mPostJobPresenter?.jobData
        var jobId = data1?.jobId
        if (jobId == data.jobId) {
            showJob(data)
        }
    }

    /**
     * Replaces all screen filters at once. A null area makes the next request fall back to the
     * user's adCode.
     */
    @Subscribe
    fun jobFilterCommit(data: HomeEventJobFilter) {
        screenWelfare = data.welfare?.toTypedArray()
        screenEducation = data.education
        screenSalary = data.salary
        adCode = data.ares
        reload(false)
    }

    /**
     * Receives the event posted by the job-type grid in initViews.
     */
    @Subscribe
    fun jobFilterCommit(data: HomeTypeCheck) {
        jobType = data.jobType
        reload(false)
    }

    /**
     * Login and logout are handled the same way. Each reloads with the user's area, clears the
     * cached job types and the stored exclusive codes, and resets the job-type filter.
     */
    @Subscribe
    fun loginSuccess(data: LoginSuccess) {
        refreshAdCode()
        getViewModel()?.clearJobTypeCache()
        CacheStore.getInstance(context).put("exclusiveJobTypeKey", "")
        getJobFilterPopu()?.reset()
    }

    @Subscribe
    fun loginSuccess(data: UserLoginOut) {
        refreshAdCode()
        getViewModel()?.clearJobTypeCache()
        CacheStore.getInstance(context).put("exclusiveJobTypeKey", "")
        getJobFilterPopu()?.reset()
    }

    fun getViewModel(): HomeJobTypeViewModel? {
        return mViewModel
    }

    fun getJobFilterPopu(): JobTypeFilter? {
        return this.jobFilterPopu
    }

    /**
     * Created once, with a dismiss listener that does nothing.
     */
    private fun initMultipleFilterPopup() {
        if (multipleFilterPopu == null) {
            multipleFilterPopu = WelfareFilter(context!!)
            multipleFilterPopu?.filterPopu?.popupWindow?.setOnDismissListener(DismissNoopListener)
        }
    }

    /**
     * Opens job details with the jobId under the map extra key; activity must be attached.
     */
    fun openJobInfo(jobId: String) {
        val intent = Intent(activity, JobInfoActivity::class.java)
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.getExtraId(), jobId)
        JobInfoActivity.launch(activity!!, intent)
    }

    /**
     * 刷新行政区
     */
    fun refreshAdCode() {
        // Drops any area chosen in the filter in favor of the user's current one, then reloads
        // page 1.
        val info = MeApplication.getInstance()?.getCurrentUserInfo()
        this.adCode = info?.adCode
        reload(false)
    }

    fun getMultipleFilterPopu(): WelfareFilter? {
        return multipleFilterPopu
    }

    /**
     * Load-more starts disabled and is turned on only by requestJobs when more rows remain.
     * Pull-to-refresh stays off, and nested scrolling is disabled so the list scrolls with its
     * parent.
     */
    private fun initList() {
        textCity = dataBinding?.textCity
        adpater = JobAdapter(context!!, 0)
        adpater = JobAdapter(context!!, 0)
        val manager = LinearLayoutManager(context)
        dataBinding?.recyclerView?.layoutManager = manager
        dataBinding?.recyclerView?.adapter = adpater
        dataBinding?.recyclerView?.isNestedScrollingEnabled = false
        dataBinding?.refreshLayout?.setEnableLoadMore(false)
        dataBinding?.refreshLayout?.setEnableRefresh(false)
        dataBinding?.refreshLayout?.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout) {
                LogUtils.debugFormat("加载更多")
                reload(true)
            }
        })
        dataBinding?.refreshLayout?.setOnClickListener(RefreshLayoutClickListener)
        adpater?.setOnJobClickListener(object : JobAdapter.OnJobClickListener() {
            // Remembers the row button and current job. If openFacingIfApplied returns false, it
            // runs the login-and-apply flow, then restyles the button from the clicked data's
            // current status.
            override fun onButtonClick(data: JobData, textView: TextView) {
                mPostJobPresenter?.setInfoData(data)
                mTextView = textView
                if (!mPostJobPresenter?.openFacingIfApplied()!!) {
                    mPostJobPresenter?.checkLoginAndApply()
                }
                showJob(data)
            }

            // Remembers the row so a later JobData event for this job can restyle its button.
            override fun onItemClick(data: JobData, textView: TextView) {
                mTextView = textView
                mPostJobPresenter?.setInfoData(data)
                openJobInfo(data.jobId)
            }
        })
    }

    /**
     * Only when no tab type is set at startup: the tag view is created, inserted at index 0 of the
     * tag container and filled right away.
     */
    private fun initTagListView() {
        if (type == null) {
            tagListView = JobTagView(context!!)
            tagListView?.setFragmentManager(childFragmentManager)
            dataBinding?.tagContainer?.addView(tagListView, 0)
            requestTagJobs()
        }
    }

    /**
     * Dialogs shown by the presenter use this fragment's child manager.
     */
    override fun getDialogFragmentManager(): FragmentManager {
        return childFragmentManager
    }
}
