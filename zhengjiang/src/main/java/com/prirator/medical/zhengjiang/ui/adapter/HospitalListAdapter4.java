/*
 * Gives each searched hospital one BeanListAdapter text row holding only its name. Item type,
 * recycling and highlight come from the base class.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;

import com.prirator.medical.zhengjiang.bean.HospitalListBean;

import java.util.List;

/**
 * Hospitals found by a search.
 */
public class HospitalListAdapter4 extends BeanListAdapter<HospitalListBean.RecordBean> {
    public HospitalListAdapter4(Context context, List<HospitalListBean.RecordBean> list) {
        super(context, list);
    }

    @Override
    protected CharSequence text(HospitalListBean.RecordBean item) {
        return item.getHosName();
    }
}
