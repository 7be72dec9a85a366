/*
 * Lists SetMealBean records in the two-line platform layout, with getMc() on the first line and,
 * on the second, a price string built from getDj() and getDw(). The list must not be null, since
 * getCount reads it directly.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.bean.SetMealBean;

import java.util.List;

/** A hospital's check-up packages: name, then price per unit. */
public class SetMealRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<SetMealBean.RecordBean> list;

    public SetMealRecordAdapter(Context context, List<SetMealBean.RecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SetMealBean.RecordBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // The second line is "¥" + getDj() + "/" + getDw(), so the values 120 and 次 give "¥120/次".
        // A null part prints as "null".
        SetMealBean.RecordBean item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getMc());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText("¥" + item.getDj() + "/" + item.getDw());
        return convertView;
    }
}
