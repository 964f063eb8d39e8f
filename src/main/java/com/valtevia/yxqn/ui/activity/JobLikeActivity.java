/*
 * Shows the user's collected jobs as a paged list with load-more, an empty-state message, and taps
 * that open a job's detail screen. initView inflates the layout, sets the title and back action,
 * then builds the list once; observeData fetches the first page. Paging state lives in pageNum and
 * the accumulated list. refreshJobs either resets both or advances the page, while loadJobList
 * appends each result page, toggles load-more from the server total, and rolls the page number
 * back on failure so the same page is requested next time.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.remair.util.DensityUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.response.JobListResponse;
import com.valtevia.yxqn.databinding.JobLikeActBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.adapter.JobAdapter;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.valtevia.app.ui.login.LoginActivity;
import com.valtevia.yxqn.ui.map.MapConfig;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.MySmartRefreshLayout;
import com.valtevia.yxqn.ui.view.decoration.DividerItemDecoration;
import com.yinglan.scrolllayout.content.ContentRecyclerView;
import com.valtevia.device.util.LogUtils;

import java.util.ArrayList;

public final class JobLikeActivity extends BaseActivity {
    /**
     * Ten dp converted to pixels once, then passed to the divider decoration between list rows.
     */
    private int dipLinear = DensityUtil.dpToPx(10.0F);
    private JobLikeActBinding binding;
    private JobAdapter adpater;
    private int pageSize = 20;
    /**
     * Page index that starts at 1 and is sent with each request alongside pageSize 20.
     * refreshJobs(true) advances it, refreshJobs(false) resets it, and a failed load steps it
     * back.
     */
    private int pageNum = 1;
    /**
     * All items loaded so far across pages; after every successful page the adapter is given this
     * whole list.
     */
    private ArrayList<JobData> list = new ArrayList<>();
    private Integer type;
    private Integer radius = 1;

    private final void initRecyclerView() {
        // The null check makes list setup run only once even if this method is called again, so
        // decorations and listeners are not added twice.
        if (this.adpater == null) {
            this.adpater = new JobAdapter(this, 2);
            JobLikeActBinding binding = this.binding;
            if (binding != null) {
                ContentRecyclerView listRc = binding.listRc;
                if (listRc != null) {
                    listRc.setLayoutManager(new LinearLayoutManager(this));
                }
            }

            binding = this.binding;
            if (binding != null) {
                ContentRecyclerView listRc = binding.listRc;
                if (listRc != null) {
                    listRc.setAdapter(this.adpater);
                }
            }

            binding = this.binding;
            if (binding != null) {
                ContentRecyclerView listRc = binding.listRc;
                if (listRc != null) {
                    listRc.addItemDecoration(new DividerItemDecoration(this, R.color.whitesmoke, this.dipLinear, LinearLayoutManager.VERTICAL));
                }
            }

            binding = this.binding;
            MySmartRefreshLayout refreshLayout;
            if (binding != null) {
                refreshLayout = binding.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setEnableLoadMore(true);
                }
            }

            binding = this.binding;
            if (binding != null) {
                refreshLayout = binding.refreshLayout;
                if (refreshLayout != null) {
                    // Pull-to-refresh is off, so the only paging gesture is load-more at the
                    // bottom.
                    refreshLayout.setEnableRefresh(false);
                }
            }

            binding = this.binding;
            if (binding != null) {
                refreshLayout = binding.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshLayout) {
                            LogUtils.debugFormat("加载更多", new Object[0]);
                            // Each load-more advances the page before fetching, so after the first
                            // page the requests go out as pages 2, 3, 4 and so on.
                            JobLikeActivity.this.refreshJobs(true);
                        }
                    });
                }
            }

            binding = this.binding;
            if (binding != null) {
                refreshLayout = binding.refreshLayout;
                if (refreshLayout != null) {
                    refreshLayout.setOnClickListener(RefreshClickListener.INSTANCE);
                }
            }

            JobAdapter adapter = this.adpater;
            if (adapter != null) {
                adapter.setOnJobClickListener(new JobAdapter.OnJobClickListener() {
                    @Override
                    public void onItemClick(JobData data, TextView textView) {
                        JobLikeActivity.this.openJobInfo(data.getJobId());
                    }

                    @Override
                    public void onButtonClick(JobData data, TextView textView) {
                        // The detail screen opens only when startLoginIfNeeded returns true;
                        // otherwise the tap does nothing here.
                        if (LoginActivity.Companion.startLoginIfNeeded(JobLikeActivity.this)) {
                            JobLikeActivity.this.openJobInfo(data.getJobId());
                        }

                    }
                });
            }

        }
    }

    private final void loadJobList() {
        // Requests the current pageNum and appends the result. It never clears the list, so
        // starting over has to go through refreshJobs(false).
        ApiRepository.Companion.getInstance().getCollects(this.pageSize, this.pageNum).subscribe(new BaseObserver<JobListResponse>() {
            @Override
            public void onSuccess(JobListResponse t) {
                JobLikeActivity.this.getList().addAll(t.getData().getJobs().getList());
                JobLikeActBinding binding = JobLikeActivity.this.getBinding();
                if (binding != null) {
                    MySmartRefreshLayout refreshLayout = binding.refreshLayout;
                    if (refreshLayout != null) {
                        // Load-more stays enabled while the server total exceeds the number of
                        // items held. With a total of 45, pages of 20 leave it on after 20 and 40
                        // items and turn it off at 45.
                        refreshLayout.setEnableLoadMore(t.getData().getJobs().getTotal() > JobLikeActivity.this.getList().size());
                    }
                }

                // This is checked after appending, so the empty message appears only when no page
                // has returned any item.
                if (!JobLikeActivity.this.getList().isEmpty()) {
                    JobLikeActivity.this.showEmptyView(false);
                    JobAdapter adapter = JobLikeActivity.this.adpater;
                    if (adapter != null) {
                        adapter.setJobs(JobLikeActivity.this.getList());
                    }
                } else {
                    JobLikeActivity.this.showEmptyView(true);
                }

                binding = JobLikeActivity.this.getBinding();
                if (binding != null) {
                    MySmartRefreshLayout refreshLayout = binding.refreshLayout;
                    if (refreshLayout != null) {
                        // Ends the load-more indicator after a 100 ms delay; success and failure
                        // both call this, so the footer does not keep spinning after either
                        // outcome.
                        refreshLayout.finishLoadMore(100);
                    }
                }

            }

            @Override
            public void onFailure(String msg) {
                // Undoes the increment made by refreshJobs(true): a failed request for page 3 sets
                // pageNum back to 2, so the next load-more asks for page 3 again. Page 1 is not
                // decremented.
                if (JobLikeActivity.this.pageNum > 1) {
                    --JobLikeActivity.this.pageNum;
                }
                JobLikeActBinding binding = JobLikeActivity.this.getBinding();
                if (binding != null) {
                    MySmartRefreshLayout refreshLayout = binding.refreshLayout;
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore(100);
                    }
                }

            }
        });
    }

    public final JobLikeActBinding getBinding() {
        return this.binding;
    }

    public final void openJobInfo(String jobId) {
        Intent intent = new Intent(this, JobInfoActivity.class);
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.getExtraId(), jobId);
        // launch with the default request code
        JobInfoActivity.Companion.launch(this, intent);
    }

    /**
     * Passing false starts over with page 1, an empty list and a cleared adapter before fetching;
     * passing true fetches the next page.
     */
    public final void refreshJobs(boolean next) {
        if (!next) {
            this.pageNum = 1;
            this.list.clear();
            JobAdapter adapter = this.adpater;
            if (adapter != null) {
                adapter.clear();
            }
        } else {
            ++this.pageNum;
        }

        this.loadJobList();
    }

    @Override
    public void initViewModel() {
    }

    /**
     * Only toggles the message; the list itself is left unchanged.
     */
    public final void showEmptyView(boolean show) {
        JobLikeActBinding binding = this.binding;
        if (binding != null) {
            TextView viewNoMsg = binding.viewNoMsg;
            if (viewNoMsg != null) {
                // GONE, not INVISIBLE, so a hidden empty view takes no space.
                viewNoMsg.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        }

    }

    @Override
    public void initView() {
        this.binding = DataBindingUtil.setContentView(this, R.layout.job_like_act);
        JobLikeActBinding binding = this.binding;
        TitleBarBinding titleBar;
        ColorScrollTitltView titleView;
        if (binding != null) {
            titleBar = binding.viewTitle;
            if (titleBar != null) {
                titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setCenterText("岗位收藏");
                }
            }
        }

        binding = this.binding;
        if (binding != null) {
            titleBar = binding.viewTitle;
            if (titleBar != null) {
                titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                        @Override
                        public void onBackClick() {
                            JobLikeActivity.this.finish();
                        }
                    });
                }
            }
        }

        // Runs after the layout is inflated, since it reads the list and refresh views from the
        // binding.
        this.initRecyclerView();
    }

    @Override
    public void observeData() {
        // Fetches page 1 without clearing anything, relying on the list still being empty at this
        // point.
        this.loadJobList();
    }

    public final ArrayList<JobData> getList() {
        return this.list;
    }
}
