/*
 * Logs the success flag and message the push service reports after an alias add request.
 */
package com.valtevia.device.util;

import com.umeng.message.UTrack;

public final class AliasAddCallback implements UTrack.ICallBack {
  AliasAddCallback() {}

  @Override public void onMessage(boolean isSuccess, String s) {
    LogUtils.tag("UmengTag").i("addAlias  " + isSuccess + "  " + s, new Object[0]);
  }
}
