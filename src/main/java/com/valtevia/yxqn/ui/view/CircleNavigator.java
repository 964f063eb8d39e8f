/*
 * Draws a row of page dots for a MagicIndicator and turns taps into page indices. Sizes are fixed
 * in the constructor from screen density. onMeasure and circleX share one step of diameter plus
 * stroke plus spacing, so the measured row and the drawn row are the same width. onPageSelected
 * moves the filled dot, and touch handling maps an up event to a slot.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * Page dots for a MagicIndicator: one circle per page in a centred row, the selected page's circle
 * filled and the others drawn as rings. A tap on a circle is reported with its page index.
 */
public class CircleNavigator extends View implements IPagerNavigator {

    private int mRadius;
    private int mCircleSpacing;
    private int mStrokeWidth;
    private int mCircleCount;
    private int mCurrentIndex;
    private int mNormalCircleColor;
    private int mSelectedCircleColor;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCircleClickListener mCircleClickListener;

    public interface OnCircleClickListener {
        void onClick(int index);
    }

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Rounded dp values: at density 2 the radius is 6 px, the spacing 16 px and the stroke 2
        // px. The stroke never drops below 1 px.
        mRadius = (int) (3 * density + 0.5f);
        mCircleSpacing = (int) (8 * density + 0.5f);
        mStrokeWidth = Math.max(1, (int) (density + 0.5f));
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        requestLayout();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        mNormalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        mSelectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        mCircleClickListener = circleClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The stroke is centred on the circle's edge, so each dot needs its diameter plus one
        // stroke width. For example, 3 dots at density 2 give 3 × 14 + 2 × 16 = 74 px before
        // padding.
        int rowWidth = mCircleCount * (mRadius * 2 + mStrokeWidth) + Math.max(0, mCircleCount - 1) * mCircleSpacing;
        int width = rowWidth + getPaddingLeft() + getPaddingRight();
        int height = mRadius * 2 + mStrokeWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Centre x of circle i, the row being centred in the view. */
    private float circleX(int index) {
        int step = mRadius * 2 + mStrokeWidth + mCircleSpacing;
        int rowWidth = mCircleCount * step - mCircleSpacing;
        // The row is centred in the full width, and padding is not subtracted. With 3 dots at
        // density 2 in a 74 px view, the centres fall at 7, 37 and 67.
        float start = (getWidth() - rowWidth) / 2f + mRadius + mStrokeWidth / 2f;
        return start + index * step;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        // FILL_AND_STROKE keeps the selected dot the same outer size as the rings, since both
        // reach half a stroke beyond the radius.
        mPaint.setStrokeWidth(mStrokeWidth);
        for (int i = 0; i < mCircleCount; i++) {
            if (i == mCurrentIndex) {
                mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mPaint.setColor(mSelectedCircleColor);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(mNormalCircleColor);
            }
            canvas.drawCircle(circleX(i), y, mRadius, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCircleClickListener == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The tap goes to the circle whose slot (the circle and half the gap each side) holds it.
            float half = mRadius + mStrokeWidth / 2f + mCircleSpacing / 2f;
            for (int i = 0; i < mCircleCount; i++) {
                // Slots touch each other: at density 2, half is 15 px, so adjacent slots meet
                // exactly. An up event beyond the row's ends hits no circle and is ignored.
                if (Math.abs(event.getX() - circleX(i)) <= half) {
                    mCircleClickListener.onClick(i);
                    break;
                }
            }
        }
        // Every event is consumed once a listener is set, which is what lets the up event of a tap
        // arrive here.
        return true;
    }

    /**
     * Scroll progress is ignored, so the filled dot jumps on selection rather than sliding.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }
}
