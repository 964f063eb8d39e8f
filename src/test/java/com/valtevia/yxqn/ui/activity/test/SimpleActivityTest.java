/*
 * Builds SimpleActivity and checks that the scroll layout's background has alpha 0, that is, fully
 * transparent.
 */
package com.valtevia.yxqn.ui.activity.test;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.valtevia.yxqn.AppTestRunner;
import com.valtevia.yxqn.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The scroll-layout test screen opens with its panel's background made transparent. */
@RunWith(AppTestRunner.class)
@Config(application = Application.class)
public class SimpleActivityTest {

    @Test
    public void opensWithATransparentPanel() {
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class).setup().get();
        // An alpha of 0 means no part of the background is drawn.
        assertEquals(0, activity.findViewById(R.id.scroll_down_layout).getBackground().getAlpha());
    }
}
