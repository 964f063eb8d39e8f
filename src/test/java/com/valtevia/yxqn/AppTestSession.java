package com.valtevia.yxqn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.text.TextUtils;

import com.remair.util.ContextHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.valtevia.app.ui.login.LoginNavigator;
import com.valtevia.app.ui.login.LoginViewModel;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.JobListResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.data.source.UserDataManager;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: waiting for the app's calls, which answer on the main looper; a user logged
 * in on the stand-in server the way the login screen does it; and the app's own calls that set up
 * a user's profile, résumé and applications.
 */
public final class AppTestSession {
    private AppTestSession() {
    }

    /**
     * Runs the main looper, its clock moving with the time waited (delayed posts fire as on a
     * device), until done holds; fails after about 10 s.
     */
    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pulled up over the list, as the user asks for more. */
    public static void pullUp(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    public static boolean loadMoreEnabled(SmartRefreshLayout refresh) {
        try {
            Field f = SmartRefreshLayout.class.getDeclaredField("mEnableLoadMore");
            f.setAccessible(true);
            return f.getBoolean(refresh);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs one of the app's calls and returns its answer; fails unless the server answers success. */
    public static <T> T await(Observable<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribe(result::set, error::set);
        waitFor(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        if (result.get() instanceof BaseResponse && !"000000".equals(((BaseResponse) result.get()).getCode())) {
            throw new AssertionError(((BaseResponse) result.get()).getMsg());
        }
        return result.get();
    }

    /**
     * Logs phone in: the app asks for a code, the code is read from what the stand-in's SMS
     * carried, and LoginViewModel logs in with it, stores the token, then fetches the profile and
     * keeps it where the screens read it (MeApplication's user info). Returns the token.
     */
    public static String login(AppServer server, String phone) {
        Context context = RuntimeEnvironment.getApplication();
        ContextHolder.init(context);
        UserDataManager.Companion.getInstance().clearUserData(context);
        LoginViewModel login = new LoginViewModel(context);
        AtomicReference<Object> answer = new AtomicReference<>();
        login.setLoginNavigator(new LoginNavigator() {
            @Override
            public void showError(String msg) {
                answer.set(msg);
            }

            @Override
            public void onLoginSuccess() {
            }

            @Override
            public void onUserInfoLoaded(UserInfoResponse profile) {
                answer.set(profile);
            }
        });
        login.requestVerifyCode(phone, 22); // the login business type (StatusConstant login_type)
        // The countdown starts once the server has sent the code.
        waitFor(() -> Boolean.FALSE.equals(login.getSendCodeDisable().get()));
        login.login(phone, server.lastSmsCode(phone));
        waitFor(() -> answer.get() != null);
        assertTrue(String.valueOf(answer.get()), answer.get() instanceof UserInfoResponse);
        return token(context);
    }

    /** The stored token ("token" in the CacheStore), or null when none is kept. */
    public static String token(Context context) {
        String token = UserDataManager.Companion.getInstance().getToken(context);
        return TextUtils.isEmpty(token) ? null : token;
    }

    /**
     * Opens the screen and backs out of it before the answer to its first request is handled, then
     * lets that answer in. Gives what its handling threw (on a device it ends the app), or null.
     */
    public static Throwable leaveBeforeTheAnswer(Class<? extends Activity> screen, Intent intent) {
        // The request is answered as it is made; the answer waits on the main looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        AtomicReference<Throwable> crash = new AtomicReference<>();
        RxJavaPlugins.setErrorHandler(crash::set);
        try {
            Robolectric.buildActivity(screen, intent).create().start().resume().pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
            return crash.get();
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** Fills the fields the apply flow asks for, through the app's own user/update call. */
    public static void completeProfile() {
        await(ApiRepository.Companion.getInstance().updateInfo(null, "张三", "20", "946684800000", null, null, null,
                null, "3", "2"));
        refreshProfile();
    }

    /** Names the user through the app's own user/update call. */
    public static void setName(String name) {
        await(ApiRepository.Companion.getInstance().updateInfo(null, name, "20", null, null, null, null, null, null, null));
    }

    /** The wishes the app asks a new user for after login (JobHopeDataActivity's résumé post). */
    public static void setHope() {
        await(ApiRepository.Companion.getInstance().updateResume(RequestBody.create(MediaType.parse("application/json"),
                "{\"hopeJob\":\"145-146\",\"hopeWages\":\"3000-5000\",\"workingStatus\":\"20\",\"hopeRecruitType\":\"20\"}")));
    }

    private static void refreshProfile() {
        UserInfoResponse profile = await(ApiRepository.Companion.getInstance().getUserInfo());
        MeApplication.Companion.getInstance().updateUserInfo(profile.getData());
    }

    /** Applies for the job through the app's apply call and returns the application's id. */
    public static String apply(String jobId) {
        await(ApiRepository.getInstance().applyJob(jobId, null, null, null, false));
        JobListResponse history = await(ApiRepository.getInstance().getHistoryJobs(20, 1, null));
        for (JobData job : history.getData().getJobs().getList()) {
            if (jobId.equals(job.getJobId())) {
                return job.getApplyId();
            }
        }
        throw new AssertionError("no application for " + jobId);
    }

    /** The recruiter's side (the server's company route): moves the application to a status. */
    public static void advance(AppServer server, String applyId, String status) throws Exception {
        Request request = new Request.Builder().url(HttpUrl.parse(server.getBaseUrl()).resolve("/app/company/apply/status"))
                .post(new FormBody.Builder().add("applyId", applyId).add("status", status).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new AssertionError(response.code());
            }
        }
    }
}
