/*
 * Shows each booking hospital as one BeanListAdapter text row, with the name on the first line and
 * the district address on the second. The row's item is the hospital's RecordBean.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;

import com.prirator.medical.zhengjiang.bean.HospitalListBean;

import java.util.List;

/**
 * The booking's hospital list: name and address.
 */
public class HospitalAdapter2 extends BeanListAdapter<HospitalListBean.RecordBean> {
    public HospitalAdapter2(Context context, List<HospitalListBean.RecordBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(HospitalListBean.RecordBean item) {
        return item.getHosName() + "\n" + item.getHosDistrictAddr();
    }
}
