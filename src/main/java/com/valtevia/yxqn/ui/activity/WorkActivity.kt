/*
 * Edits one work-history entry of a résumé and posts the whole work-history list back to the
 * server. The list and the position to edit arrive as a parcelable in the launching intent.
 * initViewModel picks or appends the entry, and populateFields copies it into fields and the form.
 * The area and date pickers, the job-type event and the template screen then change those fields.
 * Saving checks the displayed texts, writes the fields back into the entry, which is the same
 * object held in the list, and uploads the list; deleting uploads a copy without it.
 */
package com.valtevia.yxqn.ui.activity

import io.reactivex.Observable
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.hwangjr.rxbus.annotation.Subscribe
import com.remair.util.StringUtils
import com.remair.util.TimeFormatter
import com.remair.util.ToastUtils
import com.valtevia.device.util.LogUtils
import com.valtevia.yxqn.R
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.bean.JobInfoTypeBean
import com.valtevia.yxqn.data.bean.ResumeUpdateData
import com.valtevia.yxqn.data.bean.response.BaseResponse
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse
import com.valtevia.yxqn.data.source.UserDataManager
import com.valtevia.yxqn.databinding.WorkActivityBinding
import com.valtevia.yxqn.ui.filter.ConfirmDialog
import com.valtevia.yxqn.ui.filter.JobTypeFilter
import com.valtevia.yxqn.ui.picker.AreaPickerDialog
import com.valtevia.yxqn.ui.picker.DatePickerFragment
import com.valtevia.yxqn.ui.picker.OnDialogActionListener
import com.valtevia.yxqn.ui.picker.PickerDialogFragment
import com.valtevia.yxqn.ui.view.ColorScrollTitltView
import java.io.IOException
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

class WorkActivity : BaseActivity() {

    var binding: WorkActivityBinding? = null
        private set
    private var data: ResumeUpdateData? = null
    /**
     * Epoch milliseconds of the chosen dates; 0 counts as unset, and populateFields shows a date
     * only when the value is above 0.
     */
    private var startTimeValue: Long = 0
    private var endTimeValue: Long = 0
    /**
     * Job type id as a string, or null after a job event whose id is -1.
     */
    var mJobId: String? = ""
        private set
    private var mJobText: String? = ""
    /**
     * The three levels from the area picker, top level first; concatenated in that order for
     * display.
     */
    private var workLocation: String? = ""
    private var workCity: String? = ""
    private var workArea: String? = ""
    /**
     * Tells the shared date-picker listener which date the next confirmation belongs to; each date
     * row's click sets it before opening the picker.
     */
    var startTime = false
    var jobFilterPopu: JobTypeFilter? = null
        private set
    /**
     * Refers to an element of mDatas itself, so writing to its fields changes the list that gets
     * uploaded.
     */
    var mInfo: ResumeInfoResponse.Data.WorkHistoriesBean? = null
        private set
    var mDatas: ArrayList<ResumeInfoResponse.Data.WorkHistoriesBean>? = ArrayList()
        private set
    var mDelDialog: ConfirmDialog? = null
        private set

    override fun initViewModel() {
        data = intent?.extras?.getParcelable("data")
        // A résumé with no work history yet parses to null: the first entry starts an empty list.
        mDatas = com.alibaba.fastjson.JSONObject.parseArray(data?.data, ResumeInfoResponse.Data.WorkHistoriesBean::class.java) as? ArrayList<ResumeInfoResponse.Data.WorkHistoriesBean>
                ?: ArrayList()
        // Index -1 means a new entry: a blank bean is appended so the later upload includes it.
        // Any other index picks an existing entry, and ArrayList.get throws if it is out of range.
        if (data?.index == -1) {
            mInfo = ResumeInfoResponse.Data.WorkHistoriesBean()
            mDatas?.add(mInfo!!)
        } else {
            mInfo = mDatas?.get(data!!.index)
        }
    }

