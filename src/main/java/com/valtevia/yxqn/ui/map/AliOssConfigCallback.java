/*
 * Receives the result of the OSS configuration request. A successful response's data is handed to
 * the application through updateOssConfig, and a failure is dropped without any action.
 */
package com.valtevia.yxqn.ui.map;

import kotlin.jvm.internal.Intrinsics;

import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.AliOssConfigBean;

public final class AliOssConfigCallback extends BaseObserver<AliOssConfigBean> {
   @Override
   public void onSuccess(AliOssConfigBean t) {
      Intrinsics.checkParameterIsNotNull(t, "t");
      MeApplication application = MeApplication.Companion.getInstance();
      // With no application instance the result is dropped. A null data field throws at the check
      // below before updateOssConfig is reached.
      if (application != null) {
         AliOssConfigBean.Data data = t.getData();
         Intrinsics.checkExpressionValueIsNotNull(data, "t.data");
         application.updateOssConfig(data);
      }

   }

   @Override
   public void onFailure(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
   }

   AliOssConfigCallback() {
   }
}
