/*
 * Lists PayMethodBean entries in item_pay_method rows, each with an icon, a name and a check box
 * that mirrors the bean's select flag. The adapter keeps the caller's list, so a change to which
 * bean is selected shows only after the rows are bound again, for example after
 * notifyDataSetChanged.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.PayMethodBean;

import java.util.List;

/** The payment methods: icon, name and whether it is the chosen one. */
public class PayMethodAdapter extends BaseAdapter {
    private final Context context;
    private final List<PayMethodBean> methods;

    public PayMethodAdapter(Context context, List<PayMethodBean> methods) {
        this.context = context;
        this.methods = methods;
    }

    @Override
    public int getCount() {
        // There is no null check, so the list passed in must not be null.
        return methods.size();
    }

    @Override
    public PayMethodBean getItem(int position) {
        return methods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_pay_method, parent, false);
        }
        // Every field, including the check state, is written on each bind, so a recycled row never
        // keeps another method's check mark.
        PayMethodBean method = getItem(position);
        ((ImageView) convertView.findViewById(R.id.iv_pay_icon)).setImageResource(method.getPayIcon());
        ((TextView) convertView.findViewById(R.id.tv_pay_method)).setText(method.getPayMethod());
        ((CheckBox) convertView.findViewById(R.id.ck_pay_select)).setChecked(method.isSelect());
        return convertView;
    }
}
