package com.valtevia.yxqn.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.hwangjr.rxbus.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.bean.LoginData;
import com.valtevia.device.util.LogUtils;

/**
 * WeChat answers the app here (the SDK starts <package>.wxapi.WXEntryActivity). The intent goes to
 * the application's IWXAPI; a granted login answer is posted on RxBus as LoginData from "1" with the
 * code, which LoginActivity exchanges for a token. The screen finishes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        IWXAPI api = MeApplication.Companion.getInstance() != null ? MeApplication.Companion.getInstance().getWxApi() : null;
        if (api != null) {
            api.handleIntent(intent, this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        LogUtils.debug(req);
    }

    /** Only a granted login answer is posted; a refused or cancelled one leaves the login screen as it was. */
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.debug(resp);
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LoginData data = new LoginData();
            data.setFrom("1");
            data.setLoginSuccess(true);
            data.setWxToken(((SendAuth.Resp) resp).code);
            RxBus.get().post(data);
        }
    }
}
