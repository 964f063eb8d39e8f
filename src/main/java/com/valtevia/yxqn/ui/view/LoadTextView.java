package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * The "loading" line of the home job list: shown with its text while a page loads, gone once
 * the list is filled.
 */
public class LoadTextView extends AppCompatTextView {

    private static final String LOADING_TEXT = "正在加载…";

    public LoadTextView(Context context) {
        this(context, null);
    }

    public LoadTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public LoadTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) {
            setText(LOADING_TEXT);
        }
    }

    public void setLoading(boolean loading) {
        setVisibility(loading ? VISIBLE : GONE);
    }
}
