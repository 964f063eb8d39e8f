/*
 * Draws a vertical wheel of text rows and turns touches into a selected index. onDraw paints the
 * rows around selectedPosition, moved by dragOffset. onTouchEvent grows dragOffset during a drag;
 * on release it turns that offset, or the tapped row, into a target that select clamps, stores and
 * reports. Only select calls the listener, so setItems and setSelectedItemPosition change the
 * selection without telling it.
 */
package com.valtevia.yxqn.ui.view.defaults.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the selected item sits in the middle line, the neighbours above and
 * below it. Dragging moves the wheel and it settles on the item nearest the middle; tapping an
 * item above or below selects it. The listener hears each new selection.
 */
public class PickerView extends View {

    /**
     * One row of the wheel.
     */
    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }

    /**
     * These are the rows the measured height holds. onDraw paints one more row past each end
     * (reach = 5 / 2 + 1 = 3), so a row that comes into view during a drag is already drawn.
     */
    private static final int VISIBLE_ITEMS = 5;

    private List<? extends PickerItem> items = new ArrayList<PickerItem>();
    private OnItemSelectedListener listener;
    /**
     * Every setter keeps this in 0..size-1. It stays 0 on an empty list, which is why
     * getSelectedItem checks for emptiness before indexing.
     */
    private int selectedPosition;
    private final int itemHeight;
    private final int touchSlop;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private float downY;
    private float lastY;
    /**
     * Pixels the rows are moved from rest. It is positive when the finger has moved down, which
     * brings earlier items toward the middle, and 0 whenever no drag is going on.
     */
    private float dragOffset;
    private boolean dragging;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // 40 dp in pixels, e.g. 120 px at density 3.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E0E0E0"));
        // About 1 dp: 120 / 40 = 3 px at density 3, and never under 1 px.
        linePaint.setStrokeWidth(Math.max(1, itemHeight / 40));
    }

    public <T extends PickerItem> void setItems(List<? extends T> items, OnItemSelectedListener<T> listener) {
        this.items = items != null ? items : new ArrayList<T>();
        this.listener = listener;
        selectedPosition = 0;
        dragOffset = 0;
        invalidate();
    }

    /**
     * The same as setItems.
     */
    public <T extends PickerItem> void setData(List<? extends T> items, OnItemSelectedListener<T> listener) {
        setItems(items, listener);
    }

    /**
     * The selected item, or null while the wheel is empty.
     */
    public <T extends PickerItem> T getSelectedItem(Class<T> cls) {
        if (items.isEmpty()) {
            return null;
        }
        return cls.cast(items.get(selectedPosition));
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    /**
     * Moves the selection without telling the listener.
     */
    public void setSelectedItemPosition(int position) {
        // On an empty list the inner min gives -1 and the outer max brings it back to 0.
        selectedPosition = Math.max(0, Math.min(position, items.size() - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int reach = VISIBLE_ITEMS / 2 + 1;
        int shift = Math.round(dragOffset / itemHeight);
        // The window of k follows the drag. With 120 px rows and dragOffset 250, shift is 2, so k
        // runs from -5 to 1 and y spans centerY - 350 to centerY + 370.
        for (int k = -reach - shift; k <= reach - shift; k++) {
            int index = selectedPosition + k;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + k * itemHeight + dragOffset;
            // This is 0 on the middle line and 1 at a row or more away. The text size then falls
            // from 0.45 to 0.38 of a row, that is from 54 to about 45.6 px at 120 px rows.
            float distance = Math.min(1f, Math.abs(y - centerY) / itemHeight);
            // The middle line is dark and large; the others are grey and smaller.
            textPaint.setTextSize(itemHeight * (0.45f - 0.07f * distance));
            textPaint.setColor(distance < 0.5f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            String text = items.get(index).getText();
            // Subtracting half of ascent + descent centres the glyphs on y instead of resting
            // their baseline on it.
            canvas.drawText(text != null ? text : "", centerX, y - (fm.ascent + fm.descent) / 2f, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    dragOffset += event.getY() - lastY;
                    // The wheel stops at the first and the last item.
                    float max = selectedPosition * itemHeight;
                    // Example: 10 items, selectedPosition 2 and 120 px rows give max 240 (item 0
                    // in the middle) and min -840 (item 9 in the middle).
                    float min = -(items.size() - 1 - selectedPosition) * itemHeight;
                    dragOffset = Math.max(min, Math.min(max, dragOffset));
                    invalidate();
                }
                // This is updated even inside the slop, so the step that starts a drag adds only
                // the movement since the last event, not the whole slop.
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    // A dragOffset of -250 at 120 px rows gives round(-2.08) = -2, which picks the
                    // item two rows further on.
                    target = selectedPosition - Math.round(dragOffset / itemHeight);
                } else {
                    // A tap selects the row under the finger.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // A tap 130 px below the middle gives round(1.08) = 1, the next item. A tap on
                    // the middle row gives 0 and changes nothing.
                    target = selectedPosition + Math.round((event.getY() - centerY) / itemHeight);
                    performClick();
                }
                // Cleared before select, so the redraw select triggers shows the wheel at rest.
                dragOffset = 0;
                dragging = false;
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @SuppressWarnings("unchecked")
    private void select(int position) {
        // A tap two rows above item 0 gives -2 and lands on 0. The listener fires only if the row
        // changed.
        int target = Math.max(0, Math.min(position, items.size() - 1));
        boolean changed = target != selectedPosition;
        selectedPosition = target;
        invalidate();
        if (changed && listener != null) {
            listener.onItemSelected(items.get(target));
        }
    }
}
