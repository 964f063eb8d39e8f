/*
 * Edits one entry of an education history list that arrives through the intent, then posts the
 * whole list back to the server. initViewModel parses the list from the ResumeUpdateData JSON and
 * picks the entry by index, or appends a fresh bean when the index is -1. initView builds the
 * layout and click handlers, and observeData then copies the entry into the form. Both pickers
 * report through the shared actionListener, which reads the startTime flag set by the tapped row
 * to decide which date field to fill. Saving writes the form into the same bean object held in
 * mDatas, so the posted list carries the edit, while deleting posts a copy without it.
 */
package com.valtevia.yxqn.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import io.reactivex.Observable
import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response
import com.remair.util.StringUtils
import com.remair.util.TimeFormatter
import com.remair.util.ToastUtils
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.bean.ResumeUpdateData
import com.valtevia.yxqn.data.bean.response.BaseResponse
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse
import com.valtevia.yxqn.databinding.EdActivityBinding
import com.valtevia.yxqn.ui.filter.ConfirmDialog
import com.valtevia.yxqn.ui.picker.DatePickerFragment
import com.valtevia.yxqn.ui.picker.DictCache
import com.valtevia.yxqn.ui.picker.EducationPickerDialog
import com.valtevia.yxqn.ui.picker.OnDialogActionListener
import com.valtevia.yxqn.ui.picker.PickerDialogFragment
import com.valtevia.yxqn.ui.view.ColorScrollTitltView
import com.valtevia.device.util.LogUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

@SuppressLint("SetTextI18n")
class EducationActivity : BaseActivity() {
    /**
     * Parcel from the intent: its data field holds the whole list as JSON text, and its index
     * field selects the entry to edit.
     */
    private var data: ResumeUpdateData? = null
    var mDelDialog: ConfirmDialog? = null
    /**
     * Points at an element inside mDatas rather than a separate copy, so assigning its fields in
     * submitForm changes the list that gets uploaded.
     */
    var mInfo: ResumeInfoResponse.Data.EduHistoriesBean? = null

    /**
     * Dictionary value of the chosen education level. It is saved to the bean, while the field
     * only shows the matching display name.
     */
    var educationCode = ""
    var binding: EdActivityBinding? = null
    var mDatas: ArrayList<ResumeInfoResponse.Data.EduHistoriesBean>? = null
    /**
     * Set by the date row's click handler just before the shared date picker opens, so onConfirm
     * can tell which of the two dates was picked.
     */
    var startTime = false
    /**
     * Epoch milliseconds. These, not the formatted text shown in the fields, are what get saved.
     */
    private var startTimeValue: Long = 0
    private var endTimeValue: Long = 0

    /**
     * One listener serves both pickers, and the picked value is applied in onConfirm; onCancel
     * leaves the form unchanged.
     */
    private var actionListener: OnDialogActionListener = object : OnDialogActionListener {
        override fun onConfirm(dialog: PickerDialogFragment?) {
            if (dialog is EducationPickerDialog) {
                binding?.ed?.setText(dialog.selectedItem.text)
                educationCode = dialog.selectedItem.dictValue
            } else if (dialog is DatePickerFragment) {
                if (startTime) {
                    binding?.startTime?.setText(formatDate(dialog.selectedDate))
                    startTimeValue = dialog.selectedDate.time.time
                    LogUtils.debug(startTimeValue)
                } else {
                    binding?.endTime?.setText(formatDate(dialog.selectedDate))
                    endTimeValue = dialog.selectedDate.time.time
                }
            }
        }

        override fun onCancel(dialog: PickerDialogFragment?) {}
    }

    companion object {
        fun start(context: Context, data: ResumeUpdateData?) {
            val intent = Intent(context, EducationActivity::class.java)
            intent.putExtra("key", data)
            context.startActivity(intent)
        }
    }

