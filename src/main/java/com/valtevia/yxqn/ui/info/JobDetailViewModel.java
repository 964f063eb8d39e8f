/*
 * Backs a data-bound job detail screen. Each load method starts one request and on success writes
 * the result into its own ObservableField, where bound views pick it up. The fields are
 * independent, so loads may run in any order, and a failed load leaves its field unchanged, mostly
 * with a toast. The QR code skips ApiRepository's observers and uses a plain OkHttp call, whose
 * callbacks run on an OkHttp worker thread and set qrBitmap from there.
 */
package com.valtevia.yxqn.ui.info;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.graphics.Bitmap;

import com.remair.util.ImageUtils;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.CompanyInfoBean;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.JobInfoBean;
import com.valtevia.yxqn.data.bean.response.BasePage;
import com.valtevia.yxqn.data.bean.response.CompanyInfoResponse;
import com.valtevia.yxqn.data.bean.response.JobListResponse;
import com.valtevia.yxqn.data.bean.response.MapJobInfoResponse;
import com.valtevia.yxqn.data.bean.response.QaJobResponse;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.device.util.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class JobDetailViewModel extends BaseObservable {
    /**
     * Each field is created empty in the constructor and keeps no value until its matching load
     * succeeds.
     */
    private ObservableField<JobInfoBean> info;
    private ObservableField<CompanyInfoBean> companyInfo;
    private ObservableField<BasePage<JobData>> sameLists;
    private ObservableField<QaJobResponse.Data> qaLists;
    private ObservableField<ArrayList<JobData>> companyFinds;
    private ObservableField<com.valtevia.yxqn.data.bean.response.ResumeInfoResponse.Data> resumeResponse;
    private ObservableField<Bitmap> qrBitmap;

    public final ObservableField<JobInfoBean> getInfo() {
        return this.info;
    }

    public final void loadJobInfo(String id) {
        ApiRepository.Companion.getInstance().getJobInfo(id).subscribe(new BaseObserver<MapJobInfoResponse>() {
            @Override
            public void onSuccess(MapJobInfoResponse t) {
                JobDetailViewModel.this.getInfo().set(t.getData());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public final void loadJobList(String pos, String case_no, String token, String flag, String jobName, int pn) {
        // Requests page pn of similar jobs, passing 3 as the fixed argument before it.
        // applieStatus() runs on the data before the job page is stored, and failures are dropped
        // without a toast.
        ApiRepository.Companion.getInstance().getSameJobs(pos, case_no, token, flag, jobName, 3, pn).subscribe(new BaseObserver<JobListResponse>() {
            @Override
            public void onSuccess(JobListResponse t) {
                t.getData().applieStatus();
                JobDetailViewModel.this.getSameLists().set(t.getData().getJobs());
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public final ObservableField<CompanyInfoBean> getCompanyInfo2() {
        return this.companyInfo;
    }

    public final void loadCompanyInfo(String comId) {
        ApiRepository.Companion.getInstance().getCompanyInfo(comId).subscribe(new BaseObserver<CompanyInfoResponse>() {
            @Override
            public void onSuccess(CompanyInfoResponse t) {
                JobDetailViewModel.this.getCompanyInfo2().set(t.getData().getCompanyInfo());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public final ObservableField<BasePage<JobData>> getSameLists() {
        return this.sameLists;
    }

    public final void loadCompanyJobs(String comRecruitId) {
        ApiRepository.Companion.getInstance().getCompanyFindJobs(comRecruitId).subscribe(new BaseObserver<JobListResponse>() {
            @Override
            public void onSuccess(JobListResponse t) {
                t.getData().applieStatus();
                // Stores only the page's list, cast to ArrayList, after the same applieStatus()
                // step as loadJobList; the cast needs the list to be an ArrayList at runtime.
                JobDetailViewModel.this.getCompanyFinds().set((ArrayList)t.getData().getJobs().getList());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }

    public final ObservableField<QaJobResponse.Data> getQaLists() {
        return this.qaLists;
    }

    /**
     * The context argument is not stored; all seven fields start with no value.
     */
    public JobDetailViewModel(Context context) {
        super();
        this.info = new ObservableField();
        this.companyInfo = new ObservableField();
        this.sameLists = new ObservableField();
        this.qaLists = new ObservableField();
        this.companyFinds = new ObservableField();
        this.resumeResponse = new ObservableField();
        this.qrBitmap = new ObservableField();
    }

    public final void loadQrCode(String data) {
        String token = ApiRepository.Companion.getQrcodeUrl();
        // The request is built by ApiRepository from data and the QR-code URL, here held in a
        // variable named token, and runs on a new OkHttpClient.
        Request request = ApiRepository.Companion.getInstance().buildParamsRequest(data, token);
        OkHttpClient okhttp = new OkHttpClient();
        Call call = okhttp.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.debug(call);
                // A failed call clears any bitmap left from an earlier load.
                JobDetailViewModel.this.getQrBitmap().set(null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.debug(call);
                ResponseBody body = response.body();
                InputStream stream = body != null?body.byteStream():null;
                try {
                    JobDetailViewModel.this.getQrBitmap().set(ImageUtils.decodeStream(stream));
                } finally {
                    if (body != null) {
                        body.close();
                    }
                }
            }
        });
    }

    public final ObservableField<ArrayList<JobData>> getCompanyFinds() {
        return this.companyFinds;
    }

    public final ObservableField<com.valtevia.yxqn.data.bean.response.ResumeInfoResponse.Data> getResumeResponse() {
        return this.resumeResponse;
    }

    public final ObservableField<Bitmap> getQrBitmap() {
        return this.qrBitmap;
    }

    public final void loadResume() {
        // Stores the resume data for the screen, with no follow-up navigation.
        ApiRepository.Companion.getInstance().getResumeInfo().subscribe(new BaseObserver<ResumeInfoResponse>() {
            @Override
            public void onSuccess(ResumeInfoResponse t) {
                JobDetailViewModel.this.getResumeResponse().set(t.getData());
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
