/*
 * Text view that shows a number and draws an orange ring around it: a thin full circle as the
 * track, then a thicker arc whose sweep follows setSchedule.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.remair.util.DensityUtil;

public class ResumeCircle extends AppCompatTextView {
    private Paint mPaint;
    private double mSweepAngle = 0;
    private String mText;

    public ResumeCircle(Context context) {
        this(context, null);
    }

    public ResumeCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ResumeCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.parseColor("#FF9900"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The 10-pixel inset on each side leaves room for the stroke; both arcs start at 0
        // degrees, the three o'clock position, and go clockwise.
        RectF rectF = new RectF(10, 10, getWidth() - 10, getHeight() - 10);// 设置个新的长方形
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(DensityUtil.dp2px(1));
        canvas.drawArc(rectF, 0, 360, false, mPaint);
        mPaint.setStrokeWidth(DensityUtil.dp2px(3));
        canvas.drawArc(rectF, 0, (float) mSweepAngle, false, mPaint);
    }

    public void setSchedule(int schedule){
        mText = String.valueOf(schedule);
        // Each unit is 3.6 degrees, so 25 sweeps 90 degrees and 100 closes the ring; invalidate
        // then redraws it.
        mSweepAngle = 3.6*schedule;
        this.setText(mText);
        invalidate();
    }
}
