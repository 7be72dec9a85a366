/*
 * A horizontal strip of day cells, from today through the next 20 days, plus a leading header cell
 * that stands for no date. Callers set the available dates, the color and the listener, then call
 * init(), which builds the PerDate list and hands it to the adapter. Taps on the header or on an
 * available cell go through updateSelectedDate, which flags at most one PerDate as checked,
 * redraws and reports the choice. The dates list is shared by init, updateSelectedDate and the
 * adapter's cells.
 */
package com.dalvidex.ehealth_lib.view.widget;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.R;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_lib.util.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 自定义日历对象选择框
 * setAvailableDates() 设置可用日期
 * init() 初始化
 * setOnSelectListener(OnSelectListener) 选择监听
 */
public class CalendarPickerView extends RecyclerView {
    /**
     * Matched against generated days with Date.equals, so an entry counts only if its millisecond
     * time equals that day's start exactly.
     */
    private List<Date> availableDates = new ArrayList<>();
    private DateAdapter adapter;
    private List<PerDate> dates = new ArrayList<>();
    /**
     * Color ints: 0 is fully transparent until setColor replaces it, and -1 is opaque white.
     */
    private int selectedBg = 0;
    private int unSelectBg = -1;

    /**
     * 86,400,000 ms; init steps through days by adding whole multiples of this.
     */
    private final static long oneDayTime = 60 * 60 * 24 * 1000L;
    private Date today;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passes the current date through the yyyy-MM-dd pattern, which has no time fields, so day
        // cells are built from that value rather than from the current instant.
        today = DateUtil.getDateByFormat(DateUtil.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");

        initView();
    }

    public interface OnSelectListener {
        void onDateSelect(Date date);
    }

    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    private void initView() {
        adapter = new DateAdapter(R.layout.calendar_item_layout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.setLayoutManager(layoutManager);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        this.setHasFixedSize(true);
        // The header cell is the "no date" choice; tapping it clears every checked day and reports
        // null.
        adapter.addHeaderView(getHeaderView(v -> {
            updateSelectedDate(null);
        }), 1, layoutManager.getOrientation());
        this.setAdapter(adapter);
    }

    private View getHeaderView(OnClickListener listener) {
        // This item view is inflated only to be measured, so the header gets the same width and
        // height as a day cell and lines up with them.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.calendar_item_layout, (ViewGroup) getParent(), false);
        AppUtil.measureView(itemView);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.calendar_header_layout, (ViewGroup) getParent(), false);
        view.setOnClickListener(listener);
        view.setLayoutParams(new RelativeLayout.LayoutParams(itemView.getMeasuredWidth(), itemView.getMeasuredHeight()));
        return view;
    }

    public CalendarPickerView setAvailableDates(List<Date> availableDates) {
        this.availableDates = availableDates;
        return this;
    }

    public CalendarPickerView setColor(@ColorRes int selectedBg) {
        this.selectedBg = getResources().getColor(selectedBg);
        return this;
    }

    /**
     * Call after setAvailableDates, because availability is fixed here. The end is today plus 20
     * calendar days, so day = 20 days / oneDayTime + 1 = 21 cells. The final
     * updateSelectedDate(null) selects the header, so a listener set beforehand receives null
     * once.
     */
    public CalendarPickerView init() {
        Date startDate = today;
        Calendar end = Calendar.getInstance();
        end.setTime(startDate);
        end.add(Calendar.DATE, 20);
        Date endDate = end.getTime();
        int day = (int) ((endDate.getTime() - startDate.getTime()) / oneDayTime + 1);

        for (int i=0; i < day; i++) {
            PerDate perDate = new PerDate(startDate.getTime() + i * oneDayTime);
            // For example, with today at time T, the cell at i = 3 is T + 3 * 86,400,000 and
            // becomes available only if availableDates holds a Date with exactly that time.
            if (this.availableDates != null && this.availableDates.contains(perDate) && perDate.getTime() >= startDate.getTime()) {
                perDate.setAvailable(true);
            }
            dates.add(perDate);
        }
        setAdapterData(dates);
        updateSelectedDate(null);
        return this;
    }

    public void setAdapterData(List<PerDate> dataList) {
        adapter.setNewData(dataList);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * 更新选中日期，date 为 null 时选中表头
     */
    private void updateSelectedDate(Date date) {
        // Child 0 of the header layout is the header view added in initView; it is marked selected
        // only when no date is chosen.
        adapter.getHeaderLayout().getChildAt(0).setSelected(date == null);
        for (int i = 0, j = dates.size(); i < j; i++) {
            // Date.equals compares millisecond times, so a null date matches no cell and every day
            // is unchecked.
            dates.get(i).setChecked(dates.get(i).equals(date));
        }
        getAdapter().notifyDataSetChanged();
        // The listener is called on every selection, including the header's null.
        if (onSelectListener != null) onSelectListener.onDateSelect(date);
    }

    class DateAdapter extends BaseQuickAdapter<PerDate, BaseViewHolder> {

        public DateAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, PerDate item) {
            TextView weekTv = helper.getView(R.id.item_calendar_week_tv);
            TextView dayTv = helper.getView(R.id.item_calendar_day_tv);
            View itemView = helper.getView(R.id.item_calendar_root_view);
            // Available days show the week and day as text and can be tapped. Other days keep the
            // text empty so that the same values appear as hint text, and their views are made
            // unclickable so taps do nothing.
            if (item.isAvailable) {
                itemView.setClickable(true);
                weekTv.setText(DateUtil.getWeekNumber(item));
                dayTv.setText(DateUtil.getDayNumber(item));
                itemView.setOnClickListener(v -> updateSelectedDate(item));
            } else {
                itemView.setClickable(false);
                weekTv.setText("");
                dayTv.setText("");
                weekTv.setHint(DateUtil.getWeekNumber(item));
                dayTv.setHint(DateUtil.getDayNumber(item));
            }

            itemView.setBackgroundColor(item.isChecked ? selectedBg : unSelectBg);
        }
    }

    /**
     * Extends Date so that a cell can be matched against plain Date values through Date.equals,
     * while carrying the availability and checked flags the adapter uses for drawing.
     */
    class PerDate extends Date {
        private boolean isAvailable;
        private boolean isChecked;

        public PerDate(long time) {
            super(time);
        }

        public PerDate(long time, boolean available) {
            this(time);
            this.isAvailable = available;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public void setAvailable(boolean available) {
            this.isAvailable = available;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }
    }
}
