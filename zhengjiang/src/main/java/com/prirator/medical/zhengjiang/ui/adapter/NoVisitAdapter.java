/*
 * Formats each booking record as one multi-line text for the BeanListAdapter base, which receives
 * the context and list unchanged.
 */
package com.prirator.medical.zhengjiang.ui.adapter;

import android.content.Context;

import com.prirator.medical.zhengjiang.bean.NoVisitBean;

import java.util.List;

/**
 * A patient's bookings: doctor, department and hospital, visit time, fee and visit number.
 */
public class NoVisitAdapter extends BeanListAdapter<NoVisitBean.RecordBean> {
    public NoVisitAdapter(Context context, List<NoVisitBean.RecordBean> list) {
        super(context, list);
    }

    /**
     * Builds four lines: doctor and department, then hospital, then clinic time with start-end and
     * fee, then the visit number. A start of 08:00, an end of 08:30 and a fee of 10 give
     * "08:00-08:30  ￥10".
     */
    @Override
    protected CharSequence text(NoVisitBean.RecordBean b) {
        return b.getDocName() + " " + b.getDepName() + "\n" + b.getHosName() + "\n" + b.getClinicTime() + " "
                + b.getStartTime() + "-" + b.getEndTime() + "  ￥" + b.getRegisterFee() + "\n就诊号：" + b.getVerifyCode();
    }
}
