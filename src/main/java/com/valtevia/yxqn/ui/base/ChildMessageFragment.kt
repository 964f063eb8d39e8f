/*
 * Shows one paged message list, chosen by the type passed through newInstance: type 20 loads
 * system messages into a SystemMessageAdapter, type 22 loads delivery messages into a
 * MessageAdapter, and any other type gets a MessageAdapter but no request. onCreateView reads the
 * type and builds the views, then onActivityCreated requests page 1. Each load-more gesture calls
 * refresh(true), which advances pageNum before loadMessages runs. The observers append each page
 * to systemList or deliveryList and hand the whole list to the adapter. pageNum, the two lists and
 * the binding are shared between these paths and the network callbacks.
 */
package com.valtevia.yxqn.ui.base

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.remair.util.DensityUtil
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.response.MessageResponse
import com.valtevia.yxqn.data.bean.response.SystemMessageResponse
import com.valtevia.yxqn.databinding.MessageFargBinding
import com.valtevia.yxqn.ui.activity.BaseActivity
import com.valtevia.yxqn.ui.adapter.MessageAdapter
import com.valtevia.yxqn.ui.adapter.SystemMessageAdapter
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration
import com.valtevia.device.util.LogUtils

class ChildMessageFragment : BaseFragment() {
    /**
     * Only one of the two adapters is created, picked by isSystemType in initViews; the other
     * stays null and the safe calls on it do nothing.
     */
    private var systemAdpater: SystemMessageAdapter? = null
    private var deliveryAdapter: MessageAdapter? = null
    /**
     * Read from the arguments in onCreateView; the values 20 and 22 select which request
     * loadMessages sends.
     */
    private var mType: Int = 0
    var binding: MessageFargBinding? = null
    /**
     * 20 dp converted to pixels and passed to the divider decoration.
     */
    private var dipLinear = DensityUtil.dpToPx(20f)
    private var pageSize = 20
    /**
     * 1-based page index sent with each request: 1 becomes 2 on load more, and goes back to 1 if
     * that page fails.
     */
    private var pageNum = 1
    /**
     * Holds every page received since the last reset and is handed whole to the adapter after each
     * success.
     */
    val systemList = ArrayList<SystemMessageResponse.Data>()
    val deliveryList = ArrayList<MessageResponse.Data>()

    companion object {
        private var key = "data"

        // The type reaches the fragment only this way, because onCreateView reads it back with
        // arguments!!.
        fun newInstance(type: Int): ChildMessageFragment {
            val userInfoFragment = ChildMessageFragment()
            val bundle = Bundle()
            bundle.putInt(getArgumentKey(), type)
            userInfoFragment.arguments = bundle
            return userInfoFragment
        }

        fun getArgumentKey(): String {
            return key
        }
    }


    /**
     * With reset true, both backing lists are emptied before the request; otherwise each
     * successful page is appended. pageNum is only stepped back here when a request fails.
     */
    private fun loadMessages(reset: Boolean) {
        (activity as BaseActivity).showLoading()
        if (reset) {
            systemList.clear()
            deliveryList.clear()
        }

        if (isSystemType()) {
            ApiRepository.getInstance().getSystemMessages(pageSize, pageNum, mType)
                    .subscribe(object : BaseObserver<SystemMessageResponse>() {
                        override fun onSuccess(response: SystemMessageResponse) {
                            (activity as? BaseActivity)?.hideLoading()
                            systemList.addAll(response.data.list)
                            // Checked on the accumulated list, so an empty later page keeps
                            // earlier messages on screen; the empty view shows only when nothing
                            // has loaded.
                            if (systemList.isNotEmpty()) {
                                setEmptyVisible(false)
                                systemAdpater?.setList(systemList);
                            } else
                                setEmptyVisible(true)
                            // Ends the load-more indicator after a 100 ms delay; both outcomes do
                            // this, so the footer does not stay spinning.
                            binding?.refreshLayout?.finishLoadMore(100)
                        }

                        // A failed request leaves the lists as they were and undoes the
                        // loading state and the page advance.
                        override fun onFailure(msg: String) {
                            if (pageNum > 1) pageNum--
                            (activity as? BaseActivity)?.hideLoading()
                            binding?.refreshLayout?.finishLoadMore(100)
                        }

                    })
        } else if (mType == 22) {
            // Type 22 uses the general message endpoint, and the type is sent with the request.
            ApiRepository.getInstance().getMessageList(pageSize, pageNum, mType)
                    .subscribe(object : BaseObserver<MessageResponse>() {
                        override fun onSuccess(response: MessageResponse) {
                            (activity as? BaseActivity)?.hideLoading()
                            deliveryList.addAll(response.data.list)
                            if (deliveryList.isNotEmpty()) {
                                setEmptyVisible(false)
                                deliveryAdapter?.setList(deliveryList);
                            } else
                                setEmptyVisible(true)
                            binding?.refreshLayout?.finishLoadMore(100)
                        }

                        override fun onFailure(msg: String) {
                            if (pageNum > 1) pageNum--
                            (activity as? BaseActivity)?.hideLoading()
                            binding?.refreshLayout?.finishLoadMore(100)
                        }

                    })
        }

    }

    /**
     * Must run after binding is inflated and mType is set, as in onCreateView; context!! needs the
     * fragment to be attached.
     */
    private fun initViews() {
        if (isSystemType()) {
            systemAdpater = SystemMessageAdapter(context!!)
        } else {
            deliveryAdapter = MessageAdapter(context!!, mType)
        }
        val manager = LinearLayoutManager(context)
        binding?.recyclerView?.setLayoutManager(manager)
        binding?.recyclerView?.setAdapter(if (isSystemType()) systemAdpater else deliveryAdapter)
        binding?.recyclerView?.addItemDecoration(DividerItemDecoration(context, R.color.whitesmoke, dipLinear, 1))

        binding?.refreshLayout?.setEnableLoadMore(true)
        // Pull-to-refresh is off, so new data only arrives through the load-more footer. The
        // footer starts at page 2 because onActivityCreated already loaded page 1.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                LogUtils.debugFormat("加载更多")
                refresh(true)
            }
        })
        binding?.refreshLayout?.setOnClickListener(ChildMessageClickListener)
        if (!isSystemType()) {
            // The listener object overrides nothing and relies on the interface's default members.
            deliveryAdapter?.setListener(object : MessageAdapter.MessageActionListener {})
        }
    }

    private var radius: Int? = 1

    override fun getPageName(): String {
        return "ChildMessageFragment";
    }

    private fun isSystemType() = mType == 20

    /**
     * With loadMore false, the page restarts at 1 and both lists are cleared here, so loadMessages
     * gets false because nothing is left to reset.
     */
    fun refresh(loadMore: Boolean) {
        if (!loadMore) {
            pageNum = 1
            systemList.clear()
            deliveryList.clear()
        } else {
            pageNum++
        }
        loadMessages(false)
    }

    /**
     * 设置提示显示状态
     */
    fun setEmptyVisible(visible: Boolean) {
        // Uses GONE rather than INVISIBLE, so the hidden empty text takes no space.
        binding?.tvEmpty?.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Loads the first page after onCreateView, so the binding and adapter already exist.
        loadMessages(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A missing key yields 0, which matches neither 20 nor 22.
        mType = arguments!!.getInt(getArgumentKey())
        binding = DataBindingUtil.inflate(
                inflater, R.layout.message_farg, container, false)
        initViews()
        return binding?.root
    }
}
