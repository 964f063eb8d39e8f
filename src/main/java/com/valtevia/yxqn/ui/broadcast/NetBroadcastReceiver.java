/*
 * Reacts to connectivity-change broadcasts by logging whether Wi-Fi, mobile or no network is
 * active, then calls DeviceParams.Companion.updateNetwork with the value from getNetWorkType. A
 * connected network of any other type is neither logged nor forwarded.
 */
package com.valtevia.yxqn.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.remair.util.UserConfig;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.api.DeviceParams;
import com.valtevia.device.util.LogUtils;

/**
 * Logs connectivity changes and forwards each one to DeviceParams.
 */
public final class NetBroadcastReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {

    //如果相等的话就说明网络状态发生了变化
    if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent != null ? intent.getAction() : null)) {
      ConnectivityManager mConnectivityManager = (ConnectivityManager) (context != null ?
          context.getSystemService(Context.CONNECTIVITY_SERVICE) : null);
      NetworkInfo netInfo = mConnectivityManager != null ? mConnectivityManager.getActiveNetworkInfo() : null;
      if (netInfo != null && netInfo.isConnected()) {
        if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
          LogUtils.debug("WIFI网络可用");
          DeviceParams.Companion.updateNetwork(getNetWorkType());
        } else if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
          LogUtils.debug("移动网络可用");
          DeviceParams.Companion.updateNetwork(getNetWorkType());
        }
      } else {
        LogUtils.debug("无网络连接");
        DeviceParams.Companion.updateNetwork(getNetWorkType());
      }
    }
  }

  /**
   * Whatever network was detected, the value forwarded is the uName field of the UserConfig for
   * the application context.
   */
  private final String getNetWorkType() {
    MeApplication application = MeApplication.Companion.getInstance();
    return UserConfig.getInstance((application != null ? application.getApplicationContext() : null)).uName;
  }

}
