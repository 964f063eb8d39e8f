/*
 * Displays a static explanation screen that sets its layout, shows a fixed centre title and closes
 * when the title bar's back button is pressed. The user model is created in initViewModel before
 * the view is built.
 */
package com.valtevia.yxqn.ui.activity;

import android.databinding.DataBindingUtil;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.FacingDesActivityBinding;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.app.ui.login.ProfileCompletionViewModel;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;

public final class FacingDesActivity extends BaseActivity {
    private FacingDesActivityBinding binding;
    private ProfileCompletionViewModel mUserModel;
    private ConfirmDialog mLoginOutDialog;

    @Override
    public void initViewModel() {
        mUserModel = new ProfileCompletionViewModel();
    }

    @Override
    public void initView() {
        // Inflates the layout and installs it as the content view; every later view access goes
        // through this binding.
        binding = DataBindingUtil.setContentView(this,R.layout.facing_des_activity);
        if (binding != null && binding.viewTitle != null && binding.viewTitle.titleView != null) {
            binding.viewTitle.titleView.setCenterText("直面说明");
        }
        if (binding != null && binding.viewTitle != null && binding.viewTitle.titleView != null) {
            binding.viewTitle.titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                @Override
                public void onBackClick() {
                    finish();
                }
            });
        }
    }

    /**
     * Nothing is requested, so the screen shows only what its layout contains.
     */
    @Override
    public void observeData() {

    }


}
