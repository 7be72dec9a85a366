/*
 * Stand-in for SwipeToLoadLayout (JitPack only): a vertical layout of the optional header
 * (id swipe_refresh_header), the list (swipe_target) and the optional footer
 * (swipe_load_more_footer). The header shows while refreshing, the footer while loading more; a
 * downward drag on a list that is at its top starts a refresh.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class SwipeToLoadLayout extends LinearLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        show(header(), false);
        show(footer(), false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing || (refreshing && refreshListener == null)) {
            return;
        }
        this.refreshing = refreshing;
        View header = header();
        show(header, refreshing);
        if (header instanceof SwipeTrigger) {
            if (refreshing) {
                ((SwipeTrigger) header).onPrepare();
            } else {
                ((SwipeTrigger) header).onComplete();
                ((SwipeTrigger) header).onReset();
            }
        }
        if (refreshing) {
            if (header instanceof SwipeRefreshTrigger) {
                ((SwipeRefreshTrigger) header).onRefresh();
            }
            refreshListener.onRefresh();
        }
    }

    /**
     * Only this call starts loading more: the library also starts it when the list is pulled up at
     * its bottom and tells a footer trigger, while this stub just shows the footer.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == this.loadingMore || (loadingMore && loadMoreListener == null)) {
            return;
        }
        this.loadingMore = loadingMore;
        show(footer(), loadingMore);
        if (loadingMore) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulledDown(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulledDown(ev)) {
            setRefreshing(true);
        }
        return true;
    }

    /**
     * The library refreshes only after a drag past its trigger offset, moving the header with the
     * finger; here a downward drag beyond the touch slop suffices.
     */
    private boolean pulledDown(MotionEvent ev) {
        View target = findViewById(getResources().getIdentifier("swipe_target", "id", getContext().getPackageName()));
        return refreshListener != null && !refreshing && ev.getY() - downY > touchSlop
                && (target == null || !target.canScrollVertically(-1));
    }

    private View header() {
        return findViewById(getResources().getIdentifier("swipe_refresh_header", "id", getContext().getPackageName()));
    }

    private View footer() {
        return findViewById(getResources().getIdentifier("swipe_load_more_footer", "id", getContext().getPackageName()));
    }

    private static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
