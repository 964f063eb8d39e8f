/*
 * Hosts a job map screen: an AMap view, a filter bar, a bottom sheet (ScrollLayout) holding four
 * job-sort pages, and a job-expectation ("hope") card. onCreateView inflates the binding and
 * starts the update presenter. onActivityCreated then builds the MapPresenter from the map,
 * configures the sheet, map and pages, and starts the presenter. Most input arrives as RxBus
 * events, received from the first onResume until onDestroy. Marker clicks open the sheet and slide
 * the filter bar and host navigator out of view; camera changes slide them back and close the
 * sheet. Filter events go to the MapPresenter, and a resume fetched on each refresh decides which
 * hope views show.
 */
package com.valtevia.yxqn.ui.map

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.help.Tip
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.thread.EventThread
import com.remair.util.ScreenUtils
import com.remair.util.DensityUtil
import com.remair.util.TimeFormatter
import com.remair.util.ToastUtils
import com.remair.util.CacheStore
import com.remair.util.SharedPrefsUtils
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.R
import com.valtevia.yxqn.databinding.MapJobFragBinding
import com.valtevia.yxqn.contract.schedule.MapPresenter
import com.valtevia.yxqn.contract.schedule.ScheduleView
import com.valtevia.yxqn.contract.BasePresenter
import com.valtevia.yxqn.update.UpdateContract
import com.valtevia.yxqn.update.UpdatePresenter
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.source.UserDataManager
import com.valtevia.yxqn.data.bean.CameraChange
import com.valtevia.yxqn.data.bean.FastJobData
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.data.bean.JobInfoTypeBean
import com.valtevia.yxqn.data.bean.MakerClickBean
import com.valtevia.yxqn.data.bean.ShowLoading
import com.valtevia.yxqn.data.bean.event.data.EventJobFilter
import com.valtevia.yxqn.data.bean.event.data.HideWindow
import com.valtevia.yxqn.data.bean.event.data.JobHopeData
import com.valtevia.yxqn.data.bean.event.data.LogOutData
import com.valtevia.yxqn.data.bean.event.data.PartJobNotice
import com.valtevia.yxqn.data.bean.event.data.RefreshResumeData
import com.valtevia.yxqn.data.bean.event.data.UserInfoSuccess
import com.valtevia.yxqn.data.bean.map.MakerBean
import com.valtevia.yxqn.data.bean.map.RedEnvelope
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse
import com.valtevia.yxqn.data.bean.response.VersionResponse
import com.valtevia.yxqn.ui.adapter.FragmentListPagerAdapter
import com.valtevia.yxqn.ui.activity.JobHopeActivity
import com.valtevia.yxqn.ui.activity.MapListActivity
import com.valtevia.yxqn.ui.base.JobSortFragment
import com.valtevia.yxqn.ui.base.BaseFragment
import com.valtevia.yxqn.ui.filter.BasePopup
import com.valtevia.yxqn.ui.info.JobInfoActivity
import com.valtevia.yxqn.ui.map.MapConstants
import com.valtevia.yxqn.ui.map.search.JobSearchActivity
import com.valtevia.yxqn.ui.map.search.SearchAddressActivity
import com.valtevia.yxqn.ui.view.JobFilterMainView
import com.yinglan.scrolllayout.ScrollLayout
import com.valtevia.device.util.SimpleAnimatorListener
import com.valtevia.device.util.LogUtils
import rx.Observable
import rx.Subscription
import rx.functions.Action1
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

@SuppressLint("SetTextI18n")
class MapJobFragment : BaseFragment(), ScheduleView, UpdateContract.UpdateScreen {
    /**
     * Null until onCreateView inflates it; every view access below goes through it with safe
     * calls, so handlers that run after teardown do nothing instead of crashing.
     */
    var dataBinding: MapJobFragBinding? = null
        private set

