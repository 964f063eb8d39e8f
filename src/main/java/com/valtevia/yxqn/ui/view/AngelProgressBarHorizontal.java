/*
 * Draws a horizontal progress bar as a frame holding one child view, whose width stands for the
 * progress. setProgress stores a clamped target and a pixel step. Each onDraw then moves the
 * child's width by that step, recomputes progress from the width and invalidates until progress
 * reaches the target. The bar colour lives in one layer of the child's background drawable, which
 * setBackgroundColor recolours.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;

public class AngelProgressBarHorizontal
        extends FrameLayout {

    /**
     * Colour resource used when the layout gives none; the static setter changes it for bars
     * created afterwards.
     */
    static int defaultColor = R.color.color_FF9900;

    /**
     * In dp, converted to pixels except in the layout editor, where it is used as raw pixels.
     */
    static int defaultHeight = 4;
    int animDuration = 350;
    View bar;
    int color;
    boolean animating = false;
    int max = 100;
    int min = 0;
    int minHeight;
    float refreshRate;
    /**
     * Pixels the child's width changes per frame. It stays 1 until setProgress runs after layout.
     */
    int step = 1;
    /**
     * Value the animation moves progress toward; the constructor and setProgress clamp it into
     * min..max when they set it.
     */
    int targetProgress = -1;
    int progress = 0;

    public AngelProgressBarHorizontal(Context context) {
        this(context, null);
    }

    public AngelProgressBarHorizontal(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AngelProgressBarHorizontal(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bar = new View(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(1, 1);

        bar.setLayoutParams(lp);
        bar.setBackgroundResource(R.drawable.layer_angel_material_progress_bar);

        addView(bar);

        setBackgroundResource(R.color.trans);


        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AngelProgressBarHorizontal);

        // Attributes are read by index, in this order: colour, minimum height, max, min and
        // initial progress.
        color = typedArray.getColor(0, getResources().getColor(defaultColor));
        minHeight = typedArray.getDimensionPixelSize(1, isInEditMode() ? defaultHeight : DensityUtil.dp2px(defaultHeight));

        max = typedArray.getInt(2, 100);
        min = typedArray.getInt(3, 0);
        progress = typedArray.getInt(4, 0);

        if (progress > max) {
            progress = max;
        } else if (progress < min) {
            progress = min;
        }

        typedArray.recycle();

        setBackgroundColor(color);
        // The clamped start value becomes the target and progress restarts at min, so the first
        // frames animate up from min at the one-pixel step.
        targetProgress = progress;
        progress = min;
        setMinimumHeight(minHeight);

        // Deferred until after layout so that getHeight() is known; the child starts as a 1 by 1
        // view.
        post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bar.getLayoutParams();
                params.height = getHeight();
                bar.setLayoutParams(params);
            }
        });
    }

    public static void setDefaultColor(int defaultColor) {
        AngelProgressBarHorizontal.defaultColor = defaultColor;
    }

    public static void setDefaultHeight(int defaultHeight) {
        AngelProgressBarHorizontal.defaultHeight = defaultHeight;
    }

    /**
     * Moves the width by one step, clamps it to 0..getWidth() and maps it back to progress with
     * integer maths. With width 200, min 0 and max 100, a child width of 50 gives 25. Overshooting
     * the target snaps progress to it, so the loop in onDraw ends.
     */
    void animateStep(boolean increase) {
        LayoutParams lp = (LayoutParams) bar.getLayoutParams();
        lp.width = increase ? lp.width + step : lp.width - step;
        lp.height = getHeight();

        if (lp.width > getWidth()) {
            lp.width = getWidth();
        } else if (lp.width < 0) {
            lp.width = 0;
        }

        bar.setLayoutParams(lp);
        int dValue = max - min;
        progress = min + lp.width * dValue / getWidth();
        if ((increase && progress > targetProgress) || (!increase && progress < targetProgress)) {
            progress = targetProgress;
        }
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (targetProgress != progress) {
            if (targetProgress > progress) {
                animateStep(true);
            } else if (targetProgress < progress) {
                animateStep(false);
            }

            invalidate();
        }

        // True exactly while another frame is still pending.
        animating = targetProgress != progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The display refresh rate feeds the step size in setProgress.
        refreshRate = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRefreshRate();
    }

    @Override
    public final void setBackgroundColor(int color) {
        // super is not called, so the frame keeps its transparent background and only the back
        // layer of the child's drawable changes colour.
        this.color = color;
        ((GradientDrawable) ((LayerDrawable) bar.getBackground()).findDrawableByLayerId(
                R.id.layer_angel_material_progress_bar_back
        )).setColor(color);
    }

    /**
     * Neither setMax nor setMin re-clamps the current target or progress.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
        setMinimumHeight(minHeight);
    }

    /**
     * Example: for target 100 from progress 0, with max 100, width 400, refresh rate 60 and
     * animDuration 350, step is 400*60/350, which is 68 pixels per frame.
     */
    public void setProgress(int progress) {
        this.targetProgress = progress;

        if (this.targetProgress > max) {
            this.targetProgress = max;
        }

        if (this.targetProgress < min) {
            this.targetProgress = min;
        }

        // Before layout, the target is stored clamped and step keeps its old value.
        if (getWidth() == 0) {
            return;
        }

        // at least one pixel per frame, otherwise the bar would never reach the target
        this.step = Math.max(1, (int) (1.0 * Math.abs(this.targetProgress - this.progress) / this.max * this.getWidth()
                * this.refreshRate / this.animDuration));

        invalidate();
    }
}
