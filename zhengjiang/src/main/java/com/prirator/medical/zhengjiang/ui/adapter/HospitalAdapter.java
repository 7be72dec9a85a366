/*
 * Leaves storage, row recycling and the platform's one-line TextView row to ArrayAdapter, and only
 * replaces each row's text with the hospital name.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.bean.HospitalListBean;

import java.util.List;

/** Hospitals by name; each row's item is its RecordBean. */
public class HospitalAdapter extends ArrayAdapter<HospitalListBean.RecordBean> {

    public HospitalAdapter(Context context, List<HospitalListBean.RecordBean> list) {
        super(context, android.R.layout.simple_list_item_1, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView fills the TextView with the item's toString(), and the next line
        // overwrites it. The cast holds because simple_list_item_1 is a single TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getHosName());
        return view;
    }
}
