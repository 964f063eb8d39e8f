/*
 * Shows the home screen, whose one wired button logs the user out. The server logout call runs
 * first, and only on success are the local user data cleared, the login screen opened and this
 * activity finished.
 */
package com.valtevia.yxqn.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.source.UserDataManager;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.app.ui.login.LoginActivity;

public final class HomeActivity extends BaseActivity {
    public static final class Companion {
        private Companion() {
        }
    }

    public static final HomeActivity.Companion Companion = new HomeActivity.Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_main_act);
        this.findViewById(R.id.button8).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A failed logout is ignored: the user stays on this screen with local data kept.
                ApiRepository.Companion.getInstance().loginOut().subscribe(new BaseObserver<BaseResponse>() {
                    @Override
                    public void onSuccess(BaseResponse t) {
                        UserDataManager.Companion.getInstance().clearUserData(HomeActivity.this.getApplicationContext());
                        HomeActivity.this.goToLogin();
                        HomeActivity.this.finish();
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
            }
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void initViewModel() {
    }

    @Override
    public void observeData() {
    }

    /**
     * Opens the login screen without checking for a stored token; the logout callback finishes
     * this activity right after.
     */
    public final void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        this.startActivity(intent);
    }
}
