/*
 * Shows the detail screen for one job and lets the user apply, collect, share, report or open
 * related screens from it. onCreate reads the job id and source page from the intent, asks
 * JobDetailViewModel to load the job, sets up the layout, and then registers property-change
 * callbacks on the view model's info, qaLists and sameLists observables. Those callbacks fill the
 * views and wire the action buttons. Before each apply, phone or facing action, the activity hands
 * the current JobData to JobApplyPresenter through infoData. Similar jobs are listed through
 * JobAdapter, and tapping one opens a new instance of this screen. RxBus subscriptions refresh the
 * apply button and route PostBean events.
 */
package com.valtevia.yxqn.ui.info

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.hwangjr.rxbus.annotation.Subscribe
import com.remair.util.DensityUtil
import com.remair.util.ImageUtils
import com.remair.util.StringUtils
import com.remair.util.TimeFormatter
import com.remair.util.ToastUtils
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.R
import com.valtevia.yxqn.contract.BasePresenter
import com.valtevia.yxqn.contract.job.JobApplyPresenter
import com.valtevia.yxqn.contract.job.JobContract
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.FastJobData
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.data.bean.JobInfoBean
import com.valtevia.yxqn.data.bean.LocationInfoData
import com.valtevia.yxqn.data.bean.PostBean
import com.valtevia.yxqn.data.bean.UserInfo
import com.valtevia.yxqn.data.bean.response.CollectonResponse
import com.valtevia.yxqn.databinding.JobInfoFragBinding
import com.valtevia.yxqn.ui.activity.BaseActivity
import com.valtevia.yxqn.ui.activity.FacingFaceActivity
import com.valtevia.yxqn.ui.activity.LocationInfoActivity
import com.valtevia.yxqn.ui.activity.MaxImagePageActivity
import com.valtevia.yxqn.ui.activity.ReportActivity
import com.valtevia.yxqn.ui.adapter.JobAdapter
import com.valtevia.yxqn.ui.dialog.JobShareDialog
import com.valtevia.yxqn.ui.dialog.ShareDialogFragment
import com.valtevia.yxqn.ui.filter.ConfirmDialog
import com.valtevia.yxqn.ui.filter.GuaranteeDialog
import com.valtevia.yxqn.ui.info.company.CompanyInfoActivity
import com.valtevia.app.ui.login.LoginActivity
import com.valtevia.yxqn.ui.map.DistanceCalculator
import com.valtevia.yxqn.ui.map.MapConfig
import com.valtevia.yxqn.ui.view.ColorScrollTitltView
import com.valtevia.yxqn.ui.view.GlideImageLoader
import com.valtevia.yxqn.ui.view.decoration.ColorDividerDecoration
import com.valtevia.yxqn.ui.view.flowlayout.FlowLayout
import com.valtevia.yxqn.ui.view.flowlayout.TagAdapter
import com.valtevia.device.util.WxMiniProgramUtils
import com.youth.banner.listener.OnBannerListener
import java.util.ArrayList

/**
 * 岗位
 */
@SuppressLint("SetTextI18n")
class JobInfoActivity : BaseActivity(), JobContract.JobView {

    /**
     * fromKey names the intent extra that holds the source page; launch always writes it, using 2
     * when the caller gives none.
     */
    companion object {
        private val fromDefault = 2
        val fromKey = "fromKey"
        @JvmOverloads
        fun launch(context: Context, intent: Intent, fromPage: Int = fromDefault) {
            intent.putExtra(fromKey, fromPage)
            context.startActivity(intent)
        }
    }

    /**
     * Created on the first showMiniProgramDialog call and reused on later calls.
     */
    var proMptDialog: ConfirmDialog? = null
    var dataBinding: JobInfoFragBinding? = null
    var userInfo: UserInfo? = null
    /**
     * The job currently shown, set by the info callback. Many click handlers dereference it with
     * !!, so they assume the job has loaded.
     */
    var mInfoData: JobData? = null
    var adpater: JobAdapter? = null
    /**
     * Comes from the intent extras in onCreate; when the extra is absent it is null and
     * initRequestJob requests nothing.
     */
    var jobId: String? = ""
    private var longitude: String = ""
    private var latitude: String = ""

