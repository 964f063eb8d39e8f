/*
 * Supplies OSS temporary credentials taken from the logged-in user's info, through a lazily
 * created singleton. Each call to getFederationToken rebuilds the token from the application's
 * current UserInfo, so user data that has changed since the last call is picked up.
 */
package com.valtevia.yxqn.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.device.util.LogUtils;

class OssCredentialProvider extends OSSFederationCredentialProvider {

    /**
     * Holder idiom: class initialization of InstanceHolder creates the instance once, on the first
     * getInstance call.
     */
    private static class InstanceHolder {
        private final static OssCredentialProvider INSTANCE = new OssCredentialProvider();
    }

    private OssCredentialProvider() {
    }

    public static synchronized OssCredentialProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public OSSFederationToken getFederationToken() {

        UserInfo userInfo = MeApplication.Companion.getInstance().getCurrentUserInfo();
        OSSFederationToken ossFederationToken = null;
        // Any failure while building the token, including a null userInfo, is logged and rethrown
        // as IllegalStateException, so this method never returns null.
        try {
            ossFederationToken = new OSSFederationToken(
                    userInfo.getAccessKeyId(),
                    userInfo.getAccessKeySecret(),
                    userInfo.getSecurityToken(),
                    userInfo.getExpiration()
            );
        } catch (Exception e) {
            LogUtils.info(e);
            throw new IllegalStateException("Unable to build federation token from current user info", e);
        }

        return ossFederationToken;
    }
}
