/*
 * Shows a paged list of companies matching a search key taken from the launching intent. onCreate
 * binds the layout, sets the title and back action, wires the list with adapter and divider, and
 * requests page 1 through the view model. Scrolling to the bottom raises pageNum and requests the
 * next page. A callback on the view model's search result appends each page to the shared coms
 * list and hands the whole list to the adapter. pageNum and coms are the state shared between
 * these listeners.
 */
package com.valtevia.yxqn.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.remair.util.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.model.Company;
import com.valtevia.yxqn.data.model.response.PageResult;
import com.valtevia.yxqn.data.model.response.SearchResult;
import com.valtevia.yxqn.databinding.CompanyMoreBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.adapter.CompanyAdapter;
import com.valtevia.yxqn.ui.map.search.SearchAddressViewModel;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;
import com.valtevia.yxqn.ui.view.decoration.ColorDividerDecoration;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * "相关企业"更多
 *
 */
public final class ComPanyMoerActivity extends BaseActivity {
    /**
     * Divider thickness: 1 dp converted to pixels once, when the activity object is constructed.
     */
    private int dipLinear = DensityUtil.dp2px(1.0f);
    private CompanyAdapter companyAdapter;
    private CompanyMoreBinding contentView;
    private SearchAddressViewModel model;
    /**
     * Holds every company loaded so far across all pages; nothing here clears it, so each page is
     * appended after the previous ones.
     */
    private ArrayList<Company> coms = new ArrayList<Company>();
    /**
     * With 20 per page and pageNum starting at 1, the first request asks for items 1 to 20 and the
     * first load-more asks for page 2.
     */
    private int pageSize = 20;
    private int pageNum = 1;
    private String key = "";

    public final void setPageNum(int p) {
        pageNum = p;
    }

    public final CompanyAdapter getCompanyAdapter() {
        return companyAdapter;
    }

    public final CompanyMoreBinding getContentView() {
        return contentView;
    }

    public final SearchAddressViewModel getModel() {
        return model;
    }

    public final ArrayList<Company> getComs() {
        return coms;
    }

    public final int getPageSize() {
        return pageSize;
    }

    /**
     * These three overrides are empty; all setup for this screen happens in onCreate.
     */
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
        contentView = (CompanyMoreBinding) DataBindingUtil.setContentView((Activity) this, R.layout.item_moer_fragment);

        // The intent must carry an extras bundle; within it, a missing "tag_search_key" gives an
        // empty key.
        String string = getIntent().getExtras().getString("tag_search_key", "");
        key = string;

        ColorScrollTitltView colorScrollTitltView;
        String coml;
        // Each binding access is null-checked link by link; the title is set only when the
        // binding, title bar and title view all exist.
        CompanyMoreBinding it = this.contentView;
        if (it != null) {
            TitleBarBinding ita = it.titleBar;
            if (ita != null) {
                colorScrollTitltView = ita.titleView;
            } else {
                colorScrollTitltView = null;
            }
            if (colorScrollTitltView != null) {
                coml = "相关企业";
                colorScrollTitltView.setCenterText(coml);
            }
        }
        CompanyMoreBinding it1 = this.contentView;
        if (it1 != null) {
            TitleBarBinding ita = it1.titleBar;
            if (ita != null) {
                colorScrollTitltView = ita.titleView;
            } else {
                colorScrollTitltView = null;
            }
            if (colorScrollTitltView != null) {
                // The title bar's back action just closes this activity.
                colorScrollTitltView.setListener((ColorScrollTitltView.OnTitleBackListener) new ColorScrollTitltView.OnTitleBackListener() {
                    @Override
                    public void onBackClick() {
                        finish();
                    }
                });
            }
        }
        Context applicationContext = getApplicationContext();
        // The adapter is given the application context rather than the activity.
        companyAdapter = new CompanyAdapter(applicationContext);
        this.model = new SearchAddressViewModel();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        ContentRecyclerView contentRecyclerView;
        CompanyMoreBinding it2 = this.contentView;
        if (it2 != null) {
            contentRecyclerView = it2.recyclerView;
        } else {
            contentRecyclerView = null;
        }
        if (contentRecyclerView != null) {
            contentRecyclerView.setLayoutManager(manager);
        }
        CompanyMoreBinding it3 = this.contentView;
        if (it3 != null) {
            contentRecyclerView = it3.recyclerView;
        } else {
            contentRecyclerView = null;
        }
        if (contentRecyclerView != null) {
            contentRecyclerView.setAdapter(companyAdapter);
        }
        CompanyMoreBinding it4 = this.contentView;
        if (it4 != null) {
            contentRecyclerView = it4.recyclerView;
        } else {
            contentRecyclerView = null;
        }
        if (contentRecyclerView != null) {
            // Each row gets a whitesmoke divider dipLinear pixels thick.
            contentRecyclerView.addItemDecoration(new ColorDividerDecoration(this, R.color.whitesmoke, dipLinear, 1));
        }

