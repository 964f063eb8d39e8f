/*
 * Gives photo screens a photo taker whose calls wait for runtime permissions. getTakePhoto lazily
 * wraps a PhotoTakerImpl in a PhotoFactory proxy with this activity as its permission callback, so
 * every call on the taker first runs checkPermission. A call answered WAIT is stored in
 * invokeParam. When the permission result arrives, that stored call is handed to
 * PermissionManager.handlePermissionsResult. Taker state is saved and restored through the same
 * proxy.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.valtevia.device.util.LogUtils;
import com.valtevia.yxqn.activityresult.ActivityCallbacks;
import com.valtevia.yxqn.activityresult.PhotoTakerImpl;
import com.valtevia.yxqn.event.message.EventMessage;
import com.valtevia.yxqn.picker.model.InvokeHelper;
import com.valtevia.yxqn.picker.model.InvokeParam;
import com.valtevia.yxqn.takephoto.permission.PermissionCallback;
import com.valtevia.yxqn.takephoto.permission.PermissionManager;
import com.valtevia.yxqn.takephoto.permission.PhotoFactory;

/**
 * 拍照基类 (Activity) 同 ui.base.TakePhotoActivity
 */
public abstract class BasePhotoActivity extends BaseActivity
        implements ActivityCallbacks.ResultCallbacks, PermissionCallback {

    private ActivityCallbacks takePhoto;

    /**
     * Only one pending call is held: a later WAIT replaces an earlier one, and the field is null
     * until some call has had to wait.
     */
    private InvokeParam invokeParam;

    @Override
    public PermissionManager.PermissionResult checkPermission(InvokeParam invokeParam) {
        PermissionManager.PermissionResult result = PermissionManager.checkPermission(InvokeHelper.of(this), invokeParam.getTarget());
        if (PermissionManager.PermissionResult.WAIT.equals(result)) {
            this.invokeParam = invokeParam;
        }
        return result;
    }

    @Override
    public void onTakeSuccess(EventMessage message) {
        LogUtils.debug("takeSuccess:" + message.getMessage());
    }

    @Override
    public void onTakeFail(EventMessage message, String msg) {
        LogUtils.debug("takeFail:" + msg);
    }

    @Override
    public void onFinish() {
    }

    /**
     * 获取TakePhoto实例
     */
    public ActivityCallbacks getTakePhoto() {
        if (takePhoto == null) {
            // Built on first use and then cached. Every interface method goes through the proxy,
            // so a WAIT answer makes even onActivityResult or onSaveState return without reaching
            // PhotoTakerImpl.
            takePhoto = (ActivityCallbacks) PhotoFactory.of(this).bind(new PhotoTakerImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the taker exists and has its saved state before the base
        // class's onCreate runs.
        getTakePhoto().onRestoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.PermissionResult result = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // invokeParam is null here if no call had to wait before this result came in.
        PermissionManager.handlePermissionsResult(this, result, invokeParam, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveState(outState);
        super.onSaveInstanceState(outState);
    }
}
