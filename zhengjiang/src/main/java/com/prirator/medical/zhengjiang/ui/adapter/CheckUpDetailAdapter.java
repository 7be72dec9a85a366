/*
 * Backs an ExpandableListView of one check-up result. Each group is a CurrListBean drawn in the
 * platform's two-line expandable row, with getTjlxmc above getTjysxm. Its children are the entries
 * of that group's getCurdrList, drawn in the platform's two-line list row: getXmmc above a line
 * built from getJg, getDwmc and getCkfw. A null group list or a null child list counts as empty,
 * ids are positions, and no child can be selected.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.bean.CheckUpDetailInfoBean.RecordBean.CurrListBean;
import com.prirator.medical.zhengjiang.bean.CheckUpDetailInfoBean.RecordBean.CurrListBean.CurdrListBean;

import java.util.List;

/** A check-up's groups (with their doctor) and, under each, its items: name, result, unit and range. */
public class CheckUpDetailAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<CurrListBean> groups;

    public CheckUpDetailAdapter(Context context, List<CurrListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null reports zero children, so expanding it shows no rows.
        List<CurdrListBean> items = groups.get(groupPosition).getCurdrList();
        return items == null ? 0 : items.size();
    }

    @Override
    public CurrListBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public CurdrListBean getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getCurdrList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; the first child of every group has id 0. hasStableIds
        // returning false means the list does not count on ids being unique or steady.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The platform layout supplies the text1 and text2 ids filled below; a reused row is
            // simply refilled.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        }
        CurrListBean group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(group.getTjlxmc());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(group.getTjysxm());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        CurdrListBean item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getXmmc());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getJg() + " " + item.getDwmc() + "  参考值 " + item.getCkfw());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // With false, tapping a child row is not treated as a child selection, so the rows only
        // display data.
        return false;
    }
}
