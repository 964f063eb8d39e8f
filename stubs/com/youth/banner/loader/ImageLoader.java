package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for Banner 1.x (com.youth.banner, not served by a registry): shows one banner image
 * (a URL, file or resource, whatever the app passed to setImages) in the page's ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view each page shows its image in. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
