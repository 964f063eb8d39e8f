/*
 * Test screen that loads a layout and sets up a ScrollLayout panel. The panel can scroll down to
 * half the screen height, can be dismissed past a 50dp exit offset, and has a fully transparent
 * background.
 */
package com.valtevia.yxqn.ui.activity.test;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.remair.util.DensityUtil;
import com.remair.util.ScreenUtils;
import com.valtevia.yxqn.R;
import com.yinglan.scrolllayout.ScrollLayout;

public class SimpleActivity extends AppCompatActivity {

    private TextView text_foot;
    private ScrollLayout mScrollLayout;

    private void initScrollLayout() {
        mScrollLayout = (ScrollLayout) findViewById(R.id.scroll_down_layout);
        mScrollLayout.setMinOffset(0);
        // The maximum offset is half the screen height in pixels, cast down to an int. For
        // example, a 1920 px screen gives 960.
        mScrollLayout.setMaxOffset((int) (ScreenUtils.getScreenHeight(this) * 0.5));
        // The exit offset is 50dp converted to pixels for this device's density.
        mScrollLayout.setExitOffset(DensityUtil.dp2px(this, 50.0F));
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(true);
        // An alpha of 0 makes the panel's background drawable fully transparent.
        mScrollLayout.getBackground().setAlpha(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_window);
        initScrollLayout();
    }
}
