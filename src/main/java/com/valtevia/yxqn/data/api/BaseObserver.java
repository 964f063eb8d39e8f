/*
 * Base RxJava Observer for API calls that turns responses and errors into onSuccess or onFailure
 * calls. onError maps the exception type to a fixed message, shows it as a toast and then calls
 * onFailure. onNext checks BaseResponse results by their code string, and for two codes it clears
 * the stored token through UserDataManager, either before failing or instead of failing.
 */
package com.valtevia.yxqn.data.api;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.remair.util.ContextHolder;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.device.util.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BaseObserver<T> implements Observer<T> {
    public static final Companion Companion = new Companion();

    private static String responseTAG = "";

    /**
     * Codes are compared with String.equals against BaseResponse.getCode(), so the match must be
     * exact, leading zeros included. A null code matches none of them and ends in onFailure.
     */
    private final String success = "000000";
    private final String login = "000001";
    private final String tokenOut = "993001";
    private String httpError = "999001";

    @Override
    public void onSubscribe(Disposable d) {
        LogUtils.tag(ResponseTags.getResponseTag()).infoFormat(" Cancel request ");
    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String msg);

    /**
     * 提示错误信息并回调失败
     *
     * @param errStr
     */
    private void reportError(String errStr) {
        ToastUtils.showToast(errStr);
        onFailure(errStr);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.tag(ResponseTags.getResponseTag()).infoFormat("服务异常 " + (e != null ? e.getMessage() : null));
        // Both the fastjson and org.json JSONException count as parse errors. A null throwable, or
        // anything that is not a connect or timeout failure, gets the generic message.
        if (e instanceof JSONException || e instanceof org.json.JSONException) {
            reportError("数据解析出错");
        } else if (e instanceof ConnectException) {
            reportError("网络连接失败");
        } else if (e instanceof SocketTimeoutException) {
            reportError("网络连接超时");
        } else {
            reportError("网络请求失败");
        }
    }

    @Override
    public void onComplete() {

    }

    /**
     * Only BaseResponse values are dispatched; any other value reaches neither callback.
     */
    @Override
    public void onNext(T data) {
        // 按返回码分发：登录失效时清空本地 token
        if (data instanceof BaseResponse) {
            BaseResponse baseResponse = (BaseResponse) data;
            String code = baseResponse.getCode();
            if (success.equals(code)) {
                onSuccess(data);
            } else if (login.equals(code)) {
                UserDataManager userDataManager = UserDataManager.Companion.getInstance();
                Context context = ContextHolder.getContext();
                // Screens also call while logged out; only a session that ends is a failure.
                boolean loggedIn = userDataManager.isLoggedIn(context);
                userDataManager.saveToken(context, "");
                if (loggedIn) {
                    // A char plus a String concatenates, so a msg of "expired" arrives as "
                    // expired" and a null msg arrives as " null".
                    onFailure(' ' + baseResponse.getMsg());
                }
            } else if (tokenOut.equals(code)) {
                UserDataManager userDataManager2 = UserDataManager.Companion.getInstance();
                Context context2 = ContextHolder.getContext();
                userDataManager2.saveToken(context2, "");
                onFailure(' ' + baseResponse.getMsg());
            } else if (httpError.equals(code)) {
                onFailure(' ' + baseResponse.getMsg());
            } else {
                onFailure(' ' + baseResponse.getMsg());
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
