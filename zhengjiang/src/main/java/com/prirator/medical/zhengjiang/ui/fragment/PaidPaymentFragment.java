/*
 * Loads the paid bills through HistoryPaymentPresenter, using the hospital code and ID card number
 * from the host's arguments, and lists them with LedgerAdapter.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import android.os.Bundle;

import com.ganxin.library.LoadDataLayout;
import com.prirator.medical.common.mvp.presenter.HistoryPaymentPresenter;
import com.prirator.medical.common.mvp.view.HistoryPaymentView;
import com.prirator.medical.zhengjiang.bean.HosPayRecordListBean;
import com.prirator.medical.zhengjiang.ui.adapter.LedgerAdapter;

/**
 * 已缴费: the chosen patient's paid bills at the chosen hospital.
 */
public class PaidPaymentFragment extends PaymentPageFragment<HistoryPaymentPresenter, HistoryPaymentView>
        implements HistoryPaymentView<HosPayRecordListBean> {

    public PaidPaymentFragment() {
        super(new HistoryPaymentPresenter(), "暂无缴费记录");
    }

    @Override
    protected void request(Bundle arguments) {
        // Only the hospital code and ID card number are sent; the hospital name and patient name
        // are kept for the adapter.
        presenter.requestPayRecords(arguments.getString("hosCode"), arguments.getString("idCardNumber"));
    }

    @Override
    public void showRecords(HosPayRecordListBean records) {
        // Only the first record is shown: its ledgers fill the list and its patient id goes to the
        // adapter.
        HosPayRecordListBean.RecordBean record = records.getRecord().get(0);
        listView.setAdapter(new LedgerAdapter(getContext(), record.getLedgers(), arguments.getString("hosName"),
                arguments.getString("name"), record.getPatientId()));
        loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
    }
}
