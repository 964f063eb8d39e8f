/*
 * Base fragment that reports each resume and pause to Umeng analytics under the subclass's page
 * name, and lazily caches the current user taken from the application.
 */
package com.valtevia.yxqn.ui.base;

import android.support.v4.app.Fragment;

import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragment extends Fragment {

    // Page name reported to analytics
    protected abstract String getPageName();

    private UserInfo mUserInfo;
    /**
     * Caches the first non-null user. While the application or its user is null, it returns null
     * and tries again on the next call.
     */
    public final  UserInfo getUserInfo() {
        if (mUserInfo == null) {
            MeApplication application = MeApplication.Companion.getInstance();
            mUserInfo = application != null ? application.getCurrentUserInfo() : null;
        }
        return mUserInfo;
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }
}
