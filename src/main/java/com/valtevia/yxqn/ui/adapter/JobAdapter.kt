/*
 * Shows a list of job records in a RecyclerView, one data-bound post_job_base_view row per job.
 * The caller builds the adapter with a context and an item type, hands it a list through setJobs,
 * and can register an OnJobClickListener. onCreateViewHolder inflates the binding and attaches it
 * to a JobViewHolder. onBindViewHolder then passes each JobData to JobViewHolder.bind, which fills
 * text, colours, visibility, margins, the logo image and tag views from the job and the adapter's
 * fixed item type. Because the item type belongs to the adapter, every row of one adapter takes
 * the same type branches, and only the job data varies between rows.
 */
package com.valtevia.yxqn.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.amap.api.maps.model.LatLng
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.remair.util.DensityUtil
import com.remair.util.StringUtils
import com.remair.util.TimeFormatter
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.data.bean.StatusConstant
import com.valtevia.yxqn.databinding.PostJobBaseViewBinding
import com.valtevia.yxqn.ui.map.DistanceCalculator
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * 岗位适配器 <br></br>
 */
@SuppressLint("SetTextI18n")
class JobAdapter() : RecyclerView.Adapter<JobAdapter.JobViewHolder>() {

    /**
     * 数据集合
     */
    private var list: ArrayList<JobData>? = null

    /**
     * item监听
     */
    private var listener: OnJobClickListener? = null

    /**
     * 上下文
     */
    private var context: Context? = null

    /**
     * Fixed for the adapter's lifetime. bind compares it with 0 to 5 to choose which views show,
     * which text the status line gets and whether the logo is hidden.
     */
    private var mItemType: Int = 0
    private var size: Int = 0
    private var layoutInflater: LayoutInflater? = null

    /**
     * This is the constructor callers need: it supplies the context that inflation, drawable
     * lookup and Glide loading read later, and the item type that bind branches on.
     */
    constructor(context: Context, mItemType: Int) : this() {
        this.context = context
        this.mItemType = mItemType
        size = UIUtil.dip2px(context, 60.0)
        layoutInflater = LayoutInflater.from(context)
    }

    /** 获取MarginLayoutParams  */
    private fun getMarginLayoutParams(view: View): ViewGroup.MarginLayoutParams {
        // The cast throws ClassCastException if the view's parent layout does not give it
        // margin-capable params; the returned object is the view's own params, so setting margins
        // on it changes the view directly.
        return view.getLayoutParams() as ViewGroup.MarginLayoutParams
    }

    /**
     * Used only for item type 5, where the logo container is gone: it gives the tag row, price and
     * welfare text a 20dp left margin so they are not flush with the edge.
     */
    private fun setTagMargins(binding: PostJobBaseViewBinding) {
        val getTagMainLayout = binding.tvTagMain
        val params = getMarginLayoutParams(getTagMainLayout)
        params.setMargins(DensityUtil.dp2px(20f), 0, 0, 0)

        val getFristLineLayout = binding.tvPrice
        val params1 = getMarginLayoutParams(getFristLineLayout)
        params1.setMargins(DensityUtil.dp2px(20f), 0, 0, 0)

        val getSecondLineLayout = binding.tvContent
        val params2 = getMarginLayoutParams(getSecondLineLayout)
        params2.setMargins(DensityUtil.dp2px(20f), 0, 0, 0)


    }

    /**
     * Applies the same 20dp left margin to the status text once the red dot before it is hidden;
     * JobViewHolder restores the original margin when the dot is shown again.
     */
    private fun setMsgRedInfoMargin(binding: PostJobBaseViewBinding) {
        val layout = binding.tvMsgRedInfo
        val params = getMarginLayoutParams(layout)
        params.setMargins(DensityUtil.dp2px(20f), 0, 0, 0)
    }

    override fun getItemCount(): Int {
        // Returning 0 while no list is set means onBindViewHolder is never called in that state,
        // so its non-null assertion on the list does not fail.
        return list?.size ?: 0
    }

    /**
     * 用斜杠拼接
     */
    fun joinWithSlash(ss: Array<String>?): String {
        // Null and an empty array both give "". For example, ["a","b","c"] gives "a/b/c", because
        // the slash is appended after every element except the last.
        if (ss == null) {
            return ""
        } else {
            val buffer = StringBuffer()
            var i = 0
            val length = ss.size
            while (i < length) {
                buffer.append(ss[i])
                if (i != ss.size - 1) {
                    buffer.append("/")
                }
                i++
            }
            return buffer.toString()
        }
    }

