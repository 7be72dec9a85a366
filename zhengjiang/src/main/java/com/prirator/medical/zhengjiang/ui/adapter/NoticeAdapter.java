/*
 * Shows notice records in item_health_text rows, with the title on top and a reformatted creation
 * date below. getCount treats a null list as empty, so getItem and getView are only reached with
 * positions inside a non-null list. Rows are recycled, so getView sets every field again on each
 * bind.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.HomeNewsBean;
import com.prirator.medical.zhengjiang.utils.DateUtil;

import java.util.List;

/** Notices: title and date. */
public class NoticeAdapter extends BaseAdapter {
    private final Context context;
    private final List<HomeNewsBean.RecordBean> list;

    public NoticeAdapter(Context context, List<HomeNewsBean.RecordBean> list) {
        this.context = context;
        this.list = list;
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
        HomeNewsBean.RecordBean item = list.get(position);
        ((TextView) view.findViewById(R.id.tv_title)).setText(item.getInfoTitle());
        TextView content = view.findViewById(R.id.tv_content);
        // A null creation date becomes empty text rather than being passed to DateUtil.
        content.setText(item.getCreateDateTime() == null ? "" : DateUtil.restructsDateString(item.getCreateDateTime()));
        // Visibility is set on every bind because a recycled row may still carry the state of an
        // earlier notice. Empty text hides the date line.
        content.setVisibility(content.length() == 0 ? View.GONE : View.VISIBLE);
        return view;
    }
}
