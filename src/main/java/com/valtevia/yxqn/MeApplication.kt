/*
 * Sets up app-wide services when the process starts and keeps one shared, in-memory UserInfo that
 * the rest of the app reads and updates through this class. In the main process only, onCreate
 * first publishes the instance and context, then reads the device id and the stored user info, and
 * then starts crash reporting, Umeng analytics, the WeChat API and the message database. Push
 * registration runs in every process. The update methods write into the shared UserInfo through
 * safe calls, so they do nothing while it is null, and only updateUserInfo saves it back through
 * UserDataManager.
 */
package com.valtevia.yxqn

import android.app.ActivityManager
import android.content.Context
import android.support.multidex.MultiDexApplication
import com.amap.api.maps.model.LatLng
import com.remair.util.ContextHolder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.valtevia.yxqn.data.bean.AliOssConfigBean
import com.valtevia.yxqn.data.bean.UserInfo
import com.valtevia.yxqn.data.bean.response.UserInfoResponse
import com.valtevia.yxqn.data.source.UserDataManager
import com.valtevia.yxqn.data.table.MessageDaoMaster
import com.valtevia.yxqn.data.table.MessageDaoSession
import com.valtevia.yxqn.sdk.analytics.UmengTracker
import com.valtevia.yxqn.sdk.appid.AppIdHolder
import com.valtevia.device.util.DeviceUtils
import com.valtevia.device.util.LogUtils
import com.valtevia.yxqn.util.db.DatabaseHelper
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.entity.UMessage
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.xiaomi.MiPushRegistar

class MeApplication : MultiDexApplication() {
    companion object {
        private const val TAG = "MeApplication"

        /**
         * Stays null until onCreate runs in the main process, so getApplication and getInstance
         * return null before that point and in every other process.
         */
        private var instance: MeApplication? = null

        /**
         * Starts as an empty UserInfo so setters called before onCreate have an object to write
         * to. onCreate replaces it with the stored copy, which may be null.
         */
        private var userInfo: UserInfo? = UserInfo()

        private var DEVICE_ID = ""

        fun getApplication(): MeApplication? {
            return instance
        }

        fun getInstance(): MeApplication? {
            return instance
        }

        fun setApplication(app: MeApplication?) {
            instance = app
        }

        fun setDeviceId(deviceID: String) {
            DEVICE_ID = deviceID
        }

        fun getUserInfo(): UserInfo? {
            return userInfo
        }
    }

    /**
     * 获取当前用户信息
     */
    private fun loadUserInfo(): UserInfo? {
        // The value read from UserDataManager is returned but not stored into userInfo, so every
        // call reads it again for as long as the cached value stays null.
        if (getUserInfo() == null) {
            return UserDataManager.getInstance().getUserInfo(this)
        } else {
            return getUserInfo()!!
        }

    }

    private var mWxapi: IWXAPI? = null
    private var daoSession: MessageDaoSession? = null

