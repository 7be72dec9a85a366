/*
 * Binds DateBean items into date-strip rows. Each row shows the day part of the date and a trimmed
 * week label, and today's date is replaced by "今天". One position is highlighted with a light blue
 * background and white text. setSelectedPosition stores that position and rebinds every row.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.bean.DateBean;
import com.prirator.medical.zhengjiang.utils.TimeUtils;

import java.util.List;

public class DateListViewAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is highlighted until set; -1 highlights none.
     */
    private int selectedPosition;
    public DateListViewAdapter(int layoutResId, List<DateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DateBean item) {
        // For a "yyyy-MM-dd" date, index 8 onward is the two-digit day; the week label loses its
        // first character.
        String dateValue = item.getDate().substring(8);
        String week = item.getWeek().substring(1);
        helper.setText(R.id.date,dateValue);
        helper.setText(R.id.week,week);
        String day =item.getDate();
        TextView date = helper.getView(R.id.date);
        TextView weekday = helper.getView(R.id.week);
        // The date is read with the same "yyyy-MM-dd" pattern; on a match, the day number is
        // overwritten.
        if(TimeUtils.IsToday("yyyy-MM-dd",day)) {
            helper.setText(R.id.date,"今天");


        }
        // Colours are reset on every bind, because recycled rows keep the colours from their
        // previous item.
        date.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.light_blue));
        weekday.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.light_blue));
        RelativeLayout ll = helper.getView(R.id.rl);
        int position =  helper.getLayoutPosition();
        int selected = selectedPosition;
        if(selected==-1) {

            ll.setBackgroundColor(BaseApplication.getContext().getResources().getColor(R.color.white));
        }else {
            if(selected==position) {

                date.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.white));
                weekday.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.white));

                ll.setBackgroundColor(BaseApplication.getContext().getResources().getColor(R.color.light_blue));
            }
            else {

                ll.setBackgroundColor(BaseApplication.getContext().getResources().getColor(R.color.white));
            }
        }
    }


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows, so the old highlight is cleared and the new one drawn.
        notifyDataSetChanged();
    }
}
