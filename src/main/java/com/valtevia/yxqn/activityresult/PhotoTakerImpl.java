/*
 * Runs one photo request at a time across an activity round trip. An entry callback records the
 * target Uri, the crop options and the source, then launches an intent: onUri and onUriWithOptions
 * use the camera, while onRequestCode, onRequestWithOptions and onCropUri use the album.
 * onActivityResult later routes the answer by request code. It either starts a crop into outPutUri
 * or wraps outPutUri in an ImageItem for onTakeSuccess. Those recorded fields are the only link
 * between launch and result, so onSaveState and onRestoreState carry them across recreation.
 * Exceptions while launching or handling the result go to onTakeFail.
 */
package com.valtevia.yxqn.activityresult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.soundcloud.android.crop.Crop;
import com.valtevia.yxqn.activityresult.model.ResultData;
import com.valtevia.yxqn.activityresult.request.ActivityRequest;
import com.valtevia.yxqn.event.message.EventMessage;
import com.valtevia.yxqn.picker.FileProviderUtils;
import com.valtevia.yxqn.picker.ImageIntents;
import com.valtevia.yxqn.picker.model.CropOptions;
import com.valtevia.yxqn.picker.model.ImageItem;
import com.valtevia.yxqn.picker.model.IntentWrapper;
import com.valtevia.yxqn.picker.model.InvokeHelper;
import com.valtevia.yxqn.takephoto.permission.PermissionManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo with the camera app or picks one from the album app, crops it when asked (the
 * system crop app, else android-crop) and hands the file to the callbacks.
 */
public class PhotoTakerImpl implements ActivityCallbacks {

    /**
     * onActivityResult returns at once for any request code other than these two, CROP_BY_APP and
     * Crop.REQUEST_CROP, so results meant for other handlers pass through untouched.
     */
    private static final int PICK_FROM_CAMERA = 1002;
    private static final int PICK_FROM_ALBUM = 1004;
    // the system crop app answers under 1001 (ImageIntents.startCropWithFallback)
    private static final int CROP_BY_APP = 1001;

    /**
     * Wraps the fragment or activity the intents start from; its activity also supplies the cache
     * dir and the content resolver.
     */
    private InvokeHelper invokeHelper;
    private ResultCallbacks callbacks;

    // where the final image goes
    private Uri outPutUri;
    // the camera's own file when the picture is cropped after
    private Uri captureUri;
    // null: no crop
    private CropOptions cropOptions;
    /**
     * Stamped on the resulting ImageItem: CAMERA for capture, OTHER for album picks.
     */
    private ImageItem.ItemOptions fromType;

    private ActivityRequest request;
    private ResultData resultData;
    private PermissionManager.PermissionResult permissionResult;

    public PhotoTakerImpl(Fragment fragment, ResultCallbacks callbacks) {
        this.invokeHelper = InvokeHelper.of(fragment);
        this.callbacks = callbacks;
    }

    public PhotoTakerImpl(Activity activity, ResultCallbacks callbacks) {
        this.invokeHelper = InvokeHelper.of(activity);
        this.callbacks = callbacks;
    }

