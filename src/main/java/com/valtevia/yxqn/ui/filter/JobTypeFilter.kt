/*
 * Builds a bottom-anchored popup for picking job types: a left list of parent categories, a right
 * two-column grid of their children, and a JobTypeView bar showing current picks. Call setup once
 * after construction. It chooses single-select, where each right tap posts a JobInfoTypeBean on
 * RxBus and closes the popup, or multi-select, where picks collect in mSelectItem, are mirrored
 * into MultiSelectAdapter and the bar, and a JobFilterSelect is posted when the bar's button is
 * pressed. Left-list data comes from UserDataManager for full-time and exclusive sources, or from
 * the network for part-time ones, and most selection changes end in updateList.
 */
package com.valtevia.yxqn.ui.filter

import android.content.Context
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.hwangjr.rxbus.RxBus
import com.remair.util.DensityUtil
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.JobInfoTypeBean
import com.valtevia.yxqn.data.bean.JobTypeDataBean
import com.valtevia.yxqn.data.bean.StatusConstant
import com.valtevia.yxqn.data.bean.event.data.JobFilterSelect
import com.valtevia.yxqn.data.bean.response.JobTypeResponse
import com.valtevia.yxqn.data.source.UserDataManager
import com.valtevia.yxqn.ui.adapter.JobTypeAdapter3
import com.valtevia.yxqn.ui.adapter.JobTypeFilterAdapter2
import com.valtevia.yxqn.ui.adapter.MultiSelectAdapter
import com.valtevia.yxqn.ui.base.JobMapListFragment
import com.valtevia.yxqn.ui.view.JobTypeView
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration

/**
 * The type Job type filter.
 *
 * @param context the context
 */
class JobTypeFilter(context: Context) {

    companion object

    /**
     * Gets filter popu.
     *
     * @return the filter popu
     */
    val filterPopu: BasePopup?

    //来源
    private var mFromType: Int? = 0

    /**
     * Read by the JobTypeView hope click and passed to setSelectedByString, so it uses the same
     * "-"-separated form that method splits.
     */
    var hopeJob = ""

    /**
     * setRightData fills this adapter in both modes, and its selects list, not mSelectItem, is
     * what the bar's button posts.
     */
    private var mManyRightAdapter = MultiSelectAdapter(context)

    private var listener: JobTypeAdapter3.OnJobTypeSelectedListener? = null

    /**
     * True once a left category has been chosen, or after the exclusive default is shown; while
     * true, updateList does not rebuild the left list from the current picks.
     */
    private var mLeftViewClick = false

    /**
     * This initializer runs before init, which sits at the end of the class, so the assignment
     * made in init is not overwritten with null.
     */
    private var context: Context? = null

    /**
     * Sets up the adapters for list views
     *
     * @param manySelect the many select
     */
    fun setup(manySelect: Boolean, exclusive: Boolean = false, fromType: Int = JobMapListFragment.FULL_JOB) {
        // Stored first because loadByFromType, updateVisibility and updateList all branch on it.
        mFromType = fromType
        this.manySelect = manySelect
        initLeftListener()
        // Only one right adapter is attached, so only its listener is wired.
        if (manySelect) {
            initManyRightListener()
            viewLisRight?.adapter = mManyRightAdapter
        } else {
            // Single-select hides the bar; with manySelect false, updateList also keeps it GONE.
            mJobType?.visibility = View.GONE
            initRightListener()
            viewLisRight?.adapter = mRightAdapter
        }
        // For part-time sources this returns before data arrives; the left adapter is filled later
        // from the network callback.
        loadByFromType(exclusive)
        viewListLeft?.adapter = mLeftAdapter
        updateVisibility()
        // Runs after updateVisibility, so the bar's final visibility comes from updateList unless
        // it takes the exclusive early return.
        updateList(mSelectItem)
    }