    /**
     * The similar-jobs page to request next. The change button increments it, and it is reset to 0
     * once a response reports pages equal to it. Example: pages=3 and page 3 arrives, so it
     * becomes 0 and the next click requests page 1 again.
     */
    private var mSamePageNumber = 1

    /**
     * The similar-list row button whose label and colour showJob updates. It is set to null when
     * applying from the main button, so that showJob then changes only the presenter's data.
     */
    private var mTextView: TextView? = null

    private var mPostJobPresenter: JobApplyPresenter? = null
    //相似岗位的列表，选中后由相似岗位列表创建一个JobInfoActivity的实例
    private val mSameList = ArrayList<JobData>()

    /**
     * Read from fromKey in onCreate; the value 1 turns off the presenter's fast switch.
     */
    private var fromPage: Int = 0

    /**
     * 10dp converted to pixels and passed to the similar-list divider decoration.
     */
    private val dipLinear = DensityUtil.dp2px(10f)

    /**
     * 将外层的字符用空格隔开
     */
    private fun joinWithSpaces(ss: Array<String>): String {
        val buffer = StringBuffer()
        for (i in ss.indices) {
            buffer.append(ss[i])
            buffer.append("  ")
        }
        return buffer.toString()
    }

    /**
     * Chooses the filled or plain collect icon and puts it above the like button's text.
     */
    private fun setCollectionIcon(like: Boolean) {
        val drawable1 = resources.getDrawable(
                if (like)
                    R.drawable.shoucang_gwwjh_y
                else
                    R.drawable.shoucang_gwjh)
        // setCompoundDrawables draws nothing without bounds, so the intrinsic minimum size is
        // applied first.
        drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)

