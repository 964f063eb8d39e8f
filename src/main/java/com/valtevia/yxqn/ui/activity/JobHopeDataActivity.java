/*
 * Lets the user pick expected job types and an expected salary from two three-column grids and
 * saves both to the resume. initView inflates the layout and attaches one adapter per grid.
 * observeData calls loadData, which fills the salary grid at once from the cached dictionary and
 * fills the job grid from a network call. Submitting joins the chosen job-type ids into a
 * dash-separated string and checks that a job and a salary were both chosen. It then sends them,
 * posts a RefreshResumeData event and closes the screen.
 */
package com.valtevia.yxqn.ui.activity;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.remair.util.DensityUtil;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.event.data.RefreshResumeData;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.JobTypeResponse;
import com.valtevia.yxqn.data.bean.response.wechat.QueryDataResponse;
import com.valtevia.yxqn.databinding.JobHopeDataActivityBinding;
import com.valtevia.yxqn.ui.adapter.JobTypeFilterAdapter;
import com.valtevia.yxqn.ui.adapter.QueryFilterAdapter;
import com.valtevia.yxqn.ui.picker.DictCache;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;

public final class JobHopeDataActivity extends BaseActivity {
    /**
     * Holds the job types shown in the job grid; the success callback in loadData appends to it
     * and then passes it to the job adapter.
     */
    private ArrayList<JobTypeResponse.DataBean> mJobTypes = new ArrayList<>();

    private ArrayList<QueryDataResponse.Data> mPrices = new ArrayList<>();
    private JobTypeFilterAdapter mJobAdapter;
    private QueryFilterAdapter mPriceAdapter;
    /**
     * Dash-joined ids of the selected job types, rebuilt on each submit; empty means none were
     * selected.
     */
    private String mJobHope = "";
    private JobHopeDataActivityBinding layout;

    @Override
    public void initViewModel() {
    }

    /**
     * Call this once per list: each call adds another spacing decoration, and RecyclerView stacks
     * decorations, so repeated calls would add the gaps again.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 3);
            recyclerView.setLayoutManager(layoutManager);
        }

        int spaceHeightPx = DensityUtil.dpToPx(11.0F);
        if (recyclerView != null) {
            // The first argument, 3, matches the grid's span count set above; the 11dp spacing has
            // already been converted to pixels.
            GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, spaceHeightPx, true); // 间距设置
            recyclerView.addItemDecoration(decoration);
        }

    }

    @Override
    public void initView() {
        this.layout = DataBindingUtil.setContentView(this, R.layout.job_hope_data_activity);
        this.mJobAdapter = new JobTypeFilterAdapter(this);
        this.mPriceAdapter = new QueryFilterAdapter(this);
        JobHopeDataActivityBinding layout = this.layout;
        this.setupRecyclerView(layout != null ? layout.jobList : null);
        layout = this.layout;
        this.setupRecyclerView(layout != null ? layout.priceList : null);
        layout = this.layout;
        RecyclerView recyclerView;
        if (layout != null) {
            recyclerView = layout.jobList;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.mJobAdapter);
            }
        }

        layout = this.layout;
        if (layout != null) {
            recyclerView = layout.priceList;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.mPriceAdapter);
            }
        }

        TextView button;
        layout = this.layout;
        if (layout != null) {
            button = layout.submitView;
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        JobHopeDataActivity.this.submitJobHope();
                    }
                });
            }
        }

        layout = this.layout;
        if (layout != null) {
            button = layout.cancelView;
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        JobHopeDataActivity.this.finish();
                    }
                });
            }
        }
    }

    @Override
    public void observeData() {
        this.loadData();
    }

    /**
     * Joins ids in list order with a dash only between items. Ids 12, 7 and 30 give 12-7-30, a
     * single id gives just that id, and an empty list gives an empty string, which submitJobHope
     * then rejects.
     */
    private void buildJobHopeIds(ArrayList<JobTypeResponse.DataBean> jobTypes) {
        StringBuffer bufferId = new StringBuffer();
        int size = jobTypes.size();

        for (int i = 0; i < size; ++i) {
            bufferId.append(jobTypes.get(i).getJobTypeId());
            if (i < jobTypes.size() - 1) {
                bufferId.append("-");
            }
        }

        this.mJobHope = bufferId.toString();
    }

    private void submitJobHope() { // 提交当前选择的期望岗位与薪资
        ArrayList<JobTypeResponse.DataBean> jobs = null;
        if (mJobAdapter != null) {
            jobs = mJobAdapter.getParameters();
        }

        // When the adapter is missing, mJobHope keeps whatever the last call built, starting from
        // the empty string.
        if (jobs != null) {
            this.buildJobHopeIds(jobs);
        }

        // Job types are checked before salary, so when neither is chosen only the job prompt is
        // shown.
        if (TextUtils.isEmpty(mJobHope)) {
            ToastUtils.showToast("请选择期望岗位");
        } else if (TextUtils.isEmpty(mPriceAdapter != null ? mPriceAdapter.getParameter() : null)) {
            ToastUtils.showToast("请选择期望薪资");
        } else {
            ApiRepository repository = ApiRepository.Companion.getInstance();
            String jobHope = this.mJobHope;
            QueryFilterAdapter priceAdapter = this.mPriceAdapter;
            // On success the refresh event is posted before finishing, so listeners can reload
            // resume data. On failure the screen stays open and shows the server message.
            repository.updateResumeFields(jobHope, priceAdapter != null ? priceAdapter.getParameter() : null, "").subscribe(new BaseObserver<BaseResponse>() {
                @Override
                public void onSuccess(BaseResponse t) {
                    RxBus.get().post(new RefreshResumeData());
                    JobHopeDataActivity.this.finish();
                }

                @Override
                public void onFailure(String msg) {
                    ToastUtils.showToast(msg);
                }
            });
        }

    }

    /**
     * Returns the field itself; the success callback in loadData appends to the list through this
     * getter.
     */
    public final ArrayList<JobTypeResponse.DataBean> getJobTypes() {
        return this.mJobTypes;
    }

    public final void loadData() {
        // Appends rather than replaces, so a second loadData call would list each salary option
        // twice; the same holds for the job types added on success.
        this.mPrices.addAll(DictCache.instance.getPriceItems());
        QueryFilterAdapter priceAdapter = this.mPriceAdapter;
        if (priceAdapter != null) {
            priceAdapter.setList(this.mPrices);
        }

        // Uses the first entry of StatusConstant's job types. Only the children of the first data
        // entry in the response are listed. On failure the job list stays empty and the server
        // message is shown.
        ApiRepository.Companion.getInstance().getJobTypeList(StatusConstant.Companion.getJobTypes()[0], null).subscribe(new BaseObserver<JobTypeResponse>() {
            @Override
            public void onSuccess(JobTypeResponse t) {
                JobHopeDataActivity.this.getJobTypes().addAll(t.getData().get(0).getChild());
                JobTypeFilterAdapter jobAdapter = JobHopeDataActivity.this.mJobAdapter;
                if (jobAdapter != null) {
                    jobAdapter.setList(JobHopeDataActivity.this.getJobTypes());
                }

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showToast(msg);
            }
        });
    }
}
