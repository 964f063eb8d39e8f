/*
 * Builds the intent that hands an image to a crop activity. The activity reads src, writes its
 * result to dst, and is granted read and write access to the Uris the intent carries.
 */
package com.valtevia.yxqn.picker;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtevia.yxqn.picker.model.CropOptions;

/**
 * Intents of the system's crop app.
 */
public class CropIntents {

    public static Intent buildCropIntent(Uri src, Uri dst, CropOptions options) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(src, "image/*");
        intent.putExtra("crop", "true");
        // The ratio extras are added only when their product is positive. For example, 1 and 1
        // pass, but a 0 or a single negative side leaves the ratio free.
        if (options.getAspectX() * options.getAspectY() > 0) {
            intent.putExtra("aspectX", options.getAspectX());
            intent.putExtra("aspectY", options.getAspectY());
        }
        if (options.getOutputX() * options.getOutputY() > 0) {
            intent.putExtra("outputX", options.getOutputX());
            intent.putExtra("outputY", options.getOutputY());
        }
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, dst);
        // No bitmap comes back in the result; the crop is read from dst.
        intent.putExtra("return-data", false);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