    override fun initViewModel() {
        data = intent?.extras?.getParcelable("key")

        // The as? cast yields null if the parsed result is not an ArrayList, and that null is then
        // replaced by an empty list below.
        mDatas = com.alibaba.fastjson.JSONObject.parseArray(data?.data, ResumeInfoResponse.Data.EduHistoriesBean::class.java) as? ArrayList<ResumeInfoResponse.Data.EduHistoriesBean>

        if (mDatas == null) {
            mDatas = ArrayList()
        }
        // An index of -1 means a new entry, so the empty bean is appended to the list and is
        // included in the upload. Index 2 would instead edit the third existing element in place.
        if (data != null && data!!.index == -1) {
            mInfo = ResumeInfoResponse.Data.EduHistoriesBean()
            mDatas!!.add(mInfo!!)
        } else {
            mInfo = mDatas!![data!!.index!!]
        }
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView<EdActivityBinding>(this, R.layout.ed_activity)
        binding?.viewTitle?.titleView?.setCenterText("教育经历")
        // A new entry has nothing on the server yet, so the delete button is hidden.
        binding?.del?.visibility = if (data?.index == -1) View.GONE else View.VISIBLE
        binding?.viewTitle?.titleView?.listener = object : ColorScrollTitltView.BackClickListener {
            override fun onBackClick() {
                finish()
            }
        }

        bindClickListeners()
    }

    override fun observeData() {
        fillForm()
    }

    private fun bindClickListeners() {
        binding?.edItem?.setOnClickListener {
            EducationPickerDialog.newInstance(0, actionListener).show(
                supportFragmentManager,
                "edDialog"
            )
        }

        binding?.startTimeItem?.setOnClickListener {
            startTime = true
            DatePickerFragment.newInstance(0, actionListener).show(
                supportFragmentManager,
                "dataDialog"
            )
        }
        binding?.endTimeItem?.setOnClickListener {
            startTime = false
            DatePickerFragment.newInstance(0, actionListener).show(
                supportFragmentManager,
                "dataDialog"
            )
        }
        binding?.save?.setOnClickListener {
            submitForm()
        }
        binding?.del?.setOnClickListener {
            showDeleteDialog()
        }

        binding?.edContent?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Counts characters of the description and shows the count next to the limit, for
                // example 12 characters gives "12 /150汉字".
                val len = editable?.length!!
                binding?.edTips?.setText(len.toString() + " /150汉字")
            }

            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun fillForm() {
        // The stored values are copied into state first, so saving without reopening a picker
        // keeps the existing code and dates.
        educationCode = mInfo!!.education!!
        startTimeValue = mInfo!!.startTime!!
        endTimeValue = mInfo!!.finishTime!!
        if (!TextUtils.isEmpty(mInfo?.schoolName)) {
            binding?.school?.setText(mInfo?.schoolName)
            binding?.school?.setSelection(mInfo!!.schoolName!!.length)
        }
        binding?.pro?.setText(mInfo?.major)
        // Comparing the text form of the code means both an empty code and "0" count as unset, and
        // the field then keeps its default text.
        if (!StringUtils.isEmptyOrZero(mInfo?.education.toString())) {
            binding?.ed?.setText(
                DictCache.instance.getDictName(
                    this,
                    mInfo?.education.toString(),
                    "educationItemsKey"
                )
            )
        }
        // A start time of 0 becomes "0" and is skipped, so the field keeps the placeholder that
        // submitForm later rejects.
        if (!StringUtils.isEmptyOrZero(startTimeValue.toString())) {


            binding?.startTime?.setText(
                TimeFormatter.format(
                    startTimeValue.toString(),
                    "yyyy-MM-dd"
                )
            )

        }
        if (!StringUtils.isEmptyOrZero(endTimeValue.toString())) {

            binding?.endTime?.setText(
                TimeFormatter.format(
                    endTimeValue.toString(),
                    "yyyy-MM-dd"
                )
            )

        }
        binding?.edContent?.setText(mInfo?.desc)
    }

