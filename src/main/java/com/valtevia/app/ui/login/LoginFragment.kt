/*
 * Drives a login screen with two sign-in routes: a one-tap carrier login through the com.cmic.sso
 * AuthnHelper, and a WeChat authorization request. onCreateView inflates the layout with data
 * binding. onActivityCreated then binds the LoginViewModel passed in through setLoginViewModel and
 * themes the AuthnHelper, and every onResume asks that helper again for a result. Both routes end
 * in the view model: mTokenListener passes a carrier token to loginWithToken, and onResp passes
 * the WeChat code to loginWithCode. The listener also flips the view model's openQuickLogin flag
 * to show or hide the quick-login option.
 */
package com.valtevia.app.ui.login

import android.Manifest
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.R
import com.valtevia.yxqn.databinding.LoginFragBinding
import com.valtevia.yxqn.data.bean.response.wechat.QuickInfoBean
import com.valtevia.yxqn.sdk.analytics.UmengTracker
import com.valtevia.yxqn.ui.base.BaseFragment
import com.valtevia.yxqn.ui.view.ColorScrollTitltView
import com.valtevia.device.util.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import org.json.JSONObject

class LoginFragment : BaseFragment(), IWXAPIEventHandler {
    private var mAuthnHelper: com.cmic.sso.sdk.auth.AuthnHelper? = null
    private var allGranted = false
    private var retryCount = 0
    private var requestPermissions = false
    override fun getPageName() = "LoginFragment"


    /**
     * Must be called before onActivityCreated, because that is the only place the value is pushed
     * into the binding; a later call updates this field but not the layout.
     */
    fun setLoginViewModel(loginViewModel: LoginViewModel?) {
        this.mLoginViewMode = loginViewModel
    }

    private var mLoginViewMode: LoginViewModel? = null

    /**
     * Created in onCreateView and null before it, so every access goes through safe calls.
     */
    private var mDingding: LoginFragBinding? = null


    private var mWxapi: IWXAPI? = null

    private var viewError: ViewStub? = null

    /**
     * Last token received from the carrier SDK; it stays empty until a result with code 103000
     * carries a token.
     */
    private var mAccessToken = ""


    /**
     * Holds the resultCode of the latest carrier callback; it is written before any branch on that
     * code.
     */
    private var quickInfo = QuickInfoBean()

    /**
     * Sends a SendAuth request for the snsapi_userinfo scope through the application's shared
     * IWXAPI. The answer arrives asynchronously in onResp, not here. If the application or its API
     * is null the request is skipped, but the click is still tracked.
     */
    private fun weChatLogin() {
        LogUtils.debugFormat("******** weChatLogin ********")
        val wxapi: IWXAPI? = MeApplication.getInstance()?.getWxApi()
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        wxapi?.sendReq(req)
        UmengTracker.companion.trackLoginClick()
    }



    /**
     * Runs after onCreateView, so the binding exists here, and the helper set up by
     * configureAuthPage is ready before the first onResume uses it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mDingding?.setLogin(mLoginViewMode)
        configureAuthPage()
    }


    /**
     * Styles the SDK's own auth page. Image values are passed as resource names in strings, and
     * colors are resolved immediately, so the fragment must be attached or context!! throws.
     */
    private fun configureAuthPage() {
        mAuthnHelper = com.cmic.sso.sdk.auth.AuthnHelper.getInstance(activity?.applicationContext)
        val configBuilder = com.cmic.sso.sdk.AuthThemeConfig.Builder()
        configBuilder.setNavReturnImgPath("img_title_back")

        configBuilder.setNavText("一键登录")


        configBuilder.setNavTextColor(ContextCompat.getColor(context!!, R.color.black))
        configBuilder.setNavColor(ContextCompat.getColor(context!!, R.color.white))
        configBuilder.setLogBtnImgPath("denglu_anniu_two")
        configBuilder.setLogBtnTextColor(ContextCompat.getColor(context!!, R.color.black))
        configBuilder.setNumberColor(ContextCompat.getColor(context!!, R.color.black))
        configBuilder.setUncheckedImgPath("weixuanzhong_ziliao")
        configBuilder.setCheckedImgPath("xuanzhong_ziliao")

        configBuilder.setClauseColor(ContextCompat.getColor(context!!, R.color.black), ContextCompat.getColor(context!!, R.color.color_3693FF))
        // The privacy clause checkbox starts in the checked state.
        configBuilder.setPrivacyState(true)

        mAuthnHelper?.setAuthThemeConfig(configBuilder.build())
    }


