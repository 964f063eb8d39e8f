/*
 * Shows a paged list of companies that match a search key passed in the launching intent. onCreate
 * reads the key and sets up the title bar's back button. It also sets up the RecyclerView with its
 * adapter and divider and a refresh layout that only pulls up, then asks SearchViewModel for page
 * 1. Each load-more raises pageNum and requests the next page with the same key and page size.
 * When the ViewModel's searchCompany field changes, a callback appends the page to coms, uses the
 * response total to decide whether more pages exist, and hands the whole accumulated list to
 * CompanyInfoAdapter.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.remair.util.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.CompanyInfoBean;
import com.valtevia.yxqn.data.bean.response.SearchComResponse;
import com.valtevia.yxqn.databinding.CompanyMoreBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.adapter.CompanyInfoAdapter;
import com.valtevia.yxqn.ui.map.search.SearchViewModel;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;
import com.valtevia.yxqn.ui.view.decoration.LineDividerDecoration;
import com.yinglan.scrolllayout.content.ContentRecyclerView;

import java.util.ArrayList;

/**
 * The paging state lives in instance fields that keep their values for the activity's lifetime.
 * The anonymous listeners in onCreate read and change these fields through the public getters and
 * setters.
 */
public final class CompanyMoreActivity extends BaseActivity {
    /**
     * Assigned in onCreate by DataBindingUtil, so it is null before that. Every access below
     * checks it for null before use.
     */
    private CompanyMoreBinding contentView;

    public final CompanyMoreBinding getContentView() {
        return this.contentView;
    }

    /**
     * Created in onCreate. The initial request and every load-more request use it, and the change
     * callback reads the fetched page and the response total from it.
     */
    private SearchViewModel model;
    private int dipLinear;
    private CompanyInfoAdapter companyAdapter;
    /**
     * Grows by each non-empty page received and is never cleared. Its size is compared with the
     * server total to decide whether load-more stays enabled.
     */
    private ArrayList<CompanyInfoBean> coms;
    private int pageSize;
    /**
     * Starts at 1 and only goes up, by one per load-more. It is never reset.
     */
    private int pageNum;
    private String key;

    public final SearchViewModel getModel() {
        return this.model;
    }

    public final CompanyInfoAdapter getCompanyAdapter() {
        return this.companyAdapter;
    }

    public final ArrayList<CompanyInfoBean> getComs() {
        return this.coms;
    }

    public final int getPageSize() {
        return this.pageSize;
    }


