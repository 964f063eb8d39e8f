package com.valtevia.yxqn.picker;

import android.net.Uri;
import android.view.View;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.activityresult.ActivityCallbacks;
import com.valtevia.yxqn.picker.model.CropOptions;

import java.io.File;

/**
 * Turns a tap on "take photo" or "album" into the photo taker's call, with a fresh output file in
 * the cache folder.
 */
public class TakePhotoHelper {

    // crop the image to a square before it is handed back
    private boolean needPub;

    // how many images the album may return
    private int range = 1;

    private Uri imageUri;

    public static TakePhotoHelper of() {
        return new TakePhotoHelper();
    }

    public void setNeedPub(boolean needPub) {
        this.needPub = needPub;
    }

    public void setRange(int range) {
        this.range = range;
    }

    /**
     * Forgets the output of the last tap; each tap makes a new one.
     */
    public void release() {
        imageUri = null;
    }

    public void handleClick(View view, ActivityCallbacks takePhoto) {
        File file = new File(view.getContext().getCacheDir(), "temp/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        imageUri = Uri.fromFile(file);
        CropOptions cropOptions = new CropOptions(1, 1, 800, 800);
        if (view.getId() == R.id.take_photo) {
            if (needPub) {
                takePhoto.onUriWithOptions(imageUri, cropOptions);
            } else {
                takePhoto.onUri(imageUri);
            }
        } else if (view.getId() == R.id.photo_from_album) {
            if (range > 1) {
                if (needPub) {
                    takePhoto.onRequestWithOptions(range, cropOptions);
                } else {
                    takePhoto.onRequestCode(range);
                }
            } else if (needPub) {
                takePhoto.onCropUri(imageUri, cropOptions);
            } else {
                takePhoto.onRequestCode(1);
            }
        }
    }

    public void handleTakePhoto(View view, ActivityCallbacks takePhoto) {
        handleClick(view, takePhoto);
    }
}
