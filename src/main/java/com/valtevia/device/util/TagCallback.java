/*
 * Logs the success flag and result the push service reports after a tag add; PushTagUtils creates
 * one per addTags call.
 */
package com.valtevia.device.util;

import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

public final class TagCallback implements TagManager.TCallBack {
  TagCallback() {}

  @Override public void onMessage(boolean isSuccess, ITagManager.Result result) {
    LogUtils.tag("UmengTag").i("pushAgent addTags " + isSuccess + "  " + result, new Object[0]);
  }
}
