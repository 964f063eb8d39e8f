/*
 * A two-pane job-type picker: a left list of top-level groups, a right list of grouped
 * second-level types, and a JobTypeView strip showing what is chosen. Group data is loaded by
 * applyFromType, either copied from UserDataManager's hopeListsTwo or delivered later through the
 * view model's partList callback, and the same mFatherList reference is handed to both adapters.
 * Every selection path (right-list taps, removals from the strip, addSearchRequest and
 * applySelectedCodes) goes through mSelectItem and keeps the per-group selectCount values in step.
 * Scrolling the right list moves the left highlight, and confirming posts a JobFilterSelect on
 * RxBus before calling listener.onConfirm.
 */
package com.valtevia.yxqn.ui.view

import android.content.Context
import android.databinding.Observable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.hwangjr.rxbus.RxBus
import com.remair.util.DensityUtil
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.bean.event.data.AddSearchRequest
import com.valtevia.yxqn.data.bean.event.data.JobFilterSelect
import com.valtevia.yxqn.data.bean.response.JobTypeResponse.DataBean
import com.valtevia.yxqn.data.source.UserDataManager
import com.valtevia.yxqn.home.JobTypeViewModel
import com.valtevia.yxqn.ui.adapter.JobTypeGroupAdapter
import com.valtevia.yxqn.ui.adapter.SingleSelectAdapter
import com.valtevia.yxqn.ui.base.JobMapListFragment
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration

/**
 * 心仪岗位
 */
