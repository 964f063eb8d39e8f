/*
 * Shows the user's resume screen: a header with personal details, a job-hope section, and lists of
 * work and education history, each of which opens an editor screen. initView sets up the
 * data-bound layout and click listeners, and observeData registers callbacks on three observable
 * fields of ProfileCompletionViewModel. Each onResume calls loadAll, and the callbacks copy the
 * new values into mInfo or mResumeInfo before rebinding the matching views. Editors get a
 * ResumeUpdateData holding the whole history list as a JSON string plus an index, which is -1 from
 * the add buttons and the row position from row clicks.
 */
package com.valtevia.yxqn.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.Observable
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.alibaba.fastjson.JSON
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.remair.util.StringUtils
import com.remair.util.TimeFormatter
import com.valtevia.yxqn.R
import com.valtevia.yxqn.databinding.ResumeActBinding
import com.valtevia.yxqn.data.bean.ResumeUpdateData
import com.valtevia.yxqn.data.bean.StatusConstant
import com.valtevia.yxqn.data.bean.UserInfoReumeData
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse
import com.valtevia.yxqn.data.bean.response.UserInfoResponse
import com.valtevia.yxqn.data.source.UserDataManager
import com.valtevia.app.ui.login.ProfileCompletionViewModel
import com.valtevia.yxqn.ui.picker.DictCache
import com.valtevia.yxqn.ui.filter.ConfirmDialog
import com.valtevia.yxqn.ui.view.ColorScrollTitltView

import java.io.Serializable

/**
 * Suppresses the lint warning for text built by concatenation, such as the age, info line and
 * completion sentence set below.
 */
@SuppressLint("SetTextI18n")
class ResumeActivity : BaseActivity() {

    private var dialog: ConfirmDialog? = null
    private var binding: ResumeActBinding? = null
    private var mUserModel: ProfileCompletionViewModel? = null
    private var mInfo: UserInfoResponse.Data ?= null
    private var mResumeInfo: ResumeInfoResponse.Data ?= null
    private var mDataInfo: UserInfoReumeData ?= null

    override fun initViewModel() {
        // observeData and refreshUserModel reach the model only through safe calls, so they do
        // nothing if this has not run.
        mUserModel = ProfileCompletionViewModel()
    }

    companion object {
        private const val key: String = "key"
    }

    fun getInfo(): UserInfoResponse.Data? = mInfo

    fun setInfo(info: UserInfoResponse.Data?) {
        mInfo = info
    }

    fun setResumeInfo(info: ResumeInfoResponse.Data?) {
        mResumeInfo = info
    }

    fun getBinding(): ResumeActBinding? = binding

    fun getUserModel(): ProfileCompletionViewModel? = mUserModel

    fun getResumeInfo(): ResumeInfoResponse.Data? = mResumeInfo

    private fun startWorkActivity(info: ResumeUpdateData) {
        WorkActivity.start(this, info)
    }

    private fun startEducationActivity(info: ResumeUpdateData) {
        EducationActivity.start(this, info)
    }

    private fun refreshUserModel() {
        mUserModel?.loadAll()
    }

    override fun onResume() {
        super.onResume()
        // Reloads all data each time the screen comes back to the foreground, for example after an
        // editor screen closes, so the observers rebind the updated values.
        refreshUserModel()
    }

    override fun initView() {
        // The loading indicator stays up until either the resume callback or the user-info
        // callback calls hideLoading.
        showLoading()

        // All later view access goes through this binding, so any use before this line finds null
        // and is skipped by the safe calls.
        binding = DataBindingUtil.setContentView(this, R.layout.resume_act)

        binding?.titleLayout?.titleView?.setCenterText("我的简历")

        binding?.titleLayout?.titleView?.setListener(object : ColorScrollTitltView.BackClickListener {
            override fun onBackClick() {
                finish()
            }
        })

        binding?.headLayout?.rlPersonInfo?.setOnClickListener {
            // Passes the current mInfo under PersonInfoActivity's key, which is still null if the
            // user-info callback has not fired yet.
            startActivity(Intent(this, PersonInfoActivity::class.java)
                    .also { it.putExtra(PersonInfoActivity.getKey(), getInfo() as Serializable?) })
        }

        binding?.hopeLayout?.llJobHope?.setOnClickListener {
            startActivity(Intent(this, JobHopeActivity::class.java))
        }

        binding?.workLayout?.tvAddWork?.setOnClickListener {
            val info = ResumeUpdateData()

            // The editor gets the full existing list, not just an empty entry.
            info.data = JSON.toJSONString(getResumeInfo()?.workHistories)

            // -1 marks an add, unlike a row click, which passes that row's position in the same
            // list.
            info.index = -1

            startWorkActivity(info)
        }

        binding?.educationLayout?.tvAddEducation?.setOnClickListener {
            val info = ResumeUpdateData()

            info.data = JSON.toJSONString(getResumeInfo()?.eduHistories)

            info.index = -1

            startEducationActivity(info)
        }

        // Placeholder progress that the resume-schedule callback replaces once the model publishes
        // a value.
        binding?.resumeCircle?.setSchedule(89)
    }

