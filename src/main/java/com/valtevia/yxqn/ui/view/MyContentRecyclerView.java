package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yinglan.scrolllayout.content.ContentRecyclerView;

/**
 * The list inside the map's sliding panel (ScrollLayout): a ContentRecyclerView, so the panel
 * lets the list scroll back to its top before it drags the panel down.
 */
public class MyContentRecyclerView extends ContentRecyclerView {

    public MyContentRecyclerView(Context context) {
        super(context);
    }

    public MyContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyContentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Keeps the last rows above the navigation bar: the list pads its bottom by that height (px).
     */
    public void setNavigationBarHeight(int height) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), height);
        setClipToPadding(false);
    }
}
