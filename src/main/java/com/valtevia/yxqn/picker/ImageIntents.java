/*
 * Starts Android activities for taking, picking and cropping images, and turns picked results into
 * Uri or ImageItem lists. Each method that launches an activity does so through startIntent.
 * Before launching, the camera, list and crop paths ask the PackageManager whether any activity
 * handles the intent. When none does, the camera path throws a PickerException, the list path
 * tries the next candidate, and the crop path falls back to the bundled Crop library. The progress
 * dialog and manufacturer check are standalone helpers.
 */
package com.valtevia.yxqn.picker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.picker.model.CropOptions;
import com.valtevia.yxqn.picker.model.ImageItem;
import com.valtevia.yxqn.picker.model.IntentWrapper;
import com.valtevia.yxqn.picker.model.InvokeHelper;
import com.valtevia.yxqn.picker.model.PickerErrorType;
import com.valtevia.yxqn.picker.model.PickerException;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Helpers for starting picking/cropping intents
 */

public class ImageIntents {
    private static final String TAG = CropIntents.class.getName();

    /**
     * Fails before launching when no installed activity can handle the camera intent. The user
     * sees a short toast and the caller receives a PickerException of type TYPE_NO_CAMERA.
     */
    public static void startCameraIntent(InvokeHelper invokeHelper, IntentWrapper intentWrapper)
            throws PickerException {
        List<ResolveInfo> matches = invokeHelper.getActivity().getPackageManager().
                queryIntentActivities(intentWrapper.getIntent(), PackageManager.MATCH_ALL);
        if (matches.isEmpty()) {
            Toast.makeText(invokeHelper.getActivity(), invokeHelper.getActivity().getResources()
                    .getText(R.string.tip_no_camera), Toast.LENGTH_SHORT).show();
            throw new PickerException(PickerErrorType.TYPE_NO_CAMERA);
        }

        startIntent(invokeHelper, intentWrapper);
    }

    /**
     * The fragment is preferred because calling startActivityForResult on it routes the result to
     * the fragment's onActivityResult. Starting from the activity would deliver the result to the
     * activity instead.
     */
    public static void startIntent(InvokeHelper invokeHelper, IntentWrapper intentWrapper) {
        if (invokeHelper.getFragment() != null) {
            invokeHelper.getFragment().startActivityForResult(intentWrapper.getIntent(), intentWrapper.getRequestCode());
        } else {
            invokeHelper.getActivity().startActivityForResult(intentWrapper.getIntent(), intentWrapper.getRequestCode());
        }
    }

    /*
     * Starts the first intent, from index on, that an installed activity can handle
     */
    @SneakyThrows
    public static void startFirstMatchingIntent(InvokeHelper invokeHelper,
                                                List<IntentWrapper> intentWrappers, int index, boolean isPickOp) {
        // The test is true once index reaches the list size. With three wrappers and none
        // resolvable, the calls run at 0, 1 and 2, and the fourth call, at index 3, throws the
        // pick or crop error chosen by isPickOp. An empty list throws at once.
        if (index + 1 > intentWrappers.size()) {
            throw new PickerException(isPickOp ? PickerErrorType.TYPE_NO_MATCH_PICK_INTENT
                    : PickerErrorType.TYPE_NO_MATCH_CROP_INTENT);
        }
        IntentWrapper intentWrapper = intentWrappers.get(index);
        List<ResolveInfo> matches = invokeHelper.getActivity().getPackageManager()
                .queryIntentActivities(intentWrapper.getIntent(), PackageManager.MATCH_ALL);

        if (matches.isEmpty()) {
            // Recurses with the next index, one stack frame per skipped wrapper. SneakyThrows lets
            // the checked PickerException leave this method without a throws clause.
            startFirstMatchingIntent(invokeHelper, intentWrappers, index + 1, isPickOp);
        } else {
            startIntent(invokeHelper, intentWrapper);
        }

    }

