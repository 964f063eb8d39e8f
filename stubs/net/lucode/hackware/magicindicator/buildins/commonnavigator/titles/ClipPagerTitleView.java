package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * Stand-in for MagicIndicator's ClipPagerTitleView (net.lucode.hackware.magicindicator, not served
 * by a registry): a title drawn in the text colour, and in the clip colour (the colour that reads
 * on the indicator) while its page is selected. setWidth gives it a fixed width, as the app asks.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {

    private String mText;
    private int mTextColor;
    private int mClipColor;
    private boolean mSelected;
    private int mFixedWidth = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();

    public ClipPagerTitleView(Context context) {
        super(context);
        mPaint.setTextSize(UIUtil.dip2px(context, 16));
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureText();
        int width = mFixedWidth >= 0 ? mFixedWidth : mTextBounds.width() + getPaddingLeft() + getPaddingRight();
        int height = mTextBounds.height() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private void measureText() {
        String text = mText == null ? "" : mText;
        mPaint.getTextBounds(text, 0, text.length(), mTextBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mText == null) {
            return;
        }
        measureText();
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        float x = (getWidth() - mTextBounds.width()) / 2f - mTextBounds.left;
        float y = (getHeight() - metrics.bottom - metrics.top) / 2f;
        // The whole text switches between the two colours when the page is selected or left.
        // MagicIndicator's ClipPagerTitleView instead moves a clip with the pager's scroll, so
        // that only the part the indicator passes over shows the clip colour.
        mPaint.setColor(mSelected ? mClipColor : mTextColor);
        canvas.drawText(mText, x, y, mPaint);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        mSelected = true;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        mSelected = false;
        invalidate();
    }

    public void setText(String text) {
        mText = text;
        requestLayout();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    /** A fixed width in pixels instead of the text's. */
    public void setWidth(int width) {
        mFixedWidth = width;
        requestLayout();
    }
}
