/*
 * A custom view that owns the entity list it indexes. setmSourceDatas runs the helper chain to
 * fill pinyin and tags and sorts the caller's list in place, and it can replace the shown letters
 * with only the tags present. onDraw splits the padded height into equal slots, one per letter.
 * onTouchEvent maps a touch's y to a slot and scrolls the attached LinearLayoutManager to the
 * first entity with that letter. setNeedRealIndex must be called before setmSourceDatas to take
 * effect, and scrolling does nothing until both the layout manager and the data are set.
 */
package com.dalvidex.ehealth_lib.view.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dalvidex.ehealth_lib.view.IndexBar.bean.BaseIndexPinyinBean;
import com.dalvidex.ehealth_lib.view.IndexBar.helper.IIndexBarDataHelper;
import com.dalvidex.ehealth_lib.view.IndexBar.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The letter bar beside a list: sorts the list's entities by pinyin, shows their index letters (all of A-Z and "#",
 * or only those present when setNeedRealIndex(true)), and scrolls the list to a letter's first entity on touch.
 */
public class IndexBar extends View {
    private static final List<String> ALL_INDEX = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    private final IIndexBarDataHelper dataHelper = new IndexBarDataHelperImpl();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A copy, so changes made through getIndexDatas cannot alter the shared ALL_INDEX list.
     */
    private List<String> indexDatas = new ArrayList<>(ALL_INDEX);
    private boolean needRealIndex;
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /** Sorts the entities in place and takes their index letters. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        // The order matters: the tags come from the pinyin, and sorting compares both.
        dataHelper.convert(sourceDatas).fillInexTag(sourceDatas).sortSourceDatas(sourceDatas);
        if (needRealIndex) {
            indexDatas = new ArrayList<>();
            // The tags are collected after sorting, so the bar shows them in list order with "#"
            // last.
            dataHelper.getSortedIndexDatas(sourceDatas, indexDatas);
        }
        return this;
    }

    public List<String> getIndexDatas() {
        return indexDatas;
    }

    private float slotHeight() {
        // E.g. a 540px height with 20px of padding top and bottom over 27 letters gives 500/27 ≈
        // 18.5px per slot; with no letters it is 0, which onTouchEvent checks before dividing.
        return indexDatas.isEmpty() ? 0 : (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float slot = slotHeight();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < indexDatas.size(); i++) {
            // Centres the text in its slot: ascent is negative, so subtracting half of ascent plus
            // descent moves the baseline down from the slot's middle.
            float baseline = getPaddingTop() + slot * i + slot / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(Color.parseColor("#33000000"));
                float slot = slotHeight();
                if (slot > 0) {
                    // Clamps so touches above the first slot or below the last select the first or
                    // last letter; e.g. y=100 with 20px of top padding and 18.5px slots gives
                    // index 4, "E" in the full list.
                    int index = Math.max(0, Math.min(indexDatas.size() - 1, (int) ((event.getY() - getPaddingTop()) / slot)));
                    scrollTo(indexDatas.get(index));
                }
                // Returning true keeps this view receiving the gesture's later move and up events.
                return true;
            default:
                // Up, cancel and any other action clear the pressed background.
                setBackgroundColor(Color.TRANSPARENT);
                return true;
        }
    }

    /** Scrolls the list to the first entity with this tag. */
    public void scrollTo(String tag) {
        if (layoutManager == null || sourceDatas == null) {
            return;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            // Linear search over the sorted list; when no entity has the tag, as for an absent
            // letter in the full A-Z list, nothing scrolls.
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                // Offset 0 puts that entity at the top of the list.
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