    override fun observeData() {
        mUserModel?.getResumeInfo()?.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                hideLoading()

                // Reads the value back from the model rather than from sender, then stores it
                // before bindResumeInfo reads mResumeInfo.
                setResumeInfo(getUserModel()?.getResumeInfo()?.get())

                bindResumeInfo()
            }
        })

        mUserModel?.getInfoData()?.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                hideLoading()

                setInfo(getUserModel()?.getInfoData()?.get())

                bindUserInfo()
            }
        })

        mUserModel?.getResumeSchedule()?.addOnPropertyChangedCallback(object: Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // The !! throws if the schedule value is null, and parseInt below throws unless
                // the string is a plain integer; for 75 the ring is set to 75 and the sentence
                // reads 75%.
                val str: String = getUserModel()?.getResumeSchedule()?.get()!!.toString()

                getBinding()?.resumeCircle?.setSchedule(Integer.parseInt(str))

                getBinding()?.tvCompletion?.text = "您的简历完善了${str}%，完善率越高，录取率越高"
            }
        })
    }

    private fun bindUserInfo() {
        // The !! throws if the binding or avatar view is missing, and CircleCrop crops the loaded
        // image to a circle.
        Glide.with(this).load(mInfo?.headerImg).apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(binding?.headLayout?.ivAvatar!!)

        binding?.headLayout?.tvName?.text = mInfo?.userName

        // Only the sex code "21" selects nv_wode; any other value, including null, selects
        // nan_wode.
        binding?.headLayout?.ivSex?.setImageResource(if (mInfo?.sex == "21") R.drawable.nv_wode else R.drawable.nan_wode)

        if (mInfo?.birthday != null) {
            val age: Int = TimeFormatter.getAge(mInfo?.birthday)
            // An age of 0 is skipped, so tvAge keeps whatever visibility the layout gives it; for
            // 25 it shows "25岁".
            if (!StringUtils.isEmptyOrZero("$age")) {
                binding?.headLayout?.tvAge?.visibility = View.VISIBLE
                binding?.headLayout?.tvAge?.text = "${age}岁"
            }
        }

        // A missing field is interpolated as the string "null" before the dictionary lookup.
        val educationText: String = DictCache.instance.getDictName(this, "${mInfo?.education}", "educationItemsKey")
        val wokingLifeText: String = DictCache.instance.getDictName(this, "${mInfo?.workingLife}", "workItemsKey")
        // With no working-life name, the line shows only education and phone separated by two
        // spaces; otherwise all three are joined with " | ".
        if (wokingLifeText == "") {
            binding?.headLayout?.tvInfo?.text = "$educationText  ${mInfo?.phone}"
        } else {
            binding?.headLayout?.tvInfo?.text = "$educationText | $wokingLifeText | ${mInfo?.phone}"
        }
    }

    private fun bindResumeInfo() {
        // Anything other than the first job type, including a null mResumeInfo, is treated as
        // part-time and reads the pt fields below.
        val isFullTime = mResumeInfo?.hopeRecruitType == StatusConstant.jobTypes[0]

        // The working-status row is shown only for full-time resumes that have a non-empty,
        // non-zero status.
        binding?.hopeLayout?.llWorkingStatus?.visibility = if (isFullTime && !StringUtils.isEmptyOrZero(mResumeInfo?.workingStatus?.toString())) {
            View.VISIBLE
        } else {
            View.GONE
        }

        binding?.hopeLayout?.tvWagesLabel?.text = if (isFullTime) "期望薪资" else "期望日薪"

        if (!StringUtils.isEmptyOrZero(mResumeInfo?.workingStatus?.toString())) {
            binding?.hopeLayout?.tvWorkingStatus?.text = DictCache.instance.getDictName(this, mResumeInfo?.workingStatus?.toString(), "statusItemsKey")
        }

        val jobText: String? = if (isFullTime) {
            // Job codes are joined with "-", so splitting on it yields the list that is looked up.
            // A null field passes an empty list.
            UserDataManager.getInstance().getAllJobTypeNames(mResumeInfo?.hopeJob?.split("-") ?: emptyList())
        } else {
            UserDataManager.getInstance().getPartJobTypeNames(mResumeInfo?.ptHopeJobs?.split("-") ?: emptyList())
        }

        // Job and wage text are written only when non-empty, so an emptied field keeps the text
        // from the previous bind.
        if (!StringUtils.isEmptyOrZero(jobText)) {
            binding?.hopeLayout?.tvJob?.text = jobText
        }

        val wages: String? = if (isFullTime) mResumeInfo?.hopeWages else mResumeInfo?.ptHopeWages

        if (!StringUtils.isEmptyOrZero(wages)) {
            binding?.hopeLayout?.tvWages?.text = wages
        }

        // The !! throws if mResumeInfo or either history list is null.
        bindWorkItems(mResumeInfo?.workHistories!!)
        bindEducationItems(mResumeInfo?.eduHistories!!)
    }

    private fun bindWorkItems(histories: List<ResumeInfoResponse.Data.WorkHistoriesBean>) {
        // Clearing first keeps repeated callbacks from stacking duplicate rows.
        binding?.workLayout?.viewGroupWork?.removeAllViews()

        histories.forEachIndexed { index, resumeItem ->
            val view: View = View.inflate(this, R.layout.resume_work_item, null)

            val periodView = view.findViewById<TextView>(R.id.tv_time)
            val titleView = view.findViewById<TextView>(R.id.tv_title)
            val contentView = view.findViewById<TextView>(R.id.tv_info)

            // Entry and departure times are formatted with the yyyy-MM pattern and shown joined by
            // "-".
            val startTime: String = TimeFormatter.formatTime(resumeItem.entryTime.toString(), "yyyy-MM")
            val endTime: String = TimeFormatter.formatTime(resumeItem.departureTime.toString(), "yyyy-MM")

            periodView?.setText("$startTime-$endTime")

            // The row's single work code is wrapped in a one-item list for the name lookup.
            val jobType: String = UserDataManager.getInstance().joinJobTypeNames(arrayOf(resumeItem.work).toList())
            if (!TextUtils.isEmpty(jobType)) {
                // drop the trailing separator of the joined names
                titleView?.setText("${jobType.substring(0, jobType.length - 1)}-${resumeItem.companyName}")
            }

            contentView?.text = resumeItem.workContent

            // Each row captures the full list and its own index, so the editor knows which entry
            // is being changed.
            view?.setOnClickListener {
                val info = ResumeUpdateData()

                info.data = JSON.toJSONString(histories)

                info.index = index

                startWorkActivity(info)
            }

            binding?.workLayout?.viewGroupWork?.addView(view)
        }
    }

    private fun bindEducationItems(histories: List<ResumeInfoResponse.Data.EduHistoriesBean>) {
        // Cleared before re-adding rows for the same reason as the work list.
        binding?.educationLayout?.llEducationList?.removeAllViews()

        histories.forEachIndexed { index, resumeItem ->
            val view: View = View.inflate(this, R.layout.resume_ed_item, null)

            val periodView = view.findViewById<TextView>(R.id.tv_time)
            val titleView = view.findViewById<TextView>(R.id.tv_title)
            val contentView = view.findViewById<TextView>(R.id.tv_info)

            val startTime: String = TimeFormatter.formatTime(resumeItem.startTime.toString(), "yyyy-MM")
            val endTime: String = TimeFormatter.formatTime(resumeItem.finishTime.toString(), "yyyy-MM")

            periodView?.setText("$startTime-$endTime")

            // The numeric education code is turned into its display name through the same
            // dictionary as the header.
            val education: String = DictCache.instance.getDictName(this, resumeItem.education.toString(), "educationItemsKey")

            titleView?.text = "$education-${resumeItem.schoolName}"

            contentView?.text = resumeItem.desc

            view?.setOnClickListener {
                val info = ResumeUpdateData()

                // The whole education list is sent with this row's index, matching the work rows.
                info.data = JSON.toJSONString(histories)

                info.index = index

                startEducationActivity(info)
            }

            binding?.educationLayout?.llEducationList?.addView(view)
        }
    }
}
