/*
 * Declares the callback contract for an activity-result host: methods that receive request codes,
 * target URIs with optional crop options, saved and restored state bundles, activity results,
 * permission outcomes and result data, plus a teardown hook. The nested ResultCallbacks interface
 * carries success, failure and finish notifications outward.
 */
package com.valtevia.yxqn.activityresult;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.valtevia.yxqn.activityresult.model.ResultData;
import com.valtevia.yxqn.event.message.EventMessage;
import com.valtevia.yxqn.picker.model.CropOptions;
import com.valtevia.yxqn.takephoto.permission.PermissionManager;
import com.valtevia.yxqn.activityresult.request.ActivityRequest;

public interface ActivityCallbacks {

    void onRequestCode(int requestCode);

    void onUri(Uri uri);

    void onRequest(ActivityRequest request, boolean rebuild);

    void onRequestWithOptions(int requestCode, CropOptions options);

    void onCropUri(Uri uri, CropOptions cropOptions);

    void onSaveState(Bundle outState);

    void onUriWithOptions(Uri uri, CropOptions options);

    void onRestoreState(Bundle savedInstanceState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onDestroy();

    void onPermissionResult(PermissionManager.PermissionResult result);

    void onResultData(ResultData resultData);

    /**
     * These are the outgoing notifications; a failed take reports an event message together with a
     * video URI string.
     */
    public interface ResultCallbacks {

        void onTakeSuccess(EventMessage message);

        void onFinish();

        void onTakeFail(EventMessage eventMessage, String videoUri);
    }
}
