/*
 * Moves one child view between an in-content container and a hovering container as the user
 * scrolls, so a title can stick at the top. On every scroll event the vertical offset is compared
 * with the threshold, and each attach method does nothing once its target container already has a
 * child, so the view moves only when the offset crosses the threshold.
 */
package com.valtevia.yxqn.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 实现 页面标题 悬停的效果
 * <p>
 * 滚动距离大于 topHeight 时 {@link #attachChildToSuspension()} , 否则 {@link #attachChildToOriginal()}
 * @see #setTopHeight(int)
 */
public final class SuspensionScrollView extends NestedScrollView {

    private ViewGroup odlAttachView;
    private ViewGroup newAttachView;

    /**
     * Threshold in pixels of vertical scroll; it stays 0 until setTopHeight, so any downward
     * scroll moves the child up.
     */
    private int topHeight;
    private View childAt;

    private ScrollListener listener;

    public interface ScrollListener {
    }

    public SuspensionScrollView(Context context) {
        this(context, null);
    }

    public SuspensionScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuspensionScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void scrollToTop() {
        fullScroll(FOCUS_UP);
    }

    /**
     * @param l      Current horizontal scroll origin.
     * @param t      Current vertical scroll origin.
     * @param oldl   Previous horizontal scroll origin.
     * @param oldt   Previous vertical scroll origin.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Strictly greater: with topHeight 200, offset 201 suspends the child and offset 200
        // returns it.
        boolean isTop = t > topHeight;

        if (isTop) {
            attachChildToSuspension();
        } else {
            attachChildToOriginal();
        }
    }

    /**
     * 把被拖动的view，从滚动布局 挪到 滚动上去的悬停View上面
     */
    private void attachChildToSuspension() {

        // Returns when there is no hovering container or it already holds any child, so repeated
        // events past the threshold change nothing.
        if (newAttachView == null || newAttachView.getChildCount() != 0) {
            return;
        }

        // A view must leave its parent before another can add it; removeAllViews detaches every
        // child here, and INVISIBLE keeps the container's space so content below does not shift.
        if (odlAttachView != null) {
            odlAttachView.removeAllViews();
            odlAttachView.setVisibility(INVISIBLE);
        }
        if (newAttachView != null) {
            newAttachView.addView(childAt);
            newAttachView.setVisibility(VISIBLE);
        }
    }

    private void attachChildToOriginal() {

        // Same guard as above; the hovering container becomes GONE so it takes no space.
        if (odlAttachView == null || odlAttachView.getChildCount() != 0) {
            return;
        }

        if (newAttachView != null) {
            newAttachView.removeAllViews();
            newAttachView.setVisibility(GONE);
        }
        if (odlAttachView != null) {
            odlAttachView.addView(childAt);
            odlAttachView.setVisibility(VISIBLE);
        }
    }

    public View getChildAt() {
        return childAt;
    }

    public void setChildAt(View childAt) {
        this.childAt = childAt;
    }

    public ViewGroup getOdlAttachView() {
        return odlAttachView;
    }

    public void setOdlAttachView(ViewGroup odlAttachView) {
        this.odlAttachView = odlAttachView;
    }

    public ViewGroup getNewAttachView() {
        return newAttachView;
    }

    public void setNewAttachView(ViewGroup newAttachView) {
        this.newAttachView = newAttachView;
    }

    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public int getTopHeight() {
        return topHeight;
    }

    public ScrollListener getListener() {
        return listener;
    }

    public void setListener(ScrollListener listener) {
        this.listener = listener;
    }

}
