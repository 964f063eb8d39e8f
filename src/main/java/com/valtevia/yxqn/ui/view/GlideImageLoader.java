/*
 * Banner image loader that passes each image source to Glide, tied to the application context
 * instead of the caller's.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context.getApplicationContext()).load(path).into(imageView);
    }
}
