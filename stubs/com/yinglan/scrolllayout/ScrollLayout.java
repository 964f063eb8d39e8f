package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Stand-in for ScrollLayout (com.yinglan.scrolllayout, not served by a registry), with only the
 * members the app calls: a frame whose content slides down (negative scrollY) between three
 * positions, closed (minOffset from the top), opened (maxOffset pixels of it showing at the bottom
 * of the screen) and, when exit is supported, exited (exitOffset pixels showing). A vertical drag
 * moves it and on release it settles on the nearest position; the listener hears the progress and
 * each position reached.
 * The app's own copy of this class (the ui.view.scrolllayout imports) names the nested types
 * ScrollStatus and ScrollListener where the library has Status and OnScrollChangedListener; they
 * are kept under the app's names so both sets of callers use this one class.
 */
public class ScrollLayout extends FrameLayout {

    public enum ScrollStatus {
        EXIT, OPENED, CLOSED
    }

    public interface ScrollListener {
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(ScrollStatus currentStatus);

        /** A scrolling child moved; only a ContentScrollView reports it, which the app has none of. */
        void onChildScroll(int top);
    }

    private static final int MAX_SCROLL_DURATION = 400;
    private static final int MIN_SCROLL_DURATION = 100;
    private static final int MOTION_DISTANCE_SLOP = 10;
    private static final float SCROLL_TO_CLOSE_OFFSET_FACTOR = 0.5f;
    private static final float SCROLL_TO_EXIT_OFFSET_FACTOR = 0.8f;

    private int minOffset = 0;
    private int maxOffset = 0;
    private int exitOffset = 0;
    private boolean isSupportExit = false;
    private boolean isAllowHorizontalScroll = true;
    /** Null while moving. */
    private ScrollStatus status = ScrollStatus.OPENED;
    private ScrollListener listener;
    private RecyclerView associatedRecyclerView;
    private ValueAnimator animator;
    private float lastY;
    private float downX;
    private float downY;
    private boolean allowIntercept = true;
    private boolean dragging = false;

    public ScrollLayout(Context context) {
        super(context);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The screen height less the status bar, which the offsets are measured against. */
    private int getScreenHeight() {
        int statusBar = 0;
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBar = getResources().getDimensionPixelSize(id);
        }
        return getResources().getDisplayMetrics().heightPixels - statusBar;
    }

    /** Distance of the closed content from the top. */
    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    /** Height of the content showing when opened. */
    public void setMaxOffset(int maxOffset) {
        this.maxOffset = getScreenHeight() - maxOffset;
    }

    /** Height of the content showing when exited (negative: that far below the screen). */
    public void setExitOffset(int exitOffset) {
        this.exitOffset = getScreenHeight() - exitOffset;
    }

    public void setIsSupportExit(boolean isSupportExit) {
        this.isSupportExit = isSupportExit;
    }

    /** When true, a mostly horizontal move is left to the children. */
    public void setAllowHorizontalScroll(boolean isAllowHorizontalScroll) {
        this.isAllowHorizontalScroll = isAllowHorizontalScroll;
    }

    public void setOnScrollChangedListener(ScrollListener listener) {
        this.listener = listener;
    }

    /** The list inside, so that a drag down first scrolls it back to its top. */
    public void setAssociatedRecyclerView(RecyclerView recyclerView) {
        associatedRecyclerView = recyclerView;
    }

    /** Where the content rests; while it moves, OPENED as in the library. */
    public ScrollStatus getCurrentStatus() {
        return status == null ? ScrollStatus.OPENED : status;
    }

    /** Jumps to the exit position without animating. */
    public void setToExit() {
        if (!isSupportExit) {
            return;
        }
        scrollTo(0, -exitOffset);
        status = ScrollStatus.EXIT;
    }

    public void scrollToOpen() {
        if (status == ScrollStatus.OPENED || maxOffset == minOffset) {
            return;
        }
        animateTo(-maxOffset);
    }