    /**
     * Names the file after the current millisecond under cacheDir/temp, e.g. temp/123456.jpg.
     * mkdirs creates temp on first use and changes nothing after that.
     */
    private Uri newTempUri() {
        File file = new File(invokeHelper.getActivity().getCacheDir(), "temp/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * The fields are set before the launch because the answer arrives later in onActivityResult,
     * which reads outPutUri, cropOptions and captureUri.
     */
    private void capture(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.fromType = ImageItem.ItemOptions.CAMERA;
        // a cropped picture is taken into a file of its own and cropped into outPutUri
        captureUri = options != null ? newTempUri() : outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app runs in another process, so it gets a content Uri and write permission.
        // captureUri itself stays a file Uri, and the crop step converts it again.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProviderUtils.toContentUri(invokeHelper.getActivity(), captureUri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            ImageIntents.startCameraIntent(invokeHelper, new IntentWrapper(intent, PICK_FROM_CAMERA));
        } catch (Exception e) {
            callbacks.onTakeFail(null, e.getMessage());
        }
    }

    /**
     * Both intents answer under PICK_FROM_ALBUM, so onActivityResult treats an ACTION_PICK answer
     * and an ACTION_GET_CONTENT answer the same way.
     */
    private void pick(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        this.cropOptions = options;
        this.fromType = ImageItem.ItemOptions.OTHER;
        List<IntentWrapper> intents = new ArrayList<>();
        intents.add(new IntentWrapper(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_FROM_ALBUM));
        intents.add(new IntentWrapper(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_FROM_ALBUM));
        try {
            ImageIntents.startFirstMatchingIntent(invokeHelper, intents, 0, true);
        } catch (Exception e) {
            callbacks.onTakeFail(null, e.getMessage());
        }
    }

    /**
     * Whatever requestCode is passed, the answer comes back under PICK_FROM_ALBUM.
     */
    @Override
    public void onRequestCode(int requestCode) {
        // one image from the album, uncropped
        pick(newTempUri(), null);
    }

    @Override
    public void onUri(Uri uri) {
        capture(uri, null);
    }

    @Override
    public void onRequest(ActivityRequest request, boolean rebuild) {
        this.request = request;
    }

    /**
     * With non-null options, the picked image is cropped into a fresh cache file.
     */
    @Override
    public void onRequestWithOptions(int requestCode, CropOptions options) {
        pick(newTempUri(), options);
    }

    /**
     * The album pick lands in the caller's uri: cropped when cropOptions is non-null, copied when
     * it is null.
     */
    @Override
    public void onCropUri(Uri uri, CropOptions cropOptions) {
        pick(uri, cropOptions);
    }

    /**
     * Saves the four fields the result path reads, so a result delivered after the activity is
     * recreated still finds its target, source and crop settings.
     */
    @Override
    public void onSaveState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putParcelable("captureUri", captureUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putSerializable("fromType", fromType);
    }

    @Override
    public void onUriWithOptions(Uri uri, CropOptions options) {
        capture(uri, options);
    }

    /**
     * A null bundle, as on first creation, leaves the fields as they are.
     */
    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            captureUri = savedInstanceState.getParcelable("captureUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            fromType = (ImageItem.ItemOptions) savedInstanceState.getSerializable("fromType");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_CAMERA && requestCode != PICK_FROM_ALBUM
                && requestCode != CROP_BY_APP && requestCode != Crop.REQUEST_CROP) {
            return;
        }
        // The error code is checked before the RESULT_OK test so a failed crop reports its cause
        // through onTakeFail rather than ending quietly.
        if (resultCode == Crop.RESULT_ERROR) {
            callbacks.onTakeFail(null, Crop.getError(data) != null ? Crop.getError(data).getMessage() : "crop failed");
            return;
        }
        // Any other non-OK code, such as the user backing out, ends through onFinish with no
        // image.
        if (resultCode != Activity.RESULT_OK) {
            callbacks.onFinish();
            return;
        }
        Activity activity = invokeHelper.getActivity();
        try {
            // A camera or album answer with crop options starts the crop into outPutUri. The
            // crop's own OK answer, under CROP_BY_APP or Crop.REQUEST_CROP, then falls to the last
            // branch. Example: a camera shot with options goes PICK_FROM_CAMERA, then the crop,
            // then REQUEST_CROP with RESULT_OK, then an ImageItem of outPutUri.
            if (requestCode == PICK_FROM_CAMERA && cropOptions != null) {
                ImageIntents.startCropWithFallback(invokeHelper, FileProviderUtils.toContentUri(activity, captureUri), outPutUri, cropOptions);
            } else if (requestCode == PICK_FROM_ALBUM && cropOptions != null) {
                // The album's own Uri is the crop source; nothing is copied first.
                ImageIntents.startCropWithFallback(invokeHelper, data.getData(), outPutUri, cropOptions);
            } else {
                // Only an uncropped album pick needs a copy. An uncropped camera shot already
                // wrote outPutUri, and so did any crop.
                if (requestCode == PICK_FROM_ALBUM) {
                    // the album answers with a content Uri: its bytes are copied into outPutUri
                    InputStream in = activity.getContentResolver().openInputStream(data.getData());
                    try {
                        // outPutUri must be a file Uri here because its path is opened directly.
                        // newTempUri gives one, and so must the uri handed to onCropUri with null
                        // options.
                        OutputStream out = new FileOutputStream(outPutUri.getPath());
                        try {
                            byte[] buffer = new byte[8192];
                            // read returns -1 at end of stream, which ends the loop.
                            for (int n; (n = in.read(buffer)) > 0; ) {
                                out.write(buffer, 0, n);
                            }
                        } finally {
                            // The nested finally blocks close the output before the input, and
                            // close the input even if opening the output throws.
                            out.close();
                        }
                    } finally {
                        in.close();
                    }
                }
                ImageItem image = ImageItem.of(outPutUri, fromType);
                // the crop's output size bounds the image, so it is its own compressed form
                image.setCompressPath(image.getOriginalPath());
                callbacks.onTakeSuccess(EventMessage.of(image));
            }
        } catch (Exception e) {
            // Any exception from the copy or the crop launch ends in onTakeFail, e.g. an album
            // answer whose data intent is null.
            callbacks.onTakeFail(null, e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // nothing is held open between calls
    }

    @Override
    public void onPermissionResult(PermissionManager.PermissionResult result) {
        this.permissionResult = result;
    }

    @Override
    public void onResultData(ResultData resultData) {
        this.resultData = resultData;
    }
}
