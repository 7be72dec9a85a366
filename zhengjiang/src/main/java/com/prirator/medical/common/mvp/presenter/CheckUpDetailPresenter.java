/*
 * Requests one check-up report by hospital code and report id and passes the whole
 * CheckUpDetailInfoBean to the screen. Each call makes one request, and nothing is kept between
 * calls.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.CheckUpDetailView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.CheckUpDetailInfoBean;

import java.util.HashMap;
import java.util.Map;

/** Loads one physical check-up (体检) report, by its registration id (tjdjid) as reportId. */
public class CheckUpDetailPresenter extends BasePresenter<CheckUpDetailView<CheckUpDetailInfoBean>> {

    public void getCheckUpDetail(String hosCode, String reportId) {
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        params.put("reportId", reportId);
        post("getCheckUpDetail", params, CheckUpDetailInfoBean.class, new Success<CheckUpDetailInfoBean>() {
            @Override
            public void onSuccess(CheckUpDetailInfoBean bean) {
                // The bean is handed on as it came, so any handling of missing report fields lies
                // with the view's showCheckUpDetail.
                getView().showCheckUpDetail(bean);
            }
        });
    }
}
