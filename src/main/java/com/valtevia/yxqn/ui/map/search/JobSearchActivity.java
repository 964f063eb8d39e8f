package com.valtevia.yxqn.ui.map.search;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.DensityUtil;
import com.remair.util.KeyboardUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.contract.BasePresenter;
import com.valtevia.yxqn.contract.job.JobApplyPresenter;
import com.valtevia.yxqn.contract.job.JobContract;
import com.valtevia.yxqn.data.bean.CompanyInfoBean;
import com.valtevia.yxqn.data.bean.FastJobData;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.event.data.CompanyInfo;
import com.valtevia.yxqn.data.bean.event.data.SearchData;
import com.valtevia.yxqn.databinding.JobSearchActivityBinding;
import com.valtevia.yxqn.databinding.SearchJobTableBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.activity.BaseActivity;
import com.valtevia.yxqn.ui.activity.CompanyMoreActivity;
import com.valtevia.yxqn.ui.adapter.CompanyInfoAdapter;
import com.valtevia.yxqn.ui.adapter.JobAdapter;
import com.valtevia.yxqn.ui.adapter.SearchAdapter;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.valtevia.yxqn.ui.info.company.CompanyInfoActivity;
import com.valtevia.yxqn.ui.map.MapConfig;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;
import com.valtevia.device.util.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class JobSearchActivity extends BaseActivity implements JobContract.JobView {
    /**
     * Created in initView with this activity as both context and view. The job list's click
     * handlers hand it the tapped row's data through setInfoData. showJob writes the apply status
     * back into its info data, and jobPostEvent compares against its job data.
     */
    private JobApplyPresenter mPostJobPresenter;
    private JobSearchActivityBinding binding;
    private SearchAdapter hotAdapter;
    private SearchAdapter historyAdapter;
    private SearchAdapter hotCompanyAdapter;
    private GridSpacingItemDecoration decoration;
    private DividerItemDecoration linearDecoration;
    /**
     * Pixel spacing for the three-column suggestion grids, converted from 6dp when the activity
     * object is constructed. dipLinear below is the 1dp divider thickness used by the vertical job
     * and company lists.
     */
    private int dip = DensityUtil.dip2px(6.0F);
    private int dipLinear = DensityUtil.dip2px(1.0F);
    private JobAdapter jobAdapter;
    private CompanyInfoAdapter companyAdapter;
    /**
     * Holds the observable fields that drive every list on screen. It is created in initViewModel
     * and is null before that, which is why each use checks it for null.
     */
    private SearchViewModel model;
    /**
     * Handle of the pending one-second timer started by afterTextChanged. Disposing it cancels a
     * typed search that has not been sent yet.
     */
    private Disposable timeSubscribe;
    /**
     * Key of the last search that ran. The more-companies button passes it on to
     * CompanyMoreActivity.
     */
    private String searchKey = "";
    /**
     * Jobs accumulated across the pages of the current search. Each non-empty searchJobs result is
     * appended here and the whole list is handed to jobAdapter, and every new search empties it.
     * The empty view and the job section's visibility also depend on whether it is empty.
     */
    private ArrayList<JobData> jobs = new ArrayList<>();
    /**
     * Sent as the page size to loadJobs, and also used as the threshold for enabling load-more: a
     * result holding at least this many jobs counts as a full page.
     */
    private int pageSize = 10;
    /**
     * One-based page number. It is reset to 1 for every new search and raised by one on each
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Button of the job row tapped last. showJob restyles this view when an apply status arrives,
     * so it stays null until some row is tapped.
     */
    private TextView mTextView;
    /**
     * True while a search started by a SearchData event owns the input. The debounced typed search
     * checks it and skips its request, so the setText in searchData does not send a second search.
     * Tapping the input, the keyboard search action and load-more set it back to false.
     */
    private boolean isFormItem;

    public final Disposable getTimeSubscribe() {
        return this.timeSubscribe;
    }

    /**
     * Replaces the handle without disposing the previous one. afterTextChanged calls
     * disposeTimeSubscribe just before it, so an older timer cannot stay alive.
     */
    public final void setTimeSubscribe(Disposable timeSubscribe) {
        this.timeSubscribe = timeSubscribe;
    }

    /** Drops the pending one-second search, if any. */
    private void disposeTimeSubscribe() {
        if (this.timeSubscribe != null) {
            // Disposing a timer that has already fired or been disposed has no effect. That lets
            // this run before every new timer and again on detach.
            this.timeSubscribe.dispose();
        }
    }

    public final JobSearchActivityBinding getBinding() {
        return binding;
    }

    public final void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public final void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public final void setFormItem(boolean isFormItem) {
        this.isFormItem = isFormItem;
    }

    public final SearchAdapter getHotAdapter() {
        return hotAdapter;
    }

    public final SearchAdapter getHistoryAdapter() {
        return historyAdapter;
    }

    public final SearchAdapter getHotCompanyAdapter() {
        return hotCompanyAdapter;
    }

    public final JobAdapter getJobAdapter() {
        return jobAdapter;
    }

    public final SearchViewModel getModel() {
        return model;
    }

    public final CompanyInfoAdapter getCompanyAdapter() {
        return companyAdapter;
    }

    public final String getSearchKey() {
        return searchKey;
    }

    public final ArrayList<JobData> getJobs() {
        return jobs;
    }

    public final boolean isFormItem() {
        return isFormItem;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final int getPageNum() {
        return pageNum;
    }

    /**
     * Sets up a vertical list: nested scrolling off, the shared 1dp divider, and a
     * LinearLayoutManager. A null view skips every step. linearDecoration must already exist from
     * initViewModel, otherwise a NullPointerException is thrown.
     */
    private final void setupLinearRecycler(RecyclerView recyclerView, JobAdapter adapter) {
        if (recyclerView != null) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        if (recyclerView != null) {
            DividerItemDecoration dividerItemDecoration = this.linearDecoration;
            if (dividerItemDecoration == null) {
                Intrinsics.throwNpe();
            }
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    /**
     * Sets up a three-column grid for one of the suggestion tables. The same spacing decoration
     * instance goes to every grid. decoration must already be built by initViewModel, otherwise a
     * NullPointerException is thrown.
     */
    private final void setupGridRecycler(RecyclerView recyclerView, SearchAdapter searchAdapter) {
        if (recyclerView != null) {
            recyclerView.setAdapter(searchAdapter);
        }
        if (recyclerView != null) {
            GridSpacingItemDecoration gridSpacingItemDecoration = this.decoration;
            if (gridSpacingItemDecoration == null) {
                Intrinsics.throwNpe();
            }
            recyclerView.addItemDecoration(gridSpacingItemDecoration);
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }
    }

    /**
     * Has an empty body. setPresenter casts its argument to BasePresenter before calling here, so
     * passing any other type fails with a ClassCastException.
     */
    public void bindPresenter(BasePresenter presenter) {
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((BasePresenter) presenter);
    }

    @Override
    public void showFastJobs(ArrayList<FastJobData> arrayList) {
    }

    @Override
    public FragmentManager getDialogFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Applies an apply status to the row button saved in mTextView. It first copies applyStatus
     * into the presenter's info data, then sets the background, label and colour. The label is one
     * of four strings chosen by two tests: whether the job is applied, and whether
     * getIsDirectInterview equals "1". For example, an applied job with "1" gets the first string,
     * and an unapplied job with any other value gets the last. Before any row has been tapped,
     * mTextView is null and no view changes.
     */
    @Override
    public void showJob(JobData jobData) {
        boolean applyStatus = jobData.isApplyStatus();
        JobApplyPresenter jobApplyPresenter = this.mPostJobPresenter;
        if (jobApplyPresenter != null) {
            JobData infoData = jobApplyPresenter.getInfoData();
            if (infoData != null) {
                infoData.setApplyStatus(applyStatus);
            }
        }
        TextView textView = this.mTextView;
        if (textView != null) {
            textView.setBackgroundResource(applyStatus ? R.drawable.map_sory_item_but_gray : R.drawable.map_sory_item_but);
        }
        TextView textView2 = this.mTextView;
        if (textView2 != null) {
            textView2.setText(applyStatus
                    ? (Intrinsics.areEqual(jobData.getIsDirectInterview(), "1") ? "已预约" : "已报名")
                    : (Intrinsics.areEqual(jobData.getIsDirectInterview(), "1") ? "预约" : "报名"));
        }
        TextView textView3 = this.mTextView;
        if (textView3 != null) {
            // Gray #999999 goes with the applied state and #FFA800 with the unapplied one, pairing
            // with the gray and normal backgrounds chosen above.
            textView3.setTextColor(applyStatus ? Color.parseColor("#999999") : Color.parseColor("#FFA800"));
        }
    }

    /**
     * Builds the adapters, the view model and both item decorations. initView attaches these to
     * the recycler views, so this has to run first. jobAdapter receives the activity as its
     * context, while the company and suggestion adapters receive the application context.
     */
    @Override
    public void initViewModel() {
        Context context = this;
        this.jobAdapter = new JobAdapter(context, 0);
        JobAdapter adapter = this.jobAdapter;
        if (adapter != null) {
            adapter.setOnJobClickListener(new JobAdapter.OnJobClickListener() {
                @Override
                public void onItemClick(JobData jobData, TextView textView) {
                    // Saves the row's button before opening details, so a later apply status
                    // coming through showJob or jobPostEvent can restyle that button.
                    JobSearchActivity.this.mTextView = textView;
                    JobApplyPresenter presenter = JobSearchActivity.this.mPostJobPresenter;
                    if (presenter != null) {
                        presenter.setInfoData(jobData);
                    }
                    // Details open by job id alone, while the presenter keeps the row's full data
                    // for the later status update.
                    JobSearchActivity.this.openJobInfo(jobData.getJobId());
                }

                @Override
                public void onButtonClick(JobData jobData, TextView textView) {
                    JobSearchActivity.this.mTextView = textView;
                    JobApplyPresenter presenter = JobSearchActivity.this.mPostJobPresenter;
                    if (presenter != null) {
                        presenter.setInfoData(jobData);
                    }
                    JobApplyPresenter presenter2 = JobSearchActivity.this.mPostJobPresenter;
                    // Only a false result from openFacingIfApplied goes on to checkLoginAndApply,
                    // and a true result ends the click here. A null result, which also happens
                    // when no presenter exists, throws a NullPointerException.
                    Boolean applied = presenter2 != null ? presenter2.openFacingIfApplied() : null;
                    if (applied == null) {
                        Intrinsics.throwNpe();
                    }
                    if (!applied) {
                        JobApplyPresenter presenter3 = JobSearchActivity.this.mPostJobPresenter;
                        if (presenter3 != null) {
                            presenter3.checkLoginAndApply();
                        }
                    }
                }
            });
        }
        this.companyAdapter = new CompanyInfoAdapter(getApplicationContext());
        this.hotAdapter = new SearchAdapter(getApplicationContext());
        this.hotCompanyAdapter = new SearchAdapter(getApplicationContext());
        this.historyAdapter = new SearchAdapter(getApplicationContext());
        this.model = new SearchViewModel();
        // Three columns, matching the span count of the GridLayoutManager built in
        // setupGridRecycler, with dip pixels of spacing. The boolean is passed through to
        // GridSpacingItemDecoration unchanged.
        this.decoration = new GridSpacingItemDecoration(3, this.dip, true);
        // Divider in the whitesmoke colour, dipLinear pixels thick, for vertical lists. The single
        // instance is shared by rcJob and rcCom.
        this.linearDecoration = new DividerItemDecoration(context, R.color.whitesmoke, this.dipLinear, LinearLayoutManager.VERTICAL);
    }

    /**
     * Creates the apply presenter, inflates the layout through data binding and wires up every
     * recycler view. observeData, showResultView and showSearchTable all read the binding set
     * here.
     */
    @Override
    public void initView() {
        this.mPostJobPresenter = new JobApplyPresenter(this, this);
        JobApplyPresenter jobApplyPresenter = this.mPostJobPresenter;
        if (jobApplyPresenter != null) {
            jobApplyPresenter.setFormType(1);
        }
        // setContentView both inflates and attaches the layout, and returns the generated binding
        // whose view fields the rest of the class reads.
        this.binding = DataBindingUtil.setContentView(this, R.layout.job_search_activity);
        JobSearchActivityBinding jobSearchActivityBinding = this.binding;
        if (jobSearchActivityBinding != null) {
            TitleBarBinding titleBarBinding = jobSearchActivityBinding.viewTitle;
            if (titleBarBinding != null) {
                ColorScrollTitltView colorScrollTitltView = titleBarBinding.titleView;
                if (colorScrollTitltView != null) {
                    colorScrollTitltView.setCenterText("岗位搜索");
                }
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding2 = this.binding;
        SearchJobTableBinding searchJobTableBinding;
        // Hot keywords, history and hot companies each get their own three-column grid inside the
        // suggestion table. A missing table binding passes null, and the helper then skips that
        // grid.
        setupGridRecycler((jobSearchActivityBinding2 != null && (searchJobTableBinding = jobSearchActivityBinding2.searchJobTable) != null)
                ? searchJobTableBinding.rcHot : null, this.hotAdapter);
        JobSearchActivityBinding jobSearchActivityBinding3 = this.binding;
        SearchJobTableBinding searchJobTableBinding2;
        setupGridRecycler((jobSearchActivityBinding3 != null && (searchJobTableBinding2 = jobSearchActivityBinding3.searchJobTable) != null)
                ? searchJobTableBinding2.rcHistory : null, this.historyAdapter);
        JobSearchActivityBinding jobSearchActivityBinding4 = this.binding;
        SearchJobTableBinding searchJobTableBinding3;
        setupGridRecycler((jobSearchActivityBinding4 != null && (searchJobTableBinding3 = jobSearchActivityBinding4.searchJobTable) != null)
                ? searchJobTableBinding3.rcHotCompany : null, this.hotCompanyAdapter);
        JobSearchActivityBinding jobSearchActivityBinding5 = this.binding;
        setupLinearRecycler(jobSearchActivityBinding5 != null ? jobSearchActivityBinding5.rcJob : null, this.jobAdapter);
        JobSearchActivityBinding jobSearchActivityBinding6 = this.binding;
        if (jobSearchActivityBinding6 != null) {
            // Companies get the same divider and a vertical layout as jobs, but they are wired
            // here directly rather than through setupLinearRecycler, so their nested scrolling is
            // left unchanged.
            RecyclerView recyclerView = jobSearchActivityBinding6.rcCom;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.companyAdapter);
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding7 = this.binding;
        if (jobSearchActivityBinding7 != null) {
            RecyclerView recyclerView2 = jobSearchActivityBinding7.rcCom;
            if (recyclerView2 != null) {
                DividerItemDecoration dividerItemDecoration = this.linearDecoration;
                if (dividerItemDecoration == null) {
                    Intrinsics.throwNpe();
                }
                recyclerView2.addItemDecoration(dividerItemDecoration);
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding8 = this.binding;
        if (jobSearchActivityBinding8 != null) {
            RecyclerView recyclerView3 = jobSearchActivityBinding8.rcCom;
            if (recyclerView3 != null) {
                recyclerView3.setLayoutManager(new LinearLayoutManager(this));
            }
        }
        // rcJob already received a layout manager in setupLinearRecycler. This replaces it with a
        // new vertical one, and nested scrolling is disabled for it again below.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        JobSearchActivityBinding jobSearchActivityBinding9 = this.binding;
        if (jobSearchActivityBinding9 != null) {
            RecyclerView recyclerView4 = jobSearchActivityBinding9.rcJob;
            if (recyclerView4 != null) {
                recyclerView4.setLayoutManager(linearLayoutManager);
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding10 = this.binding;
        if (jobSearchActivityBinding10 != null) {
            RecyclerView recyclerView5 = jobSearchActivityBinding10.rcJob;
            if (recyclerView5 != null) {
                recyclerView5.setNestedScrollingEnabled(false);
            }
        }
    }

    /**
     * Registers every user-input listener and the empty-state callback, then finishes with
     * observeModel for the data callbacks. Each listener reads the binding and model through
     * getters when it fires, rather than using values captured at registration.
     */
    @Override
    public void observeData() {
        SearchViewModel searchViewModel = this.model;
        if (searchViewModel != null) {
            ObservableField<Boolean> showNullView = searchViewModel.getShowNullView();
            if (showNullView != null) {
                // The empty view appears only when the flag is true and no jobs have been
                // accumulated. A true flag while jobs are present keeps it hidden, and a null flag
                // value throws a NullPointerException.
                showNullView.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int propertyId) {
                        JobSearchActivity jobSearchActivity = JobSearchActivity.this;
                        SearchViewModel viewModel = JobSearchActivity.this.getModel();
                        ObservableField<Boolean> field;
                        Boolean show;
                        if (viewModel != null && (field = viewModel.getShowNullView()) != null) {
                            show = field.get();
                        } else {
                            show = null;
                        }
                        if (show == null) {
                            Intrinsics.throwNpe();
                        }
                        jobSearchActivity.setEmptyViewVisible(show.booleanValue() && JobSearchActivity.this.getJobs().isEmpty());
                    }
                });
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding = this.binding;
        if (jobSearchActivityBinding != null) {
            EditText editText = jobSearchActivityBinding.edInput;
            if (editText != null) {
                editText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Tapping the input clears isFormItem, so typing after a bus-driven search
                        // searches normally again. The steps below then make the field focusable,
                        // focus it and open the keyboard.
                        JobSearchActivity.this.setFormItem(false);
                        JobSearchActivityBinding binding1 = JobSearchActivity.this.getBinding();
                        if (binding1 != null) {
                            EditText input = binding1.edInput;
                            if (input != null) {
                                input.setFocusable(true);
                            }
                        }
                        JobSearchActivityBinding binding2 = JobSearchActivity.this.getBinding();
                        if (binding2 != null) {
                            EditText input = binding2.edInput;
                            if (input != null) {
                                input.setFocusableInTouchMode(true);
                            }
                        }
                        JobSearchActivityBinding binding3 = JobSearchActivity.this.getBinding();
                        if (binding3 != null) {
                            EditText input = binding3.edInput;
                            if (input != null) {
                                input.requestFocus();
                            }
                        }
                        JobSearchActivityBinding binding4 = JobSearchActivity.this.getBinding();
                        KeyboardUtils.showKeyboard(binding4 != null ? binding4.edInput : null, JobSearchActivity.this);
                    }
                });
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding2 = this.binding;
        if (jobSearchActivityBinding2 != null) {
            TitleBarBinding titleBarBinding = jobSearchActivityBinding2.viewTitle;
            if (titleBarBinding != null) {
                ColorScrollTitltView colorScrollTitltView = titleBarBinding.titleView;
                if (colorScrollTitltView != null) {
                    colorScrollTitltView.setListener(new ColorScrollTitltView.BackClickListener() {
                        @Override
                        public void onBackClick() {
                            // The title bar's back button closes the screen.
                            JobSearchActivity.this.finish();
                        }
                    });
                }
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding3 = this.binding;
        if (jobSearchActivityBinding3 != null) {
            SearchJobTableBinding searchJobTableBinding = jobSearchActivityBinding3.searchJobTable;
            if (searchJobTableBinding != null) {
                ImageView imageView = searchJobTableBinding.ivClearHistory;
                if (imageView != null) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            // Clears the stored history through the model, empties the history
                            // adapter, and hides the clear icon, history header and history grid.
                            // The historys callback in observeModel shows all three again when the
                            // history changes.
                            SearchViewModel viewModel = JobSearchActivity.this.getModel();
                            if (viewModel != null) {
                                viewModel.clearHistory(JobSearchActivity.this.getApplicationContext());
                            }
                            SearchAdapter searchAdapter = JobSearchActivity.this.getHistoryAdapter();
                            if (searchAdapter != null) {
                                searchAdapter.clearItems();
                            }
                            JobSearchActivityBinding binding1 = JobSearchActivity.this.getBinding();
                            if (binding1 != null) {
                                SearchJobTableBinding table = binding1.searchJobTable;
                                if (table != null) {
                                    ImageView clearView = table.ivClearHistory;
                                    if (clearView != null) {
                                        clearView.setVisibility(View.GONE);
                                    }
                                }
                            }
                            JobSearchActivityBinding binding2 = JobSearchActivity.this.getBinding();
                            if (binding2 != null) {
                                SearchJobTableBinding table = binding2.searchJobTable;
                                if (table != null) {
                                    RelativeLayout relativeLayout = table.layoutHistory;
                                    if (relativeLayout != null) {
                                        relativeLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                            JobSearchActivityBinding binding3 = JobSearchActivity.this.getBinding();
                            if (binding3 != null) {
                                SearchJobTableBinding table = binding3.searchJobTable;
                                if (table != null) {
                                    RecyclerView recyclerView = table.rcHistory;
                                    if (recyclerView != null) {
                                        recyclerView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding4 = this.binding;
        if (jobSearchActivityBinding4 != null) {
            EditText editText2 = jobSearchActivityBinding4.edInput;
            if (editText2 != null) {
                editText2.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(final Editable editable) {
                        if (editable != null) {
                            if (!TextUtils.isEmpty(editable) && !Intrinsics.areEqual(editable.toString(), "")) {
                                JobSearchActivity.this.disposeTimeSubscribe();
                                LogUtils.debugFormat("等待1s", new Object[0]);
                                JobSearchActivityBinding binding1 = JobSearchActivity.this.getBinding();
                                if (binding1 != null) {
                                    SearchJobTableBinding table = binding1.searchJobTable;
                                    if (table != null) {
                                        // The suggestions are hidden as soon as typing starts,
                                        // before any result arrives.
                                        NestedScrollView nestedScrollView = table.scrollSuggest;
                                        if (nestedScrollView != null) {
                                            nestedScrollView.setVisibility(View.GONE);
                                        }
                                    }
                                }
                                // search one second after the last edit
                                JobSearchActivity.this.setTimeSubscribe(io.reactivex.Observable.timer(1000L, TimeUnit.MILLISECONDS)
                                        .subscribeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Consumer<Long>() {
                                    @Override
                                    public final void accept(Long tick) {
                                        LogUtils.debugFormat("请求", new Object[0]);
                                        // runOnUiThread moves the search onto the main thread,
                                        // where the fields and views it touches are also used by
                                        // the other handlers.
                                        JobSearchActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public final void run() {
                                                // Skipped when a SearchData event set the text. That
                                                // event issues its own loads, and this timer was
                                                // started only as a side effect of its setText.
                                                if (!JobSearchActivity.this.isFormItem()) {
                                                    JobSearchActivity.this.setSearchKey(editable.toString());
                                                    // pageNum returns to 1 before loadJobs reads it, so
                                                    // a new search never continues an earlier search's
                                                    // page count.
                                                    JobSearchActivity.this.setPageNum(1);
                                                    SearchViewModel viewModel = JobSearchActivity.this.getModel();
                                                    if (viewModel != null) {
                                                        // Companies are always requested as page 1 with 20
                                                        // per page, independent of pageSize and pageNum. The
                                                        // company callback shows at most three of them.
                                                        viewModel.loadCompanies(editable.toString(), Integer.valueOf(20), Integer.valueOf(1));
                                                    }
                                                    SearchViewModel viewModel2 = JobSearchActivity.this.getModel();
                                                    if (viewModel2 != null) {
                                                        // The $default form with mask 8 and a trailing null
                                                        // uses loadJobs' own default for its fourth
                                                        // parameter. The false written here is therefore not
                                                        // the value that gets passed.
                                                        SearchViewModel.loadJobs$default(viewModel2, editable.toString(),
                                                                Integer.valueOf(JobSearchActivity.this.getPageSize()),
                                                                Integer.valueOf(JobSearchActivity.this.getPageNum()), false, 8, null);
                                                    }
                                                    SearchViewModel viewModel3 = JobSearchActivity.this.getModel();
                                                    if (viewModel3 != null) {
                                                        // History is saved with the activity as context,
                                                        // whereas the clear button calls clearHistory with
                                                        // the application context.
                                                        viewModel3.saveHistory(JobSearchActivity.this, editable.toString());
                                                    }
                                                    // The accumulated list is emptied after the requests
                                                    // are issued. The searchJobs callback then appends
                                                    // each returned page to it.
                                                    JobSearchActivity.this.getJobs().clear();
                                                }
                                            }
                                        });
                                    }
                                }));
                            } else {
                                // Handles empty text, including the empty text set by the close
                                // button. The pending timer is cancelled so no search can fire
                                // afterwards, the suggestion table comes back, and both result
                                // lists are emptied so the next search starts fresh.
                                JobSearchActivity.this.disposeTimeSubscribe();
                                JobSearchActivity.this.showSearchTable();
                                CompanyInfoAdapter companyInfoAdapter = JobSearchActivity.this.getCompanyAdapter();
                                if (companyInfoAdapter != null) {
                                    companyInfoAdapter.clearItems();
                                }
                                JobSearchActivity.this.getJobs().clear();
                                JobAdapter jobAdapter = JobSearchActivity.this.getJobAdapter();
                                if (jobAdapter != null) {
                                    jobAdapter.clear();
                                }
                            }
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }
                });
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding5 = this.binding;
        if (jobSearchActivityBinding5 != null) {
            EditText editText3 = jobSearchActivityBinding5.edInput;
            if (editText3 != null) {
                editText3.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        // Only the search action with non-empty text runs a search. It runs the
                        // same steps as the debounced search but at once, cancelling the pending
                        // timer so the typed search does not repeat it, and it also hides the
                        // keyboard.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(String.valueOf(textView != null ? textView.getText() : null))) {
                            JobSearchActivity.this.setFormItem(false);
                            JobSearchActivity.this.disposeTimeSubscribe();
                            JobSearchActivityBinding binding1 = JobSearchActivity.this.getBinding();
                            KeyboardUtils.hideKeyboard(binding1 != null ? binding1.edInput : null, JobSearchActivity.this);
                            JobSearchActivity.this.setSearchKey(String.valueOf(textView != null ? textView.getText() : null));
                            JobSearchActivity.this.setPageNum(1);
                            SearchViewModel viewModel = JobSearchActivity.this.getModel();
                            if (viewModel != null) {
                                viewModel.loadCompanies(String.valueOf(textView != null ? textView.getText() : null),
                                        Integer.valueOf(20), Integer.valueOf(1));
                            }
                            SearchViewModel viewModel2 = JobSearchActivity.this.getModel();
                            if (viewModel2 != null) {
                                SearchViewModel.loadJobs$default(viewModel2,
                                        String.valueOf(textView != null ? textView.getText() : null),
                                        Integer.valueOf(JobSearchActivity.this.getPageSize()),
                                        Integer.valueOf(JobSearchActivity.this.getPageNum()), false, 8, null);
                            }
                            SearchViewModel viewModel3 = JobSearchActivity.this.getModel();
                            if (viewModel3 != null) {
                                viewModel3.saveHistory(JobSearchActivity.this,
                                        String.valueOf(textView != null ? textView.getText() : null));
                            }
                            // The accumulated jobs are emptied after the loads are requested, as
                            // in the debounced path. Unlike that path, this runs regardless of
                            // isFormItem, which was cleared above.
                            JobSearchActivity.this.getJobs().clear();
                        }
                        // Returns true for every action id, so the editor treats each action as
                        // handled, not only the search action.
                        return true;
                    }
                });
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding6 = this.binding;
        if (jobSearchActivityBinding6 != null) {
            TextView moreView = jobSearchActivityBinding6.jobMoer;
            if (moreView != null) {
                moreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Opens the full company list for the last search key, passed under the
                        // extra name tag_search_key.
                        Intent intent = new Intent(JobSearchActivity.this, CompanyMoreActivity.class);
                        intent.putExtra("tag_search_key", JobSearchActivity.this.getSearchKey());
                        JobSearchActivity.this.startActivity(intent);
                    }
                });
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding7 = this.binding;
        if (jobSearchActivityBinding7 != null) {
            TextView closeButton = jobSearchActivityBinding7.tvClose;
            if (closeButton != null) {
                closeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // Closing hides the close button and the empty view, returns to the
                        // suggestion table and hides the keyboard. Setting empty text last
                        // triggers afterTextChanged's empty branch, which cancels the timer and
                        // clears the companies and jobs.
                        JobSearchActivityBinding binding1 = JobSearchActivity.this.getBinding();
                        if (binding1 != null) {
                            TextView closeView = binding1.tvClose;
                            if (closeView != null) {
                                closeView.setVisibility(View.GONE);
                            }
                        }
                        JobSearchActivity.this.setEmptyViewVisible(false);
                        JobSearchActivity.this.showSearchTable();
                        KeyboardUtils.hideKeyboard(JobSearchActivity.this);
                        JobSearchActivityBinding binding2 = JobSearchActivity.this.getBinding();
                        if (binding2 != null) {
                            EditText input = binding2.edInput;
                            if (input != null) {
                                input.setText("");
                            }
                        }
                    }
                });
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding8 = this.binding;
        if (jobSearchActivityBinding8 != null) {
            MySmartRefreshLayout mySmartRefreshLayout = jobSearchActivityBinding8.refreshLayout;
            if (mySmartRefreshLayout != null) {
                // Load-more and pull-to-refresh both start off. Load-more is turned on only when a
                // full job page arrives, and turned off again by showSearchTable or by an empty
                // company result while no jobs are held.
                mySmartRefreshLayout.setEnableLoadMore(false);
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding9 = this.binding;
        if (jobSearchActivityBinding9 != null) {
            MySmartRefreshLayout mySmartRefreshLayout2 = jobSearchActivityBinding9.refreshLayout;
            if (mySmartRefreshLayout2 != null) {
                mySmartRefreshLayout2.setEnableRefresh(false);
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding10 = this.binding;
        if (jobSearchActivityBinding10 != null) {
            MySmartRefreshLayout mySmartRefreshLayout3 = jobSearchActivityBinding10.refreshLayout;
            if (mySmartRefreshLayout3 != null) {
                mySmartRefreshLayout3.setNestedScrollingEnabled(true);
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding11 = this.binding;
        if (jobSearchActivityBinding11 != null) {
            MySmartRefreshLayout mySmartRefreshLayout4 = jobSearchActivityBinding11.refreshLayout;
            if (mySmartRefreshLayout4 != null) {
                mySmartRefreshLayout4.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
                    @Override
                    public void onLoadMore(RefreshLayout refreshLayout) {
                        // Requests the next page for the text currently in the input rather than
                        // searchKey, with true as the final argument. pageNum is raised first, so
                        // after page 1 the request asks for page 2. pageNum is not lowered here
                        // even if the page comes back empty.
                        JobSearchActivity.this.setFormItem(false);
                        JobSearchActivity jobSearchActivity = JobSearchActivity.this;
                        jobSearchActivity.setPageNum(jobSearchActivity.getPageNum() + 1);
                        SearchViewModel searchViewModel = JobSearchActivity.this.getModel();
                        if (searchViewModel != null) {
                            JobSearchActivityBinding binding1 = JobSearchActivity.this.getBinding();
                            EditText input;
                            Editable text;
                            if (binding1 != null && (input = binding1.edInput) != null) {
                                text = input.getText();
                            } else {
                                text = null;
                            }
                            // The input's Editable goes through String.valueOf. The searchJobs
                            // callback appends the returned page to jobs rather than replacing
                            // them.
                            searchViewModel.loadJobs(String.valueOf(text), Integer.valueOf(JobSearchActivity.this.getPageSize()),
                                    Integer.valueOf(JobSearchActivity.this.getPageNum()), true);
                        }
                    }
                });
            }
        }
        observeModel();
    }

    /**
     * Binds each model field to its part of the screen. Hot keywords, hot companies and history
     * fill the three grids, searchJobs fills the paged job list, and searchCompany fills the
     * company section. Each callback rereads its field through the model instead of using the
     * Observable argument it receives.
     */
    private final void observeModel() {
        SearchViewModel searchViewModel = this.model;
        if (searchViewModel != null) {
            ObservableField<ArrayList<String>> hotData = searchViewModel.getHots();
            if (hotData != null) {
                hotData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int propertyId) {
                        // Unlike the other model callbacks, this one sets the hot keyword list
                        // without going through runOnUiThread. A null list throws a
                        // NullPointerException.
                        SearchAdapter hotAdapter = JobSearchActivity.this.getHotAdapter();
                        if (hotAdapter != null) {
                            SearchViewModel viewModel = JobSearchActivity.this.getModel();
                            ObservableField<ArrayList<String>> field;
                            ArrayList<String> list;
                            if (viewModel != null && (field = viewModel.getHots()) != null) {
                                list = field.get();
                            } else {
                                list = null;
                            }
                            if (list == null) {
                                Intrinsics.throwNpe();
                            }
                            hotAdapter.setList(list);
                        }
                    }
                });
            }
        }
        SearchViewModel searchViewModel2 = this.model;
        if (searchViewModel2 != null) {
            ObservableField<ArrayList<String>> hotCompanyData = searchViewModel2.getHotCompanys();
            if (hotCompanyData != null) {
                hotCompanyData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int propertyId) {
                        JobSearchActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Hot companies fill their grid on the main thread. A null list
                                // throws a NullPointerException.
                                SearchAdapter hotCompanyAdapter = JobSearchActivity.this.getHotCompanyAdapter();
                                if (hotCompanyAdapter != null) {
                                    SearchViewModel viewModel = JobSearchActivity.this.getModel();
                                    ObservableField<ArrayList<String>> field;
                                    ArrayList<String> list;
                                    if (viewModel != null && (field = viewModel.getHotCompanys()) != null) {
                                        list = field.get();
                                    } else {
                                        list = null;
                                    }
                                    if (list == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    hotCompanyAdapter.setList(list);
                                }
                            }
                        });
                    }
                });
            }
        }
        SearchViewModel searchViewModel3 = this.model;
        if (searchViewModel3 != null) {
            ObservableField<ArrayList<String>> historyData = searchViewModel3.getHistorys();
            if (historyData != null) {
                historyData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int propertyId) {
                        JobSearchActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Any history change shows the clear icon, history header and
                                // history grid again, undoing what the clear button hid, and then
                                // loads the new list into the adapter. A null list throws a
                                // NullPointerException.
                                JobSearchActivityBinding binding1 = JobSearchActivity.this.getBinding();
                                if (binding1 != null) {
                                    SearchJobTableBinding table = binding1.searchJobTable;
                                    if (table != null) {
                                        ImageView clearView = table.ivClearHistory;
                                        if (clearView != null) {
                                            clearView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                JobSearchActivityBinding binding2 = JobSearchActivity.this.getBinding();
                                if (binding2 != null) {
                                    SearchJobTableBinding table = binding2.searchJobTable;
                                    if (table != null) {
                                        RelativeLayout relativeLayout = table.layoutHistory;
                                        if (relativeLayout != null) {
                                            relativeLayout.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                JobSearchActivityBinding binding3 = JobSearchActivity.this.getBinding();
                                if (binding3 != null) {
                                    SearchJobTableBinding table = binding3.searchJobTable;
                                    if (table != null) {
                                        RecyclerView recyclerView = table.rcHistory;
                                        if (recyclerView != null) {
                                            recyclerView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                                SearchAdapter historyAdapter = JobSearchActivity.this.getHistoryAdapter();
                                if (historyAdapter != null) {
                                    SearchViewModel viewModel = JobSearchActivity.this.getModel();
                                    ObservableField<ArrayList<String>> field;
                                    ArrayList<String> list;
                                    if (viewModel != null && (field = viewModel.getHistorys()) != null) {
                                        list = field.get();
                                    } else {
                                        list = null;
                                    }
                                    if (list == null) {
                                        Intrinsics.throwNpe();
                                    }
                                    historyAdapter.setList(list);
                                }
                            }
                        });
                    }
                });
            }
        }
        SearchViewModel searchViewModel4 = this.model;
        if (searchViewModel4 != null) {
            ObservableField<ArrayList<JobData>> jobData = searchViewModel4.getSearchJobs();
            if (jobData != null) {
                jobData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int propertyId) {
                        JobSearchActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Results are ignored while the input is empty, so a page that
                                // arrives after the text was cleared does not refill the job list.
                                JobSearchActivityBinding binding1 = JobSearchActivity.this.getBinding();
                                EditText input;
                                Editable text;
                                if (binding1 != null && (input = binding1.edInput) != null) {
                                    text = input.getText();
                                } else {
                                    text = null;
                                }
                                if (!Intrinsics.areEqual(String.valueOf(text), "")) {
                                    SearchViewModel viewModel = JobSearchActivity.this.getModel();
                                    ObservableField<ArrayList<JobData>> field;
                                    ArrayList<JobData> list;
                                    if (viewModel != null && (field = viewModel.getSearchJobs()) != null) {
                                        list = field.get();
                                    } else {
                                        list = null;
                                    }
                                    // A null list skips everything below, including
                                    // finishLoadMore.
                                    if (list != null) {
                                        if (!list.isEmpty()) {
                                            // Only a full page calls refreshLayout.setEnableLoadMore(true). With
                                            // pageSize 10, a page of 10 jobs makes the call and a
                                            // page of 7 does not.
                                            if (list.size() >= JobSearchActivity.this.getPageSize()) {
                                                JobSearchActivityBinding binding2 = JobSearchActivity.this.getBinding();
                                                if (binding2 != null) {
                                                    MySmartRefreshLayout mySmartRefreshLayout = binding2.refreshLayout;
                                                    if (mySmartRefreshLayout != null) {
                                                        mySmartRefreshLayout.setEnableLoadMore(true);
                                                    }
                                                }
                                            }
                                            // Each page is appended to jobs, and the adapter
                                            // receives the whole accumulated list: after pages of
                                            // 10 and 4 jobs it holds 14. The divider line, the job
                                            // heading and the job list are then made visible.
                                            JobSearchActivity.this.showResultView();
                                            JobSearchActivity.this.getJobs().addAll(list);
                                            JobAdapter jobAdapter = JobSearchActivity.this.getJobAdapter();
                                            if (jobAdapter != null) {
                                                jobAdapter.setJobs(JobSearchActivity.this.getJobs());
                                            }
                                            JobSearchActivityBinding binding3 = JobSearchActivity.this.getBinding();
                                            if (binding3 != null) {
                                                View lineView = binding3.viewLine;
                                                if (lineView != null) {
                                                    lineView.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            JobSearchActivityBinding binding4 = JobSearchActivity.this.getBinding();
                                            if (binding4 != null) {
                                                TextView companyView = binding4.viewCompany;
                                                if (companyView != null) {
                                                    companyView.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            JobSearchActivityBinding binding5 = JobSearchActivity.this.getBinding();
                                            if (binding5 != null) {
                                                RecyclerView recyclerView = binding5.rcJob;
                                                if (recyclerView != null) {
                                                    recyclerView.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        } else if (JobSearchActivity.this.getJobs().isEmpty()) {
                                            JobSearchActivityBinding binding2 = JobSearchActivity.this.getBinding();
                                            if (binding2 != null) {
                                                View lineView = binding2.viewLine;
                                                if (lineView != null) {
                                                    lineView.setVisibility(View.GONE);
                                                }
                                            }
                                            JobSearchActivityBinding binding3 = JobSearchActivity.this.getBinding();
                                            if (binding3 != null) {
                                                TextView companyView = binding3.viewCompany;
                                                if (companyView != null) {
                                                    companyView.setVisibility(View.GONE);
                                                }
                                            }
                                            JobSearchActivityBinding binding4 = JobSearchActivity.this.getBinding();
                                            if (binding4 != null) {
                                                RecyclerView recyclerView = binding4.rcJob;
                                                if (recyclerView != null) {
                                                    recyclerView.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                        JobSearchActivityBinding binding6 = JobSearchActivity.this.getBinding();
                                        if (binding6 != null) {
                                            MySmartRefreshLayout mySmartRefreshLayout = binding6.refreshLayout;
                                            if (mySmartRefreshLayout != null) {
                                                // Ends the load-more indicator after a 100 ms delay
                                                // for every non-null page, whether empty or not.
                                                mySmartRefreshLayout.finishLoadMore(100);
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }
        SearchViewModel searchViewModel5 = this.model;
        if (searchViewModel5 != null) {
            ObservableField<ArrayList<CompanyInfoBean>> companyData = searchViewModel5.getSearchCompany();
            if (companyData != null) {
                companyData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable observable, int propertyId) {
                        JobSearchActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Company results are likewise ignored while the input is empty.
                                // The list stays null if the model or its field is missing, which
                                // skips everything below.
                                ArrayList<CompanyInfoBean> list = null;
                                JobSearchActivityBinding binding1 = JobSearchActivity.this.getBinding();
                                EditText input;
                                Editable text;
                                if (binding1 != null && (input = binding1.edInput) != null) {
                                    text = input.getText();
                                } else {
                                    text = null;
                                }
                                if (!Intrinsics.areEqual(String.valueOf(text), "")) {
                                    SearchViewModel viewModel = JobSearchActivity.this.getModel();
                                    if (viewModel != null) {
                                        ObservableField<ArrayList<CompanyInfoBean>> field = viewModel.getSearchCompany();
                                        if (field != null) {
                                            list = field.get();
                                        }
                                    }
                                    if (list != null) {
                                        // An empty company list calls refreshLayout.setEnableLoadMore(false) only
                                        // while no jobs have been added.
                                        if (list.isEmpty() && JobSearchActivity.this.getJobs().isEmpty()) {
                                            JobSearchActivityBinding binding2 = JobSearchActivity.this.getBinding();
                                            if (binding2 != null) {
                                                MySmartRefreshLayout mySmartRefreshLayout = binding2.refreshLayout;
                                                if (mySmartRefreshLayout != null) {
                                                    mySmartRefreshLayout.setEnableLoadMore(false);
                                                }
                                            }
                                        }
                                        JobSearchActivityBinding binding3 = JobSearchActivity.this.getBinding();
                                        if (binding3 != null) {
                                            TextView moreView = binding3.jobMoer;
                                            if (moreView != null) {
                                                // The more button is hidden for every result and is
                                                // shown again below only when there are more than
                                                // three companies.
                                                moreView.setVisibility(View.GONE);
                                            }
                                        }
                                        if (!list.isEmpty()) {
                                            JobSearchActivityBinding binding4 = JobSearchActivity.this.getBinding();
                                            if (binding4 != null) {
                                                LinearLayout linearLayout = binding4.viewContentCom;
                                                if (linearLayout != null) {
                                                    linearLayout.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            JobSearchActivityBinding binding5 = JobSearchActivity.this.getBinding();
                                            if (binding5 != null) {
                                                TextView companyTitle = binding5.tvCompany;
                                                if (companyTitle != null) {
                                                    companyTitle.setVisibility(View.VISIBLE);
                                                }
                                            }
                                            // More than three companies shows the button with the
                                            // full count. For example, 5 companies show three rows
                                            // and a label counting 5, while 3 companies show all
                                            // three with no button.
                                            if (list.size() > 3) {
                                                JobSearchActivityBinding binding6 = JobSearchActivity.this.getBinding();
                                                if (binding6 != null) {
                                                    TextView moreView = binding6.jobMoer;
                                                    if (moreView != null) {
                                                        moreView.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                                JobSearchActivityBinding binding7 = JobSearchActivity.this.getBinding();
                                                if (binding7 != null) {
                                                    TextView moreView = binding7.jobMoer;
                                                    if (moreView != null) {
                                                        // The label joins two fixed strings around the total
                                                        // company count.
                                                        moreView.setText("查看全部" + list.size() + "个企业");
                                                    }
                                                }
                                            }
                                            final ArrayList<CompanyInfoBean> companies = list;
                                            // The outer runnable already runs on the main thread,
                                            // and in that case runOnUiThread runs the adapter
                                            // update immediately.
                                            JobSearchActivity.this.runOnUiThread(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    JobSearchActivity.this.showResultView();
                                                    if (companies.size() > 3) {
                                                        // subList(0, 3) is a view of the first three entries
                                                        // of the model's list, not a separate list.
                                                        List<CompanyInfoBean> firstCompanies = companies.subList(0, 3);
                                                        CompanyInfoAdapter companyInfoAdapter = JobSearchActivity.this.getCompanyAdapter();
                                                        if (companyInfoAdapter != null) {
                                                            companyInfoAdapter.setList(firstCompanies);
                                                        }
                                                    } else {
                                                        CompanyInfoAdapter companyInfoAdapter = JobSearchActivity.this.getCompanyAdapter();
                                                        if (companyInfoAdapter != null) {
                                                            companyInfoAdapter.setList(companies);
                                                        }
                                                    }
                                                }
                                            });
                                        } else {
                                            // With no companies, the whole company section is
                                            // hidden.
                                            JobSearchActivityBinding binding4 = JobSearchActivity.this.getBinding();
                                            if (binding4 != null) {
                                                LinearLayout linearLayout = binding4.viewContentCom;
                                                if (linearLayout != null) {
                                                    linearLayout.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Toggles the no-results text between VISIBLE and GONE. It is a no-op before the binding
     * exists.
     */
    public final void setEmptyViewVisible(boolean visible) {
        JobSearchActivityBinding jobSearchActivityBinding = this.binding;
        if (jobSearchActivityBinding != null) {
            TextView textView = jobSearchActivityBinding.viewNoMsg;
            if (textView != null) {
                textView.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Passes the job id under MapConfig's extra key and starts JobInfoActivity through its
     * companion launch helper.
     */
    public final void openJobInfo(String jobId) {
        Intent intent = new Intent(this, JobInfoActivity.class);
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.getExtraId(), jobId);
        JobInfoActivity.Companion.launch(this, intent);
    }

    /**
     * Bus handler that applies an incoming job's apply status only when its id equals the id of
     * the presenter's job data. A missing presenter or missing data yields null, which matches
     * only an incoming null id.
     */
    @Subscribe
    public final void jobPostEvent(JobData jobData) {
        JobApplyPresenter jobApplyPresenter = this.mPostJobPresenter;
        JobData postedData;
        if (jobApplyPresenter != null) {
            postedData = jobApplyPresenter.getJobData();
        } else {
            postedData = null;
        }
        if (Intrinsics.areEqual(postedData != null ? postedData.getJobId() : null, jobData.getJobId())) {
            showJob(jobData);
        }
    }

    /**
     * Bus handler that runs a search for the event's key. It sets isFormItem before setText, so
     * the debounced search that setText starts skips its request. It then shows the close button
     * and result view, resets jobs and the page, and loads companies and jobs. Unlike typed
     * searches it saves no history. A null key throws a NullPointerException.
     */
    @Subscribe
    public final void searchData(SearchData searchData) {
        this.isFormItem = true;
        JobSearchActivityBinding jobSearchActivityBinding = this.binding;
        if (jobSearchActivityBinding != null) {
            EditText editText = jobSearchActivityBinding.edInput;
            if (editText != null) {
                String key = searchData.getKey();
                if (key == null) {
                    Intrinsics.throwNpe();
                }
                editText.setText(key);
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding2 = this.binding;
        if (jobSearchActivityBinding2 != null) {
            EditText editText2 = jobSearchActivityBinding2.edInput;
            if (editText2 != null) {
                String key = searchData.getKey();
                if (key == null) {
                    Intrinsics.throwNpe();
                }
                // Puts the cursor at the end of the new text, key.length() characters in.
                editText2.setSelection(key.length());
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding3 = this.binding;
        if (jobSearchActivityBinding3 != null) {
            TextView textView = jobSearchActivityBinding3.tvClose;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        }
        this.searchKey = searchData.getKey();
        showResultView();
        // jobs is emptied and pageNum reset before the loads, so the returned first page starts a
        // fresh list.
        this.jobs.clear();
        this.pageNum = 1;
        SearchViewModel searchViewModel = this.model;
        if (searchViewModel != null) {
            searchViewModel.loadCompanies(searchData.getKey(), Integer.valueOf(20), Integer.valueOf(1));
        }
        SearchViewModel searchViewModel2 = this.model;
        if (searchViewModel2 != null) {
            // The same default-argument form as the typed search, so loadJobs' fourth parameter
            // takes its default here too.
            SearchViewModel.loadJobs$default(searchViewModel2, searchData.getKey(), Integer.valueOf(this.pageSize),
                    Integer.valueOf(this.pageNum), false, 8, null);
        }
    }

    /**
     * Bus handler for a company event that opens CompanyInfoActivity with the event's
     * getComRecruitId value.
     */
    @Subscribe
    public final void searchData(CompanyInfo companyInfo) {
        CompanyInfoActivity.Companion.launch(this, companyInfo.getComRecruitId());
    }

    /**
     * Swaps the suggestion table for the result container. showSearchTable reverses this swap.
     */
    public final void showResultView() {
        JobSearchActivityBinding jobSearchActivityBinding = this.binding;
        if (jobSearchActivityBinding != null) {
            LinearLayout linearLayout = jobSearchActivityBinding.viewContent;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.VISIBLE);
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding2 = this.binding;
        if (jobSearchActivityBinding2 != null) {
            SearchJobTableBinding searchJobTableBinding = jobSearchActivityBinding2.searchJobTable;
            if (searchJobTableBinding != null) {
                NestedScrollView nestedScrollView = searchJobTableBinding.scrollSuggest;
                if (nestedScrollView != null) {
                    nestedScrollView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Also hides the empty view and calls refreshLayout.setEnableLoadMore(false) while suggestions show.
     */
    public final void showSearchTable() {
        JobSearchActivityBinding jobSearchActivityBinding = this.binding;
        if (jobSearchActivityBinding != null) {
            SearchJobTableBinding searchJobTableBinding = jobSearchActivityBinding.searchJobTable;
            if (searchJobTableBinding != null) {
                NestedScrollView nestedScrollView = searchJobTableBinding.scrollSuggest;
                if (nestedScrollView != null) {
                    nestedScrollView.setVisibility(View.VISIBLE);
                }
            }
        }
        JobSearchActivityBinding jobSearchActivityBinding2 = this.binding;
        if (jobSearchActivityBinding2 != null) {
            LinearLayout linearLayout = jobSearchActivityBinding2.viewContent;
            if (linearLayout != null) {
                linearLayout.setVisibility(View.GONE);
            }
        }
        setEmptyViewVisible(false);
        JobSearchActivityBinding jobSearchActivityBinding3 = this.binding;
        if (jobSearchActivityBinding3 != null) {
            MySmartRefreshLayout mySmartRefreshLayout = jobSearchActivityBinding3.refreshLayout;
            if (mySmartRefreshLayout != null) {
                mySmartRefreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * Runs after super.onCreate, and every step checks binding and model for null, so each takes
     * effect only if both were built by then. It adds the space filter to the input and loads
     * stored history and hot labels, whose model callbacks fill the grids.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        JobSearchActivityBinding jobSearchActivityBinding = this.binding;
        KeyboardUtils.hideKeyboard(jobSearchActivityBinding != null ? jobSearchActivityBinding.edInput : null, this);
        JobSearchActivityBinding jobSearchActivityBinding2 = this.binding;
        if (jobSearchActivityBinding2 != null) {
            EditText editText = jobSearchActivityBinding2.edInput;
            if (editText != null) {
                // setFilters replaces any filters already set on the field with this single
                // filter.
                editText.setFilters(new InputFilter[]{new SpaceInputFilter()});
            }
        }
        SearchViewModel searchViewModel = this.model;
        if (searchViewModel != null) {
            // Loading history changes the historys field, whose callback shows the history section
            // and fills its grid.
            searchViewModel.loadHistory(this);
        }
        SearchViewModel searchViewModel2 = this.model;
        if (searchViewModel2 != null) {
            searchViewModel2.loadHotLabels();
        }
    }

    /**
     * Cancels a pending typed search when the window detaches, so its timer cannot run a search
     * for a screen that is gone.
     */
    @Override
    public void onDetachedFromWindow() {
        disposeTimeSubscribe();
        super.onDetachedFromWindow();
    }

    /** Rejects a typed single space. */
    public static final class SpaceInputFilter implements InputFilter {
        /**
         * Returning "" drops the inserted text, and returning null keeps it unchanged, per the
         * InputFilter contract. Only a source that equals the String " " under its equals method
         * is dropped, so pasting "a b" is kept. A null source throws a NullPointerException.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence keep = null;
            Boolean isSpace;
            if (source != null) {
                isSpace = source.equals(" ");
            } else {
                isSpace = null;
            }
            if (isSpace == null) {
                Intrinsics.throwNpe();
            }
            return isSpace.booleanValue() ? "" : keep;
        }
    }
}
