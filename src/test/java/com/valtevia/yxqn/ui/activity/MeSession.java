package com.valtevia.yxqn.ui.activity;


import android.content.Context;
import android.text.TextUtils;

import com.remair.util.ContextHolder;
import com.valtevia.app.ui.login.LoginViewModel;
import com.valtevia.yxqn.ui.info.DetailSession;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.source.UserDataManager;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * What the Me-tab tests share: a user logged in through the app's SMS login, and waiting for the
 * app's requests to come back on the main looper.
 */
public final class MeSession {

    private MeSession() {
    }

    public static void idleUntil(BooleanSupplier done) {
        DetailSession.idleUntil(done);
    }

    /** The app asks for a code, reads it from what the stand-in's SMS carried, and logs in with it. */
    public static void login(AppServer server, String phone) {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder.init(RuntimeEnvironment.getApplication());
        UserDataManager.Companion.getInstance().clearUserData(context);
        LoginViewModel login = new LoginViewModel(context);
        login.requestVerifyCode(phone, 22);
        idleUntil(() -> server.lastSmsCode(phone) != null);
        login.login(phone, server.lastSmsCode(phone));
        idleUntil(() -> !TextUtils.isEmpty(UserDataManager.Companion.getInstance().getToken(context)));
    }

    /** The wishes the app asks a new user for after login (JobHopeDataActivity's résumé post). */
    public static void setHope() {
        boolean[] done = {false};
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                "{\"hopeJob\":\"101\",\"hopeWages\":\"3000-5000\",\"workingStatus\":\"20\",\"hopeRecruitType\":\"20\"}");
        ApiRepository.Companion.getInstance().updateResume(body).subscribe(new BaseObserver<BaseResponse>() {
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
    }

    /** Names the user through the app's own user/update call. */
    public static void setName(String name) {
        boolean[] done = {false};
        ApiRepository.Companion.getInstance().updateInfo(null, name, "20", null, null, null, null, null, null, null)
                .subscribe(new BaseObserver<BaseResponse>() {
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
    }
}
