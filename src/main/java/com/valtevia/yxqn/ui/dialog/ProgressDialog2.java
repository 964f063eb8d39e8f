/*
 * Non-cancellable, centred loading dialog with a horizontal progress bar and a message line. It
 * shows itself from the constructor unless the host activity is finishing. setMax, setProgress and
 * setMessage update views that initDialog finds, so they need a fully constructed dialog.
 */
package com.valtevia.yxqn.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.view.AngelProgressBarHorizontal;

public class ProgressDialog2 extends Dialog {

    AngelProgressBarHorizontal progressBar;
    LinearLayout progressLayout;
    TextView contentText;
    int max = 0;
    Activity activity;
    android.support.v4.app.FragmentActivity fragmentManager;
    String activityName = null;

    public ProgressDialog2(Activity target, int bgcolor, boolean interruptable) {
        super(target, R.style.AngelProgressDialogEternal);
        this.activity = target;
        // Keeps the host's class name, read from the activity passed in.
        this.activityName = activity.getLocalClassName();
        initDialog(bgcolor);
    }

    private void initDialog(int bgcolor) {
        //去除标题栏(Title)
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        // Dims the content behind the dialog to a quarter.
        lp.dimAmount = 0.25F;
        getWindow().setAttributes(lp);
        setTitle(null);
        // With cancel and outside-touch disabled, neither the back key nor taps close the dialog;
        // only dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(null);
        setContentView(R.layout.view_dialog_loading);
        progressBar = (AngelProgressBarHorizontal) this.findViewById(R.id.dialog_progress_pb);
        progressLayout = (LinearLayout) this.findViewById(R.id.dialog_progress_pb_layout);
        contentText = (TextView) this.findViewById(R.id.dialog_progress_content);
        Context context;
        if (activity != null) {
            context = activity.getBaseContext();
        } else {
            context = fragmentManager.getBaseContext();
        }
        Resources resources = context.getResources();
        // bgcolor is a colour resource id, resolved through the resources here, not a raw colour
        // value.
        progressBar.setBackgroundColor(resources.getColor(bgcolor));
        //show
        if ((activity == null || !activity.isFinishing()) && (fragmentManager == null || !fragmentManager.isFinishing())) {
            show();
        }
    }

    /**
     * Stores the maximum and also passes it to the progress bar.
     */
    public void setMax(int max) {
        this.max = max;
        progressBar.setMax(max);
    }

    public void setMessage(String message) {
        contentText.setText(message);
    }

    public void setProgress(int value) {
        progressBar.setProgress(value);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
