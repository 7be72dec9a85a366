/*
 * Requests the bookings for one ID number in one state and hands the whole NoVisitBean to the
 * view's showData.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.common.mvp.view.NoVisitView;
import com.prirator.medical.zhengjiang.bean.NoVisitBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a patient's bookings (by ID number), newest first, in one state: "1" waiting, "2"
 * cancelled, "" all.
 */
public class NoVisitPresenter extends BasePresenter<NoVisitView<NoVisitBean>> {

    public void getNoVisitList(String idnum, String state, String unused) {
        Map<String, String> params = new HashMap<>();
        params.put("idnum", idnum);
        // state is sent unchanged, so the filter value the screen picks is the one the request
        // carries.
        params.put("state", state);
        post("getNoVisitList", params, NoVisitBean.class, new Success<NoVisitBean>() {
            @Override
            public void onSuccess(NoVisitBean bean) {
                getView().showData(bean);
            }
        });
    }
}
