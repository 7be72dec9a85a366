/*
 * Lists a family's members as item_member rows: the name, the ID card number passed through mask,
 * and a default label shown only for the member whose isSelected is true. Rows the list hands back
 * are reused. Every view is set on each bind, so nothing from an earlier member stays visible.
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
 * One row per family member: name, masked ID number, and the "default" mark on the selected one.
 */
public class MemberAdapter extends BaseAdapter {
    private final Context context;
    private final List<FamilyListBean.RecordBean> members;

    public MemberAdapter(Context context, List<FamilyListBean.RecordBean> members) {
        this.context = context;
        this.members = members;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_member, parent, false);
        FamilyListBean.RecordBean member = members.get(position);
        ((TextView) view.findViewById(R.id.tv_member_name)).setText(member.getName());
        ((TextView) view.findViewById(R.id.tv_member_id_card)).setText(mask(member.getIdcardNumber()));
        view.findViewById(R.id.tv_member_default).setVisibility(member.isSelected() ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * Keeps the first four and last four characters with ten asterisks between them, whatever the
     * middle length. For example, "1234567890ABCDEFGH" becomes "1234**********EFGH". Null, or any
     * string shorter than 8 characters, is returned unchanged, and an 8-character string gains the
     * asterisks without hiding any character.
     */
    static String mask(String idCard) {
        return idCard == null || idCard.length() < 8 ? idCard
                : idCard.substring(0, 4) + "**********" + idCard.substring(idCard.length() - 4);
    }
}
