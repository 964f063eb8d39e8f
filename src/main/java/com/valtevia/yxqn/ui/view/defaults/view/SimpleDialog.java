package com.valtevia.yxqn.ui.view.defaults.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A dialog without title that sits at the bottom of the screen across its full width, on a
 * white background. The pickers and share panels put their own layout in it.
 */
public class SimpleDialog extends Dialog {

    public SimpleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        placeAtBottom();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        placeAtBottom();
    }

    private void placeAtBottom() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