    /**
     * Runs on every onResume and calls getPhoneInfo with a 5000 ms timeout; its result goes to the
     * same mTokenListener as requestPhoneInfo.
     */
    private fun requestLoginAuth() {
        mAuthnHelper?.getPhoneInfo("YOUR_APP_ID", "YOUR_APP_KEY", 5000, mTokenListener)
    }

    /**
     * Called from the wxButton click; it calls loginAuth, whose result also arrives in
     * mTokenListener.
     */
    private fun requestPhoneInfo() {
        mAuthnHelper?.loginAuth("YOUR_APP_ID", "YOUR_APP_KEY", mTokenListener)
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.debugFormat("LoginFragment requestCode=" + requestCode + " resultCode=" + resultCode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDingding = DataBindingUtil.inflate(inflater, R.layout.login_frag, container, false)
        mDingding?.wxButton?.setOnClickListener { v ->
            requestPhoneInfo()
        }
        mDingding?.wxLoginButton?.setOnClickListener { v ->
            weChatLogin()
        }
        // Empty listener keeps the root view clickable
        mDingding?.root?.setOnClickListener { }
        mDingding?.titleInclude?.titleView?.setCenterText("登录")
        mDingding?.titleInclude?.titleView?.setListener(object : ColorScrollTitltView.BackClickListener {
            override fun onBackClick() {
                activity?.finish()
            }

        })


        return mDingding?.root
    }


    override fun onDestroy() {
        super.onDestroy()
        mLoginViewMode?.disposable?.dispose()
    }

    override fun onReq(req: BaseReq?) {
        LogUtils.debug(req)
        val type: Int? = req?.type
        if (type == ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX) {
        } else if (type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {
        }
    }

    /**
     * Casts the response to SendAuth.Resp and forwards its code to the view model's loginWithCode;
     * errCode is read but does not change the flow.
     */
    override fun onResp(resp: BaseResp?) {
        LogUtils.debug(resp)
        val code = (resp as SendAuth.Resp).code
        mLoginViewMode?.loginWithCode(code)
        val errCode = resp.errCode
    }

    /**
     * Shared callback for both carrier requests. A null JSON does nothing; JSON without resultCode
     * hides quick login, and so does any exception while reading it. Only two result codes are
     * acted on; any other code is recorded in quickInfo and leaves the UI unchanged.
     */
    private var mTokenListener = object : com.cmic.sso.sdk.auth.TokenListener() {
        override fun onGetTokenComplete(i: Int, jsonObj: JSONObject?) {
            try {
                if (jsonObj != null) {
                    // Keep the access token out of the log
                    val loggedJson = JSONObject(jsonObj.toString())
                    loggedJson.remove("token")
                    LogUtils.debugFormat(loggedJson.toString())
                    if (jsonObj.has("resultCode")) {
                        val resultCode = jsonObj.getString("resultCode")
                        quickInfo.resultCode = resultCode
                        // For this code the screen hands over to LoginActivity with from_code set
                        // to "2"; nothing starts if the fragment is detached.
                        if (resultCode == "200060") {

                            if (activity != null) {
                                val intentLogin = Intent(activity, LoginActivity::class.java)
                                intentLogin.putExtra("from_code", "2")
                                LoginActivity.startActivityIfAny(activity!!, intentLogin)
                            }

                        } else if (resultCode == "103000") {
                            LogUtils.debugFormat("显示一键登录")
                            // Quick login is shown as soon as this code arrives, even when no
                            // token comes with it.
                            mLoginViewMode?.openQuickLogin?.set(true)
                            if (jsonObj.has("token")) {
                                // The token is stored first. LoginActivity is then notified if it
                                // hosts this fragment, and only after that does the view model log
                                // in with the token.
                                mAccessToken = (jsonObj.optString("token"))

                                if (activity is LoginActivity) {
                                    (activity as LoginActivity).onQuickLoginToken()
                                }
                                mLoginViewMode?.loginWithToken(mAccessToken)
                            }

                        }
                    } else {
                        mLoginViewMode?.openQuickLogin?.set(false)
                    }
                }

            } catch (e: Exception) {
                mLoginViewMode?.openQuickLogin?.set(false)

                LogUtils.infoFormat("initSdk error $e")
            }

        }
    }

    /**
     * Requests the carrier result on every resume, so returning to the screen refreshes
     * openQuickLogin; mAuthnHelper is already set because onActivityCreated always runs before
     * onResume.
     */
    override fun onResume() {
        super.onResume()
        requestLoginAuth()
    }


    companion object {
        private var mPermissionArray = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        /**
         * Plain factory; the view model still has to be supplied through setLoginViewModel before
         * onActivityCreated.
         */
        fun create(): LoginFragment {
            return LoginFragment()
        }
    }
}
