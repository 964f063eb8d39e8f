package com.valtevia.yxqn.ui.view.decoration;

import android.content.Context;

/**
 * The line divider of the company job list: the same divider as DividerItemDecoration, under
 * the name that screen uses.
 */
public class LineDividerDecoration extends DividerItemDecoration {

    public LineDividerDecoration(Context context, int colorRes, int size, int orientation) {
        super(context, colorRes, size, orientation);
    }
}
