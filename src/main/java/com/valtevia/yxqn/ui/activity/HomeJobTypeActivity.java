/*
 * Shows the exclusive job-type tag filter as a popup over this screen, with the type saved in
 * local cache preselected. initViewModel reads the cached type and starts a resume fetch, initView
 * inflates the layout and wires the back button, and observeData builds the popup once. Each time
 * the window gains focus, the cached type is selected and the popup is shown over the root view.
 * The resume fetch only stores its result in a field. The activity registers on the RxBus in
 * initViewModel and unregisters in onDestroy.
 */
package com.valtevia.yxqn.ui.activity;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.remair.util.CacheStore;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.response.ResumeInfoResponse;
import com.valtevia.yxqn.databinding.HomeJobTypeActivityBinding;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.yxqn.ui.filter.BasePopup;
import com.valtevia.yxqn.ui.filter.JobTypeFilter;

/**
 * 定制岗位标签
 */
public final class HomeJobTypeActivity extends BaseActivity {
    public static final Companion companion = new Companion();

    /**
     * Created lazily in observeData and kept for the activity's life; while it is still null,
     * applyCachedFilter does nothing.
     */
    private JobTypeFilter jobFilterPopu;

    /**
     * Starts empty and is then replaced by the cached value, which may be null; TextUtils.isEmpty
     * treats null and empty alike, so either one skips preselection.
     */
    private String mCacheType = "";

    private ResumeInfoResponse.Data mResumeInfo;

    private HomeJobTypeActivityBinding binding;

    /**
     * Runs on every gain of focus, so the popup is shown again whenever the window regains focus,
     * for example after a dialog above it closes. Preselection comes before show so the popup
     * opens with the cached type already chosen.
     */
    private final void applyCachedFilter() {
        if (!TextUtils.isEmpty(this.mCacheType)) {
            JobTypeFilter filter = this.jobFilterPopu;
            if (filter != null) {
                filter.setSelectedByString(this.mCacheType);
            }
        }

        JobTypeFilter filter = this.jobFilterPopu;
        if (filter != null) {
            HomeJobTypeActivityBinding binding = this.binding;
            // Showing waits for window focus rather than happening during setup, because a
            // PopupWindow can only be shown once its anchor view is attached to a window.
            filter.show(binding != null ? binding.getRoot() : null);
        }
    }

    private void loadResumeInfo() {
        // On failure the message is dropped and mResumeInfo keeps its previous value, which is
        // null on the first load.
        ApiRepository.Companion.getInstance().getResumeInfo().subscribe(new BaseObserver<ResumeInfoResponse>() {
            @Override
            public void onSuccess(ResumeInfoResponse t) {
                HomeJobTypeActivity.this.setResumeInfo(t.getData());
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    public final void setResumeInfo(ResumeInfoResponse.Data resumeInfo) {
        this.mResumeInfo = resumeInfo;
    }

    // 初始化数据
    @Override
    public void initViewModel() {
        RxBus.get().register(this);
        this.mCacheType = CacheStore.getInstance(this).getString("exclusiveJobTypeKey");
        this.loadResumeInfo();
    }

    // 初始化布局
    @Override
    public void initView() {
        binding =
                DataBindingUtil.setContentView(this, R.layout.home_job_type_activity);
        HomeJobTypeActivityBinding binding = this.binding;
        TextView centerView;
        if (binding != null) {
            centerView = binding.centerView;
            if (centerView != null) {
                centerView.setText("定制岗位标签");
            }
        }

        binding = this.binding;
        ImageView backView;
        if (binding != null) {
            backView = binding.backView;
            if (backView != null) {
                backView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        HomeJobTypeActivity.this.finish();
                    }
                });
            }
        }
    }

    @Override
    public void observeData() {
        // The null check keeps the popup from being rebuilt if observeData runs again.
        if (this.jobFilterPopu == null) {
            this.jobFilterPopu = new JobTypeFilter(this);
            JobTypeFilter filter = this.jobFilterPopu;
            BasePopup popup;
            PopupWindow window;
            if (filter != null) {
                popup = filter.getFilterPopu();
                if (popup != null) {
                    window = popup.getPopupWindow();
                    if (window != null) {
                        // With outside touches turned off, tapping outside the popup does not
                        // dismiss it.
                        window.setOutsideTouchable(false);
                    }
                }
            }

            filter = this.jobFilterPopu;
            if (filter != null) {
                // The home tags are the exclusive job types.
                filter.setup(true, false, JobMapListFragment.Companion.getEXCLUSIVE());
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViewModel so the bus holds no reference to a
        // destroyed activity.
        RxBus.get().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.applyCachedFilter();
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
