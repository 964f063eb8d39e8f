/*
 * Lets the user book a face-to-face time slot for the job passed in through the Launcher's "data"
 * extra. initViewModel reads that job and creates the date-title adapter, and initView attaches
 * the adapter, so it must run after initViewModel or the adapter steps are skipped. observeData
 * fetches the job's slots and builds one title and one FacingFragment page per date, and the grid
 * and pager keep each other's selection in step. The selectTime bus handler stores the chosen slot
 * as start and end times. The submit button sends these times, and success shows a dialog that
 * flips the job's apply status, broadcasts it and closes the screen.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.remair.util.DensityUtil;
import com.remair.util.TimeFormatter;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.ApplyPostBean;
import com.valtevia.yxqn.data.bean.DirectTimeBean;
import com.valtevia.yxqn.data.bean.FacingContentData;
import com.valtevia.yxqn.data.bean.FacingTimeData;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.event.data.JobPostNotice;
import com.valtevia.yxqn.databinding.FacingFaceBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.adapter.FacingTitleAdapter;
import com.valtevia.yxqn.ui.adapter.FragmentListPagerAdapter;
import com.valtevia.yxqn.ui.base.FacingFragment;
import com.valtevia.yxqn.ui.filter.ConfirmDialog;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;
import com.valtevia.yxqn.ui.view.decoration.GridSpacingItemDecoration;
import com.valtevia.device.util.LogUtils;
import com.valtevia.device.util.TimeIntervalUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 *  预约直面界面
 * */
public final class FacingFaceActivity extends BaseActivity {

    private JobData mData;

    private FacingFaceBinding layout;

    /**
     * Pages in date order, kept parallel to mTitles: index i in both lists refers to the same
     * date, which is also the grid cell and pager position.
     */
    private ArrayList<FacingFragment> mFragments = new ArrayList<>();

    private ArrayList<String> mTitles = new ArrayList<>();

    private FacingTitleAdapter mTitleAdapter;

    /**
     * Last slot response from loadTimeData; null before it arrives.
     */
    private DirectTimeBean.Data mTimeData;

    /**
     * Slot last delivered to selectTime; read by showSuccessDialog to describe the booking.
     */
    private FacingTimeData mSelectTimeData;

    private boolean cancelFlag;

    private ConfirmDialog mFacingDialog;

    private ConfirmDialog mLimitAgeDialog;

    private ConfirmDialog mLimitSexDialog;

    /**
     * Parsed slot start sent by submitApply; it stays an empty string until selectTime has run.
     */
    private String startTime = "";

    /**
     * Parsed slot end, set together with startTime in selectTime.
     */
    private String endTime = "";

    /**
     * Single shared entry point, since the Launcher constructor is private.
     */
    public static final FacingFaceActivity.Launcher launcher = new FacingFaceActivity.Launcher();

    /**
     * Lays out date titles as a 3-column grid, spaced by 11 dp converted to pixels, with the same
     * column count passed to the decoration so spacing matches the columns.
     */
    private void setupRecyclerView(RecyclerView recyclerView) {
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        }

