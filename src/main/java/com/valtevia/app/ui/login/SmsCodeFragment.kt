/*
 * A single fragment runs a phone-plus-SMS-code form in one of three modes: login, binding a phone,
 * or checking the current phone. The mode comes from `from`, which must be set, along with the
 * view model and `hideTitle`, before `onCreateView`. `updateViewsForFrom` then fixes `type` and
 * the texts. The send-code tap passes `type` to `requestVerifyCode`, and the confirm tap calls
 * `login`, `bindPhone` or `verifyCode` according to `from`. Text watchers set the view model's
 * enable flags, and a `verifyFlag` callback is registered in `onCreateView` and removed in
 * `onDestroyView`.
 */
package com.valtevia.app.ui.login

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.remair.util.ToastUtils
import com.valtevia.yxqn.ui.base.BaseFragment
import com.valtevia.yxqn.util.click.ClickHelper
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.bean.StatusConstant
import com.valtevia.yxqn.databinding.LoginSmscodeActBinding
import com.valtevia.yxqn.ui.activity.PhoneActivity
import com.valtevia.yxqn.ui.activity.PrivacyActivity
import java.util.Locale

class SmsCodeFragment : BaseFragment() {

    companion object {
        /**
         * Mode values compared with `from`: 0 is login, 1 is bind and 2 is check.
         */
        private val FROM_LOGIN = 0
        private var FROM_BD = 1
        private var FROM_CHECK = 2
        private const val FROM_CHANGE = 3
        private const val key = "key"
        fun  getFromLogin(): Int{
            return FROM_LOGIN
        }

        fun getFromBd(): Int {
            return FROM_BD
        }

        fun getFromCheck(): Int{
            return FROM_CHECK
        }
        /**
         * The returned fragment has `from` = 0 (login mode) and `hideTitle` false until the caller
         * changes them.
         */
        fun newInstance(): SmsCodeFragment {
            val fragment = SmsCodeFragment()
            return fragment
        }

        /** The names the phone screens use for the modes: verify the current phone, bind one. */
        @JvmField
        val companion = this
        /**
         * `getType` gives the check value 2, and `getFrom` and `getFromPhone` give the bind value
         * 1, the same numbers as `getFromCheck` and `getFromBd`.
         */
        fun getType(): Int = FROM_CHECK
        fun getFrom(): Int = FROM_BD
        fun getFromPhone(): Int = FROM_BD
    }

    /**
     * A null value, or one outside 0..2, matches no branch, so `type` stays 0 and the confirm tap
     * calls nothing.
     */
    var from: Int? = 0
    private var dataBinding: LoginSmscodeActBinding? = null
    private var hideTitle: Boolean = false
    private var loginViewMode: LoginViewModel? = null
    private var verifyCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * This is the code kind sent with `requestVerifyCode`, and only `updateViewsForFrom` writes
     * it.
     */
    var type : Int ? = 0
        private set
    /**
     * Bind mode sets this to true and login mode sets it to false; check mode leaves it unchanged.
     */
    var isBackPressed: Boolean = false
        private set

    fun setHideTitle(hideTitle: Boolean) {
        this.hideTitle = hideTitle
    }

    fun setLoginViewMode(loginViewMode: LoginViewModel?) {
        this.loginViewMode = loginViewMode
    }

    override fun getPageName(): String {
        return "SmsCodeFragment"
    }

    /**
     * The phone number is read from the field at tap time, and nothing is requested without a view
     * model.
     */
    private fun sendSmsCode(type: Int) {
        if (loginViewMode != null) {
            val phone = dataBinding?.phoneEdit?.getText()?.toString()
            loginViewMode?.requestVerifyCode(phone!!, type)
        }

    }