    public void scrollToExit() {
        if (!isSupportExit || status == ScrollStatus.EXIT || exitOffset == maxOffset) {
            return;
        }
        animateTo(-exitOffset);
    }

    private void scrollToClose() {
        if (status == ScrollStatus.CLOSED || maxOffset == minOffset) {
            return;
        }
        animateTo(-minOffset);
    }

    private void animateTo(int targetScrollY) {
        int distance = Math.abs(targetScrollY - getScrollY());
        if (distance == 0) {
            return;
        }
        cancelAnimation();
        status = null;
        int range = Math.max(1, Math.abs(maxOffset - minOffset));
        int duration = Math.min(MAX_SCROLL_DURATION, MIN_SCROLL_DURATION + distance * (MAX_SCROLL_DURATION - MIN_SCROLL_DURATION) / range);
        animator = ValueAnimator.ofInt(getScrollY(), targetScrollY);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                // The first frame is the start position: no move, so no position is reported.
                if (value != getScrollY()) {
                    scrollTo(0, value);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
            }
        });
        animator.start();
    }

    private boolean cancelAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            animator = null;
            status = null;
            return true;
        }
        return false;
    }

    /** Reports the progress, and the position reached when the content rests on one. */
    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        if (maxOffset == minOffset) {
            return;
        }
        if (listener != null) {
            float progress;
            if (-y <= maxOffset) {
                progress = (float) (-y - minOffset) / (maxOffset - minOffset);
            } else {
                progress = (float) (-y - maxOffset) / (maxOffset - exitOffset);
            }
            listener.onScrollProgressChanged(progress);
        }
        if (y == -minOffset) {
            reach(ScrollStatus.CLOSED);
        } else if (y == -maxOffset) {
            reach(ScrollStatus.OPENED);
        } else if (isSupportExit && y == -exitOffset) {
            reach(ScrollStatus.EXIT);
        }
    }

    private void reach(ScrollStatus reached) {
        if (status != reached) {
            status = reached;
            if (listener != null) {
                listener.onScrollFinished(reached);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                allowIntercept = true;
                dragging = cancelAnimation();
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (!allowIntercept) {
                    return false;
                }
                if (dragging) {
                    return true;
                }
                float deltaY = ev.getY() - downY;
                float deltaX = ev.getX() - downX;
                if (Math.abs(deltaY) < MOTION_DISTANCE_SLOP) {
                    return false;
                }
                if (Math.abs(deltaY) < Math.abs(deltaX) && isAllowHorizontalScroll) {
                    allowIntercept = false;
                    return false;
                }
                if (status == ScrollStatus.CLOSED) {
                    // Closed: only a drag down moves the panel, once the list inside is at its top.
                    if (deltaY < 0 || (associatedRecyclerView != null && associatedRecyclerView.canScrollVertically(-1))) {
                        return false;
                    }
                } else if (status == ScrollStatus.OPENED && !isSupportExit && deltaY > 0) {
                    return false;
                }
                dragging = true;
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                allowIntercept = true;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int toScrollY = getScrollY() - (int) (event.getY() - lastY);
                int lowest = isSupportExit ? -exitOffset : -maxOffset;
                toScrollY = Math.max(lowest, Math.min(-minOffset, toScrollY));
                if (toScrollY != getScrollY()) {
                    status = null;
                    scrollTo(0, toScrollY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                completeMove();
                return true;
            default:
                return true;
        }
    }

    /** Settles on the position the content was released nearest to. */
    private void completeMove() {
        float closeValue = -((maxOffset - minOffset) * SCROLL_TO_CLOSE_OFFSET_FACTOR);
        if (getScrollY() > closeValue) {
            scrollToClose();
        } else if (isSupportExit) {
            float exitValue = -((exitOffset - maxOffset) * SCROLL_TO_EXIT_OFFSET_FACTOR + maxOffset);
            if (getScrollY() > exitValue) {
                scrollToOpen();
            } else {
                scrollToExit();
            }
        } else {
            scrollToOpen();
        }
    }
}
