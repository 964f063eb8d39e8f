/*
 * Keeps a list of priority jobs, either fetched from the recommend API or restored from a JSON
 * copy in CacheStore under "job_priority_key", and publishes it through mJobListObs. A fetch does
 * three things in order. It records an unclicked red tag for each returned job under the caller's
 * key. It puts the new jobs ahead of the cached ones not among them and trims the result to
 * MAX_COUNT. It then saves that result back. The other public methods read and rewrite these two
 * cached JSON lists, so they act only after a refresh or savePriorityJobs has filled them.
 */
package com.valtevia.yxqn.home

import android.content.Context
import android.databinding.BaseObservable
import android.databinding.ObservableField
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.remair.util.CacheStore
import com.remair.util.SharedPrefsUtils
import com.remair.util.TimeFormatter
import com.remair.util.ToastUtils
import com.valtevia.yxqn.MeApplication
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.JobData
import com.valtevia.yxqn.data.bean.JobPriorityData
import com.valtevia.yxqn.data.bean.MessageRedTag
import java.util.ArrayList

class JobPriorityViewModel(private val context: Context) : BaseObservable() {
    val mJobListObs = ObservableField<ArrayList<JobData>>()
    private val MAX_COUNT = 30

    /**
     * Goes to the network only when shouldPullPriority allows it, otherwise it shows the cached
     * list. A successful response with no jobs clears the observable but leaves the cache and red
     * tags as they were. A failure only shows a toast, and the observable keeps its value.
     */
    fun refreshPriorityJobs(redCacheKey: String) {
        if (shouldPullPriority()) {
            val adCode = MeApplication.getInstance()?.getCurrentUserInfo()?.adCode
            ApiRepository.getInstance().getJobRecommend(adCode.toString())
                    .subscribe(object : BaseObserver<JobPriorityData>() {
                        override fun onSuccess(t: JobPriorityData) {
                            if (t.data.jobs != null && !t.data.jobs.isEmpty()) {
                                val list = buildPriorityList(redCacheKey, t.data.jobs)
                                mJobListObs.set(list)
                            } else {
                                mJobListObs.set(ArrayList())
                            }
                        }

                        override fun onFailure(msg: String) {
                            ToastUtils.showToast(msg)
                        }
                    })
        } else {
            restorePriorityJobs()
        }
    }

    /**
     * An entry cleared to "" counts as empty here, so the observable gets an empty list rather
     * than a parsed one.
     */
    private fun restorePriorityJobs() {
        val cacheText = CacheStore.getInstance(context).get("job_priority_key")
        if (!TextUtils.isEmpty(cacheText)) {
            val priorityJobs = Gson().fromJson<java.util.ArrayList<JobData>>(
                cacheText, object : TypeToken<java.util.ArrayList<JobData>>() {}.type
            )
            mJobListObs.set(priorityJobs)
        } else {
            mJobListObs.set(ArrayList())
        }
    }

    fun savePriorityJobs(jobList: ArrayList<JobData>) {
        val jsonText = Gson().toJson(jobList)
        CacheStore.getInstance(context).put("job_priority_key", jsonText)
    }

    // Pulls on the first call, afterwards only from 18:00 of the current day on
    private fun shouldPullPriority(): Boolean {
        val isLoad = SharedPrefsUtils.getValue(
            context, "job_pull_priority", false
        ) as Boolean
        // The flag is written before returning, so only the very first call takes this branch,
        // even if that fetch then fails.
        return if (!isLoad) {
            SharedPrefsUtils.putValue(context, "job_pull_priority", true)
            true
        } else {
            val currentTime = TimeFormatter.currentMillis()
            // Today's date plus 18:00 is parsed back to millis, so at 17:59 the result is false
            // and from 18:00 to midnight it is true.
            val lastUpdateTime = TimeFormatter.parseMillis(
                TimeFormatter.formatCurrent("yyyy-MM-dd") + " 18:00", "yyyy-MM-dd HH:mm"
            )
            currentTime >= lastUpdateTime
        }

    }

    /**
     * Red tags are saved before merging, so every fetched job gets an unclicked tag. With no
     * cached list, the fetched list is saved and returned as is, without the MAX_COUNT cap.
     */
    private fun buildPriorityList(
        redCacheKey: String, jobList: ArrayList<JobData>
    ): ArrayList<JobData> {
        saveRedTags(jobList, redCacheKey)
        val cacheText = CacheStore.getInstance(context).get("job_priority_key")
        val resultJobList: ArrayList<JobData>
        if (!TextUtils.isEmpty(cacheText)) {
            resultJobList = mergeCachedJobs(jobList, cacheText)
        } else {
            resultJobList = jobList
            savePriorityJobs(resultJobList)
        }
        return resultJobList
    }

    /**
     * New jobs keep their order at the front. For example, 20 new jobs and 25 cached ones with 5
     * shared give 20 + 20 = 40 entries. These are cut to the 20 new jobs plus the first 10
     * remaining cached ones.
     */
    private fun mergeCachedJobs(
        jobList: ArrayList<JobData>, cacheText: String
    ): ArrayList<JobData> {
        var tempJobList = ArrayList<JobData>()
        tempJobList.addAll(jobList)

        val cachedJobs = Gson().fromJson<java.util.ArrayList<JobData>>(
            cacheText, object : TypeToken<java.util.ArrayList<JobData>>() {}.type
        )
        // Matching is by jobId only, so a cached copy's state, such as being marked applied, is
        // dropped in favor of the fresh copy.
        tempJobList.addAll(cachedJobs.filter { cached -> jobList.none { it.jobId == cached.jobId } })

        if (tempJobList.size > MAX_COUNT) {
            tempJobList = ArrayList(tempJobList.subList(0, MAX_COUNT))
        }

        savePriorityJobs(tempJobList)
        return tempJobList
    }

