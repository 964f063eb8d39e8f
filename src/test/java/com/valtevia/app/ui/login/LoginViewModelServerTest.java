/*
 * Drives LoginViewModel against the test server's `server` with a recording Navigator standing in
 * for the activity. Each test asks for a code and waits until the server has recorded one. It then
 * logs in and waits for either user info or an error. setUp empties the stored token first, so the
 * token checks see only what this test's login saved.
 */
package com.valtevia.app.ui.login;

import static com.valtevia.yxqn.AppTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.remair.util.ContextHolder;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.data.source.UserDataManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.ServerTest;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The first-commit login flow through the stand-in server: LoginViewModel asks for an SMS code,
 * logs in with the code the server sent, and gets the user info back; a wrong code ends in the
 * app's failure path (the navigator's showError) and no token is kept.
 */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class LoginViewModelServerTest extends ServerTest {
    private Context context;
    /**
     * A new Navigator is made for every test, so errors and userInfo never carry over from another
     * test.
     */
    private Navigator navigator;
    private LoginViewModel viewModel;

    /** Records what LoginViewModel reports, as LoginActivity would show it. */
    static final class Navigator implements LoginNavigator {
        /**
         * Keeps every message in the order showError was called; the wrong-code test expects
         * exactly one.
         */
        final List<String> errors = new ArrayList<>();
        /**
         * Stays null until onUserInfoLoaded runs, and the waits below treat a non-null value as
         * success.
         */
        UserInfoResponse userInfo;

        @Override
        public void showError(String msg) {
            errors.add(msg);
        }

        /**
         * onLoginSuccess records nothing; success is judged by the user info that arrives after
         * it.
         */
        @Override
        public void onLoginSuccess() {
        }

        @Override
        public void onUserInfoLoaded(UserInfoResponse bean) {
            userInfo = bean;
        }
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        ContextHolder.init(context);
        // An empty token clears any token left by an earlier test, which is why the failure check
        // accepts either null or empty.
        UserDataManager.Companion.getInstance().saveToken(context, "");
        navigator = new Navigator();
        viewModel = new LoginViewModel(context);
        // The navigator must be set before any request, because the view model reports only
        // through it.
        viewModel.setLoginNavigator(navigator);
    }

    @Test
    public void loginWithTheSentCodeLoadsTheUser() throws Exception {
        String phone = "13800138001";
        viewModel.requestVerifyCode(phone, StatusConstant.Companion.getLogin_type());
        // requestVerifyCode returns before the server has the request; waitFor runs the main
        // looper until the server has recorded a code for this phone.
        waitFor(() -> server.lastSmsCode(phone) != null);
        String code = server.lastSmsCode(phone);
        assertNotNull("the server sent no code", code);

        viewModel.login(phone, code);
        // Waiting for either outcome ends the wait as soon as an error arrives, so the assert
        // below shows that error rather than a timeout.
        waitFor(() -> navigator.userInfo != null || !navigator.errors.isEmpty());

        assertTrue("errors: " + navigator.errors, navigator.errors.isEmpty());
        assertNotNull(navigator.userInfo);
        assertEquals(phone, navigator.userInfo.getData().getPhone());
        // The id the app received must be the one the server stored for this phone's user.
        assertEquals(server.userByPhone(phone).get("userId").getAsString(), navigator.userInfo.getData().getUserId());
        String token = UserDataManager.Companion.getInstance().getToken(context);
        assertTrue("no token saved", token != null && !token.isEmpty());
    }

    @Test
    public void loginWithAWrongCodeShowsTheError() throws Exception {
        String phone = "13800138002";
        viewModel.requestVerifyCode(phone, StatusConstant.Companion.getLogin_type());
        waitFor(() -> server.lastSmsCode(phone) != null);
        String sent = server.lastSmsCode(phone);
        // The wrong code always differs from the sent one: if "123456" was sent, "654321" is used;
        // for any other code, "123456" is used.
        String wrong = sent.equals("123456") ? "654321" : "123456";

        viewModel.login(phone, wrong);
        waitFor(() -> !navigator.errors.isEmpty());

        assertEquals(1, navigator.errors.size());
        // The exact text, including its leading space, that reached showError.
        assertEquals(" 验证码错误", navigator.errors.get(0));
        assertNull(navigator.userInfo);
        // userByPhone returns null here, meaning the failed login created no user on the server.
        assertNull("no user may be made by a failed login", server.userByPhone(phone));
        String token = UserDataManager.Companion.getInstance().getToken(context);
        assertTrue("a token was saved", token == null || token.isEmpty());
    }
}
