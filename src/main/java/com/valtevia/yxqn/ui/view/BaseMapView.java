/*
 * A map view whose touch interception is switched by one static flag shared by every instance.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.amap.api.maps.MapView;

public class BaseMapView extends MapView{

    /**
     * When true, onInterceptTouchEvent takes gestures from child views; it starts false.
     */
    public static boolean interceptTouch = false;

    public BaseMapView(Context context) {
        this(context, null);
    }

    public BaseMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseMapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouch;
    }
}