    init {
        // Runs when the object is constructed, before onCreate, so the default refresh footer is
        // registered in every process, not only the main one.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            com.scwang.smartrefresh.layout.footer.ClassicsFooter(context)
                    .setDrawableSize(20f)
        }
    }

    fun getWxApi(): IWXAPI? {
        return mWxapi
    }

    private fun initWxApi() {
        // The third argument to createWXAPI turns signature checking off; the app id is then
        // registered so WeChat calls can be made through mWxapi.
        mWxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        mWxapi?.registerApp("YOUR_WX_APP_ID")
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.debugFormat("application onCreate")

        // Processes other than the main one skip this block, so instance, the device id, user
        // info, the WeChat API and daoSession stay unset there.
        if (isMainProcess()) {
            setApplication(this)
            ContextHolder.init(this)
            setDeviceId(DeviceUtils.getDeviceId(this))
            // Replaces the empty default with the stored user info; the safe-call setters below
            // then act on whatever this returns.
            userInfo = UserDataManager.getInstance().getUserInfo(this)
            initCrashReport()
            initUmeng()
            initWxApi()
            initDatabase()
        }

        // Sits outside the main-process check, so handlers and vendor channels are registered in
        // every process this application starts.
        initPush()

    }

    private fun initCrashReport() {
        val userStrategy = CrashReport.UserStrategy(this)
        userStrategy.appChannel = "xiaomi"
        userStrategy.appVersion = "1.8.0"
        userStrategy.appPackageName = this.packageName

        // Passing false as the debug flag reports crashes in release mode, using the channel,
        // version and package name set on the strategy above.
        CrashReport.initCrashReport(this.applicationContext, AppIdHolder.getAppId(), false, userStrategy)
    }

    private fun initUmeng() {
        //init umeng
        UmengTracker.companion.init(this)

        // 初始化组件化基础库, 所有友盟业务都需要调用
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET")

        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL)
        MobclickAgent.openActivityDurationTrack(false)
    }

    private fun initPush() {
        val messageHandler = MessageHandler()

        val clickHandler = ClickHandler()

        val pushAgent = PushAgent.getInstance(this)

        pushAgent.messageHandler = messageHandler
        pushAgent.setNotificationClickHandler(clickHandler)
        // Limits the number of push notifications this SDK shows at once to 10.
        pushAgent.displayNotificationNumber = 10


        pushAgent.register(RegisterCallback())

        OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
        MiPushRegistar.register(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY")
        // These add the OPPO, Xiaomi and Huawei vendor push channels on top of the Umeng
        // registration above.
        HuaWeiRegister.register(this)
    }

    private fun isMainProcess(): Boolean {
        val activityManager = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val process = activityManager.runningAppProcesses
        val mainProcessName = this.packageName
        val myPid = android.os.Process.myPid()
        // Finds the entry whose pid matches this process and checks its name; for example, a
        // process named "com.valtevia.yxqn:push" gives false and one named exactly the package
        // name gives true.
        process
                .asSequence()
                .filter { it.pid == myPid }
                .forEach { if (mainProcessName == it.processName) return true }
        return false
    }

    private fun initDatabase() {
        val helper = DatabaseHelper(this, "yxqn-db")
        val db = helper.getWritableDb()
        // daoSession is created once per main-process start from the writable database and is held
        // for the application's lifetime.
        daoSession = MessageDaoMaster(db).newSession()
    }

    /**
     * update oss config
     * @param data Data
     */
    fun updateOssConfig(data: AliOssConfigBean.Data) {
        // These fields change only in memory; they reach storage only when updateUserInfo later
        // saves the whole object.
        getUserInfo()?.accessKeyId = data.accessKeyId
        getUserInfo()?.accessKeySecret = data.accessKeySecret
        getUserInfo()?.securityToken = data.securityToken
        getUserInfo()?.expiration = data.expiration
        getUserInfo()?.bucket = data.bucket
    }

    /**
     * The login and resume screens hand the loaded user info in under this name; it is kept as
     * updateUserInfo keeps it.
     */
    fun updateOssConfig(data: UserInfoResponse.Data) {
        // Shares its name with the OSS overload but only forwards to updateUserInfo, which stores
        // and saves the data.
        updateUserInfo(data)
    }

    /**
     * update user information
     * @param data UserInfoResponse.Data
     */
    fun updateUserInfo(data: UserInfoResponse.Data) {
        getUserInfo()?.data = data
        // Saves the whole shared object, including location and OSS fields set earlier, not only
        // the new data.
        UserDataManager.getInstance().saveUserInfo(this, getUserInfo()!!)
    }

    fun setLocationCity(city: String) {
        getUserInfo()?.locationCity = city
    }

    /**
     * 更新定位信息
     * @param code String
     * @param lat Double
     * @param lng Double
     */
    fun updateLocation(code: String, lat: Double, lng: Double, city: String, address: String) {
        getUserInfo()?.adCode = code
        getUserInfo()?.userLat = lat
        getUserInfo()?.userLng = lng
        getUserInfo()?.city = city
        getUserInfo()?.address = address
        // The same coordinates are kept twice: as separate doubles and as a map LatLng.
        getUserInfo()?.lat = LatLng(lat, lng)
    }

    /**
     * 更新用户的cityCode，adcode
     * @param adCode String
     */
    fun setDefaultCode(adCode: String) {
        getUserInfo()?.defaultCode = adCode
    }

    fun setAdCodeComplete(adCode: String) {
        getUserInfo()?.adCodeComplete = adCode
    }

    fun isAdCodeChanged(): Boolean {
        // Gives false when both codes match or both are null, and true when only one of them is
        // set or they differ.
        return getUserInfo()?.defaultCode != getUserInfo()?.adCode
    }

    /**
     * 获取当前用户信息
     */
    fun getCurrentUserInfo(): UserInfo? {
        // Goes through loadUserInfo, so when the cached value is null it can still return the
        // stored copy.
        return loadUserInfo()
    }

    class MessageHandler : UmengMessageHandler() {
        override fun dealWithCustomMessage(context: Context?, message: UMessage?) {
            LogUtils.tag("UmengTag").info(message)
        }

        override fun dealWithNotificationMessage(context: Context, msg: UMessage) {
            super.dealWithNotificationMessage(context, msg)
            LogUtils.tag("UmengTag").info(msg)
            // The base call shows the notification first; afterwards UserDataManager gets the
            // message for offline handling.
            UserDataManager.getInstance().handleOfflineMessage(msg)
        }
    }

    /**
     * 通知点击的处理逻辑
     */
    class ClickHandler : UmengNotificationClickHandler() {
        override fun dealWithCustomAction(context: Context?, message: UMessage?) {
            super.dealWithCustomAction(context, message)
            LogUtils.tag("UmengTag").info(message)
        }

        /**
         * Each click override keeps the SDK's default action and only adds a log line.
         */
        override fun launchApp(context: Context, message: UMessage?) {
            super.launchApp(context, message)
            LogUtils.tag("UmengTag").infoFormat("launchApp ")
        }

        override fun openActivity(context: Context, msg: UMessage) {
            super.openActivity(context, msg)
            LogUtils.tag("UmengTag").infoFormat("openActivity ")
        }

        override fun openUrl(context: Context, msg: UMessage) {
            super.openUrl(context, msg)
            LogUtils.tag("UmengTag").infoFormat("openUrl ")
        }
    }

    /**
     * 推送注册的回调
     */
    class RegisterCallback : IUmengRegisterCallback {
        /**
         * The failure reason and the detail are logged as two separate lines, and nothing is
         * retried.
         */
        override fun onFailure(reason: String?, detail: String?) {
            LogUtils.tag("UmengTag").infoFormat(reason)
            LogUtils.tag("UmengTag").infoFormat(detail)
        }

        override fun onSuccess(result: String?) {
            LogUtils.tag("UmengTag").infoFormat(result)
        }

    }
}
