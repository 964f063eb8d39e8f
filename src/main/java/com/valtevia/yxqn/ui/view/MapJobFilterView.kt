/*
 * Builds the filter bar above the job map, with columns for area, job type, sort and a combined
 * filter. Each column opens its own popup. On open, the column's arrow turns and its text is
 * highlighted. On dismiss, the arrow turns back and the highlight stays only if that popup reports
 * a selection. initViews binds the inherited view fields and creates the area popup. It then
 * requests area data, plus job-type data for online part-time jobs, and the results are fed into
 * the popups.
 */
package com.valtevia.yxqn.ui.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.hwangjr.rxbus.RxBus
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.CameraChange
import com.valtevia.yxqn.data.bean.StatusConstant
import com.valtevia.yxqn.data.bean.response.AreasDataResponse
import com.valtevia.yxqn.data.bean.response.JobTypeResponse
import com.valtevia.yxqn.ui.base.JobMapListFragment
import com.valtevia.yxqn.ui.filter.AreaFilterPopup
import com.valtevia.yxqn.ui.filter.FilterPopup
import com.valtevia.yxqn.ui.filter.JobTypeFilter
import com.valtevia.yxqn.ui.filter.JobTypeFilterPopup
import com.valtevia.yxqn.ui.filter.PartFilter

/**
 * Works on view and popup fields inherited from FilterBarView, and chooses its behavior from the
 * inherited partType.
 */
@SuppressLint("ViewConstructor")
class MapJobFilterView(context: Context) : FilterBarView(context) {


    /**
     * Colors only the combined filter column: its text, and the arrow in img3.
     */
    override fun setFilterSelect(isSelect: Boolean) {
        filterText?.setTextColor(if (isSelect) Color.parseColor("#FFA800") else Color.parseColor("#333333"))
        img3?.setImageResource(if (isSelect) R.drawable.img_arrow_d_off else R.drawable.img_arrow_d_no)

    }

    /**
     * Created on the first tap of the filter column and reused for every later tap.
     */
    private var multipleFilterPopu: PartFilter? = null
    /**
     * Set by a failed area request and cleared when the next request starts; the area column
     * checks it to decide whether to ask again.
     */
    private var regionDataFailed = false


