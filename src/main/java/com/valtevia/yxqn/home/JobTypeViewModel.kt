/*
 * Fills partList with job types. It takes them from the list held by UserDataManager when that
 * list has entries, and otherwise requests them from the API. A successful response replaces the
 * contents of that shared list and publishes the response data, so later calls reuse it without a
 * request.
 */
package com.valtevia.yxqn.home

import android.databinding.BaseObservable
import android.databinding.ObservableField
import com.valtevia.yxqn.data.api.ApiRepository
import com.valtevia.yxqn.data.api.BaseObserver
import com.valtevia.yxqn.data.bean.StatusConstant
import com.valtevia.yxqn.data.bean.response.JobTypeResponse
import com.valtevia.yxqn.data.source.UserDataManager
import java.util.ArrayList

class JobTypeViewModel : BaseObservable() {
    val partList = ObservableField<ArrayList<JobTypeResponse.DataBean>>()

    fun loadJobTypes() {
        // Only an empty shared list triggers a request, so calls made while it is still empty each
        // send one.
        if (UserDataManager.getInstance().getPartJobTypes().isEmpty()) {
            ApiRepository.getInstance().getJobTypeList(StatusConstant.jobTypes[1], null)
                    .subscribe(object : BaseObserver<JobTypeResponse>() {
                        override fun onSuccess(t: JobTypeResponse) {
                            // Another response may have filled the cache already, so it is replaced.
                            UserDataManager.getInstance().getPartJobTypes().clear()
                            UserDataManager.getInstance().getPartJobTypes().addAll(t.data)
                            partList.set(t.data as ArrayList<JobTypeResponse.DataBean>)
                        }

                        // On failure partList keeps whatever it held and the shared list stays
                        // empty, so the next call asks again.
                        override fun onFailure(msg: String) {}
                    })
        } else {
            partList.set(UserDataManager.getInstance().getPartJobTypes())
        }
    }
}
