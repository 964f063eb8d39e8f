package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served by a registry),
 * with only the members the app calls. It hosts one content view and a footer. When loading more
 * is enabled and the content is scrolled to its end (or pulled up there), it calls the
 * OnLoadMoreListener once and shows the footer until finishLoadMore is called.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshFooterCreator sFooterCreator;

    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    /** Set once setEnableLoadMore is called; a listener then no longer switches loading more on. */
    private boolean mManualLoadMore = false;
    private boolean mLoading = false;
    private OnLoadMoreListener mLoadMoreListener;
    private View mContent;
    private RefreshFooter mFooter;
    private RecyclerView mScrollingContent;
    private float mDownY;
    private final int mTouchSlop;

    private final RecyclerView.OnScrollListener mContentScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scrolled to its end: it could scroll up but no further down.
            if (!recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Builds the footer of every SmartRefreshLayout that has none of its own. */
    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /** The first child is the content; a RefreshFooter child is the footer. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RefreshFooter) {
            if (mFooter == null) {
                mFooter = (RefreshFooter) child;
            }
        } else if (mContent == null) {
            mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mFooter == null && sFooterCreator != null) {
            mFooter = sFooterCreator.createRefreshFooter(getContext(), this);
            addView(mFooter.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mFooter != null && !mLoading) {
            mFooter.getView().setVisibility(GONE);
        }
        RecyclerView scrolling = findRecyclerView(mContent);
        if (scrolling != mScrollingContent) {
            if (mScrollingContent != null) {
                mScrollingContent.removeOnScrollListener(mContentScrollListener);
            }
            mScrollingContent = scrolling;
            if (scrolling != null) {
                scrolling.addOnScrollListener(mContentScrollListener);
            }
        }
    }

    /** The content itself when it is a RecyclerView, else the first one inside it. */
    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mContent != null && mContent.getVisibility() != GONE) {
            // wrap_content (or inside a scroll view): as high as the content, as a layout is.
            mContent.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, verticalPadding, mContent.getLayoutParams().height));
            height = resolveSize(mContent.getMeasuredHeight() + verticalPadding, heightMeasureSpec);
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                // The content fills the layout.
                child.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height - verticalPadding, MeasureSpec.EXACTLY));
            } else {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (mFooter != null && child == mFooter.getView()) {
                // The footer sits over the bottom of the content.
                child.layout(0, height - child.getMeasuredHeight(), width, height);
            } else {
                child.layout(getPaddingLeft(), getPaddingTop(),
                        getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            }
        }
    }

    /** A pull upwards while the content cannot scroll further down asks for more, too. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View scrolling = mScrollingContent != null ? mScrollingContent : mContent;
                if (mDownY - ev.getY() > mTouchSlop && scrolling != null && !scrolling.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startLoadMore() {
        if (!mEnableLoadMore || mLoading || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.setVisibility(VISIBLE);
            mFooter.onStartAnimator(this, footer.getHeight(), footer.getHeight());
        }
        mLoadMoreListener.onLoadMore(this);
    }

    private void endLoadMore(final boolean success) {
        if (!mLoading) {
            return;
        }
        mLoading = false;
        if (mFooter != null) {
            int stay = mFooter.onFinish(this, success);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!mLoading) {
                        mFooter.getView().setVisibility(GONE);
                    }
                }
            }, stay);
        }
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // As in the library, a listener switches loading more on unless it was set by hand.
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                endLoadMore(true);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        endLoadMore(success);
        return this;
    }

    /**
     * Pull-to-refresh is never started here: no caller sets a refresh listener, so there is no
     * refresh to finish, as in the library when it is not refreshing.
     */
    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        return this;
    }
}
