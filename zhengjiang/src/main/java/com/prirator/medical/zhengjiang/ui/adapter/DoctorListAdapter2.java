/*
 * Builds each searched doctor's row from four fields on two lines: name and title, then department
 * and hospital, each pair joined by one space. Row layout, item type and highlight come from
 * BeanListAdapter.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;

import com.prirator.medical.zhengjiang.bean.DoctorListBean;

import java.util.List;

/**
 * Doctors found by a search: name, title, department and hospital.
 */
public class DoctorListAdapter2 extends BeanListAdapter<DoctorListBean.RecordBean> {
    public DoctorListAdapter2(Context context, List<DoctorListBean.RecordBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(DoctorListBean.RecordBean item) {
        return item.getDocName() + " " + item.getPrincipalship() + "\n" + item.getDepName() + " " + item.getHosName();
    }
}
