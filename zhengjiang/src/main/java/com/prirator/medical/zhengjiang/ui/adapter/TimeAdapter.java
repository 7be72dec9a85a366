/*
 * Shows visit-time strings through ArrayAdapter's single-line layout. The row at selectedPosition
 * is coloured light_blue and the rest black_6.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;

import java.util.ArrayList;

/** The visit times of the visit-history page; the selected one is drawn blue. */
public class TimeAdapter extends ArrayAdapter<String> {
    /**
     * The index starts at 0, so the first row is blue until setSelectedPosition is called.
     */
    private int selectedPosition;

    public TimeAdapter(Context context, ArrayList<String> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // The colour is set on every bind, so a recycled row loses an old highlight.
        view.setTextColor(getContext().getResources().getColor(position == selectedPosition ? R.color.light_blue : R.color.black_6));
        return view;
    }
}
