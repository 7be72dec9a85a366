/*
 * Watches the touches passing through a RecyclerView without consuming them and feeds them to a
 * GestureDetector built on first use, so a single tap-up becomes a click. The tapped row's holder
 * gives the data index. The row's registered child ids are tried first, and the row itself is
 * reported only if no child matches. Only lists backed by a BaseQuickAdapter are handled.
 */
package com.dalvidex.ehealth_lib.adapter.recyclerview.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;

/**
 * Turns taps on a RecyclerView's rows into row clicks, or child clicks for the children a row
 * registered with addOnClickListener. One instance may serve several RecyclerViews.
 */
public abstract class OnItemClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetector detector;
    /**
     * Holds the list of the latest intercepted event; tap reads it, so it is the list where the
     * tap just happened.
     */
    private RecyclerView recyclerView;

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        recyclerView = rv;
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent ev) {
                    tap(ev);
                    return true;
                }
            });
        }
        detector.onTouchEvent(e);
        // Returning false lets the list keep scrolling and its rows keep their own touch handling.
        return false;
    }

    private void tap(MotionEvent e) {
        View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
        // the position in the adapter's data: header, footer and empty rows are no rows
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        // Taps on a row without an adapter position (NO_POSITION), or on the header, footer or
        // empty row, are ignored; for example, with a header, adapter position 0 gives -1.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION || position < 0 || position >= adapter.getData().size()) {
            return;
        }
        if (holder instanceof BaseViewHolder) {
            for (int id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View child = row.findViewById(id);
                // A child counts only when it is shown and the tap's raw coordinates fall inside
                // its visible rectangle; the first matching id wins.
                if (child != null && child.isShown() && contains(child, e)) {
                    onItemChildClick(adapter, child, position);
                    return;
                }
            }
        }
        onSimpleItemClick(adapter, row, position);
    }

    private static boolean contains(View view, MotionEvent e) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        int[] rvLocation = new int[2];
        view.getRootView().getLocationOnScreen(rvLocation);
        return rect.contains((int) e.getRawX() - rvLocation[0], (int) e.getRawY() - rvLocation[1]);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
