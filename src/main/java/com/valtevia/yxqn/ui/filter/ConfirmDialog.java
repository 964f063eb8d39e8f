/*
 * Two-button prompt whose texts are fixed in the constructor and only written to the views in
 * onCreate. A phone line appears only when setPhone was given a non-empty string before onCreate.
 * Both buttons dismiss the dialog and then call the listener's onCancel or onConfirm, if a
 * listener is set. Every view lookup is null-checked, so a layout without one of these views
 * simply skips it.
 */
package com.valtevia.yxqn.ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;

public final class ConfirmDialog extends Dialog {
    private TextView tvYes;
    private TextView tvClose;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvPhone;
    private ConfirmListener listener;
    /**
     * Changes made after onCreate do not reach tvPhone, because the text and visibility are set
     * only once.
     */
    private String phonContent;
    private String title;
    private String content;
    private String closeText;
    private String confirm;

    public final ConfirmListener getListener() {
        return this.listener;
    }

    /**
     * The click handlers read the listener at click time, so replacing it after the dialog is
     * shown still takes effect.
     */
    public final void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public final void setPhone(String phone) {
        this.phonContent = phone;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_prompt_view);
        View view = this.findViewById(R.id.tv_title);
        this.tvTitle = (TextView) view;
        view = this.findViewById(R.id.tv_content);
        this.tvContent = (TextView) view;
        view = this.findViewById(R.id.tv_close);
        this.tvClose = (TextView) view;
        view = this.findViewById(R.id.tv_yes);
        this.tvYes = (TextView) view;
        view = this.findViewById(R.id.tv_phone);
        this.tvPhone = (TextView) view;
        if (tvPhone != null) {
            // With an empty or null phone value the line is GONE; any non-empty value makes it
            // VISIBLE.
            tvPhone.setVisibility(!TextUtils.isEmpty(this.phonContent) ? View.VISIBLE : View.GONE);
        }
        if (tvPhone != null) {
            tvPhone.setText(this.phonContent);
        }
        if (TextUtils.isEmpty(this.title) && tvTitle != null) {
            // An empty title uses INVISIBLE and keeps its space, while an empty closeText below
            // uses GONE and removes the cancel button from the layout.
            tvTitle.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(this.closeText) && tvClose != null) {
            tvClose.setVisibility(View.GONE);
        }
        if (tvTitle != null) {
            tvTitle.setText(this.title);
        }
        if (tvContent != null) {
            tvContent.setText(this.content);
        }
        if (tvClose != null) {
            tvClose.setText(this.closeText);
        }
        if (tvYes != null) {
            tvYes.setText(this.confirm);
        }
        if (tvClose != null) {
            View.OnClickListener  onCloseclick = new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The dialog is dismissed before the listener is called; with no listener the
                    // click only closes it.
                    ConfirmDialog.this.dismiss();
                    ConfirmListener confirmListener = ConfirmDialog.this.getListener();
                    if (confirmListener != null) {
                        confirmListener.onCancel();
                    }

                }
            };
            tvClose.setOnClickListener(onCloseclick);
        }
        if (tvYes != null) {
            View.OnClickListener  onYesclick= new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // Same order as cancel: dismiss first, then onConfirm if a listener is set.
                    ConfirmDialog.this.dismiss();
                    ConfirmListener confirmListener = ConfirmDialog.this.getListener();
                    if (confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                }
            };
            tvYes.setOnClickListener(onYesclick);
        }
    }

    public ConfirmDialog(Context context, String title, String content, String closeText, String confirm, ConfirmListener listener) {
        super(context, R.style.Dialog);
        this.title = title;
        this.content = content;
        this.closeText = closeText;
        this.confirm = confirm;
        this.listener = listener;
        // Starts empty, so the phone line is hidden unless setPhone is called.
        this.phonContent = "";
    }

    public interface ConfirmListener {
        void onCancel();
        void onConfirm();
    }
}