        CompanyMoreBinding it5 = this.contentView;
        if (it5 != null) {
            MySmartRefreshLayout mySmartRefreshLayout = it5.refreshLayout;
            if (mySmartRefreshLayout != null) {
                // Pull-to-refresh is off, so the list only grows through load-more and is never
                // reset to page 1.
                mySmartRefreshLayout.setEnableRefresh(false);
            }
        }

        SearchAddressViewModel model2 = this.model;
        if (model2 != null) {
            // Initial request uses the current key, pageSize 20 and pageNum 1.
            model2.search(key, Integer.valueOf(pageSize), Integer.valueOf(pageNum));
        }

        CompanyMoreBinding it7 = this.contentView;
        if (it7 != null) {
            MySmartRefreshLayout mySmartRefreshLayout2 = it7.refreshLayout;
            if (mySmartRefreshLayout2 != null) {
                // load the next page when scrolled to the bottom
                mySmartRefreshLayout2.setOnLoadMoreListener((OnLoadMoreListener) new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout lay) {
                        // pageNum is raised before the request and never lowered, so after pages 1
                        // and 2 the next scroll requests page 3 whether or not earlier requests
                        // returned data.
                        setPageNum(getPageNum() + 1);
                        SearchAddressViewModel currentModel = getModel();
                        if (currentModel != null) {
                            currentModel.search(getKey(), Integer.valueOf(getPageSize()), Integer.valueOf(getPageNum()));
                        }
                    }
                });
            }
        }

        SearchAddressViewModel model3 = this.model;
        if (model3 != null) {
            ObservableField<SearchResult> obs = model3.getSearchResult();
            if (obs != null) {
                // Fires on every change of the search result field, both for the initial search
                // and for each load-more.
                obs.addOnPropertyChangedCallback((Observable.OnPropertyChangedCallback) new Observable.OnPropertyChangedCallback() {

                    @Override
                    public void onPropertyChanged(Observable p0, int p1) {
                        List<Company> lay = null;
                        ObservableField<SearchResult> field;
                        SearchResult result;
                        PageResult<Company> pageResult;
                        CompanyAdapter companyAdapter2;
                        SearchAddressViewModel model2 = getModel();
                        // Any null link in model, field, result or page data leaves lay null, and
                        // nothing is appended.
                        if (model2 != null && (field = model2.getSearchResult()) != null && (result = field.get()) != null && (pageResult = result.getData()) != null) {
                            lay = pageResult.getList();
                        }
                        // A null or empty page appends nothing; for example, a third page with no
                        // items leaves coms at 40 entries, but load-more is still finished below.
                        if (lay != null && !lay.isEmpty()) {
                            getComs().addAll(lay);
                            companyAdapter2 = getCompanyAdapter();
                            if (companyAdapter2 != null) {
                                // The adapter receives the whole accumulated list, not only the
                                // new page.
                                companyAdapter2.setData(getComs());
                            }
                        }
                        CompanyMoreBinding it = getContentView();
                        if (it != null) {
                            MySmartRefreshLayout mySmartRefreshLayout = it.refreshLayout;
                            if (mySmartRefreshLayout != null) {
                                // Ends the load-more indicator after a 100 ms delay, on every
                                // result change, so the spinner stops even when nothing was added.
                                mySmartRefreshLayout.finishLoadMore(100);
                            }
                        }
                    }
                });
            }
        }
    }

    public final int getPageNum() {
        return pageNum;
    }

    public final String getKey() {
        return key;
    }
}
