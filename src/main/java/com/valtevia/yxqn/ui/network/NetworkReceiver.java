/*
 * Receiver that handles connectivity-change broadcasts. It logs the new state and calls
 * DeviceParams.updateNetwork. In every case that updates, the value passed comes from
 * getNetWorkType, which reads UserInfoManager's uName field rather than the network type.
 * Broadcasts with any other action are ignored.
 */
package com.valtevia.yxqn.ui.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.remair.util.UserInfoManager;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.api.DeviceParams;
import com.valtevia.device.util.LogUtils;

public final class NetworkReceiver extends BroadcastReceiver {

    /**
     * Uses the application context when a MeApplication instance exists, and passes null
     * otherwise.
     */
    private final String getNetWorkType() {
        MeApplication runtime = MeApplication.Companion.getInstance();
        return UserInfoManager.getInstance(runtime != null ? runtime.getApplicationContext() : null).uName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or any other action skips all work.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent != null ? intent.getAction() : null)) {
            // A null context or manager is handled like having no connection.
            ConnectivityManager connectivityManager = (ConnectivityManager)(context != null ? context.getSystemService(Context.CONNECTIVITY_SERVICE) : null);
            NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            // Missing network info is logged and reported the same way as a network that is
            // present but not connected.
            if (networkInfo != null) {
                if (networkInfo.isConnected()) {
                    // A connected type other than Wi-Fi or mobile falls through and makes no
                    // update.
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        LogUtils.debugFormat("WIFI网络可用", new Object[0]);
                        DeviceParams.Companion.updateNetwork(getNetWorkType());
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        LogUtils.debugFormat("移动网络可用", new Object[0]);
                        DeviceParams.Companion.updateNetwork(getNetWorkType());
                    }
                } else {
                    // Reached when a network exists but is not connected, for example while it is
                    // still connecting.
                    LogUtils.debugFormat("无网络连接", new Object[0]);
                    DeviceParams.Companion.updateNetwork(getNetWorkType());
                }
            } else {
                LogUtils.debugFormat("无网络连接", new Object[0]);
                DeviceParams.Companion.updateNetwork(getNetWorkType());
            }
        }
    }
}
