/*
 * Reuses MyDoctorFragment's list and request, but makes the getCollectHospitals call and shows
 * only each record's hospital name.
 */
package com.prirator.medical.zhengjiang.ui.fragment.collect;

import com.prirator.medical.zhengjiang.bean.CollectHospitalBean;

/**
 * The account's favourite hospitals, from the server.
 */
public class MyHospitalFragment extends MyDoctorFragment {
    @Override
    protected String operation() {
        return "getCollectHospitals";
    }

    @Override
    protected String text(CollectHospitalBean.RecordBean r) {
        return r.getHosName();
    }
}
