/*
 * Shows search-found departments in BeanListAdapter's text row: the department name, a line break,
 * then the hospital name. The row's item stays the RecordBean, and the base class draws the
 * selected-row highlight.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;

import com.prirator.medical.zhengjiang.bean.HospitalMessageBean;

import java.util.List;

/**
 * Departments found by a search, with their hospital.
 */
public class DepartmentAdapter extends BeanListAdapter<HospitalMessageBean.RecordBean> {
    public DepartmentAdapter(Context context, List<HospitalMessageBean.RecordBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(HospitalMessageBean.RecordBean item) {
        return item.getDepName() + "\n" + item.getHosName();
    }
}