    override fun initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.work_activity)
        binding?.titleBar?.titleView?.setCenterText("工作经历")
        // Delete is offered only when editing an entry that already exists.
        binding?.tvDelete?.visibility = if (data?.index == -1) View.GONE else View.VISIBLE
        binding?.titleBar?.titleView?.setListener(object : ColorScrollTitltView.BackClickListener {
            override fun onBackClick() {
                finish()
            }
        })
        bindClickListeners()
    }

    private fun bindClickListeners() {
        // 职位选择
        binding?.rlJob?.setOnClickListener {
            // Preselects the current job so the filter opens on it.
            if (mJobId != null) {
                jobFilterPopu?.setSelectedByString(mJobId!!)
            }
            // Anchored to the title bar; nothing shows if observeData has not yet created the
            // filter.
            binding?.titleBar?.root?.let { jobFilterPopu?.show(it) }
        }
        // 工作城市
        binding?.rlWorkCity?.setOnClickListener {
            // The area and date pickers all report to the same actionListener, which tells them
            // apart by dialog type.
            AreaPickerDialog.newInstance(0, actionListener)
                    .show(supportFragmentManager, "cityDialog")
        }
        // 入职时间
        binding?.rlStartTime?.setOnClickListener {
            startTime = true
            DatePickerFragment.newInstance(0, actionListener).show(supportFragmentManager, "dataDialog")
        }
        // 离职时间
        binding?.rlEndTime?.setOnClickListener {
            startTime = false
            DatePickerFragment.newInstance(0, actionListener).show(supportFragmentManager, "dataDialog")
        }
        // 提交
        binding?.tvSave?.setOnClickListener {
            validateAndCommit()
        }
        // 删除
        binding?.tvDelete?.setOnClickListener {
            showDeleteConfirmDialog()
        }
        // 从模板套用内容
        binding?.tvTemplate?.setOnClickListener {
            val intent = Intent(this, WorkModelActivity::class.java)
            // Request code 20 is the one onActivityResult handles.
            startActivityForResult(intent, 20)
        }
        // 工作内容文本监听
        binding?.etWorkContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Shows the current character count, e.g. 12 typed characters give "12 /150汉字";
                // the length itself is not limited here.
                binding?.tvContentCount?.text = "${editable?.length!!} /150汉字"
            }
        })
    }

    /**
     * RxBus subscriber that receives a job type and updates the label, id and text together.
     */
    @Subscribe
    fun checkJobType(data: JobInfoTypeBean) {
        LogUtils.debugFormat("JnfoTypeBean  " + data.id)
        binding?.tvJob?.text = data.name
        mJobId = if (data.id == -1) null else data.id.toString()
        mJobText = data.name
    }

    override fun observeData() {
        // Built once, so a repeated observeData keeps the same filter and its selection.
        if (jobFilterPopu == null) {
            jobFilterPopu = JobTypeFilter(this)
            // setup(false) makes it single-select
            jobFilterPopu?.setup(false, false)
            jobFilterPopu?.filterPopu?.popupWindow?.setOnDismissListener { }
        }
        populateFields()
    }

    /**
     * The entry's entry and departure times must be non-null, or the !! here throws.
     */
    private fun populateFields() {
        // 填充 页面 显示
        startTimeValue = mInfo?.entryTime!!
        endTimeValue = mInfo?.departureTime!!
        workLocation = mInfo?.workLocation
        workCity = mInfo?.workCity
        workArea = mInfo?.workArea
        mJobId = mInfo?.work
        // 入职时间原本设置
        if (startTimeValue > 0) {
            binding?.tvStartTime?.text = TimeFormatter.formatTime(startTimeValue.toString(), "yyyy-MM-dd")
        }
        // 离职时间原本设置
        if (endTimeValue > 0) {
            binding?.tvEndTime?.text = TimeFormatter.formatTime(endTimeValue.toString(), "yyyy-MM-dd")
        }
        // 工作城市原本设置
        if (!StringUtils.isEmptyOrZero(workLocation)) {
            binding?.tvWorkCity?.text = workLocation + workCity + workArea
        }
        // 工作职位原本设置
        if (!StringUtils.isEmptyOrZero(mJobId)) {
            // The joined names come back with one extra trailing character, which the substring
            // below cuts off.
            val strings = UserDataManager.getInstance().joinJobTypeNames(arrayListOf(mJobId.toString()))
            if (strings.isNotEmpty()) {
                binding?.tvJob?.text = strings.substring(0, strings.length - 1)
            }
        }
        if (!TextUtils.isEmpty(mInfo?.companyName)) {
            binding?.etCompanyName?.setText(mInfo?.companyName)
            // Puts the cursor after the prefilled company name.
            binding?.etCompanyName?.setSelection(mInfo?.companyName?.length!!)
        }
        if (!StringUtils.isEmptyOrZero(mInfo?.workContent)) {
            binding?.etWorkContent?.setText(mInfo?.workContent)
        }
    }

    private fun validateAndCommit() {
        // 是否已经选择了工作职位
        val text = binding?.tvJob?.text?.toString()
        // 公司名字
        val string = binding?.etCompanyName?.text?.toString()
        // 是否已经选择了工作城市
        val text1 = binding?.tvWorkCity?.text?.toString()
        // 是否已经选择了入职时间
        val text2 = binding?.tvStartTime?.text?.toString()
        // 是否已经选择了离职时间
        val text3 = binding?.tvEndTime?.text?.toString()
        // 工作内容
        val text4 = binding?.etWorkContent?.text?.toString()

        // The first failing check shows its toast and stops; nothing is saved. The checks compare
        // against the placeholder text the rows show while unset. Work content is optional.
        when {
            text == "请选择" -> ToastUtils.showToast("请选择工作岗位")
            TextUtils.isEmpty(string) -> ToastUtils.showToast("请填写企业名字")
            text1 == "请选择" -> ToastUtils.showToast("请选择工作城市")
            text2 == "请选择" -> ToastUtils.showToast("请选择入职时间")
            text3 == "请选择" -> ToastUtils.showToast("请选择离职时间")
            else -> {
                // Written into mInfo, which is inside mDatas, so uploading mDatas sends the edit.
                mInfo?.work = mJobId
                mInfo?.companyName = string
                mInfo?.workLocation = workLocation
                mInfo?.workCity = workCity
                mInfo?.workArea = workArea
                mInfo?.entryTime = startTimeValue
                mInfo?.departureTime = endTimeValue
                mInfo?.workContent = text4

                uploadWorkHistories(mDatas!!)
            }
        }
    }

    private fun showDeleteConfirmDialog() {
        if (mDelDialog == null) {
            mDelDialog = ConfirmDialog(this, "操作提示", "确认要删除该工作经历吗？", "取消", "删除", object : ConfirmDialog.ConfirmListener {
                override fun onCancel() {
                    mDelDialog?.dismiss()
                }

                override fun onConfirm() {

                    // Works on a copy, so mDatas still holds the entry if the upload fails. remove
                    // drops the first element equal to mInfo.
                    val remaining = ArrayList(mDatas!!)
                    remaining.remove(mInfo)
                    uploadWorkHistories(remaining)
                }
            })
        }
        // The dialog is built once and reused on later clicks.
        mDelDialog?.show();
    }

    private fun formatChineseDate(calendar: Calendar): String {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        // Calendar.MONTH counts from 0, hence month + 1; month index 2 and day 5 format as
        // "03月05日".
        return String.format(Locale.getDefault(), "%d年%02d月%02d日", year, month + 1, day)
    }

    private fun uploadWorkHistories(data: ArrayList<ResumeInfoResponse.Data.WorkHistoriesBean>): Observable<BaseResponse>? {

        // 提交数据到服务器
        showLoading()
        val jsonBody = JSONObject()
        // 使用Gson将对象转换为JSON字符串
        val jsonArray = Gson().toJson(data, object : TypeToken<ArrayList<ResumeInfoResponse.Data.WorkHistoriesBean>>() {}.type)
        // 将JSON字符串转换为JSONArray对象
        jsonBody.put("workHistories", JSONArray(jsonArray))

        val url = ApiRepository.getBaseUrl() + "app/resume/work/update"
        val jsonBodyData = jsonBody.toString()
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonBodyData)
        val request: Request = ApiRepository.getInstance().buildPostRequest(body, url)
        // A new OkHttpClient is built for each upload.
        val client = OkHttpClient()
        val call: Call = client.newCall(request)
        // OkHttp runs these callbacks off the main thread, so the loading indicator and toasts go
        // through runOnUiThread.
        call.enqueue(object : Callback {

            override fun onFailure(call: Call, e: IOException) {
                LogUtils.debug(call)
                runOnUiThread {
                    hideLoading()
                    ToastUtils.showToast("网络异常，提交失败")
                }
            }

            // Only a post the server accepts closes the screen. A refusal, in the body also under a
            // successful HTTP status, or a network failure leaves the screen open.
            override fun onResponse(call: Call, response: Response) {
                val reply = ApiRepository.getInstance().readPostReply(response)
                val ok = response.isSuccessful && reply?.code == "000000"
                runOnUiThread {
                    hideLoading()
                    if (!ok) ToastUtils.showToast(reply?.msg ?: "提交失败")
                }
                LogUtils.debug(call)
                LogUtils.debug(response)
                if (ok) finish()
            }
        });
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the template request is handled; its "data" string replaces the work content, and
        // the watcher then updates the count.
        when (requestCode) {
            20 -> {
                val dataStr = data?.extras?.getString("data")
                binding?.etWorkContent?.setText(dataStr)
            }

        }
    }

    companion object {
        /**
         * Puts the ResumeUpdateData under the "data" key that initViewModel reads.
         */
        fun start(context: Context, data: ResumeUpdateData?) {
            val intent = Intent(context, WorkActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }

    /**
     * One listener serves every picker this screen opens and branches on the dialog's type.
     */
    private val actionListener = object : OnDialogActionListener {
        override fun onCancel(dialog: PickerDialogFragment?) {}
        // Selections are read in onConfirm; onCancel does nothing.
        override fun onConfirm(dialog: PickerDialogFragment?) {
            if (dialog is AreaPickerDialog) {
                val item = dialog.getSelectedDivision()

                val builder = StringBuilder(item.text)
                if (item != null) {
                    workArea = item.text
                }
                // The selected division's parent and grandparent give the city and the top-level
                // location.
                workCity = item.parent?.text
                workLocation = item.parent?.parent?.text

                // 由选中的区域逐级向上拼接完整地址
                var current = item
                while (current.parent != null) {
                    current = current.parent
                    builder.insert(0, current.text)
                }
                binding?.tvWorkCity?.text = builder.toString()
            } else if (dialog is DatePickerFragment) {
                // The startTime flag, set by whichever row opened the picker, decides which date
                // receives the selection.
                if (startTime) {
                    startTimeValue = dialog.getSelectedDate().timeInMillis
                    binding?.tvStartTime?.text = formatChineseDate(dialog.getSelectedDate())
                } else {
                    endTimeValue = dialog.getSelectedDate().timeInMillis
                    binding?.tvEndTime?.text = formatChineseDate(dialog.getSelectedDate())
                }
            }
        }
    }
}
