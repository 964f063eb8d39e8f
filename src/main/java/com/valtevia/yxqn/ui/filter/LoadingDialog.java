/*
 * Shows the view_loading_item_page layout in a dialog themed with R.style.Dialog that stays open
 * when the user taps outside it. The layout is set in onCreate, so it is inflated when the dialog
 * is first shown.
 */
package com.valtevia.yxqn.ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import com.valtevia.yxqn.R;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context, R.style.Dialog);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.view_loading_item_page);
        this.setCanceledOnTouchOutside(false);
    }
}
