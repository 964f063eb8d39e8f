/*
 * Shows the face-to-face job list: initView sets the title and wires the back arrow to close the
 * screen, and observeData embeds the job list fragment in the layout. The two view steps do not
 * depend on each other.
 */
package com.valtevia.yxqn.ui.activity;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.device.util.FragmentUtils;

public final class FacingListActivity extends BaseActivity {

    private ColorScrollTitltView mTitle;

    @Override
    public void initViewModel() {
    }

    @Override
    public void initView() {
        this.setContentView(R.layout.facing_list_activity);
        // The title view may be missing from the layout, so each use below is null-checked.
        this.mTitle = this.findViewById(R.id.title);

        if (this.mTitle != null) {
            this.mTitle.setCenterText("直面岗位");
        }

        ColorScrollTitltView titleView;
        ImageView imgLeft;
        if (this.mTitle != null) {
            titleView = this.mTitle;
            if (titleView != null) {
                // The left image serves as the back button, and tapping it finishes the activity.
                imgLeft = titleView.getImgLeft();
                if (imgLeft != null) {
                    imgLeft.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            FacingListActivity.this.finish();
                        }
                    });
                }
            }
        }

    }

    @Override
    public void observeData() {
        // The list fragment is created for the face-to-face job type and placed in
        // R.id.fragment under the tag "facing_tag", which can be used to find it later.
        FragmentManager manager = getSupportFragmentManager();
        // The factory argument selects the face-to-face job list variant.
        JobMapListFragment jobListFragment = JobMapListFragment.FACTORY.newInstance(JobMapListFragment.FACTORY.getFACING_JOB());
        FragmentUtils.addFragment(manager, jobListFragment, R.id.fragment, "facing_tag", false);
    }
}
