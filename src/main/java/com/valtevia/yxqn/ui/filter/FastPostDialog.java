/*
 * Dialog that holds a FastPostView, fills it with the job list from setJobs and closes itself when
 * the view reports a submission. Taps outside are ignored.
 */
package com.valtevia.yxqn.ui.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.FastJobData;
import com.valtevia.yxqn.ui.view.FastPostView;

import java.util.ArrayList;

public final class FastPostDialog extends Dialog {
    /**
     * Starts as an empty list, so onCreate passes a non-null list even if setJobs is never called.
     * setJobs replaces the reference, and only the list held when onCreate runs reaches the view.
     */
    private ArrayList<FastJobData> mJobs = new ArrayList<>();
    private FastPostView mViewFast;

    public final void setJobs( ArrayList<FastJobData> jobs) {
        this.mJobs = jobs;
    }

    protected void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.dialog_fast_post);
        View view = this.findViewById(R.id.view_fast);
        this.mViewFast = (FastPostView) view;
        // Taps outside do not close it; the submit listener below closes it.
        this.setCanceledOnTouchOutside(false);
        if (this.mViewFast != null) {
            FastPostView viewFast = this.mViewFast;
            if (viewFast != null) {
                viewFast.setData(this.mJobs);
            }

            if (this.mViewFast != null) {
                FastPostView fastView = this.mViewFast;
                if (fastView != null) {
                    // When FastPostView calls onSubmitted, the dialog dismisses itself.
                    fastView.setListener((com.valtevia.yxqn.ui.view.FastPostView.Listener) (new com.valtevia.yxqn.ui.view.FastPostView.Listener() {
                        public void onSubmitted() {
                            FastPostDialog.this.dismiss();
                        }
                    }));
                }
            }
        }

    }

    public FastPostDialog( Context context) {
        super(context, R.style.fastDialogStyle);
    }
}