    private fun toRedTags(jobList: ArrayList<JobData>): ArrayList<MessageRedTag> {
        val redTagList = ArrayList<MessageRedTag>()
        for (job in jobList) {
            val redTag = MessageRedTag(job.jobId, false)
            redTagList.add(redTag)
        }
        return redTagList
    }

    /**
     * New tags go ahead of the stored ones and the combined list is cut to MAX_COUNT, so the
     * oldest tags fall off the end. A jobId that is already stored gets a second, unclicked entry
     * in front of the old one.
     */
    private fun saveRedTags(jobList: ArrayList<JobData>, redCacheKey: String) {
        val redTagList = toRedTags(jobList)
        val list = loadRedTags(redCacheKey)
        if (list == null || list.isEmpty()) {
            CacheStore.getInstance(context).put(redCacheKey, Gson().toJson(redTagList))
        } else {
            redTagList.addAll(list)
            if (redTagList.size > MAX_COUNT) {
                val subList = ArrayList(redTagList.subList(0, MAX_COUNT))
                CacheStore.getInstance(context).put(redCacheKey, Gson().toJson(subList))
            } else {
                CacheStore.getInstance(context).put(redCacheKey, Gson().toJson(redTagList))
            }
        }

    }

    private fun loadRedTags(redCacheKey: String): ArrayList<MessageRedTag>? {
        val cacheText = CacheStore.getInstance(context).get(redCacheKey)

        return if (!TextUtils.isEmpty(cacheText)) {
            Gson().fromJson(cacheText, object : TypeToken<java.util.ArrayList<MessageRedTag>>() {}.type)
        } else null
    }

    /**
     * Marks the first tag with this jobId and saves the whole list. After saveRedTags, that first
     * tag is the newest entry. Returns false when nothing is stored or no tag matches.
     */
    fun markJobClicked(jobId: String, redCacheKey: String): Boolean {
        val redTags = loadRedTags(redCacheKey)
        if (redTags == null || redTags.isEmpty()) {
            return false
        }

        for (tag in redTags) {
            if (tag.jobId == jobId) {
                tag.isClick = true
                CacheStore.getInstance(context).put(redCacheKey, Gson().toJson(redTags))
                return true
            }
        }

        return false
    }

    /**
     * Flags the first cached job with this jobId as applied and rewrites the cache. It does
     * nothing when the cache holds no jobs or none matches.
     */
    fun markJobApplied(jobId: String) {
        val jobCacheText = CacheStore.getInstance(context).get("job_priority_key")
        val jobList = Gson().fromJson<java.util.ArrayList<JobData>>(
            jobCacheText, object : TypeToken<java.util.ArrayList<JobData>>() {}.type
        )
        if (jobList == null || jobList.isEmpty()) {
            return
        }

        for (job in jobList) {
            if (job.jobId == jobId) {
                job.setApply(true)
                savePriorityJobs(jobList)
                return
            }
        }
    }

    fun removeJob(jobId: String) {
        val cacheText = CacheStore.getInstance(context).get("job_priority_key")
        val jobList = Gson().fromJson<java.util.ArrayList<JobData>>(
            cacheText, object : TypeToken<java.util.ArrayList<JobData>>() {}.type
        )

        if (jobList == null || jobList.isEmpty()) {
            return
        }

        for (job in jobList) {
            if (job.jobId == jobId) {
                // Returning right after the removal stops the loop from stepping through the
                // changed list.
                jobList.remove(job)
                savePriorityJobs(jobList)
                return
            }
        }
    }

    /**
     * Reads the fixed key "job_priority_view" rather than a caller's key, so only tags saved under
     * that key are counted.
     */
    fun countUnreadPriorityTags(): Int {
        var unreadCount = 0

        val redTags = loadRedTags("job_priority_view")
        if (redTags == null || redTags.isEmpty()) {
            return 0
        }

        for (tag in redTags) {
            if (!tag.isClick) {
                unreadCount++
            }
        }

        return unreadCount
    }

    /**
     * Reads the first tag with this jobId, which saveRedTags makes the newest one. An unknown job
     * or an empty store reads as not clicked.
     */
    fun isJobClicked(jobId: String, redCacheKey: String): Boolean {
        val redTags = loadRedTags(redCacheKey)
        if (redTags == null || redTags.isEmpty()) {
            return false
        }

        for (tag in redTags) {
            if (tag.jobId == jobId) {
                return tag.isClick
            }
        }

        return false
    }

    /**
     * Stores "" rather than deleting, which loadRedTags treats as no tags.
     */
    fun clearRedTags(key: String) {
        CacheStore.getInstance(context).put(key, "")
    }

    /**
     * With the entry empty, the next fetch saves its list without merging, and a cache restore
     * shows an empty list.
     */
    fun clearPriorityJobs() {
        CacheStore.getInstance(context).put("job_priority_key", "")
    }
}
