/*
 * Holds the observable state and network calls behind the login and phone-binding screens. Each
 * action subscribes to an ApiRepository call through a BaseObserver and reports back either
 * through ObservableField values that views bind to, or through the optional LoginNavigator; the
 * bind, verify and change-phone flows show toasts instead. login, loginWithCode and loginWithToken
 * share one success sequence: save the returned token, post LoginSuccess on RxBus, then
 * requestUserInfo, which tells the navigator, stores the data in MeApplication and posts
 * UserInfoSuccess. A successful code request starts a one-second countdown driven by the shared
 * time counter, and disposeAll cancels it and restores the counter.
 */
package com.valtevia.app.ui.login;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.hwangjr.rxbus.RxBus;
import com.remair.util.ToastUtils;
import com.remair.util.ValidatorUtils;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.BindingTokenResponse;
import com.valtevia.yxqn.data.bean.TokenInfo;
import com.valtevia.yxqn.data.bean.event.data.LoginSuccess;
import com.valtevia.yxqn.data.bean.event.data.UserInfoSuccess;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.UserInfoResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.device.util.LogUtils;

import java.util.concurrent.TimeUnit;

public final class LoginViewModel extends BaseObservable   {
    /**
     * Seconds left in the current countdown; it starts at timeCount, drops by one each tick, and
     * also decides how many ticks the next countdown emits.
     */
    private  long time;
    /**
     * Full countdown length in seconds, copied back into time when a countdown ends and in
     * disposeAll.
     */
    private long timeCount = 60;
    private  ObservableField<Boolean> loginButDisable;
    private  ObservableField<Boolean> sendCodeDisable;


    private  ObservableField<String> timeKeeping;


    private  ObservableField<Boolean> debug;

    private ObservableField<String> debugLoginTest;

    private  ObservableField<Boolean> netWorkError;

    private  ObservableField<Boolean> openQuickLogin;


    public final ObservableField<Boolean> getOpenQuickLogin() {
        return openQuickLogin;
    }

    /**
     * Subscription of the latest verify-code request, stored from onSubscribe so disposeAll can
     * cancel it.
     */
    private Disposable disposable;
    /**
     * Subscription of the running countdown, cancelled by disposeAll.
     */
    private Disposable disposableCode;
    private  LoginNavigator mLoginNavigator;

    private  ObservableField<Boolean>    verifyFlag;
    private  ObservableField<Boolean>    bingdNewPhone;


    private  final   Context mContext ;


    public LoginViewModel(Context context) {
        mContext=context;
        this.time=timeCount;
        loginButDisable = new ObservableField<>();
        this.sendCodeDisable = new ObservableField<>();
        this.timeKeeping = new ObservableField<>();

        this.debug = new ObservableField<>() ;
        this.debugLoginTest = new ObservableField<>() ;
        this.netWorkError = new ObservableField<>();
        openQuickLogin = new ObservableField<>();
        this.verifyFlag =    new ObservableField<>();
        this.bingdNewPhone =    new ObservableField<>();

    }


    public final ObservableField<Boolean> getVerifyFlag() {
        return    verifyFlag;
    }

    public final ObservableField<Boolean> getBingdNewPhone() {
        return    bingdNewPhone;
    }


    public final Disposable getDisposable() {
        return this.disposable;
    }

    public final void setDisposable( Disposable disposable) {
        this.disposable = disposable;

    }


    public final LoginNavigator getLoginNavigator() {
        return this.mLoginNavigator;
    }

    public final void setLoginNavigator(LoginNavigator mLoginNavigator) {
        this.mLoginNavigator = mLoginNavigator;
    }

