/*
 * Shows the address search screen by placing one SearchAddressFragment in R.id.fragment and giving
 * it a SearchAddressViewModel kept in a headless container fragment. Both are looked up by tag
 * first, so instances restored with the activity are reused instead of duplicated. onCreate sets
 * the layout, then resolves the fragment and the model and injects the model. The injection is
 * skipped if either lookup yields null.
 */
package com.valtevia.yxqn.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ViewModelHolder;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.yxqn.ui.map.search.SearchAddressViewModel;
import com.valtevia.device.util.FragmentUtils;
import com.valtevia.device.util.LogUtils;

public final class SearchAddressActivity extends BaseActivity {

    /**
     * These tag strings match CityActivity's; each activity has its own fragment manager.
     */
    private final String tag_map_model = "search_map_model";
    private final String tag_map_job = "search_fragment";
    private static int requestCode = 0x14;

    private SearchAddressFragment fragment;
    private SearchAddressViewModel viewModel;

    /**
     * The launcher takes a Fragment and calls that fragment's startActivity, so it is started from
     * inside another screen's fragment.
     */
    public static final SearchAddressActivity.Launcher launcher = new SearchAddressActivity.Launcher();

    public static final class Launcher {
        public final void start(Fragment context, Intent intent) {
            context.startActivity(intent);
        }

        private Launcher() {
        }
    }


    /*保证只有一个*/
    private final SearchAddressFragment findOrAddFragment() {
        // A fragment already registered under the tag is reused. A fragment of a different type
        // under that tag makes the method return null.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag_map_job);
        if (fragment == null) {
            fragment = SearchAddressFragment.Companion.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment, tag_map_job, false);
        }
        return fragment instanceof SearchAddressFragment ? (SearchAddressFragment) fragment : null;
    }

    /*保证只有一个*/
    private final SearchAddressViewModel findOrCreateViewModel() {
        // A new model is made only when the container is absent or holds no model. Otherwise the
        // existing one is cast back, and the result is null if it is the wrong type.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag_map_model);
        ViewModelHolder holder = fragment instanceof ViewModelHolder ? (ViewModelHolder) fragment : null;
        SearchAddressViewModel result = null;
        if (holder == null || holder.getViewModel() == null) {
            // Unlike the other map view models, this one is built without a Context.
            result = new SearchAddressViewModel();
            FragmentUtils.addHeadlessFragment(getSupportFragmentManager(), (Fragment) ViewModelHolder.createContainer(result), tag_map_model);
        } else {
            Object model = holder.getViewModel();
            result = model instanceof SearchAddressViewModel ? (SearchAddressViewModel) model : null;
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
        this.setContentView(R.layout.map_search_addres_act);

        // The fragment is resolved before the model so the model can be set on it in the same
        // pass.
        this.fragment = this.findOrAddFragment();
        this.viewModel = this.findOrCreateViewModel();
        if (this.viewModel != null) {
            SearchAddressFragment searchFragment = this.fragment;
            if (searchFragment != null) {
                searchFragment.setViewModel(viewModel);
            }
        }


    }
}
