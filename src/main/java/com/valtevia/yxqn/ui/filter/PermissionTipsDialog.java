/*
 * Shows a full-width permissions tip dialog with a confirm view and a close view. Each view
 * dismisses the dialog first and then reports to the optional OnTipsClickListener through
 * onConfirm or onCancel. The listener is read through getListener at click time, so it can be set
 * or replaced any time before the tap. Closing the dialog any other way reaches neither method
 * through this code.
 */
package com.valtevia.yxqn.ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.valtevia.yxqn.R;

public final class PermissionTipsDialog extends Dialog {
    private OnTipsClickListener listener;
    private View mImageBut;
    private View mImageClose;

    public PermissionTipsDialog(Context context) {
        super(context, R.style.Dialog);
    }

    public final OnTipsClickListener getListener() {
        return listener;
    }

    public final void setListener(OnTipsClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_tips_dialog);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, making the window full width with a
        // content-sized height.
        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = -1;
            attributes.height = -2;
        }
        // These lookups only work after setContentView, so both fields stay null until onCreate
        // has run.
        this.mImageBut = findViewById(R.id.tv_but);
        this.mImageClose = findViewById(R.id.img_close);
        View mImageBut = this.mImageBut;
        if (mImageBut != null) {
            mImageBut.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Dismiss runs before the callback, so the listener sees the dialog already
                    // closing.
                    dismiss();
                    OnTipsClickListener tipsListener = getListener();
                    if (tipsListener != null) {
                        tipsListener.onConfirm();
                    }
                }
            });
        }
        View mImageClose = this.mImageClose;
        if (mImageClose != null) {
            mImageClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The close view mirrors the confirm view but reports onCancel.
                    dismiss();
                    OnTipsClickListener tipsListener = getListener();
                    if (tipsListener != null) {
                        tipsListener.onCancel();
                    }
                }
            });
        }
    }

    public interface OnTipsClickListener {
        void onConfirm();

        void onCancel();
    }
}