    /**
     * Returns the same binding as dataBinding, so it is null before onCreateView.
     */
    fun getBinding(): MapJobFragBinding? = dataBinding
    private var mMap: AMap? = null
    /**
     * May be injected through setPresenter, but onActivityCreated always replaces it with a
     * presenter built on this fragment's map.
     */
    private var mMapPresenter: MapPresenter?=null
    private var mPage: ViewPager?=null
    private var mIndicator: MagicIndicator?=null
    var textCity: TextView ?= null
        private set
    /**
     * True while the filter bar and navigator are slid out after a marker click. makerClick only
     * slides them out when it is false, and mapChange only slides them back when it is true, so
     * neither direction runs twice in a row.
     */
    private var mAnimatorOpen = false
    private var closeAnimation: ObjectAnimator?=null
    private var openAnimation:ObjectAnimator?=null
    /**
     * Set when the sheet finishes scrolling to OPENED; cleared by mapChange and
     * collapseSlideIfOpen when they send the sheet to EXIT.
     */
    var isOpenSlide: Boolean = false
    /**
     * Sheet max offset: half the screen height plus 110dp. For example, a 1920px screen at density
     * 3 gives 960 + 330 = 1290px.
     */
    private var maxOffset:Int = 0
    /**
     * The pending 3-second timer that hides the hope tip. It is unsubscribed before each new tip,
     * so an older timer cannot hide a newer tip early.
     */
    private var mHopeTipsSub: Subscription ?= null
    private var mTvHopeContext: TextView ?=null
    private var mLoading: BasePopup?=null
    /**
     * True between onPause and onResume. The bus registration stays active while paused, so
     * checkJobType and jobFilterCommit use this flag to drop filter events.
     */
    private var isPause = false
    private var mVersionPresenter: UpdateContract.UpdateView? = null
    /**
     * Kept so onResume can hand the last received version back to resumeUpdate; null until
     * onVersionLoaded runs.
     */
    private var mVersionData: VersionResponse?=null
    private val mTitles = ArrayList<Int>()
    /**
     * Tab labels, in the same order as the sort keys initPages adds to mTitles, so tab i selects
     * the page for sort key i.
     */
    private val mTitle = arrayOf("推荐排序", "离我最近", "工资最高", "最新发布")
    /**
     * One JobSortFragment per sort key, filled in initPages; marker and job-status events are
     * fanned out to every entry.
     */
    private val fragments = ArrayList<JobSortFragment>()
    /**
     * Resume from the last successful getResumeInfo call. Whether getHopeJob is empty decides
     * which hope views refreshHopeCard and updateHopeVisibility show.
     */
    private var mResumeInfo: ResumeInfoResponse.Data?=null

    /**
     * Builds a full-width loading popup that ignores outside touches. onCreateView only calls it
     * when a context exists, so mLoading can stay null and mapLoading uses safe calls on it.
     */
    private fun  initLoading(context: Context){
        mLoading= BasePopup.Builder()
            .width(ViewGroup.LayoutParams.MATCH_PARENT)
            .height(ViewGroup.LayoutParams.WRAP_CONTENT)
            .contentView(R.layout.view_loading_item)
            .outsideTouchable(false)
            .context(context!!).build()
    }
    override fun getPageName(): String {
        return  "MapJobFragment";

    }
    /**
     * Stores the presenter by its runtime type; presenters of any other type are ignored.
     */
    override fun setPresenter(presenter: BasePresenter){
        if(presenter is UpdatePresenter){
            mVersionPresenter = presenter;
        }else if(presenter is MapPresenter){
            mMapPresenter= presenter

        }

    }

    fun setResumeInfo(resumeInfo: ResumeInfoResponse.Data?){
        mResumeInfo = resumeInfo
    }

    fun getMapPresenter(): MapPresenter? {
        return mMapPresenter
    }

    fun onFastJobsLoaded(list: ArrayList<FastJobData>) {

    }

