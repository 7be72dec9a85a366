/*
 * Asks one hospital for a patient's paid bills by ID number and hands the HosPayRecordListBean to
 * the screen's showRecords.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.HistoryPaymentView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.HosPayRecordListBean;

import java.util.HashMap;
import java.util.Map;

/** Asks the hospital for a patient's paid bills. */
public class HistoryPaymentPresenter extends BasePresenter<HistoryPaymentView> {

    public void requestPayRecords(String hosCode, String idCardNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        // The ID number goes out under the key idnum.
        params.put("idnum", idCardNumber);
        post("getHosPayRecordList", params, HosPayRecordListBean.class, new Success<HosPayRecordListBean>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(HosPayRecordListBean bean) {
                getView().showRecords(bean);
            }
        });
    }
}
