package com.valtevia.yxqn.ui.view.decoration;

import android.content.Context;

/**
 * The coloured divider of the company and similar-job lists: the same divider as
 * DividerItemDecoration, under the name those screens use.
 */
public class ColorDividerDecoration extends DividerItemDecoration {

    public ColorDividerDecoration(Context context, int colorRes, int size, int orientation) {
        super(context, colorRes, size, orientation);
    }
}