    /**
     * 默认从自己拥有的数据中选择
     */
    private fun loadByFromType(exclusive: Boolean) {
        // EXCLUSIVE also matches the first branch, so for it the left list comes from
        // jobTypeBeanData or allJobTypeData depending on exclusive.
        when (mFromType) {
            JobMapListFragment.FULL_JOB,
            JobMapListFragment.EXCLUSIVE -> {
                setLeftList(if (exclusive)
                    UserDataManager
                            .getInstance().jobTypeBeanData
                else
                    UserDataManager.getInstance().allJobTypeData)
            }
            JobMapListFragment.PART_JOB,
            JobMapListFragment.OFFLINE_PART_JOB,
            JobMapListFragment.ONLINE_PART_JOB -> {
                requestJobTypes()
            }
            JobMapListFragment.EXCLUSIVE -> {
                mJobType?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When user types special hope job, just pass it in.
     *
     * @param hope the hope
     */
    fun setHopeVisible(hope: String) {
        this.hopeJob = hope
        // The bar's hope entry is shown only for a non-empty hope string.
        mJobType?.setHopeVisible(!TextUtils.isEmpty(hopeJob))
    }

    /**
     * Set only by setup; picks the right adapter and listener and whether updateList shows the
     * bar.
     */
    private var manySelect = false

    /**
     * Has select boolean.
     *
     * @return the boolean
     */
    fun hasSelection() = hasSelect()

    fun hasSelect(): Boolean {
        // -1 means nothing picked; set by the single-select right listener, setSelectId and reset.
        return mSelectId != -1
    }

    //左边分类的父级名称
    private var parentName: String = ""

    /**
     * Gets parent name.
     *
     * @return the parent name
     */
    fun getParentName(): String {
        return parentName
    }

    /**
     * Sets parent name.
     *
     * @param parentName the parent name
     */
    fun setParentName(parentName: String) {
        this.parentName = parentName
    }

    //左边分类的父级ID
    private var parentId: Int = 0

    /**
     * Gets parent id.
     *
     * @return the parent id
     */
    fun getParentId(): Int {
        return parentId
    }

    /**
     * Sets parent id.
     *
     * @param parentId the parent id
     */
    fun setParentId(parentId: Int) {
        this.parentId = parentId
    }

    /**
     * Shows the popup.
     *
     * @param anchor the anchor
     */
    fun showPopup(anchor: View) = show(anchor)

    /** The map filter bar's name for a single-select setup with the default type. */
    fun initPopup(manySelect: Boolean, exclusive: Boolean) = setup(manySelect, exclusive)

    fun show(anchor: View) {
        // Anchored to the bottom of the anchor's window with a 10-pixel vertical offset.
        filterPopu?.showAtLocation(anchor, Gravity.BOTTOM, 0, 10)
    }

    /**
     * Select job type.
     *
     * @param data the data
     */
    fun selectJobType(data: JobInfoTypeBean) {
        // Posted before dismissing, so subscribers get the pick even if dismissal triggers other
        // handlers.
        RxBus.get().post(data)
        filterPopu?.dismiss()
    }

    /**
     *
     * 更新右边分类数据
     *
     * @param datas     最新数据
     * @param selectId  选中的ID
     *
     */
    fun setRightData(datas: List<JobTypeResponse.DataBean>, selectId: Int = 0) {

        // The list must be an ArrayList at runtime, or this cast throws ClassCastException.
        val data = datas as ArrayList<JobTypeResponse.DataBean>
        mManyRightAdapter.setItems(data)

        when (manySelect) {

            false -> {
                // A selectId of 0 keeps the adapter's current selection instead of overwriting it.
                if (selectId != 0) {
                    mRightAdapter.selectId = selectId
                }
                mRightAdapter.setList(data)
            }
            else -> {}
        }
    }

    /**
     * Init filter list.
     */
    private fun initViews() {
        // Safe casts leave these fields null if the layout lacks a view, and every later use goes
        // through ?.
        viewListLeft = filterPopu?.findViewById(R.id.view_job_left) as? RecyclerView
        viewLisRight = filterPopu?.findViewById(R.id.view_job_right) as? RecyclerView
        mJobType = filterPopu?.findViewById(R.id.view_type) as? JobTypeView

        viewListLeft?.layoutManager = LinearLayoutManager(context) as RecyclerView.LayoutManager?
        viewListLeft?.addItemDecoration(DividerItemDecoration(context, R.color.whitesmoke, dipLinear, 1))

        // Children show in two columns with 11dp spacing converted to pixels.
        viewLisRight?.layoutManager = GridLayoutManager(context, 2)
        val space = DensityUtil.dp2px(11f)
        viewLisRight?.addItemDecoration(GridSpacingItemDecoration(2, space, true))

        mJobType?.setListener(
                object : JobTypeView.JobTypeListener {
                    override fun onHopeClick() {
                        // Replaces the picks with the hope string's types; with an empty hopeJob,
                        // setSelectedByString does nothing, so the picks are only cleared.
                        mSelectItem.clear()
                        setSelectedByString(hopeJob)
                    }

                    override fun onDataSelected(data: JobTypeResponse.DataBean) {
                        // A chip removed from the bar is taken out of mSelectItem, then pushed
                        // back into the grid so its check mark clears.
                        removeSelectItem(data.jobTypeId)
                        //更新右边数据
                        mManyRightAdapter.setSelects(mSelectItem)
                        //刷新界面
                        updateVisibility()
                        updateList(mSelectItem)
                    }

                    override fun onButtonClick() {
                        // Sends the multi-select adapter's picks; isExclusive is true only when
                        // the source is EXCLUSIVE.
                        filterPopu?.dismiss()
                        val select = JobFilterSelect()
                        select.isExclusive = mFromType != null && mFromType == JobMapListFragment.EXCLUSIVE
                        select.selects = mManyRightAdapter.selects
                        RxBus.get().post(select)
                    }
                }
        )
    }

    private fun removeSelectItem(id: Int) {
        // Removes only the first bean with that id; the break also stops iteration right after the
        // removal, avoiding ConcurrentModificationException.
        for (bean in mSelectItem) {
            if (bean.jobTypeId == id) {
                mSelectItem.remove(bean)
                break
            }
        }
    }

    /**
     * Declared before init, so it already holds 1dp in pixels when initViews uses it for the left
     * divider.
     */
    private val dipLinear = DensityUtil.dp2px(1f)

    /**
     * Switches whether a single-select pick puts the parsed code or the jobTypeId into
     * JobInfoTypeBean.jobTypeId.
     */
    private var isWorkPage = false

    /**
     * Is work page mode boolean.
     *
     * @return the boolean
     */
    fun isWorkPageMode() = isWorkPage

    /**
     * Sets work page.
     *
     * @param workPage the work page
     */
    fun setWorkPage(workPage: Boolean) {
        isWorkPage = workPage
    }

    private var viewListLeft: RecyclerView? = null
    private var viewLisRight: RecyclerView? = null

    /**
     * Gets right view.
     *
     * @return the right view
     */
    fun getRightView(): RecyclerView? {
        return viewLisRight
    }

    private var view: View? = null

    private var mJobType: JobTypeView? = null

    /**
     * Sets select id.
     *
     * @param mSelectId the mselect id
     */
    fun setSelectId(mSelectId: Int) {
        this.mSelectId = mSelectId
    }

    private var mRightAdapter = JobTypeAdapter3(context)

    private var mLeftAdapter = JobTypeFilterAdapter2(context)

    /**
     * The multi-select picks shared by the bar, the grid and updateList; setSelectedByString
     * replaces it with a new list.
     */
    private var mSelectItem = ArrayList<JobTypeResponse.DataBean>()

    /**
     * Sets left view click.
     *
     * @param clicked the clicked
     */
    fun setLeftViewClick(clicked: Boolean) {
        this.mLeftViewClick = clicked
    }

    private var mSelectId = -1

    /**
     * Gets job type view.
     *
     * @return the job type view
     */
    fun getJobTypeView(): JobTypeView? {
        return mJobType
    }


    /**
     * Gets multi select adapter.
     *
     * @return the multi select adapter
     */
    fun getMultiSelectAdapter(): MultiSelectAdapter {
        return mManyRightAdapter
    }

    /**
     * Sets selected by string.
     *
     * @param selectStr the select str
     */
    fun setSelectedByString(selectStr: String) {
        if (!TextUtils.isEmpty(selectStr)) {
            mLeftViewClick = false
            // For example "a-b" splits into ["a", "b"], and UserDataManager maps those strings to
            // the picked beans.
            val string = selectStr.split("-")
            mSelectItem = UserDataManager.getInstance().filterJobTypes(string)
            // mLeftViewClick was cleared just above, so updateList rebuilds the left list from
            // these picks.
            updateList(mSelectItem)
        }
    }

    /**
     * Reset.
     */
    fun reset() {
        mSelectItem.clear()
        // Back to -1, so hasSelect turns false, and the empty hope string hides the bar's hope
        // entry.
        mSelectId = -1
        hopeJob = ""
        updateList(mSelectItem)
        setHopeVisible(hopeJob)
    }

    /**
     * Init left listener.
     */
    private fun initLeftListener() {
        mLeftAdapter.setListener(
                object : JobTypeFilterAdapter2.FilterSelectListener {
                    override fun onSelect(data: JobTypeResponse.DataBean, position: Int) {
                        // Marks the left list as user-driven, so updateList stops replacing it.
                        mLeftViewClick = true
                        val beans = JobInfoTypeBean()
                        // A jobTypeId of -1 is the "all positions" entry; any other entry opens
                        // its children on the right.
                        if (data.jobTypeId != -1) {

                            parentName = data.name
                            if (!TextUtils.isEmpty(data.code)) {
                                // The parent id is kept only when code is non-empty, so an empty
                                // code leaves the previous parentId; a non-numeric code throws
                                // NumberFormatException.
                                parentId = Integer.parseInt(data.code)
                            }
                            setRightData(data.child)
                            val rightView = getRightView()

                            if (rightView != null) {
                                rightView.visibility = View.VISIBLE
                            }

                        } else {
                            //选中全部职位
                            beans.name = "岗位"
                            beans.id = data.jobTypeId
                            // The "all" pick is posted right away with id -1, and the right list
                            // becomes INVISIBLE, keeping its layout space.
                            selectJobType(beans)
                            val rightView = getRightView()

                            if (rightView != null) {
                                rightView.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
        )
    }

    /**
     * Init right listener.
     */
    private fun initRightListener() {
        mRightAdapter.setListener(
                object : JobTypeAdapter3.OnJobTypeSelectedListener {
                    override fun onItemSelected(data: JobTypeResponse.DataBean) {
                        val beans = JobInfoTypeBean()
                        // A -1 child means the whole parent category: the bean gets parentName, id
                        // -1 and the parent id as fatherType.
                        if (data.jobTypeId == -1) {
                            //选中左边的数据
                            beans.name = parentName
                            beans.id = -1
                            beans.fatherType = parentId.toString()
                        } else {
                            // id always comes from the numeric code; only jobTypeId depends on
                            // isWorkPageMode.
                            beans.id = Integer.parseInt(data.code)
                            val id:Int
                            if (isWorkPageMode()) {
                                id = Integer.parseInt(data.code)
                            } else {
                                id = data.jobTypeId
                            }
                            beans.jobTypeId = id
                            val name = data.name
                            beans.name = name
                            beans.fatherType = parentId.toString()
                        }
                        // Picking the whole parent stores -1 here, so hasSelect stays false even
                        // though a pick was posted.
                        mSelectId = beans.id
                        selectJobType(beans)
                    }
                }
        )
    }

    /**
     * Init many right listener.
     */
    private fun initManyRightListener() {
        mManyRightAdapter.setListener(
                object : MultiSelectAdapter.OnMultiSelectListener {
                    override fun onSelect(data: JobTypeResponse.DataBean) {
                        // Appended without a duplicate check; the bar is shown first, then given
                        // the chip, then every view is resynced.
                        mSelectItem.add(data)
                        updateVisibility()
                        getJobTypeView()?.addSelect(data)
                        updateList(mSelectItem)
                    }

                    override fun onDeselect(data: JobTypeResponse.DataBean) {
                        // Removal goes by jobTypeId, so a different bean instance with the same id
                        // still matches.
                        removeSelectItem(data.jobTypeId)
                        updateVisibility()
                        getJobTypeView()?.removeSelect(data)
                        updateList(mSelectItem)
                    }
                }
        )
    }

    /**
     * Gets from type.
     *
     * @return the from type
     */
    fun getFromType() = mFromType

    /**
     * Updates the select list
     *
     * @param selectItem the select item
     */
    private fun updateList(selectItem: ArrayList<JobTypeResponse.DataBean>) {

        // For the exclusive source with no picks, the view falls back to the first category of
        // allJobTypeData as the only left entry.
        if (selectItem.isEmpty()
                && mFromType != null
                && mFromType == JobMapListFragment.EXCLUSIVE) {

            val data = UserDataManager.getInstance().allJobTypeData[0]
            if (data.child != null) {
                val beans = ArrayList<JobTypeResponse.DataBean>()

                beans.add(data)

                val subList = data.child
                setRightData(subList)
                // Both the grid and the bar drop their selections, and setting mLeftViewClick
                // keeps the next refresh from replacing this one-item left list.
                mManyRightAdapter.clearSelects()
                mJobType?.clearSelects()
                mLeftAdapter.setList(beans)
                mLeftViewClick = true
                // Returning here skips the bar sync and visibility rule below.
                return
            }
        }

        mManyRightAdapter.setSelects(selectItem)
        mJobType?.setJobSelects(selectItem)
        // Overrides updateVisibility: in single-select the bar stays GONE even with picks.
        mJobType?.visibility = if (manySelect) View.VISIBLE else View.GONE

        // Until a left category is tapped, the left list shows the picks themselves and the right
        // shows the first pick's children, e.g. picks [A, B] put A and B on the left and A's
        // children on the right with A's jobTypeId selected.
        if (selectItem.isNotEmpty() && !mLeftViewClick) {
            val bean = selectItem[0]
            if (bean.child != null) {
                mLeftAdapter.setList(selectItem)
                val beans = bean.child
                if (!beans.isEmpty()) {
                    setRightData(beans, bean.jobTypeId)
                }
            }
        }
    }

    /**
     * Updates visibility of top jobtypeview
     */
    fun updateVisibility() {
        // The exclusive source always shows the bar; other sources show it only while mSelectItem
        // has entries.
        if (mFromType != null && mFromType == JobMapListFragment.EXCLUSIVE) {
            mJobType?.visibility = View.VISIBLE
        } else {
            mJobType?.visibility = if (mSelectItem.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun requestJobTypes() {
        var jobType: String? = null
        if (mFromType != null) {
            // ONLINE_PART_JOB sends ptType[0], OFFLINE_PART_JOB sends ptType[1], and PART_JOB
            // sends no type.
            if (mFromType != JobMapListFragment.PART_JOB) {
                jobType = if (mFromType != null && mFromType == JobMapListFragment.ONLINE_PART_JOB)
                    StatusConstant.ptType[0]
                else
                    StatusConstant.ptType[1]
            } else {
                // After this, getFromType returns null and the EXCLUSIVE checks elsewhere all
                // fail.
                mFromType = null
            }

        }

        ApiRepository.getInstance().getJobTypeList(StatusConstant.jobTypes[1], jobType)
                .subscribe(object : BaseObserver<JobTypeResponse>() {
                    override fun onSuccess(response: JobTypeResponse) {
                        val arrayList = response.data as ArrayList<JobTypeResponse.DataBean>
                        val size = arrayList.size
                        for (i in 0 until size) {
                            val bean = arrayList[i]
                            val data = JobTypeDataBean()

                            data.child = bean.child
                            // Each category's child list, as held by data, gets a blank DataBean
                            // at the front.
                            data.child?.add(0, JobTypeResponse.DataBean())
                            data.name = bean.name
                            data.id = bean.code
                        }

                        // For PART_JOB the null source differs from ONLINE_PART_JOB, so it and
                        // OFFLINE_PART_JOB get a blank leading entry in the left list and
                        // ONLINE_PART_JOB does not.
                        if (getFromType() != JobMapListFragment.ONLINE_PART_JOB) {
                            arrayList.add(0, JobTypeResponse.DataBean())
                        }

                        setLeftList(arrayList)
                    }

                    // On failure the left list keeps whatever it held before.
                    override fun onFailure(msg: String) {

                    }
                })
    }

    private fun setLeftList(list: List<JobTypeResponse.DataBean>) {
        mLeftAdapter.setList(list)
    }


    /**
     * Runs after every property initializer above it, so context, dipLinear and the adapters exist
     * before the popup is built and initViews looks up its views.
     */
    init {
        this.context = context
        filterPopu = BasePopup.Builder()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

                .setContentView(R.layout.map_job_filter_view)
                .setOutsideTouchable(true)
                .setContext(context)
                .build()

        initViews()
    }

}
