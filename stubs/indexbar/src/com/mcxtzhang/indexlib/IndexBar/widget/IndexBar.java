/*
 * Stand-in for SuspensionIndexBar's IndexBar (not served by any registry here): a vertical A-Z#
 * strip. Given the list's items it works out each item's pinyin (pinyin4j) and index letter and
 * sorts the list by them; touching a letter shows it in the hint view and scrolls the list to the
 * first item under that letter.
 */
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexBar extends View {
    private static final String[] LETTERS = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z #".split(" ");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView pressedShowTextView;
    private LinearLayoutManager layoutManager;
    private List<? extends BaseIndexPinyinBean> sourceDatas;
    private int headerViewCount;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setmPressedShowTextView(TextView view) {
        pressedShowTextView = view;
        return this;
    }

    /**
     * The flag is ignored: the strip always draws all 27 entries, A to Z and #, while the library,
     * given true, draws only the letters found in the data.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
        return this;
    }

    public IndexBar setHeaderViewCount(int count) {
        headerViewCount = count;
        return this;
    }

    /** Indexes and sorts the items in place. */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        sourceDatas = datas;
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (BaseIndexPinyinBean bean : datas) {
            StringBuilder pinyin = new StringBuilder();
            String target = bean.getTarget() == null ? "" : bean.getTarget();
            for (char c : target.toCharArray()) {
                String[] p = null;
                try {
                    p = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (Exception ignored) {
                }
                pinyin.append(p != null && p.length > 0 ? p[0] : String.valueOf(Character.toUpperCase(c)));
            }
            bean.setBaseIndexPinyin(pinyin.toString());
            String first = pinyin.length() > 0 ? pinyin.substring(0, 1) : "#";
            bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
        }
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean a, BaseIndexPinyinBean b) {
                boolean ah = a.getBaseIndexTag().equals("#"), bh = b.getBaseIndexTag().equals("#");
                return ah != bh ? (ah ? 1 : -1) : a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            }
        });
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight() / (float) LETTERS.length;
        paint.setTextSize(Math.max(1, h * 0.8f));
        for (int i = 0; i < LETTERS.length; i++) {
            canvas.drawText(LETTERS[i], getWidth() / 2f, h * (i + 0.8f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int i = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (pressedShowTextView != null) {
                pressedShowTextView.setVisibility(GONE);
            }
            return true;
        }
        if (i < 0 || i >= LETTERS.length) {
            return true;
        }
        if (pressedShowTextView != null) {
            pressedShowTextView.setVisibility(VISIBLE);
            pressedShowTextView.setText(LETTERS[i]);
        }
        if (layoutManager != null && sourceDatas != null) {
            for (int p = 0; p < sourceDatas.size(); p++) {
                if (sourceDatas.get(p).getBaseIndexTag().equals(LETTERS[i])) {
                    layoutManager.scrollToPositionWithOffset(p + headerViewCount, 0);
                    break;
                }
            }
        }
        return true;
    }
}