    /**
     * 有版本更新到来
     */
    override fun onVersionLoaded(data: VersionResponse) {
        // Remembered for resumeUpdate in onResume.
        mVersionData = data;
        // The dialog is not cancelable, so only its buttons close it. OK dismisses the dialog and
        // then asks the update presenter to install the version.
        val updateDialog = AlertDialog.Builder(context)
            .setTitle("更新")
            .setMessage(data.data.content)
            .setNegativeButton(android.R.string.cancel, null)
            .setPositiveButton(android.R.string.ok){ dialog, _ ->
                dialog.dismiss()
                mVersionPresenter?.installUpdate(activity,data)
            }
            .setOnDismissListener { }
            .setCancelable(false)
            .show()
        // The button's own listener replaces the dialog's, which would dismiss it after any click.
        updateDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
            // For a forced update ("1"), Cancel leaves the dialog open and posts LogOutData on the
            // bus instead; otherwise it simply dismisses.
            if (data.data.forceUpdate == "1"){
                RxBus.get().post(LogOutData())
            }else{
                updateDialog.dismiss()
            }
        }

    }

    /**
     * Shows the sheet header and fills it from the clicked cluster. For example, clusterCount 12
     * and wagesMax 8000 give "12个岗位(最高薪资8000元/月)".
     */
    private fun updateMarkerInfo(bean: MakerBean?) {
        dataBinding?.viewHoverMain?.visibility = View.VISIBLE
        dataBinding?.tvListTit?.text = "${bean?.clusterCount}个岗位(最高薪资${bean?.wagesMax}元/月)"
    }

    /**
     * Marks a filter cell as active (yes) or inactive with the matching background drawable.
     */
    private fun setFilterBackground(yes: Boolean, select: View) {
        if (yes) {
            select.setBackgroundResource(R.drawable.bg_job_home_filter_yes)
        } else {
            select.setBackgroundResource(R.drawable.bg_job_home_filter_no)
        }
    }


    /**
     * Passes the job id under MapConfig's extra key and lets JobInfoActivity.launch start the
     * screen.
     */
    fun openJobInfo(id: String){
        val intent = Intent(activity,JobInfoActivity::class.java)
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.extraId,id)
        JobInfoActivity.launch(context!!,intent)
    }

    /**
     * Opening slides the view along translationY from 0 to distance over 70 ms and then hides it.
     * Closing makes the view visible first and then slides it from distance back to 0.
     * mAnimatorOpen records which way was last requested.
     */
    private fun animateTranslation(open: Boolean,target: View, distance: Float) {
        mAnimatorOpen = open
        if (open) {
            openAnimation = ObjectAnimator.ofFloat(target, "translationY", 0f, distance)
            openAnimation?.duration = 70
            openAnimation?.start()
            // The listener is attached right after start, still before the 70 ms run ends, so the
            // view is set GONE once it has moved off.
            openAnimation?.addListener(HideOnEndListener(target))
        } else {
            target.visibility = View.VISIBLE
            closeAnimation = ObjectAnimator.ofFloat(target, "translationY", distance, 0f)
            closeAnimation?.duration = 70
            closeAnimation?.start()
        }
    }

    /**
     * A red-envelope marker skips the sheet and opens the job detail screen for its job id.
     */
    @Subscribe
    fun makerClick(data: RedEnvelope){
        val jobId = data.getJobData().getJobId()
        openJobInfo(jobId)
    }

    /**
     * A cluster marker opens the sheet, hides the host navigator and pushes the marker to every
     * sort page. It then hides the right-hand tip and, unless they are already out, slides the
     * filter bar up and the navigator down.
     */
    @Subscribe
    fun makerClick(data: MakerClickBean) {
        LogUtils.debugFormat("makerClick open")
        dataBinding?.viewHoverMain?.scrollToOpen()
        // The host is cast to MainMapJobActivity to reach its navigator view.
        var activity: MainMapJobActivity = (activity as MainMapJobActivity)
        var  navigation = activity.navigator
        navigation?.visibility = View.GONE
        dispatchMakerToFragments(data.bean)

        dataBinding?.viewTipsRight?.visibility = View.GONE
        if (!mAnimatorOpen) {
            var activity: MainMapJobActivity = (activity as MainMapJobActivity)
            // -300 moves the filter bar up off the top; +300 moves the navigator down off the
            // bottom.
            animateTranslation(true, dataBinding?.viewFilter!!, -300f)
            animateTranslation(true, activity.navigator!!, 300f)
        }
        ObjectAnimator.ofFloat()

    }

    @Subscribe
    fun changeAddress(data: Tip){
        // An address picked in search: its name goes into the filter bar, and the map only moves
        // when the tip carries a point, zooming to the first ZOOM_RANGE level.
        LogUtils.debug(data)
        dataBinding?.viewFilter?.setAddressText(data.name)
        var latlng =  data.point
        if(latlng != null){
            var latLng = LatLng(latlng.latitude,latlng.longitude)
            mMapPresenter?.moveTo(latLng,MapConstants.ZOOM_RANGE[0],null)
        }
    }


    @Subscribe
    fun checkJobType(data: JobInfoTypeBean) {
        // While paused the event is dropped, so the filter bar keeps its current selection.
        if (!isPause) {
            LogUtils.debugFormat("JnfoTypeBean  " + data.id)
            dataBinding?.viewFilter?.jobText?.text = data.name
            dataBinding?.viewFilter?.jobFilterPopu?.setSelectId(data.id)
            // id -1 means no job type is chosen. The cell gets the neutral arrow, background and
            // grey text, and null is sent to the presenter. Any other id turns the cell orange and
            // is sent as a string together with fatherType.
            dataBinding?.viewFilter?.img2?.setImageResource(if (data.id == -1) R.drawable.img_arrow_d_no else R.drawable.img_arrow_d_off)
            if(data.id != -1){
                setFilterBackground(true, dataBinding?.viewFilter?.viewTow!!)
                dataBinding?.viewFilter?.jobText?.setTextColor(Color.parseColor("#FF9900"))
            }else {
                setFilterBackground(false, dataBinding?.viewFilter?.viewTow!!)
                dataBinding?.viewFilter?.jobText?.setTextColor(Color.parseColor("#333333"))
            }
            mMapPresenter?.filterJobType(if (data.id  == -1) null else  data.id.toString(),data.fatherType)
        }

    }
    @Subscribe
    fun mapChange(change: CameraChange?) {
        LogUtils.debugFormat("makerClick close"+dataBinding?.viewHoverMain?.currentStatus+"  DATA="+change+ "  isOpenSlide="+isOpenSlide)
        if (mAnimatorOpen) {
            var activity: MainMapJobActivity = (activity as MainMapJobActivity)
            animateTranslation(false, dataBinding?.viewFilter!!, -300f)
            animateTranslation(false, activity.navigator!!, 300f)
        }

        // The sheet is sent to EXIT whenever it is not already there. With a null change it is
        // also sent when it is at EXIT but still flagged open. For example, an OPENED sheet and a
        // camera move give exit, isOpenSlide false and the hope tip re-evaluated.
        if (dataBinding?.viewHoverMain?.currentStatus != ScrollLayout.ScrollStatus.EXIT || (change == null && isOpenSlide)) {
            isOpenSlide = false
            dataBinding?.viewHoverMain?.scrollToExit()
            updateHopeVisibility()
        }
    }

    @Subscribe(thread = EventThread.IO)
    fun mapLoading(data: ShowLoading) {
        activity?.runOnUiThread {
            if (data.isShow) {
                mLoading?.showAtLocation(dataBinding?.viewFilter, Gravity.BOTTOM, 0, 0)
            } else {
                mLoading?.dismiss()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Order matters here: the map view gets onCreate with the saved state before its map is
        // handed to the presenter, and the map is configured before the presenter starts and the
        // pages are built.
        super.onActivityCreated(savedInstanceState)
        dataBinding.let {
            dataBinding?.viewMap?.onCreate(savedInstanceState)
            mMapPresenter = MapPresenter(dataBinding?.viewMap?.map,activity)
            mPage = dataBinding?.viewPage
            textCity = dataBinding?.textAdCode
            // Tapping the title posts a CameraChange, which comes back to mapChange through the
            // bus and closes the sheet.
            dataBinding?.viewTitle?.setOnClickListener { v ->
                RxBus.get().post(CameraChange())
            }

            dataBinding?.viewSearch?.setOnClickListener {
                // Collapses the sheet and restores the bars before opening job search.
                mapChange(null)
                startActivity(Intent(context,JobSearchActivity::class.java))
            }
            // The sheet runs from 0 to maxOffset, can exit to -50dp, and starts in the exited
            // state.
            dataBinding?.viewHoverMain?.setMinOffset(0)
            maxOffset =(ScreenUtils.getScreenHeight(activity)/2+DensityUtil.dp2px(110f)).toInt()
            dataBinding?.viewHoverMain?.setMaxOffset(maxOffset)
            dataBinding?.viewHoverMain?.setExitOffset(UIUtil.dip2px(context,-50.0))
            dataBinding?.viewHoverMain?.setIsSupportExit(true)
            dataBinding?.viewHoverMain?.setAllowHorizontalScroll(true)
            dataBinding?.viewHoverMain?.setToExit()
            dataBinding?.viewHoverMain?.setOnScrollChangedListener(object :ScrollLayout.ScrollListener{
                override fun onChildScroll(offset: Int) {
                }

                override fun onScrollProgressChanged(scrollProgress: Float) {

                }

                // Reaching EXIT restores the bars through mapChange(null) and tells the presenter.
                // Reaching OPENED marks the sheet as open for mapChange and collapseSlideIfOpen.
                override fun onScrollFinished(currentStatus: ScrollLayout.ScrollStatus?) {
                    if (currentStatus == ScrollLayout.ScrollStatus.EXIT){
                        mapChange(null)
                        mMapPresenter?.onSlideExit()
                    }

                    if (currentStatus == ScrollLayout.ScrollStatus.OPENED){
                        isOpenSlide = true
                    }

                }
            })
            // Switches off resume-based matching on the shared user info, highlights "all", shows
            // a tip and reloads jobs; the next listener is its mirror image.
            dataBinding?.tvHopeAll?.setOnClickListener { v->
                val tips =  getResources().getString(R.string.str_job_tips_hope_all)
                MeApplication.getUserInfo()?.useResumeHopeJob = false
                dataBinding?.tvHopeAll?.setTextColor(getResources().getColor(R.color.color_FFA800))
                dataBinding?.tvHopeTuijian?.setTextColor(getResources().getColor(R.color.color_999999))
                showTip(tips)
                mMapPresenter?.reloadJobs()

            }

            dataBinding?.tvHopeTuijian?.setOnClickListener { v->
                val tips =  getResources().getString(R.string.str_job_tips_hope)
                MeApplication.getUserInfo()?.useResumeHopeJob = true
                dataBinding?.tvHopeTuijian?.setTextColor(getResources().getColor(R.color.color_FFA800))
                dataBinding?.tvHopeAll?.setTextColor(getResources().getColor(R.color.color_999999))
                showTip(tips)
                mMapPresenter?.reloadJobs()
            }
            mIndicator = dataBinding?.viewIndicator

            dataBinding?.imgList?.setOnClickListener {
                context?.let {
                    // Opens the list view of jobs only when the fragment still has a context.
                    MapListActivity.companion.launch(context!!,Intent(activity,MapListActivity::class.java))
                }
            }
            // The map must be assigned before initMap configures it; the presenter starts after
            // that, then the pages are built.
            mMap = dataBinding?.viewMap?.map
            initMap()
            mMapPresenter?.start()
            initPages()

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Shows the tip and restarts a 3000 ms timer. The timer fires off the main thread, so hiding
     * the tip (INVISIBLE, keeping its space) is posted through runOnUiThread.
     */
    private fun showTip(tips: String){
        dataBinding?.tvHopeTips?.visibility = View.VISIBLE
        dataBinding?.tvHopeTips?.text = tips
        mHopeTipsSub?.unsubscribe()
        mHopeTipsSub = Observable.timer(3000,TimeUnit.MILLISECONDS).subscribe(object :Action1<Long>{
            override fun call(p0: Long?) {
                activity?.runOnUiThread { dataBinding?.tvHopeTips?.visibility = View.INVISIBLE }

            }

        })
    }

    /**
     * Each sort page gets the marker with false as its second argument before the sheet header is
     * refreshed.
     */
    private fun dispatchMakerToFragments(bean: MakerBean?) {
        for (c in fragments) {
            c.updateMarker(bean, false)
        }

        updateMarkerInfo(bean)
    }


    /**
     * Turns the four sort keys into one page each and puts them in the ViewPager.
     * offscreenPageLimit equal to the page count keeps all four pages alive rather than recreating
     * them as they scroll away.
     */
    private fun initPages() {
        mTitles.add(MapConfig.SORT_RECOMMEND)
        mTitles.add(MapConfig.SORT_NEAREST)
        mTitles.add(MapConfig.SORT_SALARY)
        mTitles.add(MapConfig.SORT_NEWEST)
        for (title in mTitles) {
            fragments.add(JobSortFragment.newInstance(title))
        }
        try {
            mPage?.let {
                it.adapter = FragmentListPagerAdapter(childFragmentManager, fragments)
            }
            mPage?.offscreenPageLimit = fragments.size
        } catch (e: Exception) {
        }
        dataBinding?.viewIndicator?.setBackgroundColor(Color.parseColor("#FFFFFF"))
        val commonNavigator = CommonNavigator(context)
        // Scroll pivot at a quarter of the width: when the tabs scroll, the selected tab settles
        // near the left quarter.
        commonNavigator.setScrollPivotX(0.25f)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitle.size
            }

            // A fixed 28dp orange line with 2dp rounded ends, raised 1dp from the bottom, marks
            // the selected tab.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.yOffset = DensityUtil.dp2px(1f).toFloat()
                indicator.roundRadius = DensityUtil.dp2px(2f).toFloat()
                indicator.lineWidth = DensityUtil.dp2px(28f).toFloat()
                indicator.setColors(Color.parseColor("#FFA800"))
                return indicator
            }

            // Tab titles fade from grey to dark as they are selected; tapping one moves the pager
            // to the same index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context)
                title.text = mTitle[index]
                title.setNormalColor(Color.parseColor("#999999"))
                title.setSelectedColor(Color.parseColor("#333333"))
                title.textSize = 15f
                title.setOnClickListener { v ->
                    mPage?.currentItem = index
                }
                return title
            }
        }
        // Binding keeps the indicator in step with pager swipes; the navigator is set afterwards
        // to supply the tabs.
        ViewPagerHelper.bind(mIndicator, mPage)
        mIndicator?.navigator = commonNavigator
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The update presenter is created and started before the binding exists, so a version
        // dialog can appear before this method returns.
        mVersionPresenter = UpdatePresenter(this)
        mVersionPresenter?.start()
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.map_job_frag, container, false)
        dataBinding?.butLocation?.setOnClickListener {
            // The location button defers to the host activity's login check.
            val activity =getActivity() as MainMapJobActivity
            activity.checkLoginState()
        }

        // Tapping the filter bar closes the sheet; choosing its address filter opens
        // SearchAddressActivity with this fragment as the caller.
        dataBinding?.viewFilter?.setOnClickListener {
            dataBinding?.viewHoverMain?.scrollToExit()
        }
        dataBinding?.viewFilter?.setListener(object : JobFilterMainView.Listener{
            override fun onFilterSelected() {
                val intent = Intent(context,SearchAddressActivity::class.java)
                SearchAddressActivity.companion.start(this@MapJobFragment,intent)
            }

        })

        // Tapping the sheet's content raises it to the open position.
        dataBinding?.viewContent?.setOnClickListener {
            dataBinding?.viewHoverMain?.scrollToOpen()
        }

        context?.let { initLoading(it) }
        return dataBinding?.root
    }

    override fun onDestroy() {
        // Tears down in this order: map view, presenter, then the bus registration (any exception
        // is ignored), and finally overwrites the cached "address" entry.
        super.onDestroy()
        dataBinding?.viewMap?.onDestroy()
        mMapPresenter?.destroy()
        try {
            RxBus.get().unregister(this)
        }catch(e:Exception){

        }
        CacheStore.get(context).put("address","")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Re-fetches the resume each time the fragment becomes visible again.
        if (!hidden) {
            refreshResume()
        }
    }

    /**
     * Shows the right-hand hope tip only when the resume has a job expectation; otherwise it is
     * INVISIBLE, keeping its space.
     */
    private fun updateHopeVisibility(){
        dataBinding?.viewTipsRight?.let {
            it.visibility = if(TextUtils.isEmpty(mResumeInfo?.getHopeJob())) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onPause() {
        super.onPause()
        // Flags the pause first so filter events arriving during teardown are ignored, then pauses
        // the map view and presenter.
        isPause = true
        dataBinding?.viewMap?.onPause()
        mMapPresenter?.pause()

    }

    /**
     * Locks rotation and tilt, hides the built-in controls and shows a custom location icon. The
     * interval of 2000000 ms spaces location updates far apart, and fully transparent stroke and
     * fill colours hide the accuracy circle.
     */
    private fun initMap(){
        var mUiSettings = mMap?.uiSettings//获取UiSettings类对象
        mUiSettings?.isMyLocationButtonEnabled = false //隐藏默认的定位按钮
        mUiSettings?.isRotateGesturesEnabled = false //禁止旋转地图
        mUiSettings?.isTiltGesturesEnabled = false //禁止倾斜地图
        mUiSettings?.isZoomGesturesEnabled = true //允许缩放地图
        mUiSettings?.isScrollGesturesEnabled = true //允许拖动地图
        mUiSettings?.isZoomControlsEnabled = false
        var startMarker: Bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_bus_position)
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        myLocationStyle.interval(2000000)
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0) )
        myLocationStyle.radiusFillColor(Color.argb(0, 0,0, 0) )
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE)//连续定位、将视角移动到地图中心点，定位点依照设备方向旋转并跟随设备移动
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(startMarker))//设置定位蓝点的style
        mMap?.myLocationStyle = myLocationStyle//设置定位蓝点的Style
        mMap?.isMyLocationEnabled = true

    }
    override fun onResume() {
        super.onResume()
        isPause = false
        // Any exception from register is only logged, so resuming never fails on it. Registration
        // is undone only in onDestroy, which is why the fragment also receives events while
        // paused.
        try {
            RxBus.get().register(this)
        }catch (e:Exception){
            LogUtils.infoFormat(e.toString())
        }
        refreshResume()
        dataBinding?.viewMap?.onResume()
        // Passes the remembered version, which is null if none has arrived yet.
        mVersionPresenter?.resumeUpdate(activity,mVersionData)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        dataBinding?.viewMap?.onSaveInstanceState(outState)
    }


    /**
     * 更新期望
     */
    @Subscribe
    fun settingJobHope(bean: JobHopeData){
        // After the expectation is saved, the resume is fetched again so the hope card reflects
        // it.
        ToastUtils.showToast("期望设置成功")
        refreshResume()
    }

    /**
     * 刷新简历
     */
    @Subscribe
    fun refreshResumeData(bean: RefreshResumeData){
        refreshResume();
    }

    /**
     * 登录数据变化
     */
    @Subscribe
    fun loginSuccess(bean: UserInfoSuccess){
        // A non-empty stored token means logged in; the presenter is told either way.
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getToken(context))) {
            mMapPresenter?.onLogin()
        }else{
            mMapPresenter?.onLogout()
        }
    }


    @Subscribe
    fun jobFilterCommit(bean: EventJobFilter){
        // Filter commits are dropped while paused. zmSwitch becomes "1" or "0", and the welfare
        // list is passed as an array.
        if (!isPause) {
            mMapPresenter?.let {
                var v = if (bean.zmSwitch!!) "1" else "0"
                it.filterJobs(bean.welfare?.toTypedArray(),
                    bean.education,
                    bean.salary, v
                )
            }
            // The cell is highlighted if any of welfare, education or salary is non-null. For
            // example, only education set still counts as active.
            var mClose: Boolean = bean.welfare != null|| bean.education != null||bean.salary != null

            setFilterBackground(mClose, dataBinding?.viewFilter?.viewThree!!)
        }
    }

    /**
     * 设置简历信息
     */
    private fun refreshResume(){
        // The tip is hidden first. When logged in, the hope prompt shows only if the cached resume
        // has no expectation; when logged out it is hidden. The resume is fetched in both cases:
        // success stores it and rebuilds the card, and failure only shows the message.
        dataBinding?.viewTipsRight?.visibility = View.GONE
        if (!TextUtils.isEmpty(UserDataManager.getInstance().getToken(context))) {
            dataBinding?.itemHope?.let {
                it.visibility = if(TextUtils.isEmpty(mResumeInfo?.getHopeJob())) View.VISIBLE else View.GONE
            }
        }else{
            dataBinding?.itemHope?.visibility = View.GONE
        }


        ApiRepository.getInstance().getResumeInfo()
            .subscribe(object : BaseObserver<ResumeInfoResponse>() {
                override fun onSuccess(data: ResumeInfoResponse) {
                    setResumeInfo(data.data)
                    refreshHopeCard()
                }

                override fun onFailure(msg: String) {
                    ToastUtils.showToast(msg)
                }


            })
    }

    @Subscribe
    fun partJobPostSuccess(info: PartJobNotice) {
        // 兼职岗位发布成功
        mMapPresenter?.onPartJobPosted(info.jobId)
    }

    /**
     * 发布消息到fragemnt
     */
    @Subscribe
    fun jobPostEvent(jobData: JobData) {
        // Every sort page receives the posted job so it can update its own state.
        for (c in fragments) {
            c.updateJobStatus(jobData)
        }
    }

    @Subscribe
    fun hideWindow(info: HideWindow) {}


    /**
     * 刷新求职期望数据
     */

    private fun refreshHopeCard(){
        // With an expectation, the filled views are bound. Without one, the "no expectation"
        // prompt shows unless it was closed today. Closing it stores today's "yyyy-MM-dd" string,
        // so the prompt comes back once the date string changes.
        if(!TextUtils.isEmpty(mResumeInfo?.getHopeJob())){
            bindHopeViews()
            dataBinding?.itemHope?.visibility = View.GONE
        }else {
            dataBinding?.viewTipsRight?.visibility = View.GONE
            var visibilityTime = TimeFormatter.getCurrentTime("yyyy-MM-dd")
            val noView = dataBinding?.itemHope?.findViewById<View>(R.id.item_hope_no)
            var yesView = dataBinding?.itemHope?.findViewById<View>(R.id.item_hope_yes)
            // The stored value is compared as text with today's formatted date; an empty default
            // never matches, so the prompt shows until it is first closed.
            val clickTime = SharedPrefsUtils.getValue(context,"hope_click_colsoe","") as String
            if (visibilityTime != clickTime) {
                yesView?.visibility = View.GONE
                noView?.visibility = View.VISIBLE
            }
            noView?.findViewById<View>(R.id.tv_setting)?.setOnClickListener {
                openHopeActivity()
            }
            noView?.findViewById<View>(R.id.img_close)?.setOnClickListener {
                SharedPrefsUtils.putValue(context,"hope_click_colsoe",visibilityTime)
                noView?.visibility = View.GONE
            }

        }
    }

    private fun openHopeActivity(){
        // Skips navigation when the fragment is detached.
        if(activity!= null)
            startActivity(Intent(activity,JobHopeActivity::class.java))
    }

    /**
     * Splits hopeJob on "-" and lets UserDataManager join the matching job-type names. An empty
     * result keeps the previous text, and the filled view replaces the empty prompt.
     */
    private fun bindHopeViews(){
        updateHopeVisibility()
        var hopeView = dataBinding?.itemHope?.findViewById<View>(R.id.item_hope_yes)
        var noView = dataBinding?.itemHope?.findViewById<View>(R.id.item_hope_no)
        mTvHopeContext = hopeView?.findViewById(R.id.tv_context)
        val text = UserDataManager.getInstance().joinJobTypeNames(mResumeInfo?.hopeJob?.split("-"))
        if(!TextUtils.isEmpty(text)){
            mTvHopeContext?.text = text
        }
        noView?.visibility = View.INVISIBLE
        hopeView?.visibility = View.VISIBLE
        hopeView?.findViewById<View>(R.id.tv_but_setting_hope)?.setOnClickListener {
            openHopeActivity()
        }
    }

    companion object Factory {
        // The name and factory MainMapJobActivity calls from Java: MapJobFragment.FACTORY.newInstance().
        @JvmField val FACTORY = this
        fun newInstance(): MapJobFragment = create()

        fun create(): MapJobFragment {
            return MapJobFragment()
        }
    }

    /**
     * Closes the sheet only when it is not at EXIT and was flagged open, and returns true just in
     * that case, so callers can tell whether anything was collapsed.
     */
    fun collapseSlideIfOpen(): Boolean {
        val currentStatus = dataBinding?.viewHoverMain?.currentStatus
        if (currentStatus != ScrollLayout.ScrollStatus.EXIT) {
            if (isOpenSlide) {
                isOpenSlide = false
                dataBinding?.viewHoverMain?.scrollToExit()
                updateHopeVisibility()
                return true
            }
        }
        return false
    }


    /**
     * Used by animateTranslation's opening animation to remove the view from layout once it has
     * slid away; the closing path sets it VISIBLE again before animating back.
     */
    private class HideOnEndListener(private val view: View) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.GONE
        }
    }


}
