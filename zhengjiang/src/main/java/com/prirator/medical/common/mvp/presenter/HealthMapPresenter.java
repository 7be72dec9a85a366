/*
 * Searches hospitals by name, area, search type, community flag and account, and shows the
 * matching records. Each call makes one request with all five filters.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.HealthMapView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;

import java.util.HashMap;
import java.util.Map;

public class HealthMapPresenter extends BasePresenter<HealthMapView<HospitalListBean.RecordBean>> {

    /** Hospitals by name, area, booking type and community ("Y"/"N"; "" for all). */
    public void getHospitalList(String hosName, String areaCode, String searchType, String isCommunity, String patientFlow) {
        // All five arguments go into the request unchanged. For example, isCommunity is sent
        // exactly as "Y", "N" or "" as the caller chose.
        Map<String, String> params = new HashMap<>();
        params.put("hosName", hosName);
        params.put("areaCode", areaCode);
        params.put("searchType", searchType);
        params.put("isCommunity", isCommunity);
        params.put("patientFlow", patientFlow);
        post("getHospitalList", params, HospitalListBean.class, new Success<HospitalListBean>() {
            @Override
            public void onSuccess(HospitalListBean bean) {
                // The view gets only the list from getRecord(), not the wrapping bean. showList
                // and showHospitalsEmpty are never called from here.
                getView().showHospitals(bean.getRecord());
            }
        });
    }
}
