package com.valtevia.yxqn.ui.view.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the rows of a linear list, in a colour resource and a thickness in pixels.
 * Orientation is LinearLayoutManager.VERTICAL (lines under rows) or HORIZONTAL (lines after
 * columns). No divider follows the last item.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int colorRes;
    private final int size;
    private final int orientation;
    private final Paint paint = new Paint();

    /**
     * The colour is resolved from the list's own context when drawing, so a null context (a
     * fragment not attached yet) is allowed.
     */
    public DividerItemDecoration(Context context, int colorRes, int size, int orientation) {
        this.colorRes = colorRes;
        this.size = size;
        this.orientation = orientation;
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, size, 0);
        } else {
            outRect.set(0, 0, 0, size);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        paint.setColor(ContextCompat.getColor(parent.getContext(), colorRes));
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + size,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            } else {
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top,
                        parent.getWidth() - parent.getPaddingRight(), top + size, paint);
            }
        }
    }
}
