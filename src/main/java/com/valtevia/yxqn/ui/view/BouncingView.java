/*
 * A panel that follows the finger by offsetting itself. On release it scrolls its parent between
 * snap positions with a Scroller. onTouchEvent consumes every event and records the release
 * position, settle picks a scroll, and computeScroll applies it to the parent frame by frame.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.remair.util.ScreenUtils;
import com.valtevia.device.util.LogUtils;

public class BouncingView extends RelativeLayout {

    int scrollDistance = 0;
    private int downX;
    private int downY;
    private int beforeY, endY;
    private Scroller mScroller;
    int rawY = 0;
    private int height = ScreenUtils.getScreenHeight(getContext());
    int maxScroll = 0;
    private int oneStartY = 0;
    private int twoStartY = 0;
    GestureDetectorCompat gestureDetector;
    public BouncingView(Context context) {
        this(context,null);
    }

    public BouncingView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public BouncingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        mScroller=new Scroller(context);
        //logical top area
        maxScroll=height-200;
        // Starts a 50 ms scroll from 0 to -maxScroll, so the parent's content shifts down by
        // maxScroll once computeScroll runs.
        mScroller.startScroll(0, 0, 0, -maxScroll, 50);
        gestureDetector = new GestureDetectorCompat(context,new BouncingGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int tempY ;
        int tempX ;
        tempX = (int) event.getX();
        tempY = (int) event.getY();
        // Overwritten with getTop() on moves, but on ACTION_UP it holds the finger's raw screen Y,
        // which settle uses.
        rawY = (int) event.getRawY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downX = tempX;
                downY = tempY;
                beforeY = getTop();
                break;
            case MotionEvent.ACTION_MOVE:
                // tempY is relative to this view, which has already moved, so offsetting by the
                // distance from the down point keeps the touched spot under the finger.
                int moveY = tempY - downY;
                this.offsetTopAndBottom(moveY);
                rawY = getTop();
                LogUtils.debug(getTop());
                break;
            case MotionEvent.ACTION_UP:
                endY = getTop();
                if(endY<beforeY){
                    LogUtils.debug("向上");
                    settle(true);
                }else{
                    LogUtils.debug("向下");
                    settle(false);
                }
                break;

        }
        return true;
    }

    /**
     * @param flag true is up, false is down
     */
    private void settle(boolean flag) {
        // Example: a 2000 px screen and a view height of 1600 give maxScroll 1800, scrollDistance
        // 600 and twoStartY 1200. A release at raw Y 1200 or more scrolls the parent from -1800 to
        // -1200 going up, or from -1200 to -1800 going down. From 900 to 1199 the range is -1200
        // to -600, and below 900 nothing starts.
        scrollDistance = getHeight()/2 - 200;
        oneStartY = maxScroll;
        twoStartY = maxScroll - scrollDistance;
        LogUtils.debug(oneStartY-scrollDistance);
        LogUtils.debug("rawY ="+rawY);
        if (rawY >= oneStartY - scrollDistance) {
            if(flag){
                mScroller.startScroll(0, -oneStartY, 0, scrollDistance, 500);
            }else{
                mScroller.startScroll(0, -(oneStartY - scrollDistance), 0, -scrollDistance, 500);
            }
            invalidate();
        } else if (rawY >= oneStartY - scrollDistance - 300) {

            if (flag) {
                mScroller.startScroll(0, -twoStartY, 0, scrollDistance, 500);
            } else {
                mScroller.startScroll(0, -(twoStartY - scrollDistance), 0, -scrollDistance, 500);
            }
            invalidate();
        }
    }




    @Override
    public void computeScroll() {
        super.computeScroll();
        if(mScroller.computeScrollOffset()){
            ((View)getParent()).scrollTo(0, mScroller.getCurrY());
            invalidate();
        }
    }
}
