package com.valtevia.yxqn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.remair.util.ContextHolder;
import com.valtevia.server.AppServer;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.TokenInfo;
import com.valtevia.yxqn.data.bean.response.JobListResponse;
import com.valtevia.yxqn.data.source.UserDataManager;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.RuntimeEnvironment;

/**
 * For the tests: signs a user in on the stand-in server the way the app does (an SMS code, then the
 * code login, the token kept in the app's store), applies through the app's own call, and waits for
 * the app's calls, which answer on the main looper.
 */
public final class AppTestSession {
    private AppTestSession() {
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T await(Observable<T> call) {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Throwable> error = new AtomicReference<>();
        call.subscribe(result::set, error::set);
        waitFor(() -> result.get() != null || error.get() != null);
        if (error.get() != null) {
            throw new AssertionError(error.get());
        }
        return result.get();
    }

    /** A new user of the given phone, signed in. */
    public static void login(AppServer server, String phone) {
        Context app = RuntimeEnvironment.getApplication();
        ContextHolder.init(app);
        await(ApiRepository.getInstance().sendVerifyCode(phone, 1));
        TokenInfo token = await(ApiRepository.getInstance().codeLogin(phone, server.lastSmsCode(phone)));
        UserDataManager.Companion.getInstance().saveToken(app, token.getData().getToken());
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
