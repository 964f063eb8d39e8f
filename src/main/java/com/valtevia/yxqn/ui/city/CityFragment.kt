/*
 * Shows a city picker that groups the view model's cities into sections, hot cities first and then
 * one section per initial, and hands them to CityGroupAdapter. onCreateView builds the adapter and
 * binding. onActivityCreated attaches a property callback to the view model's citys field and
 * starts the load, and that callback fills the sections. Picking a city stamps it with the from
 * type, posts it on RxBus and closes the activity. The relocate button either starts location at
 * once or first asks the user when the ad code has changed.
 */
package com.valtevia.yxqn.ui.city

import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.hwangjr.rxbus.RxBus
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.bean.CityManyData
import com.valtevia.yxqn.data.bean.LocationBean
import com.valtevia.yxqn.databinding.CityFragBinding
import com.valtevia.yxqn.ui.activity.BaseActivity
import com.valtevia.yxqn.ui.adapter.CityAdapter
import com.valtevia.yxqn.ui.adapter.CityGroupAdapter
import com.valtevia.yxqn.ui.base.BaseFragment
import com.valtevia.yxqn.ui.filter.ConfirmDialog
import com.valtevia.yxqn.ui.map.MapLocationModel
import com.valtevia.yxqn.ui.view.ColorScrollTitltView
import com.valtevia.yxqn.ui.view.WaveSideBar

class CityFragment : BaseFragment() {

    override fun getPageName(): String {
        return "CityFragment"
    }

    companion object {
        /**
         * Stores the from type under "fromKey", the key onCreateView reads back with a default of
         * 0.
         */
        fun newInstance(fromType: Int): CityFragment {
            val fragment = CityFragment()
            val args = Bundle()
            args.putInt("fromKey", fromType)
            fragment.arguments = args
            return fragment
        }
    }

    private var mFromType: Int = 0
    private var proMptDialog: ConfirmDialog? = null

    private var viewModel: CityViewModel? = null
    private var citysCallback: Observable.OnPropertyChangedCallback? = null

    fun setViewModel(viewModel: CityViewModel?) {
        this.viewModel = viewModel
    }

    var dataBinding: CityFragBinding? = null
        private set
    var mCityList: ArrayList<LocationBean> = ArrayList()
    var mHotCityList: ArrayList<LocationBean> = ArrayList()
    /**
     * Sections in display order; a section's index here is the position the side bar scrolls to.
     */
    val mManyCityList: ArrayList<CityManyData> = ArrayList()

    val hotValue = "热门城市"
    // short form of hotValue shown in the side bar
    val hotKey = "热"
    /**
     * Labels of the sections already created, kept in step with mManyCityList so groupCities can
     * tell whether a section exists.
     */
    private val mKeyList: ArrayList<String> = ArrayList()
    private fun initRecyclerView(view: RecyclerView?) {
        view?.layoutManager = LinearLayoutManager(this.context)
    }

    /**
     * Each city joins the section for its initial, and sections are made in order of first
     * appearance: for initials A, B, A the result is A with two cities, then B with one. The inner
     * search relies on mKeyList and mManyCityList holding the same labels.
     */
    private fun groupCities(list: ArrayList<LocationBean>) {
        for (bean in list) {
            if (mKeyList.contains(bean.initial)) {
                for (data in mManyCityList) {
                    if (data.letters == bean.initial) {
                        data.child.add(bean)
                        break
                    }
                }
            } else {
                mKeyList.add(bean.initial)
                val one = CityManyData()
                one.child.add(bean)
                one.letters = bean.initial
                mManyCityList.add(one)
            }
        }
    }

    /**
     * The hot section is labelled hotValue, the label the side bar maps hotKey to.
     */
    private fun addHotCities(list: ArrayList<LocationBean>) {
        mKeyList.add(hotValue)
        val one = CityManyData()
        one.child.addAll(list)
        one.letters = hotValue
        mManyCityList.add(one)
    }

    private fun checkLocationCity() {
        // When the ad code has changed the user is asked before relocating; otherwise location
        // starts and the activity closes at once.
        if (MeApplication.getInstance()?.isAdCodeChanged()!!) {
            showSwitchCityDialog()
        } else {
            MapLocationModel.getInstance().startLocation(activity!!)
            activity?.finish()
        }
    }

