/*
 * A frame that inflates the loading layout into itself when constructed. Every constructor ends in
 * the three-argument one, so each instance gets the layout exactly once.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.valtevia.yxqn.R;

public final class DialogView extends FrameLayout {
    public DialogView(Context context) {
        this(context, null);
    }

    public DialogView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public DialogView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        View.inflate(context, R.layout.view_loading, this);
    }
}