    private fun submitForm() {
        // The local startTime declared below shadows the picker flag field inside this method.
        val school = binding?.school?.text?.toString()
        val pro = binding?.pro?.text?.toString()
        val ed = binding?.ed?.text?.toString()
        val content = binding?.edContent?.text?.toString()
        val startTime = binding?.startTime?.text?.toString()
        val endTime = binding?.endTime?.text?.toString()
        // The checks run in order and only the first failure shows a toast. Major and description
        // are not required.
        if (TextUtils.isEmpty(school)) {
            ToastUtils.showToast("请输入您的学校")
        } else if (ed == "请选择") {
            ToastUtils.showToast("请选择学历")
        } else if (startTime == "请选择") {
            ToastUtils.showToast("请选择入学时间")
        } else if (endTime == "请选择") {
            ToastUtils.showToast("请选择毕业时间")
        } else {
            // Education and dates come from the picker state, not from the displayed text, which
            // for dates is in a different format.
            mInfo?.schoolName = school
            mInfo?.education = educationCode
            mInfo?.major = pro
            mInfo?.startTime = startTimeValue
            mInfo?.finishTime = endTimeValue
            mInfo?.desc = content
            // The whole list is sent, not just this entry.
            uploadEduHistories(mDatas!!)
        }
    }

    private fun showDeleteDialog() {
        // Built once and reused on later taps.
        if (mDelDialog == null) {
            mDelDialog = ConfirmDialog(
                this, "操作提示", "确认要删除该教育经历吗？", "取消",
                "删除", object : ConfirmDialog.ConfirmListener {

                    override fun onCancel() {
                        mDelDialog?.dismiss()
                    }

                    override fun onConfirm() {
                        // The bean is removed by equality from a copy, and the remaining list is
                        // sent even when it is empty.
                        val remaining = ArrayList(mDatas!!)
                        // Working on a copy keeps mDatas unchanged if the upload fails and the
                        // screen stays open.
                        remaining.remove(mInfo)
                        uploadEduHistories(remaining)
                    }
                })
        }
        mDelDialog?.show()
    }

    // Posts the whole education list; the screen closes once the server accepts it.
    private fun uploadEduHistories(datas: ArrayList<ResumeInfoResponse.Data.EduHistoriesBean>): Observable<BaseResponse>? {
        showLoading()
        val jsonObject = JSONObject()
        val gson = Gson()
        // The TypeToken subclass carries the generic element type that Gson needs to serialize
        // each bean correctly.
        val json = gson.toJson(datas, ArrayListTypeToken().type)
        // Gson's output is parsed back into a JSONArray so it nests as an array under
        // "eduHistories" instead of as a quoted string.
        jsonObject.put("eduHistories", JSONArray(json))
        val param = jsonObject.toString()
        val json3 = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), param)
        val url = ApiRepository.getBaseUrl() + "app/resume/edu/update"
        var request = ApiRepository.getInstance().buildPostRequest(json3, url)
        // enqueue runs the callbacks on an OkHttp background thread, which is why UI updates go
        // through runOnUiThread.
        OkHttpClient().newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                LogUtils.debug(call)
                LogUtils.debug(response)
                // The server refuses with its code in the body, also under a successful HTTP status.
                val reply = ApiRepository.getInstance().readPostReply(response)
                // For example, an HTTP 200 whose body code is anything other than "000000" counts
                // as a failure and shows the server's msg, or the generic text when there is none.
                val ok = response.isSuccessful && reply?.code == "000000"
                runOnUiThread {
                    hideLoading()
                    if (!ok) ToastUtils.showToast(reply?.msg ?: "操作失败，请重试")
                }
                // Only an accepted post closes the screen. Otherwise, and on failure, the screen
                // stays open with the form intact.
                if (ok) finish()
            }

            override fun onFailure(call: Call, e: IOException) {
                LogUtils.debug(call)

                runOnUiThread {
                    hideLoading()
                    ToastUtils.showToast("操作失败，请重试")
                }
            }
        })

        // The outcome is handled in the callbacks. Neither caller uses the return value.
        return null

    }

    private fun formatDate(calendar: Calendar): String {

        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so a MONTH value of 2 is printed as "03" after the +1
        // below.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DATE)
        // The default locale only affects how the digits are rendered. The pattern always pads
        // month and day to two digits.
        return String.format(Locale.getDefault(), "%d年%02d月%02d日", year, month + 1, day)
    }
}
