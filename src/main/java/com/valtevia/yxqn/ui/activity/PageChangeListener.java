/*
 * Registered on the evaluation screen's pager, it reacts to no page events. Tab visuals there
 * change only through the indicator binding.
 */
package com.valtevia.yxqn.ui.activity;

import android.support.v4.view.ViewPager;

/**
 * Page change listener that ignores every callback.
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {


    PageChangeListener(){
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
