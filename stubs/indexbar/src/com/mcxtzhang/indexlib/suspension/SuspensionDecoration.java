/*
 * Stand-in for SuspensionIndexBar's SuspensionDecoration (not served by any registry here): a title
 * bar with the index letter above the first item of each letter, and the current letter pinned
 * at the top of the list.
 */
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final List<? extends BaseIndexPinyinBean> datas;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A fixed 60 pixels here, and both paints start at Paint's defaults, where the library's
     * defaults are density-scaled sizes and its own colours.
     */
    private int titleHeight = 60;
    private int headerViewCount;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        this.datas = datas;
    }

    public SuspensionDecoration setTitleBackgroundColor(int color) {
        background.setColor(color);
        return this;
    }

    public SuspensionDecoration setTitleTextColor(int color) {
        text.setColor(color);
        return this;
    }

    public SuspensionDecoration setTitleHeight(int height) {
        titleHeight = height;
        return this;
    }

    public SuspensionDecoration setTitleTextSize(int size) {
        text.setTextSize(size);
        return this;
    }

    public int getHeaderViewCount() {
        return headerViewCount;
    }

    private String tag(int position) {
        int p = position - headerViewCount;
        return p >= 0 && p < datas.size() ? datas.get(p).getBaseIndexTag() : null;
    }

    private boolean startsSection(int position) {
        String tag = tag(position);
        return tag != null && (position == headerViewCount || !tag.equals(tag(position - 1)));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, startsSection(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsSection(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, tag(position));
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() > 0) {
            String tag = tag(parent.getChildAdapterPosition(parent.getChildAt(0)));
            if (tag != null) {
                // The pinned title stays put here; the library pushes it up as the next letter's
                // title reaches it.
                drawTitle(c, parent, parent.getPaddingTop(), tag);
            }
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, background);
        c.drawText(tag, parent.getPaddingLeft() + 30, top + titleHeight / 2f + text.getTextSize() / 3, text);
    }
}