    private fun setupPrivacyText() {
        // The resource text goes through `format` with no arguments and is then parsed as HTML, so
        // its markup shows as styled text; a tap anywhere on it opens `PrivacyActivity`.
        val fmt = String.format(Locale.US, getString(R.string.str_privacy_text))
        val text = Html.fromHtml(fmt)
        dataBinding?.privacyText?.setText(text)
        dataBinding?.privacyText?.setOnClickListener {
            startActivity(Intent(activity, PrivacyActivity::class.java))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The binding only gets the view model here, so `setLoginViewMode` has to be called before
        // the activity is created.
        dataBinding?.setLogin(loginViewMode)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dataBinding = DataBindingUtil.inflate(inflater, R.layout.login_smscode_act, container, false)
        // `hideTitle` is read once, here; calling `setHideTitle` later has no effect until the
        // view is created again.
        dataBinding?.titleInclude?.root?.visibility = if (hideTitle) View.GONE else View.VISIBLE
        dataBinding?.titleInclude?.titleView?.setListener {
            // A LoginActivity host returns to its main screen; any other host goes back.
            resetViews()
            (activity as? LoginActivity)?.showMainFragment() ?: activity?.onBackPressed()
        }
        // This runs before the text watchers below are attached, so the phone text set in check
        // mode does not trigger them.
        updateViewsForFrom()
        setupPrivacyText()
        ClickHelper.bindClick(ClickHelper.ClickCallback<View> {
            // `type` is read at tap time, so it reflects the latest `updateViewsForFrom`.
            sendSmsCode(type!!)
        }, 3000, dataBinding?.sendCodeText)
        ClickHelper.bindClick(ClickHelper.ClickCallback<View> {
            var phone: String? = dataBinding?.phoneEdit?.getText().toString()
            var code: String? = dataBinding?.codeEdit?.getText().toString()
            when (from) {
                getFromLogin() -> {
                    loginViewMode?.login(phone!!, code!!)
                }

                getFromBd() -> {
                    // Bind mode requires the agreement box to be ticked; if it is not, a toast is
                    // shown and `bindPhone` is never called.
                    var flag = dataBinding?.agreeCheckBox?.isChecked!!
                    if (!flag) {
                        ToastUtils.showToast("需要同意用户隐私政策，请勾选！")
                        return@ClickCallback
                    }
                    loginViewMode?.bindPhone(phone!!, code!!)
                }

                getFromCheck() -> {
                    loginViewMode?.verifyCode(phone!!, code!!)
                }
            }
        }, 3000, dataBinding?.loginButton)
        dataBinding?.phoneEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The check is for exact length: the 11th digit turns on the highlight colour and
                // sets `sendCodeDisable` to true, while 10 or 12 characters set it back to false.
                dataBinding?.sendCodeText?.setTextColor(if (s?.length == 11) Color.parseColor("#FFFFA800") else Color.parseColor("#CCCCCC"))
                loginViewMode?.sendCodeDisable?.set(s?.length == 11)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        dataBinding?.codeEdit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The same exact-length rule applies with 6: a 6-character code switches the
                // background and colour and sets `loginButDisable` to true.
                dataBinding?.loginButton?.setBackgroundResource(if (s?.length == 6) R.drawable.login_sms_bg2 else R.drawable.login_sms_bg)
                dataBinding?.loginButton?.setTextColor(if (s?.length == 6) Color.parseColor("#FF333333") else Color.parseColor("#FF999999"))
                loginViewMode?.loginButDisable?.set(s?.length == 6)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        // The callback reacts only when `verifyFlag` reads true and the host is a `PhoneActivity`;
        // any other host is ignored.
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val flag = loginViewMode?.verifyFlag?.get()!!
                if (flag) {
                    val activty = activity as? PhoneActivity
                    activty?.switchToChangePhone()
                }
            }
        }
        // The instance is kept so that `onDestroyView` can remove the same object it registered.
        verifyCallback = callback
        loginViewMode?.verifyFlag?.addOnPropertyChangedCallback(callback)
        return dataBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // The timer reset runs on every resume, not only the first one.
        loginViewMode?.resetTimeKeeping()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is unregistered along with the view, so a later `verifyFlag` change no
        // longer reaches this fragment.
        verifyCallback?.let { loginViewMode?.verifyFlag?.removeOnPropertyChangedCallback(it) }
        verifyCallback = null
    }

    /**
     * Clearing both fields triggers the watchers with length 0, which sets `sendCodeDisable` and
     * `loginButDisable` to false and restores the plain button background.
     */
    fun resetViews() {
        loginViewMode?.disposeAll()
        dataBinding?.phoneEdit?.setText("")
        dataBinding?.codeEdit?.setText("")
        dataBinding?.sendCodeText?.setText("发送验证码")
        dataBinding?.loginButton?.isEnabled = false
        dataBinding?.sendCodeText?.setTextColor(Color.parseColor("#CCCCCC"))
    }



    // Picks the verify type and adapts title, button and hint texts to where the screen was opened from.
    fun updateViewsForFrom() {
        // The first `when` chooses the code kind; for example, `from` = 2 gives `type` =
        // `StatusConstant.check_phone`.
        when (from) {

            getFromLogin() -> {
                type = StatusConstant.login_type

            }
            getFromBd() -> {
                type =StatusConstant.login_db
            }
            getFromCheck() -> {
                 type = StatusConstant.check_phone
            }
        }
        // The second `when` adjusts the visible texts; in bind mode the back icon is made
        // invisible and the privacy row is shown.
        when (from) {
            getFromBd() -> {
                isBackPressed = true
                dataBinding?.titleInclude?.titleView?.imgLeft?.visibility = View.INVISIBLE
                dataBinding?.privacyLayout?.visibility = View.VISIBLE
                dataBinding?.titleInclude?.titleView?.setCenterText("手机绑定")
                dataBinding?.loginButton?.setText("确认绑定")
                dataBinding?.titleText?.setText("依《网络安全法》要求，账号需要绑定手机号")
            }
            getFromLogin() -> {
                isBackPressed = false
                dataBinding?.titleInclude?.titleView?.imgLeft?.visibility = View.VISIBLE
                dataBinding?.titleInclude?.titleView?.setCenterText("手机验证码登录")
                dataBinding?.loginButton?.setText("登录")
                dataBinding?.titleText?.setText("未注册手机验证后，自动完成注册并登录")

            }
            getFromCheck() -> {
                // The phone number comes from the current user and cannot be edited, so sending is
                // enabled directly. When called from `onCreateView`, the watchers are not attached
                // yet, so `setText` does not change this flag; a later call would run the
                // 11-character check.
                loginViewMode?.sendCodeDisable?.set(true)
                dataBinding?.sendCodeText?.setTextColor(Color.parseColor("#FFFFA800"))
                var phone = MeApplication.getInstance()?.getCurrentUserInfo()?.phone
                dataBinding?.phoneEdit?.setText(phone)
                dataBinding?.phoneEdit?.setFocusable(false)
                dataBinding?.phoneEdit?.setClickable(false)
                dataBinding?.titleInclude?.titleView?.imgLeft?.visibility = View.VISIBLE
                dataBinding?.titleInclude?.titleView?.setCenterText("手机验证码登录")
                dataBinding?.loginButton?.setText("下一步")
                dataBinding?.titleText?.setText("为了账户安全需要验证原来的手机号，如果手机已经不可用，赶快联系客服哦。")
            }
        }
    }





}
