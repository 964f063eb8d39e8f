/*
 * Loads the user's profile and resume from ApiRepository, keeps each in an observable field for
 * data binding, and derives a 0–100 completion score in resumeSchedule. loadAll starts both
 * requests, and they finish in either order. Each successful response stores its data and then
 * recomputes the score from whatever both fields hold at that moment. Until both have arrived, the
 * score covers only one side. A failed resume load leaves the previous state unchanged, while a
 * failed user-info load shows a toast.
 */
package com.valtevia.app.ui.login;

import android.databinding.BaseObservable;
import android.databinding.ObservableField;

import com.remair.util.StringUtils;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;

public final class ProfileCompletionViewModel extends BaseObservable {

    /**
     * Holds the latest user-info payload. It stays null until the first successful getUserInfo
     * response, and computeSchedule then skips the profile-basics section.
     */
    private ObservableField<UserInfoResponse.Data> infoData = new ObservableField<>();
    private ObservableField<ResumeInfoResponse.Data> resumeInfo = new ObservableField<>();
    /**
     * Holds the current score. It is only ever set by computeSchedule, so it stays null until one
     * of the two requests has succeeded.
     */
    private ObservableField<Integer> resumeSchedule = new ObservableField<>();

    private void loadResumeInfo() {
        // On failure, neither resumeInfo nor the score changes.
        ApiRepository.Companion.getInstance()
                .getResumeInfo()
                .subscribe(new BaseObserver<ResumeInfoResponse>() {
                    @Override
                    public void onSuccess(ResumeInfoResponse t) {
                        // The field is set before the recompute because computeSchedule reads
                        // resumeInfo to score the three resume sections.
                        getResumeInfo().set(t.getData());
                        refreshSchedule(ProfileCompletionViewModel.this);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures while loading the resume are ignored.
                    }
                });

    }

    /**
     * Static bridge that lets the anonymous observers in both loaders trigger the recompute on
     * this instance.
     */
    private static final void refreshSchedule(ProfileCompletionViewModel professionViewModel) {
        professionViewModel.computeSchedule();
    }

    // Completion score: profile basics 30, job preferences 20, work history 30, education 20.
    private final void computeSchedule() {
        // Each section adds its points only when all its checks pass, so there is no partial
        // credit inside a section. For example, complete basics plus non-empty work and education
        // histories, with any preference field missing, gives 30 + 30 + 20 = 80.
        UserInfoResponse.Data data = infoData.get();
        int score = 0;
        if (data != null) {
            if (!StringUtils.isEmptyOrZero(data.getHeaderImg())
                    && !StringUtils.isEmptyOrZero(data.getUserName())
                    && !StringUtils.isEmptyOrZero(data.getSex())
                    && !StringUtils.isEmptyOrZero(data.getBirthday())
                    && !StringUtils.isEmptyOrZero(data.getProvince())
                    && !StringUtils.isEmptyOrZero(data.getUserIdentity())
                    && !StringUtils.isEmptyOrZero(data.getEducation())
                    && !StringUtils.isEmptyOrZero(data.getWorkingLife())) {
                score += 30;
            }
        }

        // This local shadows the infoData field and holds the resume payload, not the user info.
        ResumeInfoResponse.Data infoData = resumeInfo.get();
        if (infoData != null) {
            if (!StringUtils.isEmptyOrZero(infoData.getHopeJob()) && !StringUtils.isEmptyOrZero(infoData.getHopeWages())
                    && !StringUtils.isEmptyOrZero(infoData.getWorkingStatus().toString())) {
                score += 20;
            }
            // Any work-history entry at all earns the full 30 points, whatever the entry contains.
            if (infoData.getWorkHistories().isEmpty() == false) {
                score += 30;
            }

            if (infoData.getEduHistories().isEmpty() == false) {
                score += 20;
            }
        }
        // With neither payload present, this sets 0.
        resumeSchedule.set(score);
    }

    public ObservableField<UserInfoResponse.Data> getInfoData() {
        return infoData;
    }

    public ObservableField<ResumeInfoResponse.Data> getResumeInfo() {
        return resumeInfo;
    }

    public ObservableField<Integer> getResumeSchedule() {
        return resumeSchedule;
    }


    /**
     * The server's user data flows through here, into the application-wide user state and then
     * into infoData.
     */
    public void loadUserInfo() {
        ApiRepository
                .Companion
                .getInstance()
                .getUserInfo()
                .subscribe(new BaseObserver<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse t) {
                        // The kept user info and the stored phone are refreshed on every successful
                        // response, before the observable field changes.
                        MeApplication meApplication = MeApplication.Companion.getInstance();
                        if (meApplication != null) {
                            UserInfoResponse.Data data = t.getData();
                            meApplication.updateUserInfo(data);
                        }
                        MeApplication application = MeApplication.Companion.getInstance();
                        if (application != null) {
                            UserInfo info = application.getCurrentUserInfo();
                            if (info != null) {
                                // Only the phone is copied onto the cached current UserInfo. Other
                                // fields reach the application only through updateUserInfo above.
                                String phone = t.getData().getPhone();
                                info.setPhone(phone);
                            }
                        }
                        // Set before refreshSchedule so the recompute sees the new profile data.
                        getInfoData().set(t.getData());
                        refreshSchedule(ProfileCompletionViewModel.this);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Unlike the resume request, a user-info failure is shown to the user with
                        // the server's message.
                        ToastUtils.showToast(msg);
                    }
                });
    }


    /**
     * The two requests are independent and their callbacks may arrive in either order. The score
     * is recomputed after each one.
     */
    public void loadAll() {
        loadUserInfo();
        loadResumeInfo();
    }

}
