/*
 * Works from the same list the adapter shows, matched by adapter position: a row starts a group
 * when it has a shown, non-null tag that differs from the previous row's. getItemOffsets reserves
 * a title-high gap above each such row, and onDraw paints the title into that gap beneath the
 * rows. onDrawOver paints the first visible row's title on top at the list's padded top, so the
 * current group's title stays pinned while scrolling. setmDatas must be called when the adapter's
 * list is replaced, or positions will map to the old data.
 */
package com.dalvidex.ehealth_lib.view.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * Draws each group's tag in a title bar above the group's first row, and keeps the first visible row's title
 * pinned at the top of the list.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private List<? extends ISuspensionInterface> mDatas;
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int titleHeight;
    private final int textLeft;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        // 30dp converted to pixels for the screen's density; the text inset is half of that.
        titleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textLeft = titleHeight / 2;
        bgPaint.setColor(Color.parseColor("#F2F2F2"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    private ISuspensionInterface item(int pos) {
        // Out-of-range positions, including NO_POSITION (-1) for a row being removed, give null
        // and so no title.
        return mDatas == null || pos < 0 || pos >= mDatas.size() ? null : mDatas.get(pos);
    }

    /** Whether the row at this position starts a group with a shown title. */
    private boolean startsGroup(int pos) {
        ISuspensionInterface cur = item(pos);
        if (cur == null || !cur.isShowSuspension() || cur.getSuspensionTag() == null) {
            return false;
        }
        ISuspensionInterface prev = item(pos - 1);
        // The first row always starts a group; e.g. tags A, A, B start groups at positions 0 and
        // 2.
        return prev == null || !cur.getSuspensionTag().equals(prev.getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The gap pushes the row down so the title drawn in onDraw does not cover it.
        outRect.set(0, startsGroup(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int pos = parent.getChildAdapterPosition(child);
            if (startsGroup(pos)) {
                // The title fills the gap just above the child's top.
                drawTitle(c, parent, child.getTop() - titleHeight, item(pos).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only a LinearLayoutManager reports the first visible position here, so other layout
        // managers get no pinned title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int pos = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        ISuspensionInterface first = item(pos);
        if (first != null && first.isShowSuspension() && first.getSuspensionTag() != null) {
            // Drawn over the rows, so it covers the top of whatever has scrolled under it.
            drawTitle(c, parent, parent.getPaddingTop(), first.getSuspensionTag());
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, bgPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline is offset from the title's middle by half of ascent plus descent, which
        // centres the text in the bar.
        c.drawText(tag, parent.getPaddingLeft() + textLeft, top + titleHeight / 2f - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
