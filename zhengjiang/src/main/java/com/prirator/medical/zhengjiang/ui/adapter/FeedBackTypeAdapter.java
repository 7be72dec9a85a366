/*
 * Lists feedback types as item_health_text rows showing each type's name. The chosen row has a
 * light_blue background and the others gray_f2. selectedPosition starts at 0, so the first type is
 * drawn as chosen until setSelectedPosition is called. That setter only stores the value, and the
 * new colour appears when rows are next bound, for example after the caller notifies the adapter.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.FeedBackBean;

import java.util.List;

/** The feedback types; the chosen one is marked. */
public class FeedBackTypeAdapter extends BaseAdapter {
    private final Context context;
    private final List<FeedBackBean.RecordBean> list;
    private int selectedPosition;

    public FeedBackTypeAdapter(List<FeedBackBean.RecordBean> list, Context context) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_health_text, parent, false);
        }
        FeedBackBean.RecordBean item = list.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getInfoTypeName());
        TextView content = view.findViewById(R.id.tv_content);
        // The second line is always emptied and then hidden, so the type name is the row's only
        // text.
        content.setText("");
        content.setVisibility(content.length() == 0 ? View.GONE : View.VISIBLE);
        // Both colours are assigned on every bind, so a reused row never keeps the background of
        // the position it showed before.
        view.setBackgroundResource(position == selectedPosition ? R.color.light_blue : R.color.gray_f2);
        return view;
    }
}
