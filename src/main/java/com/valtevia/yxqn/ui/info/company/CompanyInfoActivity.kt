/*
 * Shows one company's detail page. onCreate reads the company id from the intent, asks
 * JobDetailViewModel to load it, sets up the layout, job list and click handlers, and registers
 * observers last. When the company info arrives, its observer fills the texts, requests the
 * company's jobs, works out the distance and fills the banner; the jobs observer then fills the
 * list. A tap on a job's button goes through JobApplyPresenter, which reports back through showJob
 * to restyle that row's button. Sharing builds a JobData from the company, then either opens an
 * image dialog or sends a capture of the share layout.
 */
package com.valtevia.yxqn.ui.info.company

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.FragmentManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.remair.util.DensityUtil
import com.remair.util.ImageUtils
import com.remair.util.IntentUtils
import com.remair.util.StringUtils
import com.remair.util.ToastUtils
import com.valtevia.yxqn.R
import com.valtevia.yxqn.contract.BasePresenter
import com.valtevia.yxqn.contract.job.JobApplyPresenter
import com.valtevia.yxqn.contract.job.JobContract
import com.valtevia.yxqn.data.bean.CompanyInfoBean
import com.valtevia.yxqn.data.bean.FastJobData
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.data.bean.LocationInfoData
import com.valtevia.yxqn.databinding.CompanyInfoBinding
import com.valtevia.yxqn.sdk.analytics.UmengTracker
import com.valtevia.yxqn.ui.activity.BaseActivity
import com.valtevia.yxqn.ui.activity.LocationInfoActivity
import com.valtevia.yxqn.ui.activity.MaxImagePageActivity
import com.valtevia.yxqn.ui.adapter.JobAdapter
import com.valtevia.yxqn.ui.dialog.JobShareFragment
import com.valtevia.yxqn.ui.dialog.ShareDialogFragment
import com.valtevia.yxqn.ui.filter.ConfirmDialog
import com.valtevia.yxqn.ui.info.JobInfoActivity
import com.valtevia.yxqn.ui.info.JobDetailViewModel
import com.valtevia.app.ui.login.LoginActivity
import com.valtevia.yxqn.ui.map.DistanceCalculator
import com.valtevia.yxqn.ui.map.MapConfig
import com.valtevia.yxqn.ui.view.ColorScrollTitltView
import com.valtevia.yxqn.ui.view.GlideImageLoader
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration
import com.valtevia.device.util.WxMiniProgramUtils
import com.youth.banner.listener.OnBannerListener

/**
 * The view side of JobContract; JobApplyPresenter calls back into showJob and
 * getDialogFragmentManager.
 */
@SuppressLint("SetTextI18n")
class CompanyInfoActivity : BaseActivity(), JobContract.JobView {

    /**
     * Latest company info, copied in by the companyInfo2 observer; the jobs observer and shareJob
     * read it.
     */
    var mCmPanyInfo: CompanyInfoBean? = null
    private var viewModel: JobDetailViewModel? = null
    var dataBinding: CompanyInfoBinding? = null
    private var mPostJobPresenter: JobApplyPresenter? = null
    /**
     * Button of the job row the user last tapped; showJob restyles it once the apply status comes
     * back.
     */
    private var mTextView: TextView? = null

    /**
     * First banner image URL, set by loadImages; stays empty until the company's image lists
     * arrive.
     */
    private var mShareUrl = ""


    companion object {
        /**
         * The extra key must match the one onCreate reads back.
         */
        fun launch(context: Activity, id: String) {
            val intent = Intent(context, CompanyInfoActivity::class.java)
            intent.putExtra("tag_company_id", id)
            context.startActivity(intent)
        }
    }

    override fun initViewModel() {
    }

    override fun initView() {
    }

