/*
 * Keeps the signed-in user's cached profile and token, and holds the job-type tree fetched from
 * the API in several list forms used by pickers and name lookups. loadJobTypes fills hopeListsTwo
 * with the server list, hopeLists with a serialized copy that has a blank entry in front, and
 * mAllJobTypes with wrapper items whose child lists also start with a blank entry. Name joins and
 * code lookup read mAllJobTypes, while filterJobTypes and searchJobTypes choose the server list or
 * the part-time list by type. Part-time types arrive only through setPartJobTypes. Callers share
 * one instance via getInstance, so these lists are process-wide state.
 */
package com.valtevia.yxqn.data.source

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.hwangjr.rxbus.RxBus
import com.remair.util.CacheStore
import com.remair.util.SharedPrefsUtils
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.api.DeviceParams
import com.valtevia.yxqn.data.bean.JobTypeDataBean
import com.valtevia.yxqn.data.bean.UserInfo
import com.valtevia.yxqn.data.bean.event.data.AddUnreadMsg
import com.valtevia.yxqn.data.bean.response.JobTypeResponse
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse
import com.valtevia.yxqn.ui.hope.HopeTypes
import com.valtevia.yxqn.ui.picker.DictCache
import com.valtevia.device.util.LogUtils
import com.valtevia.device.util.PushTagUtils
import com.umeng.message.entity.UMessage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 用户登录及个人信息相关管理类
 */

class UserDataManager {

    /**
     * Reassigned by loadJobTypes, so a reference taken earlier through jobTypeBeanData keeps
     * pointing at the old list.
     */
    var hopeLists = ArrayList<JobTypeResponse.DataBean>()
    val hopeListsTwo = ArrayList<JobTypeResponse.DataBean>()
    //全部职位类型（服务端数据，无空白占位）
    val allJobTypeData: ArrayList<JobTypeResponse.DataBean> get() = hopeListsTwo
    //带空白占位的职位类型
    val jobTypeBeanData: ArrayList<JobTypeResponse.DataBean> get() = hopeLists
    private val mAllJobTypes = ArrayList<JobTypeDataBean>() //全职
    private var mPartJobTypes = ArrayList<JobTypeResponse.DataBean>()//兼职

    //全职类型取全职列表，其余取兼职列表
    private fun getTypedJobTypes(type: Int): ArrayList<JobTypeResponse.DataBean> =
            when (type) {
                // Full-time and default both map to the unpadded server list; every other type
                // value falls through to the part-time list.
                HopeTypes.getFullTimeType(), HopeTypes.getDefaultType() -> hopeListsTwo
                else -> mPartJobTypes
            }

    private var token: String? = null

    companion object {
        /**
         * Eager singleton, created when the companion object is first initialized.
         */
        private val instance: UserDataManager = UserDataManager()

        @JvmStatic
        fun getInstance(): UserDataManager = instance
    }

    //对意向进行过滤处理
    fun filterJobTypes(list: List<String>?, type: Int = HopeTypes.getFullTimeType()): ArrayList<JobTypeResponse.DataBean> {
        //根据code 全职还是兼职来筛选
        val jobTypes = getTypedJobTypes(type)
        // Returns an empty list when the codes are null or the chosen type list has not been
        // loaded yet.
        val filterLists = ArrayList<JobTypeResponse.DataBean>()
        if (list == null || jobTypes.isEmpty()) return filterLists
        //循环设置父ID
        list.forEach {
            jobTypes.forEach { itOuter ->
                if (itOuter.child != null && itOuter.child.isNotEmpty()) {
                    // Each match becomes a new bean sharing its parent's child list, with fatherId
                    // set to the parent code. Output follows the input order, and a code found
                    // under two parents yields two entries. For example, ["101"] where parent 1
                    // holds child 101 gives one bean with code 101 and fatherId 1.
                    itOuter.child.forEach { itInner ->
                        if (it == itInner.code.toString()) {
                            val rootBean = JobTypeResponse.DataBean()
                            rootBean.child = itOuter.child
                            rootBean.fatherId = itOuter.code
                            rootBean.jobTypeId = itInner.jobTypeId
                            rootBean.code = itInner.code
                            rootBean.name = itInner.name
                            rootBean.isdefault = true
                            filterLists.add(rootBean)
                        }
                    }
                }
            }
        }
        return filterLists
    }

    //加载用户数据信息
    private fun loadUserInfo(context: Context): UserInfo {
        // A missing or empty cache entry yields a new default UserInfo rather than null.
        val json = CacheStore.get(context).getString("user_info")
        val userInfo: UserInfo
        if (!TextUtils.isEmpty(json)) {
            LogUtils.debugFormat("get file cache user info")
            val gson = Gson()
            userInfo = gson.fromJson(json, UserInfo::class.java)
        } else {
            userInfo = UserInfo()
        }
        return userInfo
    }

