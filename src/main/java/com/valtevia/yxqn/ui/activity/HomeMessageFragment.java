package com.valtevia.yxqn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.TimeFormatter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.HomeMessageRedBean;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.data.bean.event.data.AddUnreadMsg;
import com.valtevia.yxqn.data.bean.response.BaseResponse;
import com.valtevia.yxqn.data.bean.response.JobListResponse;
import com.valtevia.yxqn.databinding.HomeMsgActivityBinding;
import com.valtevia.yxqn.databinding.HomeMsgViewItemBinding;
import com.valtevia.yxqn.databinding.HomeMsgViewTopBinding;
import com.valtevia.yxqn.ui.adapter.JobAdapter;
import com.valtevia.yxqn.ui.base.BaseFragment;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.valtevia.yxqn.ui.map.MainMapJobActivity;
import com.valtevia.yxqn.ui.map.MapConfig;

import java.util.ArrayList;

/**
 * The main screen's message tab: the unread counts from app/msg/index, the system and delivery
 * entries (each opens MessagePageActivity), and the jobs whose recruiters looked at or collected
 * the résumé, unread ones marked.
 */
public final class HomeMessageFragment extends BaseFragment {

    public static final Factory FACTORY = new Factory();

    public final static class Factory {

        public final HomeMessageFragment newInstance() {
            return new HomeMessageFragment();
        }

        private Factory() { }
    }

    // MessagePageActivity's types: 20 system messages, 22 delivery messages
    private static final int systemType = 20;
    private static final int deliveryType = 22;
    // getLookOrCollectMeList's types: 1 looked at me, 2 collected me
    private static final int lookType = 1;
    private static final int collectType = 2;

    private HomeMsgActivityBinding binding;
    private HomeMsgViewTopBinding topBinding;
    private HomeMsgViewItemBinding systemBinding;
    private HomeMsgViewItemBinding deliveryBinding;
    // JobAdapter's item types 3 and 4 show "查看了我" / "收藏了我" with the unread dot
    private JobAdapter lookAdapter;
    private JobAdapter collectAdapter;
    private int mListType = lookType;
    private final ArrayList<JobData> mList = new ArrayList<>();
    private int pageSize = 20;
    private int pageNum = 1;

    @Override
    protected String getPageName() {
        return "HomeMessageFragment";
    }

    public final HomeMsgActivityBinding getBinding() {
        return binding;
    }

    public final HomeMsgViewTopBinding getTopBinding() {
        return topBinding;
    }

    public final HomeMsgViewItemBinding getSystemBinding() {
        return systemBinding;
    }