    private fun showSwitchCityDialog() {
        val currCity = MeApplication.getInstance()?.getCurrentUserInfo()?.locationCity
        val title = "当前定位城市为" + currCity + "是否切换至" + currCity
        // The dialog is built once and reused, so its title keeps the city read on the first call.
        if (proMptDialog == null) {
            proMptDialog = ConfirmDialog(
                    activity!!, "提示", title, "取消",
                    "切换", object : ConfirmDialog.ConfirmListener {
                override fun onCancel() {
                    proMptDialog?.dismiss()
                }

                override fun onConfirm() {
                    MapLocationModel.getInstance().startLocation(activity!!)
                    activity?.finish()
                }
            })
        }
        proMptDialog?.show()
    }

    var otherAdapter: CityGroupAdapter? = null
        private set

    /**
     * Stamps the bean with the from type given to newInstance before posting it, and closes the
     * activity after one choice.
     */
    fun onCityPicked(bean: LocationBean?) {
        bean?.setFromType(mFromType)
        RxBus.get().post(bean)
        activity?.finish()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This registration is undone in onDestroy.
        RxBus.get().register(this@CityFragment)
        dataBinding?.currentCity?.text = "当前定位城市:${userInfo?.locationCity}"
        citysCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                (activity as? BaseActivity)?.hideLoading()
                // Both lists must be present; a null normal or hot list throws here.
                mCityList = viewModel?.citys?.get()?.data?.normal!!
                mHotCityList = viewModel?.citys?.get()?.data?.hot!!
                // Adding the hot section first puts it at index 0 of mManyCityList.
                addHotCities(mHotCityList)
                groupCities(mCityList)
                otherAdapter?.setList(mManyCityList)
            }
        }
        // The callback is attached before loadCitys, so a result set during that call still
        // reaches it.
        viewModel?.citys?.addOnPropertyChangedCallback(citysCallback!!)
        viewModel?.loadCitys()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Throws when the fragment has no arguments, so create it through newInstance; the loading
        // shown next is hidden by the citys callback.
        mFromType = arguments!!.getInt("fromKey", 0)
        (activity as BaseActivity).showLoading()
        otherAdapter = CityGroupAdapter(activity!!)
        otherAdapter?.listener = object : CityAdapter.OnCityClickListener {
            override fun onCityClick(bean: LocationBean) {
                onCityPicked(bean)
            }
        }
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.city_frag, container, false)
        initRecyclerView(dataBinding?.cityRecycler)
        dataBinding?.cityRecycler?.adapter = otherAdapter
        dataBinding?.titleLayout?.titleView?.setListener(object : ColorScrollTitltView.BackClickListener {
            override fun onBackClick() {
                activity?.finish()
            }
        })
        dataBinding?.titleLayout?.titleView?.setCenterText("选择城市")
        dataBinding?.sideBar?.setIndexItems(*WaveSideBar.DEFAULT_INDEX_ITEMS)
        dataBinding?.sideBar?.setOnSelectIndexItemListener(object : WaveSideBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(key: String?) {
                for (i in mManyCityList.indices) {
                    // The side bar shows hotKey for the hot section, whose label is hotValue, so
                    // the key is translated before matching.
                    var indexKey = key
                    if (key == hotKey) {
                        indexKey = hotValue
                    }

                    if (mManyCityList[i].letters == indexKey) {
                        val manager = dataBinding?.cityRecycler?.layoutManager as LinearLayoutManager
                        // Offset 0 puts the matching section at the top; a key with no section
                        // leaves the list where it is.
                        manager.scrollToPositionWithOffset(i, 0)
                        break
                    }
                }
            }
        })
        dataBinding?.relocate?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                checkLocationCity()
            }
        })
        return dataBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.get().unregister(this@CityFragment)
        // Detaching the callback stops the view model's citys field from holding on to this
        // fragment after it is destroyed.
        citysCallback?.let { viewModel?.citys?.removeOnPropertyChangedCallback(it) }
        citysCallback = null
    }
}