        dataBinding?.butLike?.setCompoundDrawables(null, drawable1, null, null)
    }

    /**
     * Because the dialog and its listener are built once, every later call shows the same dialog,
     * and confirming it launches the url from the first call.
     */
    private fun showMiniProgramDialog(url: String) {
        if (proMptDialog == null) {
            proMptDialog = ConfirmDialog(this,
                    "提示",
                    "是否跳转至小程序查看详情",
                    "取消",
                    "跳转",
                    object : ConfirmDialog.ConfirmListener {
                        override fun onConfirm() {
                            WxMiniProgramUtils.launchMiniProgram(url)
                        }

                        override fun onCancel() {
                            proMptDialog?.dismiss()
                        }
                    })
        }
        proMptDialog?.show()
    }

    /**
     * Applied jobs get the disabled background and an "already booked/registered" label chosen by
     * isDirect. Unapplied jobs get the active background and a label chosen by isDirectInterview
     * == "1".
     */
    private fun updateApplyButton(data: JobData): Unit {
        if (data.isApplyStatus) {
            dataBinding?.butReservation?.text = if (data.isDirect) "已预约" else "已报名"
            dataBinding?.butReservation?.setBackgroundResource(R.drawable.map_job_ifno_but_bno)
        } else {
            dataBinding?.butReservation?.setBackgroundResource(R.drawable.map_job_ifno_but_b)
            dataBinding?.butReservation?.text = if (data.isDirectInterview == "1") "预约直面" else "马上报名"
        }
    }

    /**
     * Copies the loaded job into the header, requirement line, tags, company card and work-detail
     * sections. It also starts the similar-jobs request for the current page.
     */
    private fun bindJobDetails(data: JobData) {
        Glide.with(this).load(data.companyLogo).into(dataBinding?.jobInfoCompanyView?.imgInfoHead!!)
        // The same request is repeated by the change button with an incremented page, so this one
        // loads whatever page mSamePageNumber holds when the job arrives.
        viewModel?.loadJobList(jobId, userInfo?.adCode, data.latitude.toString(), data.longitude.toString(), data.type, mSamePageNumber)
        dataBinding?.jobViewInfoMap?.tvLocation?.text = viewModel?.info?.get()?.jobInfo?.site
        dataBinding?.jobInfoCompanyView?.tvFindCount?.visibility = if (TextUtils.isEmpty(data.jobNum)) View.GONE else View.VISIBLE
        dataBinding?.jobInfoCompanyView?.tvFindCount?.text = "${data.jobNum}个在招岗位"

        // Builds "sex | age | education | workYear" from the non-empty fields, each followed by "
        // | ".
        val buffer = StringBuffer()
        if (!TextUtils.isEmpty(data.sex)) {
            buffer.append(data.sex!!)
            buffer.append(" | ")
        }
        if (!TextUtils.isEmpty(data.age)) {
            buffer.append(data.age!!)
            buffer.append(" | ")
        }
        if (!TextUtils.isEmpty(data.education)) {
            buffer.append(data.education!!)
            buffer.append(" | ")
        }
        if (!TextUtils.isEmpty(data.workYear)) {
            buffer.append(data.workYear!!)
            buffer.append(" | ")
        }
        // With at least one field the buffer is longer than 3 characters, and the last two
        // characters ("| ") are cut. Example: "男 | 20岁 | " becomes "男 | 20岁 ". When all four
        // fields are empty, the text keeps its layout default.
        if (buffer.length > 3) {
            dataBinding?.textJobInfo?.text = buffer.substring(0, buffer.length - 2)
        }
        // Reads mInfoData rather than data; the info callback assigns both the same object before
        // calling this method.
        setCollectionIcon(mInfoData!!.isCollectionStatus)
        dataBinding?.tvName?.text = data.title//岗位名字
        // When recruitType is "21", the part-time wage is shown instead of salary, and
        // tvJzTag/tvPriceTit are switched below.
        dataBinding?.tvPrice?.text = if (data.recruitType == "21") data.partTimeWage else data.salary//薪资
        // A peopleNum that is empty or "0" shows "不限"; any other value gets "人" appended.
        dataBinding?.tvTrick?.text = getString(R.string.job_info_str1) + if (!TextUtils.isEmpty(data.peopleNum) && data.peopleNum != "0")
            data.peopleNum.toString() + "人"
        else "不限"
        dataBinding?.tvViewCount?.text = getString(R.string.job_info_str2) + data.clickNum.toString() + "人"

        // The company card is hidden when comRecruitName is empty, and its text is still set
        // either way.
        if (TextUtils.isEmpty(data.comRecruitName))
            dataBinding?.jobInfoCompanyView?.root?.visibility = View.GONE
        dataBinding?.jobInfoCompanyView?.textCompany?.text = data.comRecruitName

        // Each code from "10" to "13" reveals one tag view, and other codes are ignored. Nothing
        // here hides a tag view again.
        if (data.indexTags != null) {
            for (i in data.indexTags!!.indices) {
                when (data.indexTags!![i]) {
                    "10" -> dataBinding?.tvTagJizhao?.visibility = View.VISIBLE
                    "11" -> dataBinding?.tvTagPinpai?.visibility = View.VISIBLE
                    "12" -> dataBinding?.tvTagTese?.visibility = View.VISIBLE
                    "13" -> dataBinding?.tvTagHot?.visibility = View.VISIBLE
                }
            }
        }

        // Joins scaleName, enterpriseTypeName and tradeTypeName with "|", skipping empty parts.
        // Example: scale "A", type empty, trade "C" gives "A|C"; scale empty, type "B" gives "B".
        val sbc = StringBuffer()
        sbc.append(data.scaleName ?: "")

        if (!TextUtils.isEmpty(data.enterpriseTypeName)) {
            if (!TextUtils.isEmpty(data.scaleName)) {
                sbc.append("|")
            }
            sbc.append(data.enterpriseTypeName)
        }
        if (!TextUtils.isEmpty(data.tradeTypeName)) {
            if (sbc.isNotEmpty()) {
                sbc.append("|")
            }
            sbc.append(data.tradeTypeName)
        }
        dataBinding?.jobInfoCompanyView?.textCompanyContent?.text = sbc.toString()
        dataBinding?.tvJzTag?.visibility = if (data.recruitType == "21") View.VISIBLE else View.GONE
        dataBinding?.tvPriceTit?.visibility = if (data.recruitType == "21") View.GONE else View.VISIBLE
        dataBinding?.tvJzTag?.text = data.partTimePayTime
        // Only when ptType is "1": deviceRequire "1" picks one device label and any other value
        // the other, while "0" hides both the title and the section.
        if (data.ptType == "1") {
            dataBinding?.jobInfoCompanyView?.viewSbInfo?.text = if (data.deviceRequire == "1") "安卓" else "苹果"
            dataBinding?.jobInfoCompanyView?.tvWorkSbTit?.visibility = if (data.deviceRequire == "0") View.GONE else View.VISIBLE
            dataBinding?.jobInfoCompanyView?.viewSb?.visibility = if (data.deviceRequire == "0") View.GONE else View.VISIBLE
        }

        dataBinding?.jobInfoCompanyView?.viewYaoqiuInfo?.text = data.partTimeRequire
        // partTimeRequire is converted with toString, so a null value becomes an empty string and
        // hides both views.
        dataBinding?.jobInfoCompanyView?.viewYaoqiu?.visibility = if (TextUtils.isEmpty(data.partTimeRequire?.toString())) View.GONE else View.VISIBLE
        dataBinding?.jobInfoCompanyView?.tvWorkYaoqiuTit?.visibility = if (TextUtils.isEmpty(data.partTimeRequire?.toString())) View.GONE else View.VISIBLE
        dataBinding?.jobInfoCompanyView?.viewTimeInfo?.text = data.workTime
        dataBinding?.jobInfoCompanyView?.tvTimeTitle?.visibility = if (!TextUtils.isEmpty(data.workTime)) View.VISIBLE else View.GONE
        dataBinding?.jobInfoCompanyView?.viewTime?.visibility = if (!TextUtils.isEmpty(data.workTime)) View.VISIBLE else View.GONE
        dataBinding?.jobInfoCompanyView?.viewWorkContentInfo?.text = data.workContent
        dataBinding?.jobInfoCompanyView?.tvWorkContentTit?.visibility = if (!TextUtils.isEmpty(data.workContent)) View.VISIBLE else View.GONE
        dataBinding?.jobInfoCompanyView?.viewWorkContent?.visibility = if (!TextUtils.isEmpty(data.workContent)) View.VISIBLE else View.GONE

        dataBinding?.imgRenzTag?.visibility = if (data.authRecommendFlag == "21") View.VISIBLE else View.INVISIBLE
        dataBinding?.jobInfoFindJob?.textView13?.text = "相似岗位"
        // Filled only when both direct fields are present. isDirect is dereferenced with !!, so a
        // null there throws.
        if (data.directTime != null && data.directDate != null) {
            dataBinding?.jobInfoCompanyView?.viewZmTimeView?.visibility = if (mInfoData?.isDirect!!) View.VISIBLE else View.GONE
            dataBinding?.jobInfoCompanyView?.viewZmInfo?.text = data.directDate
            dataBinding?.jobInfoCompanyView?.viewZmTimeInfo?.text = joinWithSpaces(data.directTime)
        }
        updateApplyButton(mInfoData!!)
    }

    /**
     * Registers the three observable callbacks. They must be in place before the view model
     * publishes results, and onCreate calls this last.
     */
    private fun bindViewModelCallbacks() {
        viewModel?.info?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                // Pairs with showLoading in onCreate; any change to info dismisses the loading
                // state.
                hideLoading()
                mJobData = viewModel?.info?.get()
                // The presenter receives the job and its applyInfo before any button can trigger
                // it.
                mPostJobPresenter?.infoData = mJobData?.jobInfo
                mPostJobPresenter?.facingData = mJobData?.applyInfo
                mJobData?.let {
                    it.jobInfo?.let { info ->
                        mInfoData = info
                        dataBinding?.viewDialog?.visibility = View.GONE
                        // The image banner shows only when ptType is "0" and partTimePayTime is
                        // empty; every other case hides it.
                        dataBinding?.viewBanner?.visibility = if ((mJobData?.jobInfo?.ptType == "0")) {
                            if (TextUtils.isEmpty(mJobData?.jobInfo?.partTimePayTime)) View.VISIBLE else View.GONE
                        } else {
                            View.GONE
                        }
                        if (mJobData?.jobInfo?.ptType == "1") {
                            dataBinding?.jobViewInfoMap?.root?.visibility = View.GONE
                            dataBinding?.lineMap?.visibility = View.GONE
                        }

                        if (mJobData?.jobInfo?.ptType == "0") {
                            loadImages()
                            // Coordinates must both be positive to build latLng and show the
                            // distance, otherwise the distance text is hidden. Either value being
                            // null throws on !!.
                            if (!(info.latitude!! <= 0) && !(info.longitude!! <= 0)) {
                                latLng = LatLng(info.latitude!!, info.longitude!!)
                                updateDistance()
                            } else {
                                dataBinding?.jobViewInfoMap?.tvKm?.visibility = View.GONE
                            }
                        }
                        bindJobDetails(info)
                        // Each welfare string becomes one inflated TextView in the flow layout.
                        dataBinding?.vTag?.adapter = object : TagAdapter<String>(info.postWelfare) {
                            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                                val view = View.inflate(this@JobInfoActivity, R.layout.city_item_view_info, null) as TextView
                                view.text = s
                                return view
                            }
                        }
                        // Clearing mTextView stops showJob from restyling a similar-list row left
                        // over from an earlier tap.
                        dataBinding?.butReservation?.setOnClickListener {
                            mPostJobPresenter?.infoData = mInfoData
                            mTextView = null
                            mPostJobPresenter?.checkLoginAndApply()
                        }

                        dataBinding?.butLike?.setOnClickListener {
                            // The collect request is sent only when startLoginIfNeeded returns
                            // true.
                            if (LoginActivity.startLoginIfNeeded(this@JobInfoActivity)) {
                                requestCollect()
                            }
                        }
                        dataBinding?.butShare?.setOnClickListener {
                            if (LoginActivity.startLoginIfNeeded(this@JobInfoActivity)) {
                                showShareDialog()
                            }
                        }

                        dataBinding?.butPhone?.setOnClickListener {
                            // Phone consult needs isApplyStatus to be true; otherwise only a toast
                            // is shown.
                            if (mInfoData?.isApplyStatus!!) {
                                mPostJobPresenter?.infoData = mInfoData
                                mPostJobPresenter?.onPhoneConsultClick()
                            } else ToastUtils.showToast("亲,报名或者预约后才能咨询哦！")
                        }
                    }
                }
            }
        })

        // Rebuilds the question section from scratch on each change, keeping at most the first
        // three questions. Each question's answers are inflated into its own row.
        viewModel?.qaLists?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                dataBinding?.jobInfoQuestion?.viewQuestion?.removeAllViews()
                // A null list throws here.
                var ql = viewModel?.qaLists?.get()?.list!!

                if (ql.isNotEmpty()) {
                    if (ql.size > 3)
                        ql = ql.subList(0, 3)
                    dataBinding?.jobInfoQuestion?.root?.visibility = View.VISIBLE

                    for (index in ql) {
                        val v = View.inflate(applicationContext, R.layout.map_job_info_que_item, null)

                        val image = v.findViewById<ImageView>(R.id.img_head)
                        val name = v.findViewById<TextView>(R.id.tv_name)
                        val time = v.findViewById<TextView>(R.id.tv_time)
                        val intv = v.findViewById<TextView>(R.id.tv_context)
                        val layout = v.findViewById<LinearLayout>(R.id.view_qa_layout)

                        Glide.with(this@JobInfoActivity).load(index.headImg).into(image)

                        name.text = index.userName
                        time.text = TimeFormatter.formatTime(index.createTime.toString())
                        intv.text = index.title

                        for (answer in index.answers) {
                            val view = View.inflate(applicationContext, R.layout.map_info_item_qa_view, null)
                            val nameT = view.findViewById<TextView>(R.id.tv_name)
                            val text = view.findViewById<TextView>(R.id.text_context)

                            nameT.text = index.userName
                            text.text = answer.content

                            layout.addView(view)
                        }
                        dataBinding?.jobInfoQuestion?.viewQuestion?.addView(v)
                    }
                }
            }
        })

        viewModel?.sameLists?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(p0: Observable?, p1: Int) {
                // A non-empty page replaces the whole list rather than appending. An empty page
                // keeps the previous list on screen.
                if (viewModel?.sameLists?.get()?.list != null && !viewModel?.sameLists?.get()?.list!!.isEmpty()) {
                    mSameList.clear()
                    mSameList.addAll(viewModel?.sameLists!!.get()!!.list)
                    adpater?.setJobs(mSameList)
                }
                // Restarts paging once the last page has been shown (see mSamePageNumber).
                if (viewModel?.sameLists?.get()?.pages == mSamePageNumber) {
                    mSamePageNumber = 0
                }
                // The section shows only while at least one similar job is held.
                dataBinding?.jobInfoFindJob?.root?.visibility = if (mSameList.isNotEmpty()) View.VISIBLE else View.GONE
            }
        })
    }

    override fun showFastJobs(list: java.util.ArrayList<FastJobData>) {
    }

    fun showApplySuccess() {
    }

    fun showDeviceRequireTip() {

    }

    fun showPhoneConsult() {
    }

    /**
     * Inside with, this is the Boolean isApplyStatus. It is copied into the presenter's job and
     * used to restyle the row button saved in mTextView; isDirectInterview == "1" picks the
     * booking wording.
     */
    override fun showJob(data: JobData) {
        with(data.isApplyStatus) {
            mPostJobPresenter?.infoData?.isApplyStatus = this
            if (mTextView != null) {
                mTextView?.setBackgroundResource(if (this) R.drawable.map_sory_item_but_gray else R.drawable.map_sory_item_but)
            }
            mTextView?.text = if (this) {
                if (data.isDirectInterview == "1") "已预约" else "已报名"
            } else {
                if (data.isDirectInterview == "1") "预约" else "马上报名"
            }
            mTextView?.setTextColor(if (this) Color.parseColor("#999999") else Color.parseColor("#FFA800"))
        }


    }

    private var viewModel: JobDetailViewModel? = null

    fun attachPresenter(presenter: BasePresenter?) {
    }

    var latLng: LatLng? = null

    /**
     * Starts a fresh instance for the given id with the default source page 2, leaving this screen
     * on the back stack.
     */
    fun openJob(id: String) {
        val intent = Intent(this, JobInfoActivity::class.java)
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.extraId, id)
        JobInfoActivity.launch(this, intent)
    }

    override fun getDialogFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    private var map: AMap? = null

    /**
     * Shows the distance to latLng, formatted by StringUtils.formatDistance, after "距离我".
     */
    private fun updateDistance() {
        val distance = DistanceCalculator.calculateDistance(latLng)
        dataBinding?.jobViewInfoMap?.tvKm?.text = "距离我${StringUtils.formatDistance(distance)}"
    }

    /**
     * Called through RxBus for each posted JobData; only the apply button is updated.
     */
    @Subscribe
    fun jobPostEvent(data: JobData) {
        updateApplyButton(data)
    }

    /**
     * Concatenates the five image categories in a fixed order, falling back to the default picture
     * when all are empty. Four categories use !!, so a null one throws. The first image becomes
     * shareImage, which travels with mInfoData into the share paths.
     */
    fun loadImages() {
        val images = ArrayList<String>()
        val imgUrls = viewModel?.info?.get()?.jobInfo?.imgUrls
        if (imgUrls != null) {
            images.addAll(imgUrls!!.canteenSurroundings)
            images.addAll(imgUrls!!.otherItems!!)
            images.addAll(imgUrls!!.outdoorScene!!)
            images.addAll(imgUrls!!.productShow!!)
            images.addAll(imgUrls!!.workEnvrmt!!)

            if (images.isEmpty()) {
                images.add(MapConfig.DefaultPic.INSTANCE.imageUrl)
            }
            mInfoData?.shareImage = images[0]
            dataBinding?.viewBanner?.setImages(images)
                    ?.setImageLoader(GlideImageLoader())
                    ?.setOnBannerListener(object : OnBannerListener {
                        override fun OnBannerClick(position: Int) {
                            if (images.isNotEmpty()) {
                                MaxImagePageActivity.launch(this@JobInfoActivity, images, position)
                            }
                        }
                    })
                    ?.start()
        }
    }

    fun showImageDialog() {
        JobShareDialog.factory.newInstance(0, mInfoData)
                .show(supportFragmentManager, "imgDialog")
    }

    /**
     * Takes the drawing cache of the header view, copies it as RGB_565, and compresses it by
     * quality with the size argument 121072L. The resulting bytes become the mini program share
     * thumbnail.
     */
    private fun compressLayoutImage(): ByteArray {
        val share_content = dataBinding?.viewHead
        share_content?.buildDrawingCache(true)
        val bitmap = share_content?.getDrawingCache(true)

        val data = ImageUtils.compressByQuality2(bitmap?.copy(Bitmap.Config.RGB_565, false), 121072L, true)

        return data
    }

    var mJobData: JobInfoBean? = null
    /**
     * Order matters here: the presenter and view model exist before initRequestJob, and the
     * binding exists before any listener is set. bindViewModelCallbacks runs last.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        showLoading()
        // getInt defaults to 0, but a missing extras bundle throws on !!. launch always puts
        // fromKey.
        fromPage = intent?.extras?.getInt(fromKey,0)!!
        mPostJobPresenter = JobApplyPresenter(this, this)
        if (fromPage == 1) {
            mPostJobPresenter?.isOpenFastSwitch = false
        }
        jobId = intent?.extras?.getString(MapConfig.ExtraKeys.INSTANCE.extraId)
        viewModel = JobDetailViewModel(applicationContext)

        // The job load is requested here, before the layout is inflated and before the callbacks
        // are registered.
        initRequestJob()

        userInfo = MeApplication.getInstance()?.getCurrentUserInfo()

        dataBinding = DataBindingUtil.setContentView(this, R.layout.job_info_frag)

        dataBinding?.viewTitle?.titleView?.setCenterText("岗位详情")
        dataBinding?.viewTitle?.titleView?.setListener(object : ColorScrollTitltView.BackClickListener {
            override fun onBackClick() {
                finish()
            }
        })

        dataBinding?.tvReport?.setOnClickListener {
            // Uses the application context for the login check; the report screen receives jobInfo
            // as a Parcelable.
            if (LoginActivity.startLoginIfNeeded(MeApplication.getInstance())) {
                val intent = Intent(this, ReportActivity::class.java)
                intent.putExtra(ReportActivity.companion.key, mJobData?.jobInfo as Parcelable?)
                startActivity(intent)
            }
        }
        // Requests the next similar-jobs page using the loaded job's coordinates and type.
        dataBinding?.jobInfoFindJob?.textChange?.setOnClickListener {
            mSamePageNumber += 1
            viewModel?.loadJobList(jobId, userInfo?.adCode, mInfoData?.latitude.toString(), mInfoData?.longitude.toString(), mInfoData?.type, mSamePageNumber)
        }

        dataBinding?.jobInfoCompanyView?.viewComRoot?.setOnClickListener { CompanyInfoActivity.launch(this, viewModel?.info?.get()?.jobInfo?.comRecruitId.toString()) }
        dataBinding?.viewBaozhang?.setOnClickListener {
            GuaranteeDialog(this).show()
        }
        // The mini program path carries the current jobId.
        dataBinding?.jobInfoQuestion?.textView16?.setOnClickListener { view ->
            val name = "/pages/job/jobDetails/jobDetails?jobId=${
            viewModel?.info?.get()?.jobInfo?.jobId}&scene=-1@android"
            showMiniProgramDialog(name)
        }
        // Opens the location screen with the job's coordinates, company name and site; null
        // coordinates throw on !!.
        dataBinding?.jobViewInfoMap?.root?.setOnClickListener {
            val data = LocationInfoData()
            data.lat = viewModel?.info?.get()?.jobInfo?.latitude!!
            data.lng = viewModel?.info?.get()?.jobInfo?.longitude!!
            data.name = viewModel?.info?.get()?.jobInfo?.comRecruitName
            data.address = viewModel?.info?.get()?.jobInfo?.site
            LocationInfoActivity.companion.launch(this, data)
        }
        adpater = JobAdapter(MeApplication.getInstance()!!, 0)
        adpater?.setOnJobClickListener(object : JobAdapter.OnJobClickListener() {
            override fun onButtonClick(data: JobData, textView: TextView) {
                mPostJobPresenter?.infoData = data
                mTextView = textView
                // When openFacingIfApplied returns false, the presenter starts the login-checked
                // apply flow instead.
                if (!mPostJobPresenter?.openFacingIfApplied()!!) {
                    mPostJobPresenter?.checkLoginAndApply()
                }
            }

            // The row button is remembered so that showJob can restyle it if an update arrives.
            override fun onItemClick(data: JobData, textView: TextView) {
                mTextView = textView
                mPostJobPresenter?.infoData = data
                openJob(data.jobId)
            }
        })

        val linearLayoutManager = LinearLayoutManager(MeApplication.getInstance())
        dataBinding?.jobInfoFindJob?.listRc?.layoutManager = linearLayoutManager
        dataBinding?.jobInfoFindJob?.listRc?.adapter = adpater
        dataBinding?.jobInfoFindJob?.listRc?.addItemDecoration(ColorDividerDecoration(MeApplication.getInstance(), R.color.whitesmoke, dipLinear, 1))
        // Nested scrolling is turned off so the list scrolls with the page rather than on its own.
        dataBinding?.jobInfoFindJob?.listRc?.isNestedScrollingEnabled = false
        bindViewModelCallbacks()
    }

    // The screen builds its views in onCreate, after BaseActivity's hooks have run.
    override fun initViewModel() {
    }

    override fun initView() {
    }

    override fun observeData() {
    }

    /**
     * Does nothing when jobId is null.
     */
    fun initRequestJob() {
        jobId?.let {
            viewModel?.loadJobInfo(it)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The cast throws if the argument is neither null nor a BasePresenter.
     */
    override fun setPresenter(presenter: Any?) {
        attachPresenter(presenter as BasePresenter?)
    }

    /**
     * The save option opens the image dialog and the share option sends the mini program share.
     */
    fun showShareDialog() {
        val dialog = ShareDialogFragment.newInstance(0, ShareDialogFragment.TYPE_FULL)
        dialog?.setOnItemClickListener(object : ShareDialogFragment.OnItemClickListener {
            override fun onSaveClick() {
                showImageDialog()
            }

            override fun onShareClick() {
                shareJob()
            }
        })
        dialog.show(supportFragmentManager, "shareDialog")
    }

    /**
     * Received through RxBus. Direct jobs open FacingFaceActivity, and other jobs go to the
     * presenter's apply click. A null mInfoData throws on !!.
     */
    @Subscribe
    fun postMeResume(data: PostBean) {
        var hasApply = mInfoData?.isDirect
        if (hasApply!!) {
            FacingFaceActivity.launcher.launch(this, this.mInfoData)
        } else {
            mPostJobPresenter?.onApplyClick()
        }
    }

    /**
     * Captures the header image first; it is sent together with mInfoData and the value 1.
     */
    fun shareJob() {
        val byteArray = compressLayoutImage()
        WxMiniProgramUtils.shareMiniProgram(byteArray, mInfoData, 1)
    }

    /**
     * Sends the collect request for the loaded job and shows the collection status the server
     * returns. On failure nothing changes, so the icon keeps its previous state.
     */
    private fun requestCollect() {
        ApiRepository.getInstance().addCollect(mInfoData?.jobId!!)
                .subscribe(object : BaseObserver<CollectonResponse>() {
                    override fun onSuccess(t: CollectonResponse) {
                        mInfoData?.isLikeJob = t.data.isCollectionStatus
                        setCollectionIcon(t.data.isCollectionStatus)
                    }

                    override fun onFailure(msg: String) {
                    }

                })
    }
}
