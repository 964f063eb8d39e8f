package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewParent;

import com.yinglan.scrolllayout.ScrollLayout;

/**
 * Stand-in for ScrollLayout's ContentRecyclerView (com.yinglan.scrolllayout, not served by a
 * registry): a RecyclerView that tells the ScrollLayout around it about itself, so that the layout
 * lets the list scroll back before it drags the panel down.
 */
public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context) {
        super(context);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof ScrollLayout)) {
            parent = parent.getParent();
        }
        if (parent != null) {
            ((ScrollLayout) parent).setAssociatedRecyclerView(this);
        }
    }
}
