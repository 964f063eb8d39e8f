/*
 * Base fragment that ties a photo-taking helper and its permission checks to the fragment's
 * lifecycle. getTakePhoto builds the helper once through PhotoFactory and reuses it afterwards.
 * onCreate restores the helper's state, onSaveInstanceState saves it, and onActivityResult
 * forwards results to it. checkPermission stores the request when the answer is WAIT, so
 * onRequestPermissionsResult can hand it to PermissionManager.handlePermissionsResult once the
 * user replies. The success and failure callbacks here only log, and subclasses can override them.
 */
package com.valtevia.yxqn.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.valtevia.yxqn.activityresult.ActivityCallbacks;
import com.valtevia.yxqn.activityresult.PhotoTakerImpl;
import com.valtevia.yxqn.event.message.EventMessage;
import com.valtevia.yxqn.picker.model.ImageItem;
import com.valtevia.yxqn.picker.model.InvokeHelper;
import com.valtevia.yxqn.picker.model.InvokeParam;
import com.valtevia.yxqn.takephoto.permission.PermissionCallback;
import com.valtevia.yxqn.takephoto.permission.PermissionManager;
import com.valtevia.yxqn.takephoto.permission.PhotoFactory;
import com.valtevia.device.util.LogUtils;

/**
 * 拍照基类 这里实现底层Callback
 */

public abstract class TakePhotoActivity extends BaseFragment
		implements ActivityCallbacks.ResultCallbacks, PermissionCallback {

	/**
	 * Stays null until the first getTakePhoto call, which creates it; every later lifecycle hook
	 * uses that same instance.
	 */
	private ActivityCallbacks takePhoto;

	/**
	 * Set only when a check returns WAIT and read once the permission answer arrives; it stays
	 * null if no check ever waited.
	 */
	private InvokeParam invokeParam;

	@Override
	public PermissionManager.PermissionResult checkPermission(InvokeParam invokeParam) {
		PermissionManager.PermissionResult result = PermissionManager.checkPermission(InvokeHelper.of(this), invokeParam.getTarget());
		if (PermissionManager.PermissionResult.WAIT.equals(result)) {
			// Other results leave any earlier value in place, so a later check that returns at
			// once does not clear a request that is still waiting.
			this.invokeParam = invokeParam;
		}
		return result;
	}

	@Override
	public void onTakeSuccess(EventMessage message) {
		ImageItem imageItem = message.getImage();
		// The message may carry no image, in which case nothing is logged.
		if (imageItem != null) {
			LogUtils.debugFormat("takeSuccess CompressPath: %s  OriginalPath: %s",
					imageItem.getCompressPath(), imageItem.getOriginalPath());
		}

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
			// This fragment is passed as both PhotoTakerImpl arguments, and the bound result is
			// cast to ActivityCallbacks.
			takePhoto = (ActivityCallbacks) PhotoFactory.of(this).bind(new PhotoTakerImpl(this, this));
		}
		return takePhoto;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded without checking requestCode; the helper sees it before the
		// superclass does.
		getTakePhoto().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Calling getTakePhoto here creates the helper, and its saved state is restored before
		// super.onCreate runs.
		getTakePhoto().onRestoreState(savedInstanceState);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
										   int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		PermissionManager.PermissionResult result = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// invokeParam is passed as it stands, so it is null when no earlier check returned WAIT.
		PermissionManager.handlePermissionsResult(getActivity(), result, invokeParam, this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		getTakePhoto().onSaveState(outState);
		super.onSaveInstanceState(outState);
	}
}