    /**
     * Must run before any tap, because every listener and popup used later is created here.
     */
    override fun initViews() {
        View.inflate(context, R.layout.map_job_search_filter_view_two, this)
        //地址
        addressText = findViewById(R.id.tv_address)
        img1=findViewById<ImageView>(R.id.img_icon1)
        //工作
        img2=findViewById<ImageView>(R.id.img_icon2)
        img3=findViewById<ImageView>(R.id.img_icon3)
        img4=findViewById<ImageView>(R.id.img_icon4)
        jobText = findViewById(R.id.tv_job)
        tvSort=findViewById(R.id.tv_sort)
        filterText = findViewById(R.id.tv_filter)
        // Created eagerly so that the area request's success callback already has a popup to fill.
        regionPopu = AreaFilterPopup(context,partType)
        regionPopu?.setPartType(partType)
        // 线上兼职加载二级分类
        if (partType == JobMapListFragment.ONLINE_PART_JOB) {
            // Created before the request is sent, so the setData call in onSuccess reaches a live
            // popup.
            onlineAdapter = JobTypeFilterPopup(context)
            getOnlinePratList()
        }
        // Sent for every partType, even ONLINE_PART_JOB, where the address column is later hidden.
        getRegionData()
        findViewById<View>(R.id.view_one).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                rotateArrow(img1, addressText, true) // 激活箭头动画
                // A failed area request is sent again on the next tap.
                if (regionDataFailed) getRegionData()
                // Re-attached on each tap, before the popup is shown.
                regionPopu?.filterPopu?.popupWindow?.setOnDismissListener {
                    rotateArrow(img1, addressText, false) // 隐藏箭头动画
                    setFilterHighlight(addressText,img1,regionPopu?.hasSelection()!!)
                }
                regionPopu?.showPopup(addressText)
            }
        })
        /**点击工作*/
        findViewById<View>(R.id.view_tow).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                // Posted before the popup opens, for both the online and the other job branches.
                RxBus.get().post(CameraChange())
                rotateArrow(img2, jobText, true)
                if (partType == JobMapListFragment.ONLINE_PART_JOB) {
                    onlineAdapter?.showPopup(filterText)
                    // For ONLINE_PART_JOB the popup is built in initViews. Its dismiss listener is
                    // attached only after show, and again on every tap.
                    onlineAdapter?.filterPopu?.popupWindow?.setOnDismissListener {
                        rotateArrow(img2, jobText, false) // 隐藏箭头动画
                        setFilterHighlight(jobText,img2,onlineAdapter?.hasSelection()!!)
                    }
                } else {
                    // For other part types, the job popup is built and wired once, on the first
                    // tap; later taps only show it again.
                    if (jobFilterPopu == null) {
                        jobFilterPopu = JobTypeFilter(context)
                        jobFilterPopu?.setup(false, true,partType)
                        jobFilterPopu?.filterPopu?.popupWindow?.setOnDismissListener {
                            rotateArrow(img2, jobText, false) // 隐藏箭头动画
                            setFilterHighlight(jobText,img2,jobFilterPopu?.hasSelection()!!)
                        }
                    }
                    jobFilterPopu?.show(filterText)
                }
            }
        })
        /**点击排序*/
        findViewById<View>(R.id.view_sort).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                rotateArrow(img4, tvSort, true) // 激活箭头动画
                // Built lazily with partType; its dismiss listener is attached once, when it is
                // created.
                if(filterPopu==null){
                    filterPopu = FilterPopup(context,partType)
                    filterPopu?.filterPopu?.popupWindow?.setOnDismissListener {
                        rotateArrow(img4, tvSort, false) // 隐藏箭头动画
                        setFilterHighlight(tvSort,img4,filterPopu?.hasActiveFilter()!!)
                    }
                }

                filterPopu?.show(tvSort)
            }
        })
        /**筛选*/
        findViewById<View>(R.id.view_three).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                RxBus.get().post(CameraChange())
                // Built lazily, like the sort popup, but PartFilter takes no partType.
                if (multipleFilterPopu == null) {
                    multipleFilterPopu = PartFilter(context)
                    multipleFilterPopu?.filterPopu?.popupWindow?.setOnDismissListener {
                        rotateArrow(img3, filterText, false) // 隐藏箭头动画
                        setFilterHighlight(filterText,img3,multipleFilterPopu?.hasActiveFilter()!!)
                    }
                }
                multipleFilterPopu?.show(filterText)
                // Unlike the other columns, the arrow is turned after the popup is shown.
                rotateArrow(img3, filterText, true) // 激活箭头动画
            }
        })
        // Runs after every listener is attached. For ONLINE_PART_JOB the whole address column is
        // gone, so its popup can't be opened.
        hideViewOne()
    }


    /**
     *  箭头动画实现
     * @param  imageView  是ImageView
     * @param  textView   是TextView,isRotate,是否选择
     */
    @SuppressLint("ObjectAnimatorBinding")
    private fun rotateArrow(imageView: ImageView?,textView:TextView?, isRotate: Boolean) {
        //设置选中高亮
        setFilterHighlight(textView,imageView,true)
        // Opening turns the arrow from 0° to 180° over 100 ms, and closing reverses it. The
        // highlight above is always switched on, so each dismiss listener calls setFilterHighlight
        // afterwards to turn it off when nothing is chosen.
        if (isRotate) {
            ObjectAnimator.ofFloat(imageView, "rotation", 0f, 180f).apply {
                duration = 100
            }.start()
        } else {
            ObjectAnimator.ofFloat(imageView, "rotation", 180f, 0f).apply {
                duration = 100
            }.start()
        }
    }

    /** 设置文字和箭头的选中状态 */
    private fun setFilterHighlight(textView: TextView?, imageView: ImageView?, isSelect: Boolean) {
        // isSelect chooses both the text color and the arrow drawable, so text and arrow always
        // change together.
        textView?.setTextColor(if (isSelect) Color.parseColor("#FF9900") else Color.parseColor("#333333"))
        imageView?.setImageResource(if (isSelect) R.drawable.img_arrow_d_off else R.drawable.img_arrow_d_no)
    }

    /**
     * Asks for job types with jobTypes[1] and ptType[0]. A failure is ignored, which leaves the
     * online popup without data.
     */
    private fun getOnlinePratList() {
        ApiRepository.getInstance().getJobTypeList(
            StatusConstant.jobTypes[1],
            StatusConstant.ptType[0]
        ).subscribe(object : BaseObserver<JobTypeResponse>() {
            override fun onSuccess(response: JobTypeResponse) {
                // Cast to ArrayList so that a blank entry can be inserted at the front.
                val tempList = response.getData() as ArrayList<JobTypeResponse.DataBean>
                if (tempList.isEmpty() || tempList[0].child.isEmpty()) {
                    return
                }
                // Puts an empty DataBean at the head of the first category's children, so the
                // online popup's first row is a blank entry, the whole category (its parent's code as
                // fatherId, as UserDataManager's blank entries). Skipped when there are no categories
                // or no children.
                tempList[0].child.add(0, JobTypeResponse.DataBean().apply { fatherId = tempList[0].code })
                // Only the children of the first category are shown; any other categories are
                // dropped.
                onlineAdapter?.setData(tempList[0].child)
            }

            override fun onFailure(msg: String) {}
        })
    }

    /** 加载区域（标的物）数据 */
    private fun getRegionData() {
        // Cleared before the request goes out, so only the result of the latest request decides
        // whether the next tap retries.
        regionDataFailed = false
        // A null user info passes a null adCode straight to getAreas.
        val userInfo = MeApplication.getInstance()!!.getCurrentUserInfo()
        ApiRepository.getInstance().getAreas(userInfo?.adCode)
            .subscribe(object : BaseObserver<AreasDataResponse>() {
                override fun onSuccess(response: AreasDataResponse) {
                    // The list returned by the server is changed in place so that its first row is
                    // the entry from createUnlimitedRegion.
                    response.data.add(0, createUnlimitedRegion())
                    regionPopu?.setData(response.data)
                }

                override fun onFailure(msg: String) {
                    regionDataFailed = true
                }
            })
    }

    /**
     * The entry uses adCode "0", unlike the area codes in the server's list.
     */
    private fun createUnlimitedRegion(): AreasDataResponse.Data {
        val unlimited = AreasDataResponse.Data()
        unlimited.fullName = "不限"
        unlimited.adCode = "0"
        return unlimited
    }

    private fun hideViewOne() {
        // Only ONLINE_PART_JOB hides the address column; PART_JOB and OFFLINE_PART_JOB leave it
        // visible.
        if (partType == JobMapListFragment.PART_JOB) {
        } else if (partType == JobMapListFragment.OFFLINE_PART_JOB) {
        } else if (partType == JobMapListFragment.ONLINE_PART_JOB) {
            findViewById<View>(R.id.view_one).setVisibility(View.GONE)
        }

    }
}
