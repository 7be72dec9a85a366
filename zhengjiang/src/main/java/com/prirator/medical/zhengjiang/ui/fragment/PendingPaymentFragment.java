package com.prirator.medical.zhengjiang.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ganxin.library.LoadDataLayout;
import com.prirator.medical.core.event.PaySuccessEvent;
import com.prirator.medical.core.mvp.presenter.PaymentInquiryPresenter;
import com.prirator.medical.core.mvp.view.PaymentInquiryView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.bean.PaymentInquiryBean;
import com.prirator.medical.zhengjiang.ui.activity.MyPaymentActivity;
import com.prirator.medical.zhengjiang.ui.adapter.LedgerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 待缴费: the chosen patient's unpaid bills at the chosen hospital (MyPaymentActivity's
 * arguments); reloads when a fee has been paid.
 */
public class PendingPaymentFragment extends Fragment implements PaymentInquiryView<PaymentInquiryBean> {
    private final PaymentInquiryPresenter presenter = new PaymentInquiryPresenter();
    private ListView listView;
    private LoadDataLayout loadLayout;
    private Bundle arguments;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_history_payment, container, false);
        listView = view.findViewById(R.id.lv_type);
        loadLayout = view.findViewById(R.id.load_status);
        loadLayout.setEmptyText("暂无待缴费记录");
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        if ("1".equals(event.getType())) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        arguments = ((MyPaymentActivity) getActivity()).buildArguments();
        presenter.queryPayments(arguments.getString("hosName"), arguments.getString("hosCode"),
                arguments.getString("idCardNumber"), arguments.getString("name"));
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, listView);
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
    }

    @Override
    public void showError(String message) {
        loadLayout.setErrorText(message);
        loadLayout.setStatus(LoadDataLayout.ERROR, listView);
    }

    @Override
    public void onRecordsLoaded(PaymentInquiryBean records) {
        PaymentInquiryBean.RecordBean record = records.getRecord().get(0);
        List<PaymentInquiryBean.RecordBean.LedgersBean> ledgers = record.getLedgers();
        listView.setAdapter(new LedgerAdapter(getContext(), ledgers, arguments.getString("hosName"),
                arguments.getString("name"), arguments.getString("idCardNumber"), record.getPatientId(), record.getFeeSource()));
        loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
    }
}
