/*
 * Lets LoginViewModel report errors, login success and loaded user info to its screen.
 */
package com.valtevia.app.ui.login;

import com.valtevia.yxqn.data.bean.response.UserInfoResponse;

public interface LoginNavigator {

    void showError(String msg);
    void onLoginSuccess();
    void onUserInfoLoaded(UserInfoResponse bean);

}
