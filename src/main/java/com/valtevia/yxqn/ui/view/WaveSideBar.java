/*
 * Measures and draws a column of rows, each itemHeight tall, centred vertically in the view.
 * Touches are mapped to rows with the same columnTop used for drawing, so the key that lights up
 * is the key that was reported. currentIndex is shared by touch handling and drawing: it is -1
 * when no finger is down, and the listener fires only when it changes.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

/**
 * The index bar beside the city list: a column of keys (热 for the hot cities, then A to Z).
 * Touching or sliding over it reports the key under the finger to the listener each time it
 * changes; that key is drawn larger and in colour until the finger lifts.
 */
public class WaveSideBar extends View {

    public interface OnSelectIndexItemListener {
        void onSelectIndexItem(String index);
    }

    public static final String[] DEFAULT_INDEX_ITEMS = {"热", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private List<String> indexItems = Arrays.asList(DEFAULT_INDEX_ITEMS);
    private OnSelectIndexItemListener listener;
    /**
     * -1 means no key is highlighted.
     */
    private int currentIndex = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float textSize;

    public WaveSideBar(Context context) {
        this(context, null);
    }

    public WaveSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setIndexItems(String... items) {
        indexItems = Arrays.asList(items);
        // Layout is needed as well as a redraw, because the measured height depends on the number
        // of keys.
        requestLayout();
        invalidate();
    }

    public void setOnSelectIndexItemListener(OnSelectIndexItemListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is one and a half rows plus padding, 27 dp before padding; resolveSize lets an
        // exact or at-most spec override it.
        int width = (int) (itemHeight * 1.5f) + getPaddingLeft() + getPaddingRight();
        // With the 27 default keys this is 486 dp plus padding.
        int height = (int) (itemHeight * indexItems.size()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Top of the first key; the column is centred in the view. */
    private float columnTop() {
        // Extra height is split above and below. A view shorter than the column gives a negative
        // top, so the end keys are clipped.
        return (getHeight() - itemHeight * indexItems.size()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float top = columnTop();
        for (int i = 0; i < indexItems.size(); i++) {
            boolean current = i == currentIndex;
            paint.setTextSize(current ? textSize * 1.5f : textSize);
            paint.setColor(current ? Color.parseColor("#FF9900") : Color.parseColor("#666666"));
            paint.setFakeBoldText(current);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Row centre minus half of ascent plus descent puts the glyph's middle on the row
            // centre. The metrics are read after the size is set, because the current key is
            // larger.
            float y = top + itemHeight * (i + 0.5f) - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(indexItems.get(i), x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no keys there is no index to report, so default handling applies.
        if (indexItems.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, with itemHeight 54 px, columnTop 100 and a touch at y 300,
                // floor(200 / 54) is 3, which is C.
                int index = (int) Math.floor((event.getY() - columnTop()) / itemHeight);
                // Touches above or below the column select the first or the last key.
                index = Math.max(0, Math.min(index, indexItems.size() - 1));
                // Sliding within one row repeats no callback.
                if (index != currentIndex) {
                    currentIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onSelectIndexItem(indexItems.get(index));
                    }
                }
                // Consuming the down event keeps the move events coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting clears the highlight but does not tell the listener.
                currentIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
