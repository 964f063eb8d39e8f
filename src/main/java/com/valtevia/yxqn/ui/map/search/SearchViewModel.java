/*
 * Holds the state behind a search screen: hot labels, saved keyword history, and the job and
 * company results that the layout observes through the ObservableField getters. History is a JSON
 * list of strings kept in LocalStore under "search_key". loadHistory, saveHistory and clearHistory
 * read and rewrite it. Job and company searches are two separate requests that run on io and are
 * delivered on the main thread. Each sets its own flag on success, and updateNullView acts only
 * once both flags are true. Both load calls reset flags, so make both calls before either response
 * is applied, or a late reset hides the earlier result.
 */
package com.valtevia.yxqn.ui.map.search;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.ObservableField;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.remair.util.LocalStore;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.MeApplication;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.CompanyInfoBean;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.UserInfo;
import com.valtevia.yxqn.data.bean.response.JobListResponse;
import com.valtevia.yxqn.data.bean.response.LabelsResponse;
import com.valtevia.yxqn.data.bean.response.SearchComResponse;
import com.valtevia.device.util.LogUtils;
import com.valtevia.device.util.RxSchedulers;

import java.util.ArrayList;
import java.util.Iterator;

public final class SearchViewModel extends BaseObservable {

    /**
     * Filled with the hot-welfare list from the labels response, or null when that response
     * carries no data.
     */
    private ObservableField<ArrayList<String>> hots = new ObservableField<>();

    private ObservableField<ArrayList<String>> hotCompanys = new ObservableField<>();

    private ObservableField<ArrayList<String>> historys = new ObservableField<>();

    private ObservableField<ArrayList<JobData>> searchJobs = new ObservableField<>();

    private ObservableField<ArrayList<CompanyInfoBean>> searchCompany = new ObservableField<>();

    /**
     * Replaced by the whole company response on each successful company search, and starts as an
     * empty response object.
     */
    private SearchComResponse searchCompanyData = new SearchComResponse();

    /**
     * Set false when a search starts. It turns true once both job and company results are in, and
     * a failed request leaves it false.
     */
    private ObservableField<Boolean> showLoading = new ObservableField<>();

    /**
     * Only updateNullView sets this true, when both result lists exist and are empty; each new
     * search clears it.
     */
    private ObservableField<Boolean> showNullView = new ObservableField<>();

    /**
     * True once the job response for the current search has been applied.
     */
    private boolean searchJob;

    /**
     * True once company results count as present. loadJobs may set it directly, so a job-only
     * search can complete the pair by itself.
     */
    private boolean searchCom;

    private String keyword  = "";

    private String adCode = "";

    public SearchViewModel(){
        super();
        MeApplication instance = MeApplication.Companion.getInstance();
        UserInfo currentUserInfo = instance != null ? instance.getCurrentUserInfo() : null;
        // Area code sent with every job search. It stays null when there is no application
        // instance or no current user info.
        this.adCode = currentUserInfo != null ? currentUserInfo.getAdCode() : null;

    }


    public final ObservableField<ArrayList<String>> getHots() {
        return hots;
    }

    public final ObservableField<ArrayList<String>> getHotCompanys() {
        return hotCompanys;
    }

    public final ObservableField<ArrayList<String>> getHistorys() {
        return historys;
    }

    public final ObservableField<ArrayList<JobData>> getSearchJobs() {
        return searchJobs;
    }

    public final ObservableField<ArrayList<CompanyInfoBean>> getSearchCompany() {
        return searchCompany;
    }

    public final SearchComResponse getSearchCompanyData() {
        return searchCompanyData;
    }

    public final ObservableField<Boolean> getShowLoading() {
        return showLoading;
    }

    public final ObservableField<Boolean> getShowNullView() {
        return showNullView;
    }

    public final void setSearchCom(boolean searchCom) {
        this.searchCom = searchCom;
    }

    public final void setSearchCompanyData(SearchComResponse searchComResponse) {
        this.searchCompanyData = searchComResponse;
    }

    public final void setSearchJob(boolean searchJob) {
        this.searchJob = searchJob;
    }

    /**
     * Writes an empty string, which loadHistory treats as no history; the historys field keeps
     * whatever list it already holds.
     */
    public final void clearHistory(Context context) {
        LocalStore.get(context).put("search_key", "");
    }

    public final void loadHistory(Context context) {
        String saved = LocalStore.get(context).getString("search_key");
        // A missing or empty stored value leaves historys untouched, and so does a stored empty
        // list.
        if (!TextUtils.isEmpty(saved)) {
            // The TypeToken subclass carries the ArrayList<String> type, so Gson builds a list of
            // strings.
            ArrayList keywords = new Gson().fromJson(saved, new HistoryListTypeToken().getType());
            if (!keywords.isEmpty()) {
                this.historys.set(keywords);
            }
        }
    }

