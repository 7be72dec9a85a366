/*
 * Puts one hospital name per BeanListAdapter text row. The item is the hospital's RecordBean, and
 * the base class's setSelectedPosition highlights the picked row.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;

import com.prirator.medical.zhengjiang.bean.HospitalListBean;

import java.util.List;

/**
 * The hospital picker's list: hospital names.
 */
public class HospitalListAdapter extends BeanListAdapter<HospitalListBean.RecordBean> {
    public HospitalListAdapter(Context context, List<HospitalListBean.RecordBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(HospitalListBean.RecordBean item) {
        return item.getHosName();
    }
}
