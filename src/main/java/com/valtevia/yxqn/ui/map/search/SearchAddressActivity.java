/*
 * Hosts the address search screen. onCreate sets the layout, then finds by tag or adds two
 * fragments: the SearchFragment in R.id.fragment and a headless ModelHolderFragment carrying a
 * SearchViewModel. It then hands that model to the search fragment. Because both are looked up by
 * tag first, a recreated activity reuses the fragments the manager already holds instead of adding
 * second copies. Launcher only starts a given intent from a fragment.
 */
package com.valtevia.yxqn.ui.map.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valtevia.yxqn.ModelHolderFragment;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.device.util.FragmentUtils;
import com.valtevia.device.util.LogUtils;

public final class SearchAddressActivity extends BaseActivity {


    public SearchAddressActivity() {

    }

    /**
     * 搜索fragment的标签
     */
    private final String tag_map_job = "search_fragment";

    private final String tag_map_model = "search_map_model";

    private SearchViewModel viewModel;

    private SearchFragment fragment;

    /**
     * 查找搜索Fragment，不存在时新建并添加
     */
    private SearchFragment ensureSearchFragment() {
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag_map_job);
        if (f == null) {
            f = SearchFragment.factory.newInstance();
            FragmentUtils.addFragment(getSupportFragmentManager(), f, R.id.fragment, tag_map_job, false);
        }

        // Null when the tag is held by a fragment of another type; onCreate then skips wiring the
        // model.
        return f instanceof SearchFragment ? (SearchFragment) f : null;
    }


    private SearchViewModel ensureViewModel() {
        Fragment f_viewModel = getSupportFragmentManager().findFragmentByTag(tag_map_model);
        ModelHolderFragment fr = f_viewModel instanceof ModelHolderFragment ? (ModelHolderFragment) f_viewModel : null;
        // A holder with no model is treated as missing, and a new holder is added under the same
        // tag.
        if (fr != null && fr.getModel() != null) {
            Object obj = fr.getModel();
            // Null when the holder's model is not a SearchViewModel, which also leaves the
            // fragment without a model.
            return obj instanceof SearchViewModel ? (SearchViewModel) obj : null;
        } else {
            SearchViewModel viewModel = new SearchViewModel();
            FragmentUtils.addHeadlessFragment(getSupportFragmentManager(), (Fragment) ModelHolderFragment.newInstance(viewModel), tag_map_model);
            return viewModel;
        }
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
        LogUtils.debugFormat("onCreate WXEntryActivity");
        setContentView(R.layout.map_search_addres_act);
        fragment = ensureSearchFragment();
        viewModel = ensureViewModel();
        if(viewModel!=null && fragment!=null){
            fragment.setViewModel(viewModel);
        }
    }


    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Starts the intent exactly as given; it does not point it at this activity.
         */
        public final void start(Fragment context, Intent intent) {
            context.startActivity(intent);

        }
    }

    public final static Launcher companion = new Launcher();
}
