/*
 * A title bar that, after inflation, finds its centre text and its left and right images by id.
 * Clicks on the left image go to a BackClickListener. When openAlpha is on, the first window-focus
 * gain makes the background fully transparent, once.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public final class ColorScrollTitltView extends RelativeLayout {

    public interface BackClickListener {
        void onBackClick();
    }

    /** The name most callers use for the back listener. */
    public interface ScrollTitleListener extends BackClickListener {
    }

    /**
     * textCenter, imgLeft and imgRight are filled only by onFinishInflate or the setters; without
     * an inflated layout they stay null.
     */
    private TextView textCenter;

    private ImageView imgLeft;

    private ImageView imgRight;

    /**
     * Read on each focus change while create is still true. Setting it after the first qualifying
     * focus gain does nothing unless create is set true again.
     */
    private boolean openAlpha;

    private BackClickListener listener;

    /**
     * maxAlpha and multiple are only stored and returned here.
     */
    private int maxAlpha = 255;

    /**
     * Cleared the first time the background is made transparent, so later focus changes leave its
     * alpha alone. setCreate(true) re-arms it.
     */
    private boolean create = true;

    private double multiple = 0.8;

    public ColorScrollTitltView(Context context) {
        this(context, null);
    }

    public ColorScrollTitltView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final boolean getCreate() {
        return this.create;
    }

    public final ImageView getImgLeft() {
        return this.imgLeft;
    }

    public final ImageView getImgRight() {
        return this.imgRight;
    }

    public final BackClickListener getListener() {
        return this.listener;
    }

    public final int getMaxAlpha() {
        return this.maxAlpha;
    }

    public final double getMultiple() {
        return this.multiple;
    }

    public final boolean getOpenAlpha() {
        return this.openAlpha;
    }

    public final TextView getTextCenter() {
        return this.textCenter;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.textCenter = (TextView) findViewById(R.id.text_center);
        this.imgLeft = (ImageView) findViewById(R.id.img_left);
        this.imgRight = (ImageView) findViewById(R.id.img_right);
        ImageView imageView = this.imgLeft;
        if (imageView != null) {
            // The listener is looked up on every click, so one set after inflation still receives
            // it. With no listener the click does nothing.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    BackClickListener listener = ColorScrollTitltView.this.getListener();
                    if (listener != null) {
                        listener.onBackClick();
                    }
                }
            });
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (this.create && this.openAlpha) {
            this.create = false;
            Drawable background = getBackground();
            if (background != null) {
                // Alpha 0 hides only the background drawable; the title text and images stay
                // visible.
                background.setAlpha(0);
            }
        }
    }

    /**
     * Does nothing when the centre TextView was never found or set.
     */
    public final void setCenterText(String text) {
        TextView textView = this.textCenter;
        if (textView != null) {
            textView.setText(text);
        }
    }

    public final void setCreate(boolean create) {
        this.create = create;
    }

    public final void setImgLeft(ImageView imageView) {
        this.imgLeft = imageView;
    }

    public final void setImgRight(ImageView imageView) {
        this.imgRight = imageView;
    }

    /**
     * Also accepts a ScrollTitleListener, which adds nothing to BackClickListener.
     */
    public final void setListener(BackClickListener backClickListener) {
        this.listener = backClickListener;
    }

    public final void setMaxAlpha(int maxAlpha) {
        this.maxAlpha = maxAlpha;
    }

    public final void setMultiple(double multiple) {
        this.multiple = multiple;
    }

    public final void setOpenAlpha(boolean openAlpha) {
        this.openAlpha = openAlpha;
    }

    public final void setTextCenter(TextView textView) {
        this.textCenter = textView;
    }
}