    public final HomeMsgViewItemBinding getDeliveryBinding() {
        return deliveryBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        RxBus.get().register(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.home_msg_activity, container, false);
        topBinding = DataBindingUtil.inflate(inflater, R.layout.home_msg_view_top, binding.layoutHeader, true);
        systemBinding = DataBindingUtil.inflate(inflater, R.layout.home_msg_view_item, binding.layoutHeader, true);
        deliveryBinding = DataBindingUtil.inflate(inflater, R.layout.home_msg_view_item, binding.layoutHeader, true);
        systemBinding.tvTitle.setText("系统消息");
        deliveryBinding.tvTitle.setText("投递消息");
        systemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessages(systemType);
            }
        });
        deliveryBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessages(deliveryType);
            }
        });
        // 待面试 opens the application records on their third tab (待面试)
        topBinding.layoutInterview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostHistoryActivity.companion.start(getContext(), 2);
            }
        });
        topBinding.layoutLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(lookType);
            }
        });
        topBinding.layoutCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showList(collectType);
            }
        });
        initList();
        return binding.getRoot();
    }

    private void initList() {
        lookAdapter = new JobAdapter(getContext(), 3);
        collectAdapter = new JobAdapter(getContext(), 4);
        JobAdapter.OnJobClickListener listener = new JobAdapter.OnJobClickListener() {
            @Override
            public void onItemClick(JobData data, TextView textView) {
                openJob(data);
            }

            @Override
            public void onButtonClick(JobData data, TextView textView) {
                openJob(data);
            }
        };
        lookAdapter.setOnJobClickListener(listener);
        collectAdapter.setOnJobClickListener(listener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                loadList();
            }
        });
        showList(lookType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadCounts();
    }

    /**
     * The tab is added hidden beside the others; the counts are read again each time it is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadCounts();
            showList(mListType);
        }
    }

    /**
     * A push of a known type (UserDataManager.handleOfflineMessage) brings new unread messages.
     */
    @Subscribe
    public void addUnreadMsg(AddUnreadMsg event) {
        loadCounts();
    }

    public final void loadCounts() {
        ApiRepository.getInstance().getHomeRedMessage().subscribe(new BaseObserver<HomeMessageRedBean>() {
            @Override
            public void onSuccess(HomeMessageRedBean response) {
                showCounts(response.getData());
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    private void showCounts(HomeMessageRedBean.Data data) {
        if (data == null || binding == null) {
            return;
        }
        topBinding.tvInterviewNum.setText(data.getWaitInterviewNum());
        topBinding.tvLookNum.setText(data.getLookMeNum());
        topBinding.tvCollectNum.setText(data.getCollectMeNum());
        showEntry(systemBinding, data.getSystem(), data.getSystemContent(), data.getSystemDate());
        showEntry(deliveryBinding, data.getApplyJobs(), data.getApplyJobsContent(), data.getApplyJobsDate());
        // The navigation badge carries the unread system and delivery messages.
        if (getActivity() instanceof MainMapJobActivity) {
            ((MainMapJobActivity) getActivity()).setUnreadCount(toCount(data.getSystem()) + toCount(data.getApplyJobs()));
        }
    }

    private void showEntry(HomeMsgViewItemBinding item, String count, String content, String date) {
        item.tvCount.setText(toCount(count) > 0 ? count : "");
        item.tvContent.setText(content == null ? "暂无消息" : content);
        item.tvDate.setText(TimeFormatter.format(date, "yyyy-MM-dd HH:mm"));
    }

    private static int toCount(String count) {
        return TextUtils.isEmpty(count) ? 0 : Integer.parseInt(count);
    }

    private void openMessages(int type) {
        Context context = getContext();
        MessagePageActivity.Companion.start(context, new Intent(context, MessagePageActivity.class), type);
    }

    /**
     * Switches the list to looked-at-me (1) or collected-me (2) and reloads it from page 1.
     */
    public final void showList(int type) {
        mListType = type;
        binding.tvListTitle.setText(type == lookType ? "谁看过我" : "谁收藏了我");
        binding.recyclerView.setAdapter(type == lookType ? lookAdapter : collectAdapter);
        pageNum = 1;
        mList.clear();
        loadList();
    }

    private void loadList() {
        final int type = mListType;
        ApiRepository.getInstance().getLookOrCollectMeList(pageSize, pageNum, type).subscribe(new BaseObserver<JobListResponse>() {
            @Override
            public void onSuccess(JobListResponse response) {
                binding.refreshLayout.finishLoadMore(100);
                // A reply for the list no longer shown is dropped.
                if (type != mListType) {
                    return;
                }
                mList.addAll(response.getData().getJobs().getList());
                binding.refreshLayout.setEnableLoadMore(response.getData().getJobs().getTotal() > mList.size());
                binding.tvEmpty.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                (type == lookType ? lookAdapter : collectAdapter).setJobs(mList);
            }

            @Override
            public void onFailure(String msg) {
                if (type == mListType && pageNum > 1) pageNum--;
                binding.refreshLayout.finishLoadMore(100);
            }
        });
    }

    /**
     * Marks the entry read (report channel 71 looked at me, 72 collected me) and opens the job.
     */
    private void openJob(JobData data) {
        String channel = StatusConstant.Companion.getLikemeFromType()[mListType == lookType ? 0 : 1];
        ApiRepository.getInstance().reportJob(data.getJobId(), channel).subscribe(new BaseObserver<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                loadCounts();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
        Intent intent = new Intent(getContext(), JobInfoActivity.class);
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.getExtraId(), data.getJobId());
        JobInfoActivity.Companion.launch(getContext(), intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
