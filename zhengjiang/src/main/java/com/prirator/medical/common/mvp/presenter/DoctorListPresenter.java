/*
 * Requests the doctor list for one hospital department, filtered by schedule date and reserve type
 * for one account. The whole DoctorListBean goes to the view's showDoctors.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.core.mvp.view.DoctorListView;
import com.prirator.medical.zhengjiang.bean.DoctorListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a department's doctors with their schedules on one day ("" = the coming days), marked
 * with the account's favourites.
 */
public class DoctorListPresenter extends BasePresenter<DoctorListView<DoctorListBean>> {

    public void getDoctorList(String hosCode, String depId, String date, String reserveType, String patientFlow) {
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        params.put("depId", depId);
        // The date argument goes out under the key scheduleDate unchanged, so an empty date stays
        // an empty string in the request.
        params.put("scheduleDate", date);
        params.put("reserveType", reserveType);
        // patientFlow is the account whose favourites the list is marked with; it is sent as
        // given.
        params.put("patientFlow", patientFlow);
        post("getDoctorList", params, DoctorListBean.class, new Success<DoctorListBean>() {
            @Override
            public void onSuccess(DoctorListBean bean) {
                getView().showDoctors(bean);
            }
        });
    }
}