class JobSearchFilterView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Built in initView; only the PART_JOB path uses it, and its partList callback then replaces
     * mFatherList.
     */
    private var mViewModel: JobTypeViewModel? = null
    //一级岗位
    private var mFatherList = arrayListOf<DataBean>()
    var viewLisRight: RecyclerView? = null//二级岗位列表
    private var viewListLeft: RecyclerView? = null//一级岗位列表
    private var mRightAdapter: JobTypeGroupAdapter? = null//二级分组岗位列表
    /**
     * The first onScrolled call skips updating the left highlight, so a highlight set by
     * applySelectedCodes is not overwritten by that first callback.
     */
    private var isInit = true//初始位置，用于避免刷新左侧列表的选中位置
    /**
     * One dp converted to pixels, used as the divider thickness in the left list.
     */
    private var dipLinear = DensityUtil.dp2px(1f)

    private val mLeftAdapter = SingleSelectAdapter(context)

    private var mJobType: JobTypeView? = null//心仪岗位

    var mFromType: Int? = 0//从哪里调过来
    /**
     * Selected second-level items; applySelectedCodes replaces the whole list, and onButtonClick
     * posts this same list object in the event.
     */
    private var mSelectItem = arrayListOf<DataBean>()

    var listener: OnFilterListener? = null

    init {
        View.inflate(context, R.layout.map_job_search_view, this)
        initView()
    }

    private fun initView() {
        mViewModel = JobTypeViewModel()
        mRightAdapter = JobTypeGroupAdapter(context)

        viewListLeft = findViewById(R.id.view_job_left)
        viewLisRight = findViewById(R.id.view_job_right)
        mJobType = findViewById(R.id.view_type)

        viewListLeft?.layoutManager = LinearLayoutManager(context)
        viewListLeft?.addItemDecoration(DividerItemDecoration(context,
                R.color.whitesmoke, dipLinear, 1))
        viewListLeft?.adapter = mLeftAdapter

        viewLisRight?.layoutManager = LinearLayoutManager(context)
        viewLisRight?.adapter = mRightAdapter

        mViewModel?.let {
            it.partList?.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    // The `!!` throws if partList holds null when the callback fires; the new
                    // group list is pushed to both adapters.
                    mFatherList = UserDataManager.getInstance().deepCopy(mViewModel?.partList?.get()!!)
                    mRightAdapter?.setList(mFatherList)
                    mLeftAdapter.setItems(mFatherList)
                }
            })
        }
        setupListeners()
    }

    /**
     * 更新一级岗位分组个数
     */
    private fun updateFatherCount(select: Boolean, item: DataBean) {
        // Only the first group whose code equals item.fatherId changes. With no match, nothing
        // changes, e.g. selecting an item with fatherId 3 moves group 3 from 0 to 1.
        for (i in mFatherList) {
            if (i.code == item.fatherId) {
                if (select) {
                    i.selectCount += 1
                } else {
                    i.selectCount -= 1
                }
                break
            }
        }
    }

    private fun updateSelectItem(select: Boolean, item: DataBean, positon: Int) {
        if (select) {
            // Stores the group position on the item so a later removal from the strip can pass it
            // back as position.index.
            item.index = positon
            mSelectItem.add(item)
            mJobType?.addSelect(item)
            updateFatherCount(true, item)
        } else {
            removeSelectItem(item.jobTypeId)
            mJobType?.removeSelect(item)
            updateFatherCount(false, item)
        }
        //左边列表更新选中
        mLeftAdapter.updateSelectIndex(positon)
    }

    /**
     * 重新恢复一级岗位个数
     */
    private fun restoreFatherCounts() {
        // Recounts from scratch: all counts go to zero, then each selected item adds one to its
        // group, e.g. two items with fatherId 5 give group 5 a count of 2.
        mFatherList.forEach { it.selectCount = 0 }
        mSelectItem.forEach { it ->
            mFatherList.forEach { i ->
                if (i.code == it.fatherId) {
                    i.selectCount += 1
                }
            }
        }
    }

    /**
     * 删除选中项
     */
    private fun removeSelectItem(code: Int) {
        for (item in mSelectItem) {
            if (item.jobTypeId == code) {
                // Breaking straight after the removal stops the loop from advancing the iterator
                // of a list it just modified.
                mSelectItem.remove(item)
                break
            }
        }
    }

    private fun setupListeners() {
        mLeftAdapter.setListener(object : SingleSelectAdapter.OnItemSelectListener {
            override fun onItemSelected(data: DataBean, position: Int) {
                // Positions match across lists, so tapping left group 2 brings right group 2 to
                // the top.
                val layoutManager = viewLisRight?.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
        })

        //左侧标记位置
        viewLisRight?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {}

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = viewLisRight?.layoutManager as LinearLayoutManager
                val findFirstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                if (!isInit) {
                    //同步左侧选中
                    mLeftAdapter.updateSelectIndex(findFirstVisibleItemPosition)
                }
                isInit = false

                val leftLayoutManager = viewListLeft?.layoutManager as LinearLayoutManager
                val leftFindFirst = leftLayoutManager.findFirstVisibleItemPosition()
                // Keeps the group at the top of the right list also first on the left.
                if (findFirstVisibleItemPosition != leftFindFirst) {
                    leftLayoutManager.scrollToPositionWithOffset(findFirstVisibleItemPosition, 0)
                }
            }
        })

        // Hands the right adapter the current list reference; applySelectedCodes later passes its
        // replacement through updateSelects.
        mRightAdapter?.setSelects(mSelectItem)
        mRightAdapter?.setOnSelectListener(object : JobTypeGroupAdapter.OnGroupSelectListener {
            override fun onItemSelected(item: DataBean, position: Int) {
                updateSelectItem(true, item, position)
                val layoutManager = viewLisRight?.layoutManager as LinearLayoutManager
                layoutManager.scrollToPositionWithOffset(position, 0)
            }

            override fun onItemUnselected(item: DataBean, position: Int) {
                updateSelectItem(false, item, position)
            }
        })
        mJobType?.setListener(object : JobTypeView.JobTypeListener {
            override fun onDataSelected(position: DataBean) {
                // The item is removed here first, so the removal inside updateSelectItem finds
                // nothing; the strip removal and count decrement still run. notifyDataSetChanged
                // then redraws the right list's marks.
                removeSelectItem(position.jobTypeId)
                updateSelectItem(false, position, position.index)
                mRightAdapter?.notifyDataSetChanged()
            }

            override fun onButtonClick() {
                //发送选中事件
                val select = JobFilterSelect()
                // True only when opened with EXCLUSIVE; FULL_JOB and PART_JOB both send false.
                select.exclusive = (mFromType == JobMapListFragment.EXCLUSIVE)
                select.selects = mSelectItem
                RxBus.get().post(select)
                listener?.onConfirm()
            }

            override fun onHopeClick() {
            }
        })
    }

    /**
     * The argument is compared with jobTypeId, not a list position.
     */
    private fun isSelected(position: Int): Boolean {
        mSelectItem.forEach {
            if (it.jobTypeId == position) {
                return true
            }
        }
        return false
    }

    /**
     * 按来源加载岗位数据
     */
    fun applyFromType(fromType: Int) {
        mFromType = fromType
        // Any other fromType leaves the lists untouched. PART_JOB only starts loadJobTypes, and
        // the lists fill once partList changes.
        when (mFromType) {
            JobMapListFragment.FULL_JOB, JobMapListFragment.EXCLUSIVE -> {
                mFatherList = UserDataManager.getInstance().deepCopy(
                        UserDataManager.getInstance().hopeListsTwo)
                mRightAdapter?.setList(mFatherList)
                mLeftAdapter.setItems(mFatherList)
            }
            JobMapListFragment.PART_JOB -> {
                mViewModel?.loadJobTypes()
            }
        }
    }

    fun addSearchRequest(request: AddSearchRequest) {
        // The `!!` throws if data or its jobTypeId is null; items that are already selected are
        // ignored, so they cannot be added twice.
        if (!isSelected(request.data?.jobTypeId!!)) {
            updateSelectItem(request.isAdd, request.data!!, request.position)
            val layoutManager = viewLisRight?.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(request.position, 0)
            mRightAdapter?.notifyDataSetChanged()
        }
    }

    fun applySelectedCodes(codes: String?, jobType: Int) {
        // Null or empty codes change nothing; "12-34" splits into ["12","34"], which
        // filterJobTypes turns into the new selection for that jobType.
        if (!TextUtils.isEmpty(codes)) {
            val select = codes?.split("-")
            mSelectItem = UserDataManager.getInstance().filterJobTypes(select, jobType)

            //设置右侧选中状态
            mRightAdapter?.updateSelects(mSelectItem)

            //同步已选岗位
            mJobType?.setJobSelects(mSelectItem)

            // Counts must be rebuilt before getLeftSelectIndex reads them and before the left
            // adapter gets the items.
            restoreFatherCounts()
            mLeftAdapter.setSelectIndex(getLeftSelectIndex())
            mLeftAdapter.setItems(mFatherList)
        }
    }

    /**
     * 第一个选中的岗位
     */
    private fun getLeftSelectIndex(): Int {
        // Counts [0,0,2,1] give 2; when nothing is selected the first group, 0, is used.
        val size = mFatherList.size
        for (i in 0 until size) {
            if (mFatherList[i].selectCount > 0) {
                return i
            }
        }
        return 0
    }

    interface OnFilterListener {
        fun onConfirm()
    }

}
