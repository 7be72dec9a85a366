/*
 * Lists body parts in item_health_text rows and tints the row at selectedPosition white and every
 * other row gray_f2. The selection is only a stored index. No row is marked until
 * setSelectedPosition is called, and the tint changes only when rows are bound again.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.SymptomListsBean;

import java.util.List;

/** The body parts; the chosen one is marked. */
public class SymptomAdapter extends BaseAdapter {
    private final Context context;
    private final List<SymptomListsBean> list;
    /**
     * The value -1 matches no position, so nothing is marked at first.
     */
    private int selectedPosition = -1;

    public SymptomAdapter(Context context, List<SymptomListsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This does not refresh the list; call notifyDataSetChanged afterwards for the new mark to
     * show.
     */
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
        SymptomListsBean item = list.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getBodyPartsName());
        TextView content = view.findViewById(R.id.tv_content);
        // The detail line is cleared and then hidden by the length check on every bind, so only
        // the title shows.
        content.setText("");
        content.setVisibility(content.length() == 0 ? View.GONE : View.VISIBLE);
        view.setBackgroundResource(position == selectedPosition ? R.color.white : R.color.gray_f2);
        return view;
    }
}
