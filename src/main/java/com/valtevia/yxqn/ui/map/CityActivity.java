/*
 * Shows the city map screen by placing one CityMapFragment in the R.id.fragment container and
 * giving it a CityMapViewModel that lives in a separate headless fragment. Both are looked up by
 * tag before anything new is created, so a copy restored with the activity is reused. onCreate
 * sets the layout first, because the fragment needs the container to exist. It then finds or adds
 * the fragment, resolves the view model and injects it. If either lookup returns the wrong type,
 * the injection is skipped.
 */
package com.valtevia.yxqn.ui.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ViewModelHolder;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.device.util.FragmentUtils;
import com.valtevia.device.util.LogUtils;

public final class CityActivity extends BaseActivity {

    /**
     * Tag for the headless view-model container. SearchAddressActivity uses the same string, but
     * each activity has its own fragment manager.
     */
    private final String tag_map_model = "search_map_model";
    private final String tag_map_job = "search_fragment";
    private static int requestCode = 0x14;

    private CityMapFragment fragment;
    private CityMapViewModel viewModel;

    public static final CityActivity.Launcher launcher = new CityActivity.Launcher();

    public static final class Launcher {
        public final void start(Activity context, Intent intent) {
            context.startActivity(intent);
        }


        private Launcher() {
        }
    }


    /*保证只有一个*/
    private final CityMapFragment findOrAddFragment() {
        // When the tag is found, the existing fragment is returned and nothing is added. If the
        // tag belongs to a fragment of another type, the method returns null.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag_map_job);
        if (fragment == null) {
            fragment = CityMapFragment.Companion.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment, tag_map_job, false);
        }
        return fragment instanceof CityMapFragment ? (CityMapFragment) fragment : null;
    }

    /*保证只有一个*/
    private final CityMapViewModel findOrCreateViewModel() {
        // The model is kept inside a ViewModelHolder fragment. A new one is built from the
        // application context, not this activity, when the holder is absent or holds no model.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag_map_model);
        ViewModelHolder holder = fragment instanceof ViewModelHolder ? (ViewModelHolder) fragment : null;
        CityMapViewModel result = null;
        if (holder == null || holder.getViewModel() == null) {
            Context context = this.getApplicationContext();
            result = new CityMapViewModel(context);

            // Registering the new container under the tag lets the next lookup, for example after
            // the activity is recreated, take the else branch.
            FragmentUtils.addHeadlessFragment(getSupportFragmentManager(), (Fragment) ViewModelHolder.createContainer(result), tag_map_model);
        } else {
            Object model = holder.getViewModel();
            result = model instanceof CityMapViewModel ? (CityMapViewModel) model : null;
        }

        return result;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initViewModel() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void observeData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        LogUtils.debugFormat("onCreate WXEntryActivity", new Object[0]);
        this.setContentView(R.layout.city_act);

        // The fragment must be resolved before the view model so the model can be set on it right
        // away.
        this.fragment = this.findOrAddFragment();
        this.viewModel = this.findOrCreateViewModel();
        if (this.viewModel != null) {
            CityMapFragment cityFragment = this.fragment;
            if (cityFragment != null) {
                cityFragment.setViewModel(viewModel);
            }
        }


    }
}