    /**
     * On success, hots and hotCompanys each take their list from the response data. A failure is
     * ignored.
     */
    public final void loadHotLabels() {
        ApiRepository.Companion.getApiService().getLabels().compose(RxSchedulers.<LabelsResponse>applyIoMainSchedulers()).subscribe(new BaseObserver<LabelsResponse>() {
            @Override
            public void onSuccess(LabelsResponse labelsResponse) {
                ObservableField<ArrayList<String>> hots = SearchViewModel.this.getHots();
                LabelsResponse.Data data = labelsResponse.getData();
                hots.set(data != null ? data.getHotWelfare() : null);
                ObservableField<ArrayList<String>> hotCompanys = SearchViewModel.this.getHotCompanys();
                LabelsResponse.Data companyData = labelsResponse.getData();
                hotCompanys.set(companyData != null ? companyData.getHotCompany() : null);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        // Runs right after subscribing and does not wait for the response. These eleven labels,
        // the prefix plus an index from 0 to 10, remain unless a successful response is applied
        // after them.
        ArrayList labels = new ArrayList();
        for (int i = 0; i < 11; i++) {
            labels.add("搜索" + i);
            this.hotCompanys.set(labels);
        }
    }

    /**
     * Clearing both flags means loading turns true only after this response and a job response
     * have both been applied.
     */
    public final void loadCompanies(String keyword, Integer pageSize, Integer page) {
        this.showLoading.set(false);
        this.showNullView.set(false);
        this.searchCom = false;
        this.searchJob = false;
        ApiRepository.Companion.getApiService().searchCompanies(keyword, pageSize, page).compose(RxSchedulers.<SearchComResponse>applyIoMainSchedulers()).subscribe(new BaseObserver<SearchComResponse>() {

            @Override
            public void onSuccess(SearchComResponse searchComResponse) {
                SearchViewModel.this.setSearchCompanyData(searchComResponse);
                SearchViewModel.this.getSearchCompany().set(searchComResponse.getData().getList());
                SearchViewModel.this.setSearchCom(true);
                if (SearchViewModel.this.updateNullView()) {
                    SearchViewModel.this.getShowLoading().set(true);
                }
            }

            @Override
            public void onFailure(String msg) {
                // The message is shown as a toast and loading stays false. This search's flag also
                // stays false, so updateNullView cannot act until the next search.
                ToastUtils.showToast(msg);
                SearchViewModel.this.getShowLoading().set(false);
            }

        });
    }

    /**
     * When bit 8 of mask is set, searchCom defaults to false, so the search also waits for a
     * company response. Otherwise the given value is passed on.
     */
    public static /* synthetic */ void loadJobs$default(SearchViewModel searchViewModel, String keyword, Integer pageSize, Integer page, boolean searchCom, int mask, Object unused) {
        if ((mask & 8) != 0) {
            searchCom = false;
        }
        searchViewModel.loadJobs(keyword, pageSize, page, searchCom);
    }

    /**
     * Passing searchCom true marks company results as already present, so this job response alone
     * turns showLoading true.
     */
    public final void loadJobs(String keyword, Integer pageSize, Integer page, final boolean searchCom) {
        this.showLoading.set(false);
        this.showNullView.set(false);
        this.searchCom = searchCom;
        this.searchJob = false;
        LogUtils.tag("testt").infoFormat(Thread.currentThread().getName(), new Object[0]);
        ApiRepository.Companion.getApiService().searchJobsByKeyword(keyword, adCode, pageSize, page).compose(RxSchedulers.<JobListResponse>applyIoMainSchedulers()).subscribe(new BaseObserver<JobListResponse>() {

            @Override
            public void onSuccess(JobListResponse jobListResponse) {

                LogUtils.tag("testt").infoFormat(Thread.currentThread().getName(), new Object[0]);
                SearchViewModel.this.getSearchJobs().set(jobListResponse.getData().getJobs().getList());
                SearchViewModel.this.setSearchJob(true);
                if (SearchViewModel.this.updateNullView()) {
                    SearchViewModel.this.getShowLoading().set(true);
                }
                jobListResponse.getData().applieStatus();
            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
                SearchViewModel.this.getShowLoading().set(false);
            }
        });
    }


    /**
     * data must not be null, and an empty string is ignored. A keyword already stored returns
     * early, with no reordering or saving. A new one is appended at the end and persisted. With
     * saved ["a","b"], "b" changes nothing, while "c" stores ["a","b","c"].
     */
    public final void saveHistory(Context context, String data) {
        if (!data.equals("")) {
            String saved = LocalStore.get(context).getString("search_key");
            ArrayList keywords = null;
            if (!TextUtils.isEmpty(saved)) {
                ArrayList<String> savedList = new Gson().fromJson(saved, new KeywordListTypeToken().getType());
                Iterator iterator = savedList.iterator();
                // Each stored keyword is compared with data. keywords refers to savedList only
                // once the scan finishes without a match.
                while (true) {
                    keywords = savedList;
                    if (!iterator.hasNext()) {
                        break;
                    } else if (data.equals(iterator.next())) {
                        return;
                    }
                }

            } else {
                // No stored history yet, so the new keyword starts a fresh list.
                keywords = new ArrayList();
            }
           if (keywords != null) {
               keywords.add(data);
           }
            this.historys.set(keywords);
            // The same list is published to historys and written back as JSON, keeping memory and
            // storage in step.
            LocalStore.get(context).put("search_key", new Gson().toJson(keywords));
        }
    }


    /**
     * Returns whether both searches are complete. Only then, and only when both lists are non-null
     * and empty, is the empty view shown. It is never set false here, so the load calls must clear
     * it. For 0 companies and 3 jobs it returns true and leaves showNullView as it was.
     */
    public final boolean updateNullView() {
        boolean bothLoaded = this.searchCom && this.searchJob;
        if (bothLoaded) {
            ArrayList<CompanyInfoBean> companies = this.searchCompany.get();
            Integer jobCount = null;
            Integer companyCount = companies != null ? Integer.valueOf(companies.size()) : null;
            ArrayList<JobData> jobs = this.searchJobs.get();
            if (jobs != null) {
                jobCount = Integer.valueOf(jobs.size());
            }
            if (companyCount != null && companyCount.intValue() == 0 && jobCount != null && jobCount.intValue() == 0) {
                this.showNullView.set(true);
            }
        }
        return bothLoaded;
    }

    /**
     * Both tokens describe the same ArrayList<String> type: saveHistory uses this one and
     * loadHistory the other.
     */
    public static final class KeywordListTypeToken extends TypeToken<ArrayList<String>> {
    }

    public static final class HistoryListTypeToken extends TypeToken<ArrayList<String>> {
    }

}
