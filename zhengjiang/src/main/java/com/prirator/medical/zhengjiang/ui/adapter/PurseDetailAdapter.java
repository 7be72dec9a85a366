/*
 * Binds a list of plain strings to item_text rows, one string per row in tv_text. The list is held
 * as given and must not be null, since getCount reads its size directly.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;

import java.util.List;

/** The wallet's detail rows, one text each. */
public class PurseDetailAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public PurseDetailAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view offers none to reuse; a recycled row just has
        // its text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(getItem(position));
        return convertView;
    }
}
