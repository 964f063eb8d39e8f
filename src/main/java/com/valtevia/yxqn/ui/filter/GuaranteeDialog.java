package com.valtevia.yxqn.ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valtevia.yxqn.R;

/**
 * The platform guarantee ("平台保障") explanation opened from the job detail's guarantee row. It
 * uses the prompt layout with a single confirm button that closes it.
 */
public final class GuaranteeDialog extends Dialog {

    public GuaranteeDialog(Context context) {
        super(context);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_prompt_view);
        ((TextView) this.findViewById(R.id.tv_title)).setText("平台保障");
        ((TextView) this.findViewById(R.id.tv_content)).setText("职位信息经平台审核，放心应聘；求职过程中不收取任何费用。");
        this.findViewById(R.id.tv_close).setVisibility(View.GONE);
        this.findViewById(R.id.tv_phone).setVisibility(View.GONE);
        TextView tvYes = (TextView) this.findViewById(R.id.tv_yes);
        tvYes.setText("知道了");
        tvYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
