/*
 * Draws a three-quarter arc and turns it by re-posting a redraw from onDraw itself, so the
 * animation runs only while spinning is set. setSpinning flips the flag and the visibility. A
 * stopped arc keeps its last angle and resumes from there.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc shown while an image (the share QR code) loads. setSpinning(true) shows it and
 * turns it; setSpinning(false) stops it and hides it.
 */
public class LoadingView extends View {

    /** Degrees turned per frame. */
    private static final int STEP = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    private int angle;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#FF9900"));
        // Three dp in pixels, for example 9 px at density 3.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setSpinning(boolean spinning) {
        this.spinning = spinning;
        setVisibility(spinning ? VISIBLE : GONE);
        // Needed to restart the frame loop: once spinning was false, onDraw stopped scheduling
        // frames.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // The stroke is centred on the arc path, so the square is inset by its width to avoid
        // clipping; for example a 100x60 view with a 9 px stroke gives size 42, left 29 and top 9.
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        // Sweeps 270 degrees from angle, leaving a 90 degree gap that shows the turning.
        canvas.drawArc(bounds, angle, 270, false, paint);
        if (spinning) {
            // The modulo keeps angle within 0 to 359, and each frame posts the next one.
            angle = (angle + STEP) % 360;
            postInvalidateOnAnimation();
        }
    }
}