    /**
     * 设置查看和收藏可见性
     *
     * @param status 可见性状态
     */
    fun setStatusVisibility(binding: PostJobBaseViewBinding, status: Boolean) {
        // Shows or hides the red dot, status text, time and status container together; bind calls
        // it with true only for item types 3 and 4.
        binding.tvRedDot.visibility = if (status) View.VISIBLE else View.GONE
        binding.tvMsgRedInfo.visibility = if (status) View.VISIBLE else View.GONE
        binding.tvTime.visibility = if (status) View.VISIBLE else View.GONE
        binding.statusView.setVisibility(if (status) View.VISIBLE else View.GONE)
    }

    fun setOnJobClickListener(listener: OnJobClickListener?) {
        this.listener = listener
    }

    /**
     * 绑定岗位到视图
     *
     * @param holder 岗位Holder
     */
    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        // holder.bind returns early on a null job, but the list itself must be set, which
        // getItemCount guarantees whenever this runs.
        holder.bind(list?.get(position)!!)
    }

    /**
     * 更新数据
     *
     * @param list 新的数据
     */
    fun setJobs(list: ArrayList<JobData>) {
        // Keeps a reference to the caller's list instead of a copy, so later changes the caller
        // makes to it appear after the next refresh, and clear() empties the caller's list too.
        this.list = list
        notifyDataSetChanged()
    }


    /**
     * 生成Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the root's layout params are built for it.
        val ingBinding = DataBindingUtil.inflate<PostJobBaseViewBinding>(
            LayoutInflater.from(context), R.layout.post_job_base_view,
            parent, false
        )
        val holder = JobViewHolder(ingBinding.getRoot())
        // Must come before any bind call, because bind asserts the binding is non-null and
        // setBinding also records the status text's starting margin.
        holder.setBinding(ingBinding)
        return holder
    }


    // ---------------------------------------------------------------------------------------------
    // ------------------------------------------ ViewHolder ---------------------------------------
    // ---------------------------------------------------------------------------------------------
    inner class JobViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
        private var binding: PostJobBaseViewBinding? = null
        /**
         * Original left margin of the status text from the inflated layout, kept so a recycled row
         * can undo the 20dp margin set by setMsgRedInfoMargin.
         */
        private var msgRedInfoLeftMargin = 0

        fun getBinding(): PostJobBaseViewBinding? {
            return binding
        }

        fun setBinding(binding: PostJobBaseViewBinding) {
            this.binding = binding
            msgRedInfoLeftMargin = getMarginLayoutParams(binding.tvMsgRedInfo).leftMargin
        }

        /**
         * 绑定到视图
         *
         * @param data 岗位
         */
        fun bind(data: JobData?) {
            if (data == null) {
                return
            }
            // Item types 3 and 4 show a status line with the company name, a time and the red dot;
            // all other types hide those four views.
            if (getItemType() == 3 || getItemType() == 4) {
                setStatusVisibility(binding!!, true)
                // If the view status equals the first entry of StatusConstant.messageUnread, the
                // dot is hidden and the text shifts to 20dp; otherwise the dot shows and the
                // stored margin is put back, so a recycled row never keeps the other state.
                if (data.viewStatus == StatusConstant.messageUnread[0]) {
                    binding?.tvRedDot?.setVisibility(View.GONE)
                    setMsgRedInfoMargin(binding!!);
                } else {
                    binding?.tvRedDot?.setVisibility(View.VISIBLE)
                    getMarginLayoutParams(binding!!.tvMsgRedInfo).leftMargin = msgRedInfoLeftMargin

                }
                if (getItemType() == 3) {
                    binding?.tvMsgRedInfo?.setText(data.comRecruitName + "查看了我")

                } else {
                    binding?.tvMsgRedInfo?.setText(data.comRecruitName + "收藏了我")
                }


                // An empty time clears the text so a recycled row does not show the previous job's
                // time.
                if (!TextUtils.isEmpty(data.lookOrCollectTime)) {
                    binding?.tvTime?.setText(
                        TimeFormatter.formatTime(
                            data.lookOrCollectTime,
                            "yyyy-MM-dd HH:mm"
                        )
                    )
                } else {
                    binding?.tvTime?.setText("")
                }
            } else {
                setStatusVisibility(binding!!, false)
            }


            // For an applied job the button gets a grey background, text colour #999999 and
            // past-tense text; otherwise the active background and #FFA800. When isDirectInterview
            // is "1" the words become the appointment variants, so an applied direct-interview job
            // reads "已预约".
            val mIsFlag = data.isApplyStatus
            // 适配点击效果
            binding?.tvBut?.setBackgroundResource(if (mIsFlag) R.drawable.map_sory_item_but_gray else R.drawable.map_sory_item_but)
            // 适配文字
            binding?.tvBut?.setText(
                if (mIsFlag)
                    if (data.isDirectInterview == "1") "已预约" else "已报名"
                else {
                    if (data.isDirectInterview == "1") "预约" else "报名"
                }
            )

            binding?.tvBut?.setTextColor(if (mIsFlag) Color.parseColor("#999999") else Color.parseColor("#FFA800"))
            binding?.tvBut?.setVisibility(if (getItemType() == 2) View.INVISIBLE else View.VISIBLE)
            val isNormalType = getItemType() == 0 || getItemType() == 3 || getItemType() == 4 || getItemType() == 5
            // This later assignment sets the button's final visibility: visible for item types 0,
            // 3, 4 and 5 and invisible, keeping its space, for all others.
            binding?.tvBut?.setVisibility(if (isNormalType) View.VISIBLE else View.INVISIBLE)
            run {
                binding?.tvApplyState?.setVisibility(if (getItemType() == 1) View.VISIBLE else View.INVISIBLE)
                binding?.tvDistance?.setVisibility(if (isNormalType) View.VISIBLE else View.INVISIBLE)
                binding?.tvPayTime?.setVisibility(if (!TextUtils.isEmpty(data.partTimePayTime)) View.VISIBLE else View.GONE)
                binding?.tvPayTime?.setText(data.partTimePayTime)
                binding?.tvApplyState?.setText(data.applyState)
                // The row click hides the red dot and shifts the status text before calling the
                // listener. The listener is read at click time, so one registered after binding
                // still receives clicks.
                binding?.getRoot()?.setOnClickListener { v ->
                    binding?.tvRedDot?.setVisibility(View.GONE);
                    setMsgRedInfoMargin(binding!!);
                    if (getListener() != null)
                        getListener()?.onItemClick(data, binding?.tvBut!!)
                }
                binding?.tvBut?.setOnClickListener { v ->
                    if (getListener() != null)
                        getListener()?.onButtonClick(data, binding?.tvBut!!)
                }
                binding?.tvTitle?.setText(data.title)
                // This decides the distance view's final visibility, replacing the type-based
                // setting above: a latitude of 0 or less hides it. Otherwise the job's coordinates
                // go to DistanceCalculator and the formatted result follows the area name.
                if (data.latitude <= 0) {
                    binding?.tvDistance?.setVisibility(View.GONE)
                    binding?.tvDistance?.setText(data.area + " 0米")
                } else {
                    binding?.tvDistance?.setVisibility(View.VISIBLE)
                    val distance = DistanceCalculator.calculateDistance(
                        LatLng(
                            data.latitude,
                            data.longitude
                        )
                    )
                    binding?.tvDistance?.setText(data.area + " " + StringUtils.formatDistance(distance))
                }

                run {
                    // For type 5 the logo container is removed and the margins of the text beside
                    // it are widened to make up for it.
                    binding?.rlLogo?.setVisibility(if (getItemType() == 5) View.GONE else View.VISIBLE)
                    if (getItemType() == 5) {
                        setTagMargins(binding!!);
                    }
                    binding?.tvContent?.setText(joinWithSlash(data.postWelfare))// 福利待遇以斜杠分隔
                    // recruitType "21" shows partTimeWage as given; any other value builds a
                    // monthly range, so wagesMin 3000 and wagesMax 5000 give "3000-5000元/月".
                    binding?.tvPrice?.setText(
                        if (data.recruitType == "21") data.partTimeWage else data.wagesMin.toString() + "-" + data.wagesMax.toString() + "元/月"
                    )

                    // An empty company name makes the view invisible rather than gone, so the row
                    // keeps its layout height.
                    if (TextUtils.isEmpty(data.comRecruitName)) {
                        binding?.tvCompanyName?.setVisibility(View.INVISIBLE)
                    } else {
                        binding?.tvCompanyName?.setVisibility(View.VISIBLE)
                    }

                    binding?.tvCompanyName?.setText(data.comRecruitName)
                    binding?.tvDirectInterview?.visibility = if (data.isDirectInterview == "1") View.VISIBLE else View.GONE
                    binding?.ivRecommend?.visibility = if (data.authRecommendFlag == "21") View.VISIBLE else View.GONE
                    if (data.isVipUser) {
                        // setCompoundDrawables draws each drawable with its own bounds, so bounds
                        // are set to the minimum size first; without them the icons would have
                        // zero size.
                        val drawable = context?.resources?.getDrawable(R.drawable.img_home_msg_vip)!!
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        val arrowDrawable = context?.resources?.getDrawable(R.drawable.vip_jt)!!
                        arrowDrawable.setBounds(0, 0, arrowDrawable.minimumWidth, arrowDrawable.minimumHeight)
                        binding?.tvCompanyName?.setCompoundDrawables(drawable, null, arrowDrawable, null)
                        binding?.tvCompanyName?.setBackgroundColor(Color.parseColor("#FFF6E7"))
                        binding?.tvCompanyName?.setTextColor(Color.parseColor("#FF4B28"))
                    } else {
                        val drawable = context?.resources?.getDrawable(R.drawable.icon_arrows_bigg)!!
                        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        binding?.tvCompanyName?.setCompoundDrawables(null, null, drawable, null)
                        binding?.tvCompanyName?.setBackgroundColor(Color.parseColor("#F5F5F5"))
                        binding?.tvCompanyName?.setTextColor(Color.parseColor("#999999"))
                    }
                    // Rounds the logo's corners with a 10-pixel radius; Glide.with uses the
                    // adapter's context, which must be non-null here.
                    var requestOptions = RequestOptions.bitmapTransform(
                        RoundedCorners(
                            10
                        )
                    )

                    Glide.with(getContext()!!)
                        .load(data.companyLogo)
                        .apply(requestOptions)
                        .into(binding?.ivLogo!!)

                    // All four tag views are reset first so a recycled row does not keep tags from
                    // an earlier job.
                    binding?.tvTag11?.visibility = View.GONE
                    binding?.tvTag10?.visibility = View.GONE
                    binding?.tvTag12?.visibility = View.GONE
                    binding?.tvTag13?.visibility = View.GONE
                    if (data.indexTags != null) {
                        // Each recognised code shows its own view and hides the other three, so
                        // only the last recognised code in the list stays visible. For example,
                        // ["10","12"] leaves only tvTag12 showing; unrecognised codes change
                        // nothing.
                        for (i in data.indexTags!!.indices) {
                            when (data.indexTags?.get(i)) {
                                "11" -> {
                                    binding?.tvTag11?.visibility = View.VISIBLE
                                    binding?.tvTag10?.visibility = View.GONE
                                    binding?.tvTag12?.visibility = View.GONE
                                    binding?.tvTag13?.visibility = View.GONE
                                }
                                "10" -> {
                                    binding?.tvTag10?.visibility = View.VISIBLE
                                    binding?.tvTag11?.visibility = View.GONE
                                    binding?.tvTag12?.visibility = View.GONE
                                    binding?.tvTag13?.visibility = View.GONE
                                }
                                "13" -> {
                                    binding?.tvTag13?.visibility = View.VISIBLE
                                    binding?.tvTag12?.visibility = View.GONE
                                    binding?.tvTag11?.visibility = View.GONE
                                    binding?.tvTag10?.visibility = View.GONE
                                }
                                "12" -> {
                                    binding?.tvTag12?.visibility = View.VISIBLE
                                    binding?.tvTag11?.visibility = View.GONE
                                    binding?.tvTag10?.visibility = View.GONE
                                    binding?.tvTag13?.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Both callbacks have empty default bodies, so a subclass overrides only the ones it needs.
     * Each receives the bound job and the row's action button view.
     */
    abstract class OnJobClickListener{
        open fun onButtonClick(data: JobData, textView: TextView) {

        }

        open fun onItemClick(data: JobData, textView: TextView) {

            }
    }

    companion object

    fun getContext(): Context? {
        return context
    }

    fun getListener(): OnJobClickListener? {
        return listener
    }

    fun getItemType(): Int {
        return mItemType
    }

    fun clear() {
        // Empties the same list object passed to setJobs, then redraws so the RecyclerView shows
        // no rows.
        list?.clear()
        notifyDataSetChanged()
    }

}
