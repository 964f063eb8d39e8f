package com.valtevia.yxqn.ui.info;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valtevia.app.ui.login.LoginViewModel;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.data.source.UserDataManager;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * What the job-detail tests share: waiting for the app's requests to come back, the stand-in's
 * seed jobs, and a user logged in the way the login screen does it.
 */
public final class DetailSession {

    private DetailSession() {
    }

    /**
     * Runs the main looper until done holds (the app's requests answer on it), about 10 s at most.
     * Counted in steps: inside Robolectric the clock only moves with the looper.
     */
    public static void idleUntil(BooleanSupplier done) {
        for (int step = 0; !done.getAsBoolean() && step < 500; step++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** What a job list sends JobInfoActivity: the job id and the source page (JobInfoActivity.launch). */
    public static Intent jobIntent(String jobId, int fromPage) {
        return new Intent(RuntimeEnvironment.getApplication(), JobInfoActivity.class).putExtra("id", jobId)
                .putExtra(JobInfoActivity.Companion.getFromKey(), fromPage);
    }

    /** The job the stand-in serves under this id, read from its seed file. */
    public static JsonObject seedJob(String jobId) {
        for (JsonElement job : seedJobs()) {
            if (jobId.equals(job.getAsJsonObject().get("jobId").getAsString())) {
                return job.getAsJsonObject();
            }
        }
        throw new AssertionError("no seed job " + jobId);
    }

    /** How many seed jobs the company (comRecruitId) has. */
    public static int seedJobCount(String comRecruitId) {
        int count = 0;
        for (JsonElement job : seedJobs()) {
            count += comRecruitId.equals(job.getAsJsonObject().get("comRecruitId").getAsString()) ? 1 : 0;
        }
        return count;
    }

    private static JsonArray seedJobs() {
        try (Reader in = new InputStreamReader(AppServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("jobs");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Logs phone in: the app asks for a code, the code is read from what the stand-in's SMS
     * carried, and LoginViewModel logs in with it and stores the token. The profile is then
     * fetched and kept where the screens read it (MeApplication's user info).
     */
    public static void login(AppServer server, String phone) {
        Context context = RuntimeEnvironment.getApplication();
        UserDataManager.Companion.getInstance().clearUserData(context);
        LoginViewModel login = new LoginViewModel(context);
        login.requestVerifyCode(phone, 22); // the login business type (StatusConstant login_type)
        // The countdown starts once the server has sent the code.
        idleUntil(() -> Boolean.FALSE.equals(login.getSendCodeDisable().get()));
        login.login(phone, server.lastSmsCode(phone));
        idleUntil(() -> !TextUtils.isEmpty(UserDataManager.Companion.getInstance().getToken(context)));
        refreshProfile();
    }

    /** Fills the fields the apply flow asks for, through the app's own user/update call. */
    public static void completeProfile() {
        boolean[] done = {false};
        ApiRepository.Companion.getInstance().updateInfo(null, "张三", "20", "946684800000", null, null, null,
                null, "3", "2").subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                done[0] = true;
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        });
        idleUntil(() -> done[0]);
        refreshProfile();
    }

    private static void refreshProfile() {
        UserInfoResponse.Data[] data = {null};
        ApiRepository.Companion.getInstance().getUserInfo().subscribe(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse t) {
                data[0] = t.getData();
            }

            @Override
            public void onFailure(String msg) {
                throw new AssertionError(msg);
            }
        });
        idleUntil(() -> data[0] != null);
        MeApplication.Companion.getInstance().updateUserInfo(data[0]);
    }
}
