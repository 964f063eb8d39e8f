/*
 * Hosts two job-map list pages in a ViewPager with a MagicIndicator tab strip above them. initView
 * inflates the layout, creates one fragment per job-type value in mIndexs, then calls
 * setupIndicator. setupIndicator gives the pager an adapter over the fragment list and builds a
 * pill-style tab for each title. It also adds a page listener that sets each fragment's hide flag
 * so only the selected page is marked visible. The lifecycle overrides only log.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.databinding.MapListActivityBinding;
import com.valtevia.yxqn.ui.adapter.FragmentListPagerAdapter;
import com.valtevia.yxqn.ui.base.JobMapListFragment;
import com.valtevia.device.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public final class MapListActivity extends BaseActivity {

    private MapListActivityBinding dataBinding;

    /**
     * The order matters: title i selects page i. The list in initView adds the full-job fragment
     * first and the part-job fragment second, matching these two titles.
     */
    private final String[] mTitle = new String[]{"全职", "兼职"};
    /**
     * Job-type values from the fragment factory, one per tab; the fragment at the same position is
     * created from each value.
     */
    private final ArrayList<Integer> mIndexs = new ArrayList<>();
    /**
     * The same list is shared by the pager adapter, the offscreen limit and the page-change
     * listener.
     */
    private ArrayList<JobMapListFragment> fragments = new ArrayList<>();

    /**
     * Must run after fragments is filled, because the adapter, the offscreen limit and the page
     * listener all read that list.
     */
    private final void setupIndicator() {
        if (dataBinding != null) {
            if (dataBinding.viewPager != null) {
                dataBinding.viewPager.setAdapter(new FragmentListPagerAdapter<>(this.getSupportFragmentManager(), this.fragments));
            }
        }
        if (dataBinding != null) {
            if (dataBinding.viewPager != null) {
                // With a limit equal to the page count (2), both pages stay alive when switching,
                // so neither fragment is torn down.
                dataBinding.viewPager.setOffscreenPageLimit(fragments.size());
            }
        }
        if (dataBinding != null && dataBinding.magicIndicator3 != null) {
            dataBinding.magicIndicator3.setBackgroundResource(R.drawable.round_indicator_bg);
        }

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count comes from the titles, not from fragments; both hold two entries
                // here.
                return mTitle.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The line fills the navigator height minus one dp at the top and one at the
                // bottom. With a radius of half its height it looks like a pill. For example, if
                // the height is 30 px and 1 dp is 3 px, the line is 24 px high with a 12 px
                // radius.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float offset = UIUtil.dip2px(context, 1.0D);
                float lineHeight = navigatorHeight - 2.0F * offset;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2.0F);
                indicator.setYOffset(offset);
                indicator.setColors(Color.parseColor("#FFA800"));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                // The badge view only wraps the clip title so a badge can be shown over the tab.
                BadgePagerTitleView badgeTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView titleView = new ClipPagerTitleView(context);
                titleView.setText(mTitle[index]);
                titleView.setTextColor(Color.parseColor("#FFA800"));
                // White for the part of the title text that lies over the orange line.
                titleView.setClipColor(Color.WHITE);
                // Tapping a tab jumps the pager to that tab's index.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        if (getBinding() != null) {
                            if (getBinding().viewPager != null) {
                                getBinding().viewPager.setCurrentItem(index);
                            }
                        }
                    }
                });

                titleView.setWidth(DensityUtil.dip2px(83.0F));
                badgeTitleView.setInnerPagerTitleView(titleView);
                return badgeTitleView;
            }
        });


        if (dataBinding != null && dataBinding.magicIndicator3 != null) {
            dataBinding.magicIndicator3.setNavigator(commonNavigator);
        }

        if (dataBinding != null && dataBinding.viewPager != null) {
            // Sets the hide flag on every fragment except the selected one. For example, position
            // 1 hides fragment 0 and shows fragment 1.
            dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {

                    int size = fragments.size();
                    for (int index = 0; index < size; ++index) {
                        fragments.get(index).setMHide(position != index);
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

        // Makes the indicator follow the pager's scrolls and page changes.
        ViewPagerHelper.bind(dataBinding != null ? dataBinding.magicIndicator3 : null, dataBinding != null ? dataBinding.viewPager : null);
    }

    public final MapListActivityBinding getBinding() {
        return this.dataBinding;
    }

    @Override
    public void initViewModel() {

    }

    public static final MapListActivity.Launcher companion = new MapListActivity.Launcher();

    /**
     * The layout is inflated here, so dataBinding stays null until initView has run.
     */
    @Override
    public void initView() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.map_list_activity);
        if (dataBinding != null) {
            if (dataBinding.imgLeft != null) {
                dataBinding.imgLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        finish();
                    }
                });
            }
        }

        this.mIndexs.add(JobMapListFragment.FACTORY.getFullJob());
        this.mIndexs.add(JobMapListFragment.FACTORY.getPartJob());
        Iterator<Integer> iterator = this.mIndexs.iterator();
        while (iterator.hasNext()) {
            Integer item = iterator.next();
            ArrayList<JobMapListFragment> fragmentList = this.fragments;
            // The size after each add decides the flag: the first fragment sees size 1 and gets
            // false, the second sees 2 and gets true.
            fragmentList.add(JobMapListFragment.FACTORY.newInstance(item));
            // Until a page is selected, the first page is the one shown.
            fragmentList.get(fragmentList.size() - 1).setMHide(fragmentList.size() > 1);
        }

        // Runs only once both fragments exist.
        this.setupIndicator();
    }

    @Override
    public void observeData() {

    }

    @Override
    protected void onCreate(Bundle staInstanceState) {
        super.onCreate(staInstanceState);
        LogUtils.debugFormat("onCreate", new Object[0]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtils.debugFormat("onDestroy", new Object[0]);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.debugFormat("onPause", new Object[0]);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.debugFormat("onRestart", new Object[0]);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debugFormat("onResume", new Object[0]);
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Starts exactly the intent it is given, so the caller must build an intent that targets
         * this activity.
         */
        public final void launch(Context context, Intent intent) {
            context.startActivity(intent);
        }
    }
}