    /**
     * Re-reads and parses the cache on every call, so changes to the returned object are kept only
     * after saveUserInfo.
     */
    fun getUserInfo(context: Context): UserInfo = loadUserInfo(context)

    //将职位的所有类型拼接起来ID 转成显示内容
    fun getAllJobTypeNames(list: List<String>?): String {
        // Requires a non-null list. Lookups use mAllJobTypes, whose child lists start with the
        // blank entry added by loadJobTypes. Empty codes are skipped.
        if (list!!.isEmpty()) return ""
        val sb = StringBuffer()
        list.forEach {
            mAllJobTypes.forEach { itOuter ->
                if (itOuter.child != null && itOuter.child.isNotEmpty()) {
                    itOuter.child.forEach { itInner ->
                        if (it == itInner.code.toString() && !TextUtils.isEmpty(it)) {
                            sb.append(itInner.name)
                            sb.append("、")
                        }
                    }
                }
            }
        }
        var result: String = sb.toString()
        // Drops the trailing separator, e.g. codes for A and B build "A、B、" and return "A、B".
        if (!TextUtils.isEmpty(result) && result.indexOf("、") != -1) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    //将兼职类型的ID 转成显示内容
    fun getPartJobTypeNames(list: List<String>?): String {
        // Same join as getAllJobTypeNames, but over the part-time list set through
        // setPartJobTypes.
        if (list!!.isEmpty()) return ""
        val sb = StringBuffer()
        list.forEach {
            mPartJobTypes.forEach { itOuter ->
                if (itOuter.child != null && itOuter.child.isNotEmpty()) {
                    itOuter.child.forEach { itInner ->
                        if (it == itInner.code.toString() && !TextUtils.isEmpty(it)) {
                            sb.append(itInner.name)
                            sb.append("、")
                        }
                    }
                }
            }
        }
        var result: String = sb.toString()
        if (!TextUtils.isEmpty(result) && result.indexOf("、") != -1) {
            result = result.substring(0, result.length - 1)
        }
        return result
    }

    /**
     * Unlike getAllJobTypeNames, null returns "", empty codes are not skipped, and the trailing
     * separator is kept, e.g. "A、B、".
     */
    fun joinJobTypeNames(list: List<String>?): String {
        if (list == null) return ""
        val sb = StringBuffer()
        list.forEach {
            mAllJobTypes.forEach { itOuter ->
                if (itOuter.child != null && itOuter.child.isNotEmpty()) {
                    itOuter.child.forEach { itInner ->
                        if (it == itInner.code.toString()) {
                            sb.append(itInner.name)
                            sb.append("、")
                        }
                    }
                }
            }
        }
        return sb.toString()
    }

    //根据编码查询对应的职位类型
    fun findJobTypeByCode(code: String) = mAllJobTypes.asSequence()
            .filter { it.child != null && it.child.isNotEmpty() }
            .map { it.child }
            .flatMap { it.asSequence() }
            .find { code == it.code.toString() }

    //根据关键字搜索
    fun searchJobTypes(key: String, type: Int): ArrayList<JobTypeResponse.DataBean> {
        val jobTypes = getTypedJobTypes(type)
        val filterLists = ArrayList<JobTypeResponse.DataBean>()
        val count = jobTypes.size
        for (index in 0 until count) {
            // A parent with a null child list counts as having zero children.
            val ilen = jobTypes[index].child?.size ?: 0
            for (iidx in 0 until ilen) {
                val inner = jobTypes[index].child[iidx]
                // Plain substring match, so an empty key matches every child.
                if (inner.name.contains(key)) {
                    // Writes index and fatherName onto the cached child objects themselves, so the
                    // values stay on the shared lists. index is the parent's position in the
                    // selected list.
                    inner.index = index
                    inner.fatherName = jobTypes[index].name
                    filterLists.add(inner)
                }
            }
        }
        return filterLists
    }

    //加载职业类型数据
    fun loadJobTypes(json: String?) {
        //已加载时不重复加载
        if (mAllJobTypes.isNotEmpty()) return
        // The guard checks only mAllJobTypes. onFailure does nothing, so the lists stay empty and
        // a later call fetches again.
        ApiRepository.getInstance().getJobTypeList(json, null).subscribe(object : BaseObserver<JobTypeResponse>() {
            override fun onSuccess(t: JobTypeResponse) {
                // Clears all three lists before refilling so a repeated success does not duplicate
                // entries.
                hopeListsTwo.clear()
                hopeLists.clear()
                mAllJobTypes.clear()
                // The cast requires the response data to be an ArrayList at runtime.
                val datas = t.data as ArrayList<JobTypeResponse.DataBean>
                hopeListsTwo.addAll(datas)
                // A serialized copy, so the blank entries inserted below go into the copy's lists
                // and never into hopeListsTwo.
                hopeLists = deepCopy(datas)
                val count = hopeLists.size
                for (index in 0 until count) {
                    val parent = hopeLists[index]
                    val item = JobTypeDataBean()
                    item.child = parent.child
                    // The blank child goes at index 0 of the copied child list. That same list
                    // object is shared by this wrapper and the matching hopeLists parent.
                    item.child?.add(0, JobTypeResponse.DataBean())
                    item.name = parent.name
                    item.id = parent.code
                    mAllJobTypes.add(item)
                }
                // The blank parent is added after the wrapper loop, so mAllJobTypes has no blank
                // parent and mAllJobTypes[i] matches hopeLists[i + 1].
                hopeLists.add(0, JobTypeResponse.DataBean())
            }

            override fun onFailure(msg: String) {
            }
        })
    }

    /**
     * Round-trips through Java serialization, so every element and everything it references must
     * be Serializable, or writeObject throws.
     */
    fun <T> deepCopy(src: ArrayList<T>): ArrayList<T> {
        val byteOut = ByteArrayOutputStream()
        val objOut = ObjectOutputStream(byteOut)
        objOut.writeObject(src)
        val byteIn = ByteArrayInputStream(byteOut.toByteArray())
        val objIn = ObjectInputStream(byteIn)
        return objIn.readObject() as ArrayList<T>
    }

    fun getPartJobTypes(): ArrayList<JobTypeResponse.DataBean> = mPartJobTypes

    //处理离线推送消息
    fun handleOfflineMessage(umMessage: UMessage) {
        // A missing key gives null, which matches neither push type, so the message is only
        // logged.
        val data = umMessage.extra["data"]
        val type = umMessage.extra["type"]
        LogUtils.tag("offline message").info(umMessage.extra)
        // Either of the first two push types posts the same AddUnreadMsg event. Other types are
        // only logged.
        if (type == PushTagUtils.getTypes()[0]) {
            RxBus.get().post(AddUnreadMsg())
        } else if (type == PushTagUtils.getTypes()[1]) {
            RxBus.get().post(AddUnreadMsg())
        }
    }

    //保存用户数据信息
    fun saveUserInfo(context: Context, userInfo: UserInfo) {
        val gson = Gson()
        val json = gson.toJson(userInfo)
        // Stored as JSON under the same key that loadUserInfo reads.
        CacheStore.get(context).putString("user_info", json)
        LogUtils.debugFormat("login json save to file")
    }

    //保存token 值
    fun saveToken(context: Context, token: String) {
        // Updates the field, the cache and DeviceParams together, so requests made afterwards
        // carry the new token.
        this.token = token
        CacheStore.get(context).putString("token", token)
        DeviceParams.setToken(token)
        LogUtils.debugFormat("set token save to file")
    }

    fun getToken(context: Context?): String? {
        // Always re-reads the cache and overwrites the field, so the value cached in memory is
        // never returned directly.
        token = CacheStore.get(context).getString("token")
        LogUtils.debugFormat("get file token")
        return token
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes by the caller show up
     * in lookups.
     */
    fun setPartJobTypes(mPartJobTypes: ArrayList<JobTypeResponse.DataBean>) {
        this.mPartJobTypes = mPartJobTypes
    }

    /**
     * 清除用户信息
     */
    fun clearUserData(context: Context) {
        // Blanks the entries by writing empty strings. Because the stored token is then empty,
        // isLoggedIn returns false.
        CacheStore.get(context).putString("user_info", "")
        CacheStore.get(context).putString("token", "")
        CacheStore.get(context).putString("job_priority_view", "")
        CacheStore.get(context).putString("job_priority_key", "")
        SharedPrefsUtils.putValue(context, "job_pull_priority", false)
    }

    //判断用户是否登录
    fun isLoggedIn(context: Context): Boolean {
        // Goes through the singleton, which is the same object as this. An empty or missing token
        // means not logged in.
        return !TextUtils.isEmpty(instance.getToken(context))
    }

    /**
     * 保存下拉选项
     */
    fun saveSelectItems(context: Context) {
        //保存求职状态的下拉选项
        val statusItems = ArrayList<QueryDataResponse.Data>()
        // Label and code pairs for job-search status, with codes 20 to 22.
        statusItems.add(QueryDataResponse.Data("离职-积极找工作", "20"))
        statusItems.add(QueryDataResponse.Data("在职-随便看看", "21"))
        statusItems.add(QueryDataResponse.Data("在职-暂不考虑", "22"))
        DictCache.instance.saveItems(context, "statusItemsKey", statusItems)

        //保存期望工作方式的下拉选项
        val workTypeItems = ArrayList<QueryDataResponse.Data>()
        // Work-type options: full-time is code 20 and part-time is code 21.
        workTypeItems.add(QueryDataResponse.Data("全职", "20"))
        workTypeItems.add(QueryDataResponse.Data("兼职", "21"))
        DictCache.instance.saveItems(context, "workTypeKey", workTypeItems)
    }
}
