/*
 * Slides the whole layout's content with scrollTo to reveal a menu child that onLayout places just
 * past the right edge. Both touch handlers record the down position and scroll. Once a horizontal
 * drag passes the touch slop, the layout takes the gesture, stops the parent from intercepting and
 * follows the finger within 0 to the menu width. On release the row snaps open or closed depending
 * on whether more than half the menu is showing.
 */
package com.dalvidex.ehealth_lib.view.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.dalvidex.ehealth_lib.R;

/**
 * A list row whose content (child smContentView) slides aside to uncover a menu (child
 * smMenuViewRight) laid out to its right. Dragging past half the menu's width opens it.
 */
public class SwipeMenuLayout extends FrameLayout {
    protected View contentView;
    protected View menuView;
    protected boolean swipeEnable = true;
    private float downX;
    private int downScroll;
    private final int touchSlop;

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both children are looked up by id after inflation; without a smMenuViewRight child,
        // onTouchEvent leaves swiping off.
        contentView = findViewById(R.id.smContentView);
        menuView = findViewById(R.id.smMenuViewRight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (menuView != null) {
            int w = getMeasuredWidth();
            // Runs after the normal FrameLayout layout and moves the menu beyond the right edge,
            // keeping its vertical bounds, so it appears only once the content scrolls left.
            menuView.layout(w, menuView.getTop(), w + menuView.getMeasuredWidth(), menuView.getBottom());
        }
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
        if (!swipeEnable) {
            smoothCloseMenu();
        }
    }

    public void smoothOpenMenu() {
        if (menuView != null) {
            moveTo(menuView.getWidth());
        }
    }

    public void smoothCloseMenu() {
        moveTo(0);
    }

    private void moveTo(int x) {
        int max = menuView == null ? 0 : menuView.getWidth();
        // Clamps the scroll so the row never moves right of its rest position or past the menu's
        // full width; with no menu the bound is 0.
        x = Math.max(0, Math.min(max, x));
        scrollTo(x, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                // Records the starting point here too, because a child may consume the down event
                // and onTouchEvent would then never see it.
                downScroll = getScrollX();
                return false;
            case MotionEvent.ACTION_MOVE:
                // Taking the gesture only past the slop lets taps and small moves still reach the
                // children.
                return swipeEnable && Math.abs(ev.getX() - downX) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable || menuView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downScroll = getScrollX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    // Keeps an enclosing list from taking over the drag as its own scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // Dragging left raises the scroll: e.g. down at x=300 with scroll 0 and moving
                    // to x=220 scrolls 80px, clamped to the menu width.
                    moveTo(downScroll + (int) (downX - ev.getX()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // E.g. with a 200px menu, a scroll of 101 opens it and a scroll of 100 closes it.
                if (getScrollX() > menuView.getWidth() / 2) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
