/*
 * Binds month strings into rows of item_mine_report_time, colouring the row at selectedPosition
 * light blue and all other rows gray.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;

//使用ViewHolder
public class MineReportTimeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Only read here; at its default of 0, the row at position 0 gets the light blue text.
     */
    private int selectedPosition;


    @Override
    public void convert(BaseViewHolder viewHolder, String s) {
        TextView monthTextView = (TextView)viewHolder.getView(R.id.tv_month);
        monthTextView.setText(s);
        // Colours are set in both branches, so a recycled row does not keep an old highlight.
        int currentPosition = viewHolder.getPosition();
        if(selectedPosition == currentPosition) {
            monthTextView.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.light_blue));
        } else {
            monthTextView.setTextColor(BaseApplication.getContext().getResources().getColor(R.color.black_6));
        }
    }

    /**
     * The layout is fixed here, so callers pass no layout id.
     */
    protected MineReportTimeAdapter() {
        super(R.layout.item_mine_report_time);
    }
}