        int spacing = DensityUtil.dp2px((float) 11);
        if (recyclerView != null) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, spacing, true));
        }

    }

    /**
     * Called from loadTimeData once mFragments is filled, because the adapter takes the list as it
     * stands then.
     */
    private void setupViewPager() {
        FacingFaceBinding binding = this.layout;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.setCurrentItem(0);
            }
        }

        binding = this.layout;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                viewPager.setAdapter(new FragmentListPagerAdapter<>(this.getSupportFragmentManager(), mFragments));
            }
        }

        binding = this.layout;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                // A limit equal to the page count keeps every date page alive once built, so with
                // 4 dates none of the 4 fragments is destroyed when swiping.
                viewPager.setOffscreenPageLimit(this.mFragments.size());
            }
        }

        binding = this.layout;
        if (binding != null) {
            ViewPager viewPager = binding.viewPager;
            if (viewPager != null) {
                // Swiping the pager moves the highlighted date in the title grid; the reverse
                // direction is the OnSelectListener set in initView.
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        FacingTitleAdapter adapter = FacingFaceActivity.this.getTitleAdapter();
                        if (adapter != null) {
                            adapter.updateSelection(position);
                        }
                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }
        }

    }

    /**
     * Builds the booking summary "day start到end" from the selected slot and fills
     * str_facing_dialog_content with job title, that summary and site, in that order.
     */
    private void showSuccessDialog() {
        StringBuilder builder = new StringBuilder();
        FacingTimeData selectTimeData = this.mSelectTimeData;
        builder.append(selectTimeData != null ? selectTimeData.getTime() : null).append(" ");
        selectTimeData = this.mSelectTimeData;
        builder.append(selectTimeData != null ? selectTimeData.getStartTime() : null).append("到");
        selectTimeData = this.mSelectTimeData;
        String timeStr = builder.append(selectTimeData != null ? selectTimeData.getEndTime() : null).toString();
        Object[] formatArgs = new Object[3];
        JobData jobData = this.mData;
        formatArgs[0] = jobData != null ? jobData.getTitle() : null;
        formatArgs[1] = timeStr;
        jobData = this.mData;
        formatArgs[2] = jobData != null ? jobData.getSite() : null;
        String message = String.format(this.getString(R.string.str_facing_dialog_content), Arrays.copyOf(formatArgs, formatArgs.length));
        this.mFacingDialog = new ConfirmDialog(this, "预约成功", message, "", "我知道了", new ConfirmDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                ConfirmDialog dialog = FacingFaceActivity.this.getFacingDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }

            }

            @Override
            public void onConfirm() {
                // The acknowledge button closes the screen directly.
                FacingFaceActivity.this.finish();
            }
        });
        ConfirmDialog facingDialog = this.mFacingDialog;
        if (facingDialog != null) {
            // Runs whenever the dialog is dismissed, including the dismiss in onCancel, so every
            // close path updates the job and leaves the screen.
            facingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public final void onDismiss(DialogInterface dialogInterface) {
                    JobData data = FacingFaceActivity.this.getJobData();
                    if (data != null) {
                        JobData current = FacingFaceActivity.this.getJobData();
                        Boolean applyStatus;
                        if (current != null) {
                            applyStatus = current.isApplyStatus();
                        } else {
                            applyStatus = null;
                        }

                        // Flips the job's stored apply status before broadcasting it, so
                        // subscribers receive the job with the new value.
                        data.setApplyStatus(!applyStatus);
                    }

                    // Posts the job object itself on RxBus, which can be null if no job was passed
                    // in.
                    RxBus.get().post(FacingFaceActivity.this.getJobData());
                    ConfirmDialog dialog = FacingFaceActivity.this.getFacingDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }

                    FacingFaceActivity.this.finish();
                }
            });
        }

        facingDialog = this.mFacingDialog;
        if (facingDialog != null) {
            facingDialog.show();
        }

    }

    /**
     * Asks the API for the job's slots and, on success, appends one title and one page per
     * returned day, then builds the pager and refreshes the grid.
     */
    private void loadTimeData() {
        ApiRepository repository = ApiRepository.Companion.getInstance();
        JobData jobData = this.mData;
        repository.getDirectTime(jobData != null ? jobData.getJobId() : null).subscribe(new BaseObserver<DirectTimeBean>() {
            @Override
            public void onSuccess(DirectTimeBean t) {
                FacingFaceActivity.this.setTimeData(t.getData());
                // Both lists are appended to, not cleared, so each successful response adds
                // another set of dates.
                int i = 0;
                DirectTimeBean.Data timeData = FacingFaceActivity.this.getTimeData();
                ArrayList<DirectTimeBean.Bean> applies;
                Integer count;
                if (timeData != null && (applies = timeData.getApplies()) != null) {
                    count = applies.size();
                } else {
                    count = 0;
                }

                // Count is 0 when the response has no data or no applies, which leaves the pager
                // with no pages.
                int size = count;
                for (; i < size; i++) {
                    DirectTimeBean.Data currentData = FacingFaceActivity.this.getTimeData();
                    ArrayList<DirectTimeBean.Bean> currentApplies;
                    if (currentData != null) {
                        currentApplies = currentData.getApplies();
                    } else {
                        currentApplies = null;
                    }

                    DirectTimeBean.Bean bean = currentApplies.get(i);
                    FacingFaceActivity.this.getTitles().add(bean.getLocalDate());
                    List<DirectTimeBean.Bean.TimeIntervalsBean> timeIntervals = bean.getTimeIntervals();
                    // The loop index goes into FacingContentData as the page's position, matching
                    // its title index and pager slot; e.g. with 3 days, day 2 gets position 1.
                    FacingFaceActivity.this.getFragments()
                            .add(FacingFragment.FACTORY.newInstance(new FacingContentData((ArrayList) timeIntervals,
                                    bean.getList(), i, bean.getLocalDate(), bean.getCostTime())));
                }

                FacingFaceActivity.this.setupViewPager();
                FacingTitleAdapter adapter = FacingFaceActivity.this.getTitleAdapter();
                if (adapter != null) {
                    adapter.setList(FacingFaceActivity.this.getTitles());
                }
            }

            // Failures are ignored, leaving the grid and pager empty.
            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Sends the job's ids and title plus the current startTime and endTime, and false as the last
     * argument.
     */
    private void submitApply() {
        ApiRepository repository = ApiRepository.Companion.getInstance();
        JobData jobData = this.mData;
        String jobId = jobData != null ? jobData.getJobId() : null;
        jobData = this.mData;
        String title = jobData != null ? jobData.getTitle() : null;
        jobData = this.mData;
        String comId = jobData != null ? jobData.getComId() : null;
        jobData = this.mData;
        String comRecruitId = jobData != null ? jobData.getComRecruitId() : null;
        repository.directApply(jobId, title, comId, comRecruitId, this.startTime, this.endTime, Boolean.valueOf(false))
                .subscribe(new BaseObserver<ApplyPostBean>() {
            @Override
            public void onSuccess(ApplyPostBean t) {
                // The dialog is shown first, then a JobPostNotice carrying the job id is posted on
                // RxBus.
                FacingFaceActivity.this.showSuccessDialog();
                JobPostNotice postNotice = new JobPostNotice();
                JobData data = FacingFaceActivity.this.getJobData();
                String noticeJobId;
                if (data != null) {
                    noticeJobId = data.getJobId();
                } else {
                    noticeJobId = null;
                }

                postNotice.setJobId(noticeJobId);
                RxBus.get().post(postNotice);
            }

            @Override
            public void onFailure(String msg) {
                // The server's failure message is shown as a toast; no retry happens.
                ToastUtils.showToast(msg);
            }
        });
    }

    public final ConfirmDialog getFacingDialog() {
        return this.mFacingDialog;
    }

    @Override
    public void initViewModel() {
        Intent intent = this.getIntent();
        Bundle extras;
        JobData jobData;
        if (intent != null && (extras = intent.getExtras()) != null) {
            // Reads the job under the same "data" key that Launcher.launch writes.
            jobData = extras.getParcelable("data");
        } else {
            jobData = null;
        }

        this.mData = jobData;
        // Created here so initView can attach it; if initView ran first it would find null and
        // skip the grid adapter setup.
        this.mTitleAdapter = new FacingTitleAdapter(this);
    }

    @Override
    public void initView() {
        this.layout = DataBindingUtil.setContentView(this, R.layout.facingface_activity);
        FacingFaceBinding binding = this.layout;
        if (binding != null) {
            TitleBarBinding titleBar = binding.titleBar;
            if (titleBar != null) {
                ColorScrollTitltView titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setCenterText("预约直面时间");
                }
            }
        }

        binding = this.layout;
        if (binding != null) {
            TitleBarBinding titleBar = binding.titleBar;
            if (titleBar != null) {
                ColorScrollTitltView titleView = titleBar.titleView;
                if (titleView != null) {
                    titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                        @Override
                        public void onBackClick() {
                            FacingFaceActivity.this.finish();
                        }
                    });
                }
            }
        }

        binding = this.layout;
        // The grid is configured before the adapter is set on it.
        this.setupRecyclerView(binding != null ? binding.recyclerView : null);
        binding = this.layout;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setAdapter(this.mTitleAdapter);
            }
        }

        FacingTitleAdapter titleAdapter = this.mTitleAdapter;
        if (titleAdapter != null) {
            // Starts with the empty title list; loadTimeData later calls setList again with the
            // same list once dates are added.
            titleAdapter.setList(this.mTitles);
        }

        titleAdapter = this.mTitleAdapter;
        if (titleAdapter != null) {
            // Tapping a date in the grid switches the pager to the page with the same index.
            titleAdapter.setOnSelectListener(new FacingTitleAdapter.OnSelectListener() {
                @Override
                public void onSelect(int position) {
                    FacingFaceBinding currentBinding = FacingFaceActivity.this.getLayout();
                    if (currentBinding != null) {
                        ViewPager viewPager = currentBinding.viewPager;
                        if (viewPager != null) {
                            viewPager.setCurrentItem(position);
                        }
                    }

                }
            });
        }

        // Formats the tips string with a fixed locale and converts the result from HTML, so markup
        // in the string resource is rendered as styled text.
        Locale locale = Locale.US;
        String tipsFormat = this.getString(R.string.str_facing_tit_tips);
        Object[] formatArgs = new Object[]{"什么是直面?"};
        String tipsHtml = String.format(locale, tipsFormat, Arrays.copyOf(formatArgs, formatArgs.length));
        Spanned tips = Html.fromHtml(tipsHtml);
        binding = this.layout;
        if (binding != null) {
            TextView tipsText = binding.tipsText;
            if (tipsText != null) {
                tipsText.setText(tips);
            }
        }

        binding = this.layout;
        if (binding != null) {
            TextView submitButton = binding.submitButton;
            if (submitButton != null) {
                submitButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        FacingFaceActivity.this.submitApply();
                    }
                });
            }
        }

        binding = this.layout;
        if (binding != null) {
            TextView tipsText = binding.tipsText;
            if (tipsText != null) {
                // Tapping the tips text opens the explanation screen.
                tipsText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Intent intent = new Intent(FacingFaceActivity.this, FacingDesActivity.class);
                        FacingFaceActivity.this.startActivity(intent);
                    }
                });
            }
        }

    }

    @Override
    public void observeData() {
        // Slot loading starts here.
        this.loadTimeData();
    }

    public final ArrayList<FacingFragment> getFragments() {
        return this.mFragments;
    }

    public final FacingFaceBinding getLayout() {
        return this.layout;
    }

    public final ArrayList<String> getTitles() {
        return this.mTitles;
    }

    public final FacingTitleAdapter getTitleAdapter() {
        return this.mTitleAdapter;
    }

    public final DirectTimeBean.Data getTimeData() {
        return this.mTimeData;
    }

    public final void setTimeData(DirectTimeBean.Data timeData) {
        this.mTimeData = timeData;
    }

    public final JobData getJobData() {
        return this.mData;
    }

    /**
     * RxBus handler for a chosen slot; the day string and each time are joined as "day time" and
     * parsed with the shared TimeIntervalUtils pattern, and the result is stored as text.
     */
    @Subscribe
    public final void selectTime(FacingTimeData data) {
        this.mSelectTimeData = data;
        this.startTime = String.valueOf(TimeFormatter.parseTime(data.getTime() + " " + data.getStartTime(),
                TimeIntervalUtils.Companion.getPattern()));
        this.endTime = String.valueOf(TimeFormatter.parseTime(data.getTime() + " " + data.getEndTime(),
                TimeIntervalUtils.Companion.getPattern()));
        LogUtils.debug(data);
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Passes the job as a Parcelable under "data"; a null context skips the start without
         * error.
         */
        public final void launch(Context context, JobData data) {
            Intent intent = new Intent(context, FacingFaceActivity.class);
            intent.putExtra("data", (Parcelable) data);
            if (context != null) {
                context.startActivity(intent);
            }

        }
    }
}
