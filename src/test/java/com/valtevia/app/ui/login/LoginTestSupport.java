package com.valtevia.app.ui.login;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valtevia.server.AppServer;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.source.UserDataManager;

import java.time.Duration;
import java.util.concurrent.Callable;

/** What the login tests share: running the main looper while the server answers, and a logged-in user. */
public final class LoginTestSupport {
    private LoginTestSupport() {
    }

    /** Runs the main looper (replies, bindings' frames) until the condition holds or 10 s pass. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Logs the phone in through the app's LoginViewModel with the code the server sent; returns the token. */
    public static String logIn(Context context, AppServer server, String phone) throws Exception {
        UserDataManager.Companion.getInstance().saveToken(context, "");
        LoginViewModel viewModel = new LoginViewModel(context);
        viewModel.requestVerifyCode(phone, StatusConstant.Companion.getLogin_type());
        waitFor(() -> server.lastSmsCode(phone) != null);
        viewModel.login(phone, server.lastSmsCode(phone));
        waitFor(() -> token(context) != null);
        return token(context);
    }

    /** The stored token ("token" in the CacheStore), or null when none is kept. */
    public static String token(Context context) {
        String token = UserDataManager.Companion.getInstance().getToken(context);
        return token == null || token.isEmpty() ? null : token;
    }
}
