/*
 * Logs the success flag and message the push service reports after an alias delete request.
 */
package com.valtevia.device.util;

import com.umeng.message.UTrack;

public final class AliasDeleteCallback implements UTrack.ICallBack {
  AliasDeleteCallback() {}

  @Override public void onMessage(boolean isSuccess, String s) {
    LogUtils.tag("UmengTag").i("deleteAlias  " + isSuccess + "  " + s, new Object[0]);
  }
}
