/*
 * Shows the interview evaluation screen for one job application. The screen has a header card
 * describing the applied job and two swipeable tabs for whether the interview was attended.
 * initViewModel reads the application id from the launching intent, and initView builds the
 * layout, title bar and tabs. observeData then requests the application's progress with that id,
 * and a successful reply stores the job data and fills the card. Tapping the card opens the job's
 * detail screen, and postEvaluationSuccess broadcasts the id on the RxBus and closes the screen.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.hwangjr.rxbus.RxBus;
import com.remair.util.DensityUtil;
import com.remair.util.ToastUtils;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.EvaluationActivityBinding;
import com.valtevia.yxqn.data.api.ApiRepository;
import com.valtevia.yxqn.data.api.BaseObserver;
import com.valtevia.yxqn.data.bean.JobData;
import com.valtevia.yxqn.data.bean.MessageType;
import com.valtevia.yxqn.data.bean.event.data.EvaluationSuccess;
import com.valtevia.yxqn.data.bean.response.PostSchedultResponse;
import com.valtevia.yxqn.ui.adapter.FragmentListPagerAdapter;
import com.valtevia.yxqn.ui.base.BaseFragment;
import com.valtevia.yxqn.ui.base.InterviewNoFragment;
import com.valtevia.yxqn.ui.base.InterviewOkFragment;
import com.valtevia.yxqn.ui.info.JobInfoActivity;
import com.valtevia.yxqn.ui.map.MapConfig;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public final class EvaluationActivity extends BaseActivity {

    /**
     * Shared static holder, created once with the class; it carries no members of its own.
     */
    public static final Companion companion = new Companion(null);
    private EvaluationActivityBinding binding;
    private ViewPager mPage;
    /**
     * Pager pages in tab order. Index 0 must match mTitles[0], because tapping a title selects the
     * page at that title's own index.
     */
    private ArrayList<BaseFragment> fragments= new ArrayList<>();

    /**
     * Tab labels, whose length also gives the indicator's tab count. Each MessageType pairs a
     * label with a number that this screen never reads.
     */
    private final MessageType[] mTitles = new MessageType[] {
            new MessageType("已前往面试", 22),
            new MessageType("未前往面试", 20)};

    /**
     * Job shown in the header card. It stays null until a progress reply carries job info.
     */
    private JobData mJobData;
    /**
     * Starts as an empty string and is only ever replaced by a non-null id, so getApplyId and
     * postEvaluationSuccess never return or send null.
     */
    private String applyId = "";

    @Override
    public void initViewModel() {
        Intent intent = getIntent();
        Bundle extras = intent != null ? intent.getExtras() : null;
        // getString returns "" when the extras lack the key, so this value is null only when the
        // intent or its extras are absent. In that case the check below throws a
        // NullPointerException and the screen fails to start.
        String id = extras != null ? extras.getString("applyid", "") : null;
        if (id == null) {
            Intrinsics.throwNpe();
        }
        applyId = id;
    }

    @Override
    public void initView() {

        // Inflates the layout and makes it the content view in one step. The binding is the only
        // route to the views used later.
        binding = DataBindingUtil.setContentView(this,R.layout.evaluation_activity);
        if (binding != null && binding.viewTitle != null && binding.viewTitle.titleView != null) {
            binding.viewTitle.titleView.setCenterText("面试评价");
        }
        if (binding != null && binding.viewTitle != null && binding.viewTitle.titleView != null) {
            binding.viewTitle.titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                @Override
                public void onBackClick() {
                    finish();
                }
            });
        }

        // Tabs are built last because initTabs reads the pager from the binding set above.
        initTabs();
    }

    /**
     * Passes the job id under the map config's id key and leaves the actual launch to
     * JobInfoActivity's own helper.
     */
    private final void openJobInfo(String id) {
        Intent intent = new Intent(this, JobInfoActivity.class);
        intent.putExtra(MapConfig.ExtraKeys.INSTANCE.getExtraId(), id);
        JobInfoActivity.Companion.launch(this, intent);
    }

    private final void initTabs() {
        mPage = binding ==null ? null : binding.pager;
        fragments.add(InterviewOkFragment.Companion.newInstance());
        fragments.add(InterviewNoFragment.Companion.newInstance());
        try {
            ViewPager viewPager = mPage;
            if (viewPager != null) {
                // The adapter serves the fragments list, so page count and order follow the two
                // adds above.
                viewPager.setAdapter(new FragmentListPagerAdapter<>(this.getSupportFragmentManager(),fragments));
            }

            ViewPager pager = mPage;
            if (pager != null) {
                // With the limit equal to the fragment count (2 here), neither tab's fragment is
                // torn down while the other tab is shown.
                pager.setOffscreenPageLimit(fragments.size());
            }
        } catch (Exception e) {
            ;
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads titles across the full width. Since every title weight is 1.0, each
        // of the two tabs gets half.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setScrollPivotX(0.25F);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws a fixed-width line, 28 dp converted to pixels, under the
                // selected title instead of sizing it to the text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset((float)DensityUtil.dp2px(1.0F));
                indicator.setRoundRadius((float)DensityUtil.dp2px(2.0F));
                indicator.setLineWidth((float)DensityUtil.dp2px(28.0F));
                indicator.setColors(Color.parseColor("#FFA800"));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                // index runs from 0 to getCount() - 1, so it always falls inside mTitles.
                simplePagerTitleView.setText(mTitles[index].getTitle());
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(15.0F);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // The pager is read again at click time; when the layout has no pager the
                        // tap does nothing.
                        ViewPager pager = EvaluationActivity.this.mPage;
                        if (pager != null) {
                            pager.setCurrentItem(index);
                        }

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0F;
            }
        });



        if (mPage!=null) {
            mPage.addOnPageChangeListener(new PageChangeListener());
        }

        // Binding forwards pager scrolls and selections to the indicator, so its line and title
        // colours follow swipes as well as taps.
        ViewPagerHelper.bind(binding == null ? null : binding.indicator, mPage);
        if (binding!=null) {
            if (binding.indicator!=null) {
                binding.indicator.setNavigator(commonNavigator);
            }
        }

    }

    @Override
    public void observeData() {
        // The request sends applyId, so initViewModel must already have run.
        loadApplyDetail();
    }


    private final void loadApplyDetail() {
        ApiRepository.Companion.getInstance().getProgress(applyId).subscribe(new BaseObserver<PostSchedultResponse>() {
            @Override
            public void onSuccess(PostSchedultResponse t) {
                hideLoading();
                // A screen left before the answer fills nothing.
                if (isDestroyed()) {
                    return;
                }
                mJobData = t.getData().getJobInfo();

                // A reply without job info leaves mJobData null and the card unfilled.
                if (mJobData != null) {
                    updateJobViews();
                }
            }

            @Override
            public void onFailure(String msg) {
                hideLoading();
                ToastUtils.showToast(msg);
            }
        });
    }

    private final void updateJobViews() {

        RequestBuilder<Drawable> requestBuilder;
        // Glide ties the logo load to this activity's lifecycle.
        RequestManager requestManager = Glide.with((FragmentActivity)this);
        String url = mJobData == null ? null : mJobData.getCompanyLogo();

        requestBuilder = requestManager.load(url);
        // If the card or its logo view is missing, a NullPointerException is thrown here before
        // any text is filled.
        ImageView logoView = binding == null || binding.postScheduleItem == null ? null : binding.postScheduleItem.ivLogo;
        if (logoView==null) {
            Intrinsics.throwNpe();
        }

        requestBuilder.into(logoView);
        if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.tvTitle != null) {
            binding.postScheduleItem.tvTitle.setText(mJobData == null ? null : mJobData.getTitle());
        }

        if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.tvSalary != null) {
            // Recruit type "21" shows the part-time wage text as it is. Any other type, including
            // null, shows the salary with a per-month suffix; for example, salary "5000" gives
            // "5000元/月".
            binding.postScheduleItem.tvSalary.setText(Intrinsics.areEqual(mJobData == null ? null : mJobData.getRecruitType(), "21") ?
                    (mJobData == null ? null : mJobData.getPartTimeWage()) :
                    (new StringBuilder()).append(mJobData == null ? null : mJobData.getSalary()).append("元/月").toString());
        }

        // Welfare items are joined with slashes, for example {"a", "b"} becomes "a/b".
        String recommandTags = joinTags(mJobData == null ? null : mJobData.getPostWelfare());
        if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.tvWelfare != null) {
            binding.postScheduleItem.tvWelfare.setText(recommandTags);
        }
        if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.tvCompany != null) {
            binding.postScheduleItem.tvCompany.setText(mJobData == null ? null : mJobData.getComRecruitName());
        }
        if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.ivRecommend != null) {
            // Auth flag "21" shows the recommend badge. Otherwise INVISIBLE keeps the badge's
            // space in the layout, unlike the GONE used for the part-time tag below.
            binding.postScheduleItem.ivRecommend.setVisibility(Intrinsics.areEqual(mJobData == null ? null : mJobData.getAuthRecommendFlag(), "21") ? View.VISIBLE : View.INVISIBLE);
        }
        if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.tvPartTime != null) {
            binding.postScheduleItem.tvPartTime.setVisibility(Intrinsics.areEqual(mJobData == null ? null : mJobData.getRecruitType(), "21") ? View.VISIBLE : View.GONE);
        }

        if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.getRoot() != null) {
            binding.postScheduleItem.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The job id is read at tap time, so it reflects the latest reply. A null id
                    // throws before navigation.
                    String jobId = mJobData == null ? null : mJobData.getJobId();
                    if (jobId == null) {
                        Intrinsics.throwNpe();
                    }
                    openJobInfo(jobId);
                }
            });
        }

        if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.tvDirect != null) {
            // A null direct flag throws, so the reply must carry this flag whenever the direct
            // view exists.
            Boolean direct = mJobData == null ? null : mJobData.isDirect();
            if (direct == null) {
                Intrinsics.throwNpe();
            }
            binding.postScheduleItem.tvDirect.setVisibility(direct ? View.VISIBLE : View.GONE);
        }

        String[] tags ;
        int index;
        int len;
        int position;
        // Tags only switch views on. "1", "2" and "3" each reveal their own view, while other
        // values and nulls are skipped. Nothing here hides a tag view, so tag views keep the
        // layout's default visibility when their tag is absent.
        tags = mJobData == null ? null : mJobData.getIndexTags();
        if (tags!=null) {
            tags = mJobData == null ? null : mJobData.getIndexTags();
            if (tags == null) {
                Intrinsics.throwNpe();
            }
            len = tags.length;
            position = 0;

            for(index = len; position < index; ++position) {
                String tag = tags[position];
                if (tag != null) {
                    switch (tag) {
                        case "1":
                            if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.tvIndexTag1 != null) {
                                binding.postScheduleItem.tvIndexTag1.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "2":
                            if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.tvIndexTag2 != null) {
                                binding.postScheduleItem.tvIndexTag2.setVisibility(View.VISIBLE);
                            }
                            break;
                        case "3":
                            if (binding!=null && binding.postScheduleItem != null && binding.postScheduleItem.tvIndexTag3 != null) {
                                binding.postScheduleItem.tvIndexTag3.setVisibility(View.VISIBLE);
                            }
                    }
                }
            }
        }

    }

    /**
     * Posts the event before finishing, so subscribers learn which application was evaluated. The
     * event carries only applyId.
     */
    public final void postEvaluationSuccess() {
        EvaluationSuccess event = new EvaluationSuccess();
        event.setApplyId(this.applyId);
        RxBus.get().post(event);
        finish();
    }

    public final String getApplyId() {
        return applyId;
    }

    /**
     * Puts "/" between elements but not after the last; for example, {"a","b","c"} gives "a/b/c".
     * A null or empty array gives "", and a single element comes back unchanged.
     */
    public final String joinTags(String[] tags) {
        String result;
        if (tags == null) {
            result = "";
        } else {
            StringBuffer buffer = new StringBuffer();
            int i = 0;

            for(int length = tags.length; i < length; ++i) {
                buffer.append(tags[i]);
                if (i != tags.length - 1) {
                    buffer.append("/");
                }
            }

            result = buffer.toString();
        }

        return result;
    }

    /**
     * Empty holder reached only through the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The marker parameter is ignored; this public constructor exists only so the outer class
         * can create the single instance.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
