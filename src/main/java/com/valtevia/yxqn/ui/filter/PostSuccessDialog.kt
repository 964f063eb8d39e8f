/*
 * Shows the result of a post in a dialog that tells the user how to reach a contact by phone,
 * WeChat, QQ or a WeChat public account, with one action button. The caller passes one of the
 * TypeConstants codes to showPostResult, which fills the texts and stores the type and contact
 * value. The yes button then either opens the dialer or copies that value to the clipboard. The
 * text views are only looked up in onCreate, which runs on the first show(). If showPostResult is
 * called before that, nothing visible changes, but the type and contact are still stored for the
 * button.
 */
package com.valtevia.yxqn.ui.filter

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.remair.util.IntentUtils
import com.remair.util.ToastUtils
import com.valtevia.yxqn.R

class PostSuccessDialog(context: Context) : Dialog(context, R.style.Dialog) {


        /**
         * Type codes accepted by showPostResult. Any other value sets no text, and the button then
         * copies the contact, because only phoneType dials.
         */
        companion object TypeConstants {
            val phoneType = "0"
            val wx = "1"
            val qq = "2"
            val wxPublic = "3"
        }

        private var contactPhone = ""
        private var tvTitle: TextView? = null
        private var tvPhone: TextView? = null
        private var tvContent: TextView? = null
        private var tvYes: TextView? = null
        private var mType = ""
        /**
         * Writes to the layout's own title view, so it has no effect until onCreate has found the
         * views.
         */
        fun setTitle(phone: String) {
            tvTitle?.text = phone
        }

        private fun setContent(content: String) {
            tvContent?.text = content
        }

        private fun setYesText(content: String) {
            tvYes?.text = content
        }

        private fun setPhoneText(content: String) {
            tvPhone?.text = content
        }

        fun getContactPhone() = this.contactPhone

        fun getType() = this.mType

        /**
         * Copies the value under the label "text", then shows a toast that includes the copied
         * value.
         */
        private fun copyToClipboard(str: String) {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", str)
            cm.primaryClip = clipData
            ToastUtils.showToast("复制成功" + " $str")
        }

        /**
         * Sets the title, content, contact line and button label for the given type. isPhoneHelp
         * changes the title, and for phoneType it also switches the contact line to one that names
         * linkeName. For the other three types, linkePhone is placed inside the content text
         * instead.
         */
        fun showPostResult(type: String, linkeName: String, linkePhone: String, isPhoneHelp: Boolean) {
            this.mType = type
            // The yes button dials or copies this value
            this.contactPhone = linkePhone
            if (type == phoneType) {
                setTitle(if (isPhoneHelp) "电话咨询" else "报名成功")
                val contentText = context.getString(R.string.str_post_dialog_success)
                setContent(contentText)
                if (isPhoneHelp) {
                    setPhoneText("联系人:" + linkeName + "(${linkePhone})")
                } else {
                    setPhoneText("商家电话:" + "($linkePhone)")
                }
                setYesText("立即拨打")
            } else if (type == wx) {
                setTitle(if (isPhoneHelp) "微信咨询" else "报名成功")
                setContent("请添加商家微信" + linkePhone + " 主动联系商家，完成录取哦！")
                setPhoneText("加好友时请备注:姓名+性别+年龄")
                setYesText("复制微信")
            } else if (type == qq) {
                setTitle(if (isPhoneHelp) "QQ咨询" else "报名成功")
                setContent("请添加商家QQ: $linkePhone 主动联系商家，完成录取哦！")
                setPhoneText("加好友时请备注:姓名+性别+年龄")
                setYesText("复制QQ")
            } else if (type == wxPublic) {
                setTitle(if (isPhoneHelp) "公众号咨询" else "报名成功")
                setContent("请关注商家微信公众号 " + "'${linkePhone}'" + " 主动联系商家，完成录取哦！")
                setPhoneText("关注后请回复:姓名+性别+年龄")
                setYesText("复制公众号")
            }
        }



        /**
         * Tapping outside cancels the dialog. The yes button dismisses first, then acts on the
         * type and contact stored by the most recent showPostResult call.
         */
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setCanceledOnTouchOutside(true)
            setContentView(R.layout.dialog_post_success_view)
            tvTitle = findViewById(R.id.tv_title)
            tvContent = findViewById(R.id.tv_content)
            tvYes = findViewById(R.id.tv_yes)
            tvPhone = findViewById(R.id.tv_phone)
            tvYes?.setOnClickListener {
                dismiss()
                if (getType() == phoneType) {
                    context.startActivity(IntentUtils.dialIntent(getContactPhone()))
                } else {
                    copyToClipboard(getContactPhone())
                }
            }
        }

    }
