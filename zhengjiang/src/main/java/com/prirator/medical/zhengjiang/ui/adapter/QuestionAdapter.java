/*
 * Drives an expandable list in which each QuestionBean record is a group showing its type name,
 * and each entry of that record's list is a child showing a question title. Both levels use the
 * item_text layout. Tapping a child starts QuestionDetailActivity with that question's infoFlow
 * and infoTitle as extras. Ids are plain positions and hasStableIds is false, so the list view
 * cannot rely on ids across data changes.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.QuestionBean;
import com.prirator.medical.zhengjiang.ui.activity.QuestionDetailActivity;

import java.util.List;

/** FAQ types as groups, their questions as children; a question opens its answer. */
public class QuestionAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<QuestionBean.RecordBean> groups;

    public QuestionAdapter(Context context, List<QuestionBean.RecordBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose list is null counts as having no children, so the expandable list never
        // asks getChild for one of its entries.
        List<QuestionBean.RecordBean.ListBean> list = groups.get(groupPosition).getList();
        return list == null ? 0 : list.size();
    }

    @Override
    public QuestionBean.RecordBean getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public QuestionBean.RecordBean.ListBean getChild(int groupPosition, int childPosition) {
        // This has no null check of its own; it relies on getChildrenCount having reported a size
        // for this group.
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(getGroup(groupPosition).getInfoTypeName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_text, parent, false);
        }
        final QuestionBean.RecordBean.ListBean question = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(question.getInfoTitle());
        // The listener is set again on every bind and captures the question of that bind, so a
        // recycled row always opens the question it currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QuestionDetailActivity.class);
                intent.putExtra("infoFlow", question.getInfoFlow());
                intent.putExtra("infoTitle", question.getInfoTitle());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Every child reports as selectable, which keeps child rows enabled in the expandable list.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