    /**
     * An invalid number stops here with a message and no request; on success the countdown starts,
     * and on failure the server message goes to the navigator.
     */
    public final void requestVerifyCode(final String phone, int type) {
        if (!ValidatorUtils.isPhoneNumber(phone)) {
            if (mLoginNavigator != null) {
                mLoginNavigator.showError("请输入正确的手机号码");
            }
            return;
        }
        ApiRepository.Companion.getInstance().sendVerifyCode(phone, type).subscribe(new BaseObserver<BaseResponse>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                setDisposable(disposable);

            }

            @Override
            public void onSuccess(BaseResponse t) {

                startCountdown();

            }

            @Override
            public void onFailure(String msg) {
                if (mLoginNavigator != null) {
                    mLoginNavigator.showError(msg);
                }

            }
        });
    }

    public final void bindPhone(String phone,String verifyCode) {
        ApiRepository.Companion.getInstance().bindPhone(phone,verifyCode).subscribe(new BaseObserver<BindingTokenResponse>() {

                    @Override
                    public void onSuccess( BindingTokenResponse t) {
                        // A blank token is not saved, but user info is requested in both cases.
                        if(!TextUtils.isEmpty(t.getData().getToken())){
                            UserDataManager.Companion.getInstance().saveToken(getContext(),t.getData().getToken());

                        }

                        requestUserInfo();
                    }

                    @Override
                    public void onFailure( String msg) {
                        // Unlike the login flows, failures here show a toast instead of going
                        // through the navigator.
                        ToastUtils.showToast(msg);
                    }
                });
    }

    public final void verifyCode(String phone, String verifyCode){
        ApiRepository.Companion.getInstance().verifyPhone(phone, verifyCode).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse t) {
                // verifyFlag ends up true or false after each request, so a view watching it
                // learns the outcome either way.
                getVerifyFlag().set(true);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
                getVerifyFlag().set(false);
            }
        });

    }


    /**
     * No local check is made on the number or the code; the outcome is visible only through
     * bingdNewPhone, which ChangeCodeFragment observes. ObservableField notifies only when the
     * stored value changes, so a second failure in a row does not notify again, though the toast
     * still shows.
     */
    public final void changePhone(String  phone,String  verify){

        ApiRepository.Companion.getInstance().bindNewPhone(phone, verify).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onFailure( String msg) {
                ToastUtils.showToast(msg);
                getBingdNewPhone().set(false);
        }

            @Override
            public void onSuccess( BaseResponse t) {
                getBingdNewPhone().set(true);

                }
            });

    }

    public final void login(final String phone, String verifyCode) {

        if (!ValidatorUtils.isPhoneNumber(phone)) {
            if (mLoginNavigator != null) {
                mLoginNavigator.showError("请输入正确的手机号码");
            }
            // debugLoginTest records the local checks as text: the failure text for either check,
            // or the success text once both pass, set before any network call.
            getDebugLoginTest().set("登录验证失败");
            return;
        }

        // The phone is checked before the code, so with both wrong only the phone message appears.
        if (!ValidatorUtils.isVerifyCode(verifyCode)) {
            if (mLoginNavigator != null) {
                mLoginNavigator.showError("请输入正确的验证码");
            }
            getDebugLoginTest().set("登录验证失败");

            return;
        }

        getDebugLoginTest().set("登录验证成功");
        ApiRepository.Companion.getInstance().codeLogin(phone, verifyCode).subscribe(new BaseObserver<TokenInfo>() {
            @Override
            public void onSuccess(TokenInfo t) {
                // Same success path as loginWithCode and loginWithToken: the token is saved first,
                // then LoginSuccess is posted, then user info is requested.
                UserDataManager.Companion.getInstance().saveToken(getContext(),t.getData().getToken());
                postLoginEvent();
                requestUserInfo();
            }

            @Override
            public void onFailure( String msg) {
                if (mLoginNavigator != null) {
                    mLoginNavigator.showError(msg);
                }

            }
        });


    }


    public final void loginWithCode(String code){
        // Exchanges the given code for a token through getWechatToken, then follows the shared
        // success path; the code itself gets no local check.
        ApiRepository.Companion.getInstance().getWechatToken(code).subscribe(new BaseObserver<TokenInfo>() {
            @Override
            public void onSuccess(TokenInfo t) {

                UserDataManager.Companion.getInstance().saveToken(getContext(),t.getData().getToken());

                postLoginEvent();
                requestUserInfo();

            }

            @Override
            public void onFailure(String msg) {
                if (mLoginNavigator != null) {
                    mLoginNavigator.showError(msg);
                }
            }
        });
    }


    public final void  loginWithToken(String  token){
        // Exchanges the given token through getMobileToken; the token returned by the server, not
        // the argument, is the one saved.
        ApiRepository.Companion.getInstance().getMobileToken(token).subscribe(new BaseObserver<TokenInfo>() {
            @Override
            public void onFailure( String msg) {
                if (mLoginNavigator != null) {
                    mLoginNavigator.showError(msg);
                }
            }

            @Override
            public void onSuccess(TokenInfo t) {

                UserDataManager.Companion.getInstance().saveToken(getContext(),t.getData().getToken());
                postLoginEvent();

                requestUserInfo();

            }



        });

    }

    public final ObservableField<Boolean> getSendCodeDisable() {

        return this.sendCodeDisable;
    }

    /**
     * Posts a new LoginSuccess on the shared RxBus, where any subscriber registered for that type
     * receives it.
     */
    public final void  postLoginEvent(){
        LoginSuccess event = new LoginSuccess();
        RxBus.get().post(event);
    }

    public final ObservableField<String> getDebugLoginTest() {

        return this.debugLoginTest;
    }


    public final ObservableField<String> getTimeKeeping() {
        return this.timeKeeping;
    }


    /**
     * Last step of every login path and of bindPhone and autoLogin; its subscription is not
     * stored, so disposeAll cannot cancel it.
     */
    private void requestUserInfo() {
        ApiRepository.Companion.getInstance().getUserInfo().subscribe(new BaseObserver<UserInfoResponse>() {
            @Override
            public void onSuccess(UserInfoResponse t) {

                // The navigator hears first, then the app keeps the user info, then UserInfoSuccess
                // is posted.
                if (mLoginNavigator != null) {
                    mLoginNavigator.onUserInfoLoaded(t);
                }

                MeApplication instance = MeApplication.Companion.getInstance();
                if (instance != null) {
                    instance.updateUserInfo(t.getData());
                }

                UserInfoSuccess event = new UserInfoSuccess();
                RxBus.get().post(event);

            }

            @Override
            public void onFailure(String msg) {
                if (mLoginNavigator != null) {
                    mLoginNavigator.showError(msg);
                }
            }
        });

    }
    public final Context getContext() {
        return this.mContext;
    }

    public final ObservableField<Boolean> getLoginButDisable() {
        return this.loginButDisable;
    }


    /**
     * Resets only the label and the debug flag; time and any running countdown are left as they
     * are.
     */
    public final void resetTimeKeeping() {
        this.timeKeeping.set("发送验证码");
        this.debug.set(true);
    }

    public final void autoLogin() {
        //获取缓存token，若token不为空，则自动登录
        String accessToken= UserDataManager.Companion.getInstance().getToken(mContext);
        // Auto login exchanges no token and posts no LoginSuccess: with a stored token it only
        // requests user info, and an empty or missing token does nothing.
        if (!TextUtils.isEmpty(accessToken)){
            LogUtils.debugFormat("进行自动登录",new Object[0]);

            requestUserInfo();
        }
    }


    public final void disposeAll() {
        Disposable disposable = this.disposable;
        if (disposable != null) {
            disposable.dispose();
        }
        Disposable disposableCode = this.disposableCode;
        if (disposableCode != null) {
            disposableCode.dispose();
        }
        // Restoring time matters because the next countdown emits time ticks: cancelling with 42
        // seconds left would otherwise make the next countdown run only 42 seconds.
        time = this.timeCount;
    }

    public final void startCountdown() {
          // The send-code flag stays false while the countdown runs and goes back to true when
          // time reaches 0.
          sendCodeDisable.set(false);

        // intervalRange emits time values, the first after one second and then one per second;
        // observeOn delivers each tick on the Android main thread, where the fields are set.
        disposableCode = Observable.intervalRange(0L, time, 1000L, 1000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long aLong) {
                           // With time at 60, the first tick makes it 59 and shows the resend
                           // label with 59 s; the sixtieth tick reaches 0, which restores time to
                           // 60, the send-code label and the flag.
                           time+=-1;
                        LogUtils.debugFormat(" code Timekeeping  " + time +" s",new Object[0]);
                        getTimeKeeping().set("重新发送(" +time +" s)");

                        if(time==0){
                            time=timeCount;
                            getTimeKeeping().set("发送验证码");
                            getSendCodeDisable().set(true);
                        }
                    }
                });
    }
}
