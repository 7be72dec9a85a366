/*
 * Backs a grid of family members with one extra add cell at the end. The count is one more than
 * the number of members: with three members, positions 0 to 2 are members and position 3 is the
 * add cell, whose item is null. setSelectedPosition stores the highlighted position and redraws.
 * The start value -1 highlights nothing.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;

import java.util.List;

/**
 * One grid cell per family member, the selected one highlighted, and a last "add patient" cell.
 */
public class FamilyAdapter extends BaseAdapter {
    private final List<FamilyListBean.RecordBean> members;
    private final Context context;
    private int selectedPosition = -1;

    public FamilyAdapter(List<FamilyListBean.RecordBean> members, Context context) {
        this.members = members;
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return members.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < members.size() ? members.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_family, parent, false));
        boolean selected = position == selectedPosition;
        cell.setText(position < members.size() ? members.get(position).getName() : "+ 添加就诊人");
        // Background and text colour are both set on every bind, so a recycled cell drops its old
        // highlight. The selected cell gets white text on light_blue, and every other cell gets
        // black_3 text on white.
        cell.setBackgroundResource(selected ? R.color.light_blue : R.color.white);
        cell.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.black_3));
        return cell;
    }
}
