/*
 * Queries the unpaid bills through PaymentInquiryPresenter for the hospital and patient in the
 * host's arguments. It lists the first record's ledgers with LedgerAdapter, which also receives
 * the ID card number, patient id and fee source.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import android.os.Bundle;

import com.ganxin.library.LoadDataLayout;
import com.prirator.medical.core.mvp.presenter.PaymentInquiryPresenter;
import com.prirator.medical.core.mvp.view.PaymentInquiryView;
import com.prirator.medical.zhengjiang.bean.PaymentInquiryBean;
import com.prirator.medical.zhengjiang.ui.adapter.LedgerAdapter;

import java.util.List;

/**
 * 待缴费: the chosen patient's unpaid bills at the chosen hospital.
 */
public class PendingPaymentFragment extends PaymentPageFragment<PaymentInquiryPresenter, PaymentInquiryView>
        implements PaymentInquiryView<PaymentInquiryBean> {

    public PendingPaymentFragment() {
        super(new PaymentInquiryPresenter(), "暂无待缴费记录");
    }

    @Override
    protected void request(Bundle arguments) {
        // Unlike the paid page, this query also sends the hospital name and the patient name.
        presenter.queryPayments(arguments.getString("hosName"), arguments.getString("hosCode"),
                arguments.getString("idCardNumber"), arguments.getString("name"));
    }

    @Override
    public void onRecordsLoaded(PaymentInquiryBean records) {
        // Only the first returned record is used. Its patient id and fee source go to the adapter
        // together with the argument values read at request time.
        PaymentInquiryBean.RecordBean record = records.getRecord().get(0);
        List<PaymentInquiryBean.RecordBean.LedgersBean> ledgers = record.getLedgers();
        listView.setAdapter(new LedgerAdapter(getContext(), ledgers, arguments.getString("hosName"),
                arguments.getString("name"), arguments.getString("idCardNumber"), record.getPatientId(), record.getFeeSource()));
        loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
    }
}