    public final int getPageNum() {
        return this.pageNum;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final String getKey() {
        return this.key;
    }


    /**
     * Left empty; all of this screen's setup happens in onCreate.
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
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The loading indicator stays up until the searchCompany callback calls hideLoading.
        this.showLoading();
        this.contentView = DataBindingUtil.setContentView(this, R.layout.item_moer_fragment);
        Intent intent = this.getIntent();
        Bundle extras;
        String searchKey;
        if (intent != null && (extras = intent.getExtras()) != null) {
            searchKey = extras.getString("tag_search_key", "");
        } else {
            searchKey = null;
        }
        // Without an intent or extras, searchKey stays null and onCreate throws
        // NullPointerException. Extras that lack the key give an empty string instead, which is
        // then sent as the search key.
        if (searchKey == null) {
            throw new NullPointerException();
        }

        // Kept so that every load-more request searches with the same key as the first page.
        this.key = searchKey;
        CompanyMoreBinding binding = this.contentView;
        if (binding != null) {
            TitleBarBinding titleBar = binding.titleBar;
            if (titleBar != null) {
                ColorScrollTitltView titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setCenterText("相关企业");
                }
            }
        }

        binding = this.contentView;
        if (binding != null) {
            TitleBarBinding titleBar = binding.titleBar;
            if (titleBar != null) {
                ColorScrollTitltView titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setListener(
                            new ColorScrollTitltView.ScrollTitleListener() {
                                @Override
                                public void onBackClick() {
                                    finish();
                                }
                            }
                    );
                }
            }
        }

        // The adapter is given the application context rather than the activity.
        this.companyAdapter = new CompanyInfoAdapter(this.getApplicationContext());
        this.model = new SearchViewModel();
        // The no-argument form of LinearLayoutManager gives a vertical list, which matches the
        // VERTICAL divider added below.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding = this.contentView;
        if (binding != null) {
            ContentRecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(manager);
            }
        }

        binding = this.contentView;
        if (binding != null) {
            ContentRecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.companyAdapter);
            }
        }

        binding = this.contentView;
        if (binding != null) {
            ContentRecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                // dipLinear is computed in the constructor from 1 dp through DensityUtil.dip2px.
                recyclerView.addItemDecoration(new LineDividerDecoration(this, R.color.whitesmoke, this.dipLinear, LinearLayoutManager.VERTICAL));
            }
        }

        binding = this.contentView;
        if (binding != null) {
            MySmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                // Pull-down refresh is turned off, so load-more is the only way to fetch further
                // pages.
                refreshLayout.setEnableRefresh(false);
            }
        }

        SearchViewModel searchModel = this.model;
        if (searchModel != null) {
            // The first request asks for page 1 with 20 items per page, because the constructor
            // sets both defaults.
            searchModel.loadCompanies(key, Integer.valueOf(this.pageSize), Integer.valueOf(this.pageNum));
        }

        binding = this.contentView;
        if (binding != null) {
            MySmartRefreshLayout refreshLayout = binding.refreshLayout;
            if (refreshLayout != null) {
                refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                    // loads the next page
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        showLoading();
                        CompanyMoreActivity activity = CompanyMoreActivity.this;
                        // The page number is raised before the request, so the first pull-up asks
                        // for page 2 and the next one asks for page 3.
                        activity.setPageNum(activity.getPageNum() + 1);
                        SearchViewModel viewModel = CompanyMoreActivity.this.getModel();
                        if (viewModel != null) {
                            viewModel.loadCompanies(CompanyMoreActivity.this.getKey(), Integer.valueOf(CompanyMoreActivity.this.getPageSize()), Integer.valueOf(CompanyMoreActivity.this.getPageNum()));
                        }

                    }
                });
            }
        }

        searchModel = this.model;
        if (searchModel != null) {
            ObservableField<ArrayList<CompanyInfoBean>> searchCompany = searchModel.getSearchCompany();
            if (searchCompany != null) {
                searchCompany.addOnPropertyChangedCallback(
                        new Observable.OnPropertyChangedCallback() {
                            @Override
                            public void onPropertyChanged( Observable sender, int propertyId) {
                                // Runs each time searchCompany changes, for the first page and for
                                // every load-more page, and always clears the loading indicator
                                // first.
                                hideLoading();
                                SearchViewModel viewModel = CompanyMoreActivity.this.getModel();
                                ObservableField<ArrayList<CompanyInfoBean>> field;
                                ArrayList<CompanyInfoBean> list;
                                if (viewModel != null && (field = viewModel.getSearchCompany()) != null) {
                                    list = field.get();
                                } else {
                                    list = null;
                                }
                                if (list != null) {
                                    // Appending rather than replacing keeps earlier pages in the
                                    // list, because setList below receives the whole accumulated
                                    // list.
                                    CompanyMoreActivity.this.getComs().addAll(list);
                                }

                                // Example with a total of 45 and a page size of 20: after page 1,
                                // coms holds 20 items and load-more stays on. After page 2 it
                                // holds 40. After page 3 it holds 45, so load-more is switched
                                // off.
                                CompanyMoreBinding binding = CompanyMoreActivity.this.getContentView();
                                if (binding != null) {
                                    MySmartRefreshLayout refreshLayout = binding.refreshLayout;
                                    if (refreshLayout != null) {
                                        SearchViewModel dataModel = CompanyMoreActivity.this.getModel();
                                        SearchComResponse response;
                                        Integer total;
                                        // The total comes from the full response held by the
                                        // ViewModel. A missing response or a null total makes the
                                        // callback throw NullPointerException.
                                        if (dataModel != null && (response = dataModel.getSearchCompanyData()) != null) {
                                            total = response.getData().getTotal();
                                        } else {
                                            total = null;
                                        }
                                        if (total == null) {
                                            throw new NullPointerException();
                                        }
                                        // more pages remain while the total exceeds what has been loaded
                                        refreshLayout.setEnableLoadMore(total.intValue() > CompanyMoreActivity.this.getComs().size());
                                    }
                                }
                                // An empty or null page leaves the adapter alone, so the rows
                                // already shown stay on screen.
                                if (list != null && !list.isEmpty()) {
                                    CompanyInfoAdapter adapter = CompanyMoreActivity.this.getCompanyAdapter();
                                    if (adapter != null) {
                                        adapter.setList(CompanyMoreActivity.this.getComs());
                                    }
                                }


                                binding = CompanyMoreActivity.this.getContentView();
                                if (binding != null) {
                                    MySmartRefreshLayout refreshLayout = binding.refreshLayout;
                                    if (refreshLayout != null) {
                                        // Ends the load-more state 100 ms after the page is
                                        // handled. This runs on every callback, including for an
                                        // empty page.
                                        refreshLayout.finishLoadMore(100);
                                    }
                                }

                            }
                        }
                );
            }
        }

    }

    public CompanyMoreActivity() {
        this.dipLinear = DensityUtil.dip2px((float) 1);
        this.coms = new ArrayList<>();
        // The defaults are 20 items per request and page 1 first. The key stays empty until
        // onCreate replaces it with the intent's value.
        this.pageSize = 20;
        this.pageNum = 1;
        this.key = "";
    }

}
