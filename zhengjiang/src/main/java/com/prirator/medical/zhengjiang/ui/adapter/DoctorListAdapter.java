package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;

import com.prirator.medical.zhengjiang.bean.DoctorListBean;

import java.util.List;

/**
 * A department's doctors: name, title, specialty, and a mark for the account's favourites.
 */
public class DoctorListAdapter extends BeanListAdapter<DoctorListBean.RecordBean> {
    public DoctorListAdapter(Context context, List<DoctorListBean.RecordBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(DoctorListBean.RecordBean item) {
        return item.getDocName() + " " + item.getPrincipalship() + (Boolean.TRUE.equals(item.isChecked()) ? " ★" : "") + "\n擅长：" + item.getSpecialty();
    }
}
