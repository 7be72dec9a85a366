package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.HospitalListView;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the hospital list, filtered by a name keyword, an area ("0"/"" = all), the community
 * flag ("Y"/"N"/"" = all) and the search type ("RES" = hospitals that take bookings).
 */
public class HospitalListPresenter extends BasePresenter<HospitalListView> {

    @SuppressWarnings("unchecked")
    public void getHospitalList(String keyword, String areaCode, String isCommunity, String searchType) {
        Map<String, String> params = new HashMap<>();
        params.put("hosName", keyword);
        params.put("areaCode", areaCode);
        params.put("isCommunity", isCommunity);
        params.put("searchType", searchType);
        post("getHospitalList", params, HospitalListBean.class, new Success<HospitalListBean>() {
            @Override
            public void onSuccess(HospitalListBean bean) {
                getView().showHospitals(bean.getRecord());
            }
        });
    }
}