    public static ArrayList<Uri> toContentUris(Context context, ArrayList<com.darsh.multipleimageselect.models.Image> images) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (com.darsh.multipleimageselect.models.Image image : images) {
            // Each image path becomes a content Uri from FileProvider under the authority that
            // FileProviderUtils returns. The output list keeps the input order.
            uris.add(FileProvider.getUriForFile(context, FileProviderUtils.getAuthority(context), new File(image.path)));
        }
        return uris;
    }

    public static ArrayList<ImageItem> toPickedImages(ArrayList<com.darsh.multipleimageselect.models.Image> images, ImageItem.ItemOptions options) {
        ArrayList<ImageItem> uris = new ArrayList<>();
        for (com.darsh.multipleimageselect.models.Image image : images) {
            // Produces one ImageItem per path, all sharing the same options, in input order.
            uris.add(ImageItem.of(image.path, options));
        }
        return uris;
    }


    public static ArrayList<ImageItem> fromUris(ArrayList<Uri> uris, ImageItem.ItemOptions options) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (Uri uri : uris) {
            // Does the same as toPickedImages, but builds each item from a Uri instead of a path.
            items.add(ImageItem.of(uri, options));
        }
        return items;
    }

    public static void startCrop(InvokeHelper invokeHelper, Uri src, Uri dst, CropOptions options) {
        // The product is positive only when both aspect values are nonzero and share a sign.
        // Aspect takes precedence over output size, so aspect 4 and 3 give withAspect(4, 3) even
        // when outputX and outputY are set.
        if (options.getAspectX() * options.getAspectY() > 0) {
            if (invokeHelper.getFragment() != null) {
                Crop.of(src, dst).withAspect(options.getAspectX(), options.getAspectY())
                        .start(invokeHelper.getActivity(), invokeHelper.getFragment());
            } else {
                Crop.of(src, dst).withAspect(options.getAspectX(), options.getAspectY())
                        .start(invokeHelper.getActivity());
            }

        } else if (options.getOutputX() * options.getOutputY() > 0) {
            if (invokeHelper.getFragment() != null) {
                Crop.of(src, dst).withMaxSize(options.getOutputX(), options.getOutputY())
                        .start(invokeHelper.getActivity(), invokeHelper.getFragment());
            } else {
                Crop.of(src, dst).withMaxSize(options.getOutputX(), options.getOutputY())
                        .start(invokeHelper.getActivity());
            }
        } else {
            // Used when neither pair yields a positive product, for example when all four values
            // are zero; the crop is then forced to a square.
            if (invokeHelper.getFragment() != null) {
                Crop.of(src, dst).asSquare().start(invokeHelper.getActivity(), invokeHelper.getFragment());
            } else {
                Crop.of(src, dst).asSquare().start(invokeHelper.getActivity());
            }
        }
    }

    public static ProgressDialog showProgressDialog(Activity activity, String... message) {
        ProgressDialog progressDialog = null;
        // Returns null and shows nothing when the activity is missing or finishing, so callers
        // must check for null. The dialog cannot be cancelled, so the caller must dismiss the
        // returned instance.
        if (activity == null || activity.isFinishing()) {
            ;
        } else {
            String msg = activity.getResources().getString(R.string.tip_tips);
            // Only the first message is used. With no message, the tip_tips string resource
            // becomes the title.
            if (message != null && message.length > 0) {
                msg = message[0];
            }
            progressDialog = new ProgressDialog(activity);
            progressDialog.setTitle(msg);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        return progressDialog;
    }


    /*
     * Falls back to the built-in cropper when no installed app handles the crop intent
     */
    public static void startCropWithFallback(InvokeHelper invokeHelper, Uri src, Uri dst,
                                             CropOptions options) {
        Intent intent = CropIntents.buildCropIntent(src, dst, options);
        List<ResolveInfo> matches = invokeHelper.getActivity().getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_ALL);
        // If no installed app handles the crop intent, the bundled Crop library is started with
        // the same source, destination and options. Otherwise, a freshly built crop intent is
        // launched under request code 1001, which the caller's result handling has to match.
        if (matches.isEmpty()) {
            startCrop(invokeHelper, src, dst, options);
        }else {
            startIntent(invokeHelper, new IntentWrapper(CropIntents.buildCropIntent(src,
                    dst, options), 1001));
        }

    }


    public static boolean isLenovo() {
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        Log.i(TAG, "release:" + release + "sdk:" + sdkVersion);
        boolean isLenovo;
        String MANUFACTURER = Build.MANUFACTURER;
        // Matches when the manufacturer name contains "lenovo" in any letter case. An empty or
        // null manufacturer gives false. The log line above has no effect on the result.
        if (!TextUtils.isEmpty(MANUFACTURER) && MANUFACTURER.toLowerCase().contains("lenovo")) {
            isLenovo = true;
        }else{
            isLenovo = false;
        }
        return isLenovo;
    }
}
