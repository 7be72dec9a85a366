/*
 * Posts a hospital name and code and a patient's ID number and name to queryPayments, and hands
 * the parsed PaymentInquiryBean to onRecordsLoaded.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.PaymentInquiryView;
import com.prirator.medical.zhengjiang.bean.PaymentInquiryBean;

import java.util.HashMap;
import java.util.Map;

/** Asks the hospital for a patient's bills still to pay. */
public class PaymentInquiryPresenter extends BasePresenter<PaymentInquiryView> {

    public void queryPayments(String hosName, String hosCode, String idCardNumber, String userName) {
        Map<String, String> params = new HashMap<>();
        params.put("hosName", hosName);
        params.put("hosCode", hosCode);
        params.put("idnum", idCardNumber);
        params.put("name", userName);
        // A reply whose record array is empty reaches showEmpty instead of onRecordsLoaded, unless
        // setEmptyToSuccess(true) was called.
        post("queryPayments", params, PaymentInquiryBean.class, new Success<PaymentInquiryBean>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(PaymentInquiryBean bean) {
                getView().onRecordsLoaded(bean);
            }
        });
    }
}