    override fun observeData() {
        // Runs on each change of companyInfo2, so each update rebinds the page and asks for the
        // job list again.
        viewModel?.companyInfo2?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                mCmPanyInfo = viewModel?.companyInfo2?.get()
                bindCompanyInfo(mCmPanyInfo)
                viewModel?.loadCompanyJobs(viewModel?.companyInfo2?.get()?.comRecruitId.toString())
                dataBinding?.dialogView?.visibility = View.GONE

                if (!TextUtils.isEmpty(viewModel?.companyInfo2?.get()?.latitude)
                        && !TextUtils.isEmpty(viewModel?.companyInfo2?.get()?.longitude)) {
                    if (viewModel?.companyInfo2?.get()?.latitude!!.toDouble() <= 0) {
                        dataBinding?.mapInfo?.tvKm?.visibility = View.GONE
                    } else {
                        latLng = LatLng(
                                viewModel?.companyInfo2?.get()?.latitude!!.toDouble(),
                                viewModel?.companyInfo2?.get()?.longitude!!.toDouble())
                        refreshDistance()
                    }
                }

                loadImages()

            }
        })

        // Hides the loading indicator shown in onCreate; a null or empty result hides the whole
        // job section.
        viewModel?.companyFinds?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            @SuppressLint("SetTextI18n")
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                hideLoading()
                val items = viewModel?.companyFinds?.get()
                if (items.isNullOrEmpty()) {
                    dataBinding?.jobList?.root?.visibility = View.GONE
                } else {
                    // mSameList is appended to, never cleared, so repeated callbacks pile up
                    // entries.
                    mSameList.addAll(items!!)
                    for (item in items) {
                        // Stamps each job with the company logo; mCmPanyInfo is already set
                        // because the company observer stores it before calling loadCompanyJobs.
                        item.companyLogo = mCmPanyInfo?.companyLogo
                    }
                    adpater?.setJobs(items)
                    dataBinding?.jobList?.root?.visibility = View.VISIBLE
                }
            }
        })

        viewModel?.companyFinds
    }

    private fun refreshDistance() {
        // Measures from the current location to latLng with DistanceCalculator, formats it with
        // StringUtils and adds the "距离我" prefix.
        dataBinding?.mapInfo?.tvKm?.text = "距离我" + StringUtils.formatDistance(DistanceCalculator.calculateDistance(latLng)).toString()
    }


    private var proMptDialog: ConfirmDialog? = null

    var latLng: LatLng? = null
    /**
     * 10dp in pixels, used as a setting for the job list's DividerItemDecoration.
     */
    private var dipLinear = DensityUtil.dp2px(10f)

    private val mSameList = ArrayList<JobData>()
    private var mShareJobData:JobData? = null

    var adpater: JobAdapter? = null


    /**
     * mShareJobData is filled before the dialog opens, because both the save and share handlers
     * read it.
     */
    private fun shareJob() {
        mShareJobData = JobData()
        mShareJobData?.title = mCmPanyInfo?.comName
        mShareJobData?.companyLogo = mCmPanyInfo?.companyLogo
        mShareJobData?.shareImage = mShareUrl
        mShareJobData?.comRecruitId = mCmPanyInfo?.comRecruitId.toString()
        // A missing site is shared as an empty value.
        mShareJobData?.site = mCmPanyInfo?.site ?: ""
        val dialog = ShareDialogFragment.newInstance(0, ShareDialogFragment.TYPE_FULL)
        dialog?.setOnItemClickListener(object : ShareDialogFragment.OnItemClickListener {
            override fun onSaveClick() {
                showImageDialog()
            }

            override fun onShareClick() {
                shareToWxMiniProgram()
            }
        })
        dialog.show(supportFragmentManager, "shareDialog")
    }


    /**
     * Renders shareLayout into its drawing cache, copies it as an immutable RGB_565 bitmap and
     * compresses it with ImageUtils.compressByQuality.
     */
    private fun captureShareImage(): ByteArray {
        val shareBitmap = dataBinding?.shareLayout
        // 截取分享布局的绘制缓存
        shareBitmap?.buildDrawingCache(true)
        val bitmap = shareBitmap?.getDrawingCache(true)?.copy(Bitmap.Config.RGB_565, false)
        return ImageUtils.compressByQuality(bitmap, 121072L, true)
    }


    fun openJob(id: String) {
        val intent = Intent(this@CompanyInfoActivity, JobInfoActivity::class.java)
        // Passes the job id under the key from MapConfig.ExtraKeys; JobInfoActivity.launch starts
        // the screen.
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.extraId, id)
        JobInfoActivity.launch(this@CompanyInfoActivity, intent)
    }

    override fun showFastJobs(list: ArrayList<FastJobData>) {
    }

    /**
     * Returns at once on null. The location text comes from the view model's current value, not
     * from info.
     */
    fun bindCompanyInfo(info: CompanyInfoBean?) {
        if (info == null) return
        dataBinding?.tvCompanyName?.text = info.comName
        if (!TextUtils.isEmpty(info.level)) {
            // A level that is not a number makes toFloat throw.
            dataBinding?.ratingBar?.rating = info.level?.toFloat()?:return
        }
        dataBinding?.mapInfo?.tvLocation?.text = viewModel?.companyInfo2?.get()?.site
        dataBinding?.contentBinding?.rmBrief?.text = info.comBrief

        dataBinding?.jobList?.textChange?.visibility = View.INVISIBLE
        dataBinding?.jobList?.textView13?.text = "在招岗位"

        // The brief's label and text are shown or hidden together, and so are the product intro's
        // below.
        dataBinding?.contentBinding?.tvBriefLabel?.visibility = if (TextUtils.isEmpty(info.comBrief))  View.GONE else  View.VISIBLE
        dataBinding?.contentBinding?.rmBrief?.visibility = if (TextUtils.isEmpty(info.comBrief))  View.GONE else  View.VISIBLE

        dataBinding?.contentBinding?.rmProductIntro?.text = info.productIntro

        dataBinding?.contentBinding?.tvProductLabel?.visibility = if (TextUtils.isEmpty(info.productIntro))  View.GONE else  View.VISIBLE
        dataBinding?.contentBinding?.rmProductIntro?.visibility = if (TextUtils.isEmpty(info.productIntro))  View.GONE else  View.VISIBLE

        // Joins scale, enterprise type and trade type with "|" and skips empty ones: scale "A",
        // empty type, trade "C" gives "A|C"; only trade "C" gives "C".
        val labels = StringBuffer()
        labels.append(info.scaleName ?: "")
        if (!TextUtils.isEmpty(info.enterpriseTypeName))
        {
            if (!TextUtils.isEmpty(info.scaleName)) {
                labels.append("|")
            }
            labels.append(info.enterpriseTypeName)
        }

        if (!TextUtils.isEmpty(info.tradeTypeName))
        {
            if (!TextUtils.isEmpty(info.enterpriseTypeName) || !TextUtils.isEmpty(info.scaleName)) {
                labels.append("|")
            }
            labels.append(info.tradeTypeName)
        }
        dataBinding?.tvCompanyTags?.text = labels.toString()
        // The product block is only ever hidden here, never shown again, so a later bind with text
        // will not bring it back.
        if (TextUtils.isEmpty(info.comBrief) && TextUtils.isEmpty(info.productIntro)) {
            dataBinding?.contentBinding?.llProduct?.visibility = View.GONE
        }

        // Throws if the binding has not been set.
        Glide.with(this).load(info.companyLogo).into(dataBinding?.logoImage!!)
    }

    fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", text)
        // Puts the text on the clipboard as plain text labelled "text", then shows the copied text
        // in a toast.
        clipboard.primaryClip = clip
        ToastUtils.showToast("复制成功 $text")
    }

    /**
     * 用于刷新报名的状态
     */
    override fun showJob(data: JobData) {
        // Writes the new status into the presenter's current job. Applied gives a gray button
        // reading "已预约" when isDirectInterview is "1", else "已报名"; not applied gives an orange
        // "预约" or "报名".
        val hasSingUp = data.isApplyStatus
        mPostJobPresenter?.getInfoData()?.isApplyStatus = hasSingUp
        mTextView?.setBackgroundResource(if (hasSingUp) R.drawable.map_sory_item_but_gray else R.drawable.map_sory_item_but)
        mTextView?.text = if (hasSingUp)
            (if (data.isDirectInterview == "1") "已预约" else "已报名")
        else (if (data.isDirectInterview == "1") "预约" else "报名")
        mTextView?.setTextColor(
                if (hasSingUp) Color.parseColor("#999999") else Color.parseColor("#FFA800"))

    }

    fun attachPresenter(presenter: BasePresenter?) {
    }

    override fun setPresenter(presenter: Any?) {
        attachPresenter(presenter as BasePresenter?)
    }

    fun onEmpty() {
    }

    fun onRetry() {
    }

    fun onDismiss() {
    }

    /**
     * Hands the activity's support FragmentManager to callers of this JobView method.
     */
    override fun getDialogFragmentManager(): FragmentManager {
        return supportFragmentManager
    }

    /**
     * Does nothing if imgUrls is null, and mShareUrl then stays empty. The !! calls throw if any
     * of the four lists is null.
     */
    fun loadImages() {

        val images = ArrayList<String>()
        val imgUrls = viewModel?.companyInfo2?.get()?.imgUrls
        if (imgUrls != null) {
            // Images go in category order: canteen, other, outdoor, product, work environment. The
            // banner index and the full-screen viewer both rely on this order.
            images.addAll(imgUrls.canteenSurroundings)
            images.addAll(imgUrls.otherItems!!)
            images.addAll(imgUrls.outdoorScene!!)
            images.addAll(imgUrls.productShow!!)
            images.addAll(imgUrls.workEnvrmt!!)
            // With no images at all, the default picture from MapConfig is used, so images[0]
            // below always exists.
            if (images.isEmpty()) images.add(MapConfig.DefaultPic.INSTANCE.imageUrl)
            mShareUrl = images[0]
            dataBinding?.banner?.setImages(images)?.setImageLoader(GlideImageLoader())?.setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    MaxImagePageActivity.launch(this@CompanyInfoActivity, images, position)
                }
            })?.start()
        }
    }

    fun showImageDialog() {

        // Shows the JobShareFragment with the data shareJob built, so it must run after shareJob.
        val fragment = JobShareFragment.newInstance(0,mShareJobData)
        fragment.show(supportFragmentManager, "imgDialog")
    }

    fun shareToWxMiniProgram() {
        // Sends the captured layout bytes, the share data and the constant 2 to
        // WxMiniProgramUtils.shareMiniProgram.
        WxMiniProgramUtils.shareMiniProgram(captureShareImage(), mShareJobData, 2)
    }

    /**
     * Order matters: the loading indicator comes before the load, and the presenter exists before
     * the adapter callbacks use it. The observers are attached last, after the binding exists,
     * because their callbacks write into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showLoading()
        mPostJobPresenter = JobApplyPresenter(this, this)
        val id = intent?.extras?.getString("tag_company_id")
        viewModel = JobDetailViewModel(this)
        viewModel?.loadCompanyInfo(id)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.job_info_company_frag, null)

        // Uses the context held by UmengTracker rather than the activity; the !! throws if it is
        // null.
        adpater = JobAdapter(UmengTracker.companion.context!!,0)
        adpater?.setOnJobClickListener(object : JobAdapter.OnJobClickListener() {
            override fun onButtonClick(data: JobData, textView: TextView) {
                mPostJobPresenter?.setInfoData(data)
                mTextView = textView
                // When openFacingIfApplied returns false, checkLoginAndApply runs; the result
                // later arrives in showJob, which restyles mTextView.
                if (!mPostJobPresenter!!.openFacingIfApplied() && mPostJobPresenter != null) {
                    mPostJobPresenter!!.checkLoginAndApply()
                }
            }

            // Stores the row's button and job before opening the detail screen, so a later showJob
            // updates that row.
            override fun onItemClick(data: JobData, textView: TextView) {
                mTextView = textView
                mPostJobPresenter?.setInfoData(data)
                openJob(data.jobId)
            }
        })

        val mLayoutManager = LinearLayoutManager(UmengTracker.companion.context)

        dataBinding?.jobList?.listRc?.layoutManager = mLayoutManager
        dataBinding?.jobList?.listRc?.adapter = adpater
        dataBinding?.jobList?.listRc?.addItemDecoration(DividerItemDecoration(UmengTracker.companion.context, R.color.whitesmoke, dipLinear, 1))

        // Nested scrolling is off so the list scrolls together with the outer page.
        dataBinding?.jobList?.listRc?.isNestedScrollingEnabled = false


        dataBinding?.titleBar?.titleView?.setCenterText("企业详情")

        dataBinding?.titleBar?.titleView?.setListener(object : ColorScrollTitltView.BackClickListener {
            override fun onBackClick() {
                finish()
            }
        })

        dataBinding?.contentBinding?.tvCopyPhone?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                copyToClipboard(dataBinding?.contentBinding?.tvPhone?.text.toString())
            }
        })

        dataBinding?.contentBinding?.tvCopyAddress?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                copyToClipboard(dataBinding?.contentBinding?.tvAddress?.text.toString())
            }
        })

        dataBinding?.contentBinding?.tvDial?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(IntentUtils.dialIntent(dataBinding?.contentBinding?.tvPhone?.text.toString()))
            }
        })

        dataBinding?.shareIcon?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sharing goes ahead only when LoginActivity.startLoginIfNeeded returns true.
                if (LoginActivity.startLoginIfNeeded(this@CompanyInfoActivity)) {
                    shareJob()
                }
            }
        })

        dataBinding?.mapInfo?.title?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val info = LocationInfoData()
                // Coordinates are copied only when both are non-empty; otherwise LocationInfoData
                // keeps its own defaults, while name and address are always set.
                if (!TextUtils.isEmpty(viewModel?.companyInfo2?.get()?.latitude)
                        && !TextUtils.isEmpty(viewModel?.companyInfo2?.get()?.longitude)) {
                    info.lat = viewModel?.companyInfo2?.get()?.latitude!!.toDouble()
                    info.lng = viewModel?.companyInfo2?.get()?.longitude!!.toDouble()
                }
                info.name = viewModel?.companyInfo2?.get()?.comName
                info.address = viewModel?.companyInfo2?.get()?.site
                LocationInfoActivity.companion.launch(this@CompanyInfoActivity, info)
            }

        })

        observeData()
    }
}
