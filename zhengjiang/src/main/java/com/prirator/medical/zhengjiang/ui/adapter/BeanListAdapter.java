package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;

import java.util.List;

/**
 * The booking lists' common shape: one text row per bean, the bean itself as the item (callers
 * cast getItemAtPosition), and an optional selected row drawn highlighted.
 */
public abstract class BeanListAdapter<T> extends BaseAdapter {
    protected final Context context;
    protected final List<T> list;
    private int selectedPosition = -1;

    public BeanListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The row's text for one bean. */
    protected abstract CharSequence text(T item);

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_text_row, parent, false));
        row.setText(text(list.get(position)));
        row.setSelected(position == selectedPosition);
        return row;
    }
}
