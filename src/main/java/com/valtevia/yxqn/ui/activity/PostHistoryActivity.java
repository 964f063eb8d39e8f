/*
 * Shows the user's application records as five tabs. Each tab is a JobSortFragment2 filtered by a
 * status key, and a MagicIndicator tab strip sits above a ViewPager. The constructor fixes the tab
 * titles and a default selected index of 0; initViewModel replaces that index with the int extra
 * "key", which the companion's start method writes. initView inflates the layout, caches the
 * pager, sets the title and calls initTabs. initTabs builds one fragment per title, wires the
 * adapter, indicator and page listener, selects the requested tab and asks its fragment to
 * loadJobType. observeData attaches the back button, which finishes the activity.
 */
package com.valtevia.yxqn.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.remair.util.DensityUtil;
import com.valtevia.yxqn.R;
import com.valtevia.yxqn.data.bean.StatusConstant;
import com.valtevia.yxqn.databinding.PostHistoryActBinding;
import com.valtevia.yxqn.databinding.TitleBarBinding;
import com.valtevia.yxqn.ui.adapter.FragmentListPagerAdapter;
import com.valtevia.yxqn.ui.base.JobSortFragment2;
import com.valtevia.yxqn.ui.view.ColorScrollTitltView;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PostHistoryActivity extends BaseActivity {

    public static final PostHistoryCompanion companion = new PostHistoryCompanion(null);
    /**
     * Cached from the binding in initView; initTabs reads it, so it must be set before initTabs
     * runs, as initView does.
     */
    private ViewPager mPage;

    @Nullable
    private PostHistoryActBinding layout;
    /**
     * Filled by initTabs in mTitles order, so fragments.get(i) is the page for mTitles[i]; the tab
     * click handler, the page listener and the initial load all rely on this match.
     */
    private final ArrayList<JobSortFragment2> fragments = new ArrayList<JobSortFragment2>();
    private final PostHistoryActivity.TabTitle[] mTitles;
    /**
     * Tab to open first, 0 by default. initTabs throws a NullPointerException through
     * Intrinsics.throwNpe if it is null, and fragments.get fails if it is outside 0 to 4.
     */
    private Integer mSelectIndex;

    private final void initTabs(){
        PostHistoryActivity.TabTitle[] titles = this.mTitles;
        for (PostHistoryActivity.TabTitle tabTitle : titles) {
            // Each fragment is created with its title's status key, for example "0" for the first
            // tab.
            this.fragments.add( JobSortFragment2.Companion.newInstance(tabTitle.getKey()));
        }
        try {
            ViewPager pager = this.mPage;
            if(pager!=null){
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
                pager.setAdapter(new FragmentListPagerAdapter(fragmentManager, this.fragments));
            }

            pager = this.mPage;
            if(pager!=null){
                // A limit equal to the page count, five here, keeps every fragment alive off
                // screen, so switching tabs does not recreate them.
                pager.setOffscreenPageLimit(this.fragments.size());
            }
        }catch (Exception ignored){

        }

        if(this.layout!=null){
            PostHistoryActBinding  binding = this.layout;
            if (binding != null) {
                MagicIndicator indicatorView =  binding.magicIndicator;
                if(indicatorView!=null){
                    indicatorView  = binding.magicIndicator;
                    if(indicatorView!=null){
                        indicatorView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
            }
        }


        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets the navigator's scroll pivot to 0.25 of its width, the point where the strip
        // scrolls the selected title.
        commonNavigator.setScrollPivotX(0.25F);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts from mTitles, not fragments, so the strip and the pager match only
                // because both are built from the same array.
                return mTitles.length;
            }

            @Override
            @NotNull
            public IPagerIndicator getIndicator(@Nullable Context context) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the fixed 28dp line width set below instead of following the
                // title width; every dp value is converted to pixels through DensityUtil.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset((float) DensityUtil.dpToPx(1F));
                indicator.setRoundRadius((float)DensityUtil.dpToPx(2F));
                indicator.setLineWidth((float)DensityUtil.dpToPx(28F));
                indicator.setColors(Color.parseColor("#FFA800"));
                return indicator;
            }

            @Override
            @NotNull
            public IPagerTitleView getTitleView(@Nullable Context context, final int index) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView titleView = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                titleView.setText(mTitles[index].getValue());
                titleView.setNormalColor(Color.parseColor("#999999"));
                titleView.setSelectedColor(Color.parseColor("#FFA800"));
                titleView.setTextSize(15F);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        ViewPager pager = mPage;
                        if(pager!=null){
                            // A tab click both moves the pager and asks that tab's fragment to
                            // loadJobType.
                            pager.setCurrentItem(index);
                        }

                        fragments.get(index).loadJobType();
                    }
                });
                return titleView;
            }
        });
        MagicIndicator boundIndicator;
        if(this.layout!=null){
            PostHistoryActBinding bindBinding = this.layout;
            if (bindBinding != null) {
                boundIndicator = bindBinding.magicIndicator;
            } else {
                boundIndicator = null;
            }
        }else{
            boundIndicator = null;
        }

        // Links the pager's scroll and selection events to the indicator; it receives null when
        // the binding is missing.
        ViewPagerHelper.bind(boundIndicator, this.mPage);

        if(this.layout!=null){
            PostHistoryActBinding navigatorBinding = this.layout;
            if (navigatorBinding != null) {
                MagicIndicator navigatorIndicator = navigatorBinding.magicIndicator;
                if(navigatorIndicator!=null){
                    navigatorIndicator.setNavigator(commonNavigator);
                }
            }
        }


        // Selects the requested tab before the page listener below is added, so this jump does not
        // reach onPageSelected.
        if(this.mPage!=null){
            ViewPager selectPager = this.mPage;
            Integer selectIndex = this.mSelectIndex;
            if(selectIndex==null){
                Intrinsics.throwNpe();
            }
            selectPager.setCurrentItem(selectIndex);
        }

        if(this.mPage!=null){
            ViewPager listenPager = this.mPage;
            ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Each page the user moves to reloads its fragment's data through loadJobType.
                    fragments.get(position).loadJobType();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            };
            listenPager.addOnPageChangeListener(listener);
        }
        Integer currentIndex = this.mSelectIndex;
        if(currentIndex==null){
            Intrinsics.throwNpe();
        }

        // Loads the first visible tab explicitly, because it was selected before the listener
        // existed. For example, with key 2 the pager opens on the third tab and fragments.get(2)
        // loads.
        this.fragments.get(currentIndex).loadJobType();

    }

    public final ArrayList<JobSortFragment2> getFragments() {
        return this.fragments;
    }

    @Override
    public void initViewModel() {
        Intent intent = this.getIntent();
        Integer index;
        if(intent!=null){
            Bundle bundle = intent.getExtras();
            if(bundle!=null){
                // getInt returns 0 when "key" is absent, so a bundle without it opens the first
                // tab; with no extras at all the index becomes null.
                index = bundle.getInt("key");
            }else{
                index = null;
            }
        }else{
            index = null;
        }

        this.mSelectIndex =  index;
    }

    @Override
    public void initView() {
        this.layout = DataBindingUtil.setContentView(this, R.layout.post_history_act);
        PostHistoryActBinding binding = this.layout;
        ViewPager pager;
        TitleBarBinding titleBar;
        if(binding!=null){
            pager = binding.viewPager;
        }else{
            pager = null;
        }

        this.mPage =  pager;

        // Each step checks the binding for null, so a failed inflate skips the title but still
        // reaches initTabs.
        titleBar = this.layout!=null? this.layout.titleLayout:null;
        ColorScrollTitltView titleView;
        if(titleBar!=null){
            titleView = titleBar.titleView;
            if(titleView!=null){
                titleView.setCenterText("报名记录");
            }
        }

        // Runs last so that mPage and layout are already set when the tabs are wired.
        this.initTabs();
    }

    @Override
    public void observeData() {
        PostHistoryActBinding binding = this.layout!=null?this.layout:null;
        TitleBarBinding titleBar;
        if(binding!=null){
            titleBar = binding.titleLayout;
        }else{
            titleBar = null;
        }

        if(titleBar!=null){
            ColorScrollTitltView titleView = titleBar.titleView;
            if(titleView!=null){
                // Back in the title bar closes the screen without setting any result.
                titleView.setListener(new ColorScrollTitltView.BackClickListener() {
                    @Override
                    public void onBackClick() {
                        PostHistoryActivity.this.finish();
                    }
                });
            }
        }

    }


    public static final class PostHistoryCompanion {
        private PostHistoryCompanion() {
        }

        /**
         * The int stored under "key" is the tab index that initViewModel reads back; valid values
         * are 0 to 4, matching mTitles order.
         */
        public final void start(@NotNull Context context, int key) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, PostHistoryActivity.class);
            intent.putExtra("key", key);
            context.startActivity(intent);
        }

        public PostHistoryCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public PostHistoryActivity(){
        // The first tab uses key "0"; the other four take the first four entries of
        // StatusConstant's message statuses in order, so that array needs at least four entries or
        // construction throws.
        mTitles = new PostHistoryActivity.TabTitle[]{
            new PostHistoryActivity.TabTitle("0", "全部"),
                new PostHistoryActivity.TabTitle(StatusConstant.Companion.getMessageStatus()[0], "通过初筛"),
                new PostHistoryActivity.TabTitle(StatusConstant.Companion.getMessageStatus()[1], "待面试"),
                new PostHistoryActivity.TabTitle(StatusConstant.Companion.getMessageStatus()[2], "已录用"),
                new PostHistoryActivity.TabTitle(StatusConstant.Companion.getMessageStatus()[3], "不合适")};
        this.mSelectIndex = 0;
    }

    /**
     * Pairs the status key passed to JobSortFragment2 with the label shown in the tab strip; both
     * are checked for null when constructed.
     */
    public static final class TabTitle {
        @NotNull
        private String key;
        @NotNull
        private String value;

        @NotNull
        public final String getKey() {
            return this.key;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }

        public TabTitle(@NotNull String key, @NotNull String value) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.key = key;
            this.value = value;
        }
    }
}
