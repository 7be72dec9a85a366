/*
 * Shows each lab report item in the two-line platform layout. The item name goes on the first
 * line; the value, unit, reference and flag are joined into one string on the second. The list is
 * held as given and must not be null.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.bean.ReportDetailBean;

import java.util.List;

/** A lab report's items: the item's name, then its value, unit, reference range and flag. */
public class ReportDetailAdapter extends BaseAdapter {
    private final Context context;
    private final List<ReportDetailBean.RecordBean> list;

    public ReportDetailAdapter(Context context, List<ReportDetailBean.RecordBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ReportDetailBean.RecordBean getItem(int position) {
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
        // String concatenation turns any null field into the text "null". With value 5.2, unit
        // mmol/L, reference 3.9-6.1 and flag H, the second line reads "5.2 mmol/L  参考值 3.9-6.1
        // H".
        ReportDetailBean.RecordBean item = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getItemName());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getItemValue() + " " + item.getItemUnit()
                + "  参考值 " + item.getItemRefrence() + "  " + item.getItemFlag());
        return convertView;
    }
}
