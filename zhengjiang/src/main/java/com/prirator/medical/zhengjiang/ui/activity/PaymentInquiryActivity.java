/*
 * Shows the result of a payment query for one hospital and patient. readArguments stores hospital
 * and patient details, and initView registers with EventBus, creates the presenter and fills in
 * the ID and user name from preferences. loadData asks the presenter to query. The presenter then
 * calls showLoading, showEmpty, showError or onRecordsLoaded, each of which sets a LoadDataLayout
 * status over the list. A PaySuccessEvent of type "1" triggers another query, and the toolbar menu
 * opens HistoryPaymentActivity for the same hospital and patient.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.prirator.medical.core.event.PaySuccessEvent;
import com.prirator.medical.core.mvp.presenter.PaymentInquiryPresenter;
import com.prirator.medical.core.mvp.view.PaymentInquiryView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.PaymentInquiryBean;
import com.prirator.medical.zhengjiang.ui.adapter.LedgerAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description : 缴费查询的界面
 */

public class PaymentInquiryActivity extends BaseMvpActivity<PaymentInquiryPresenter, PaymentInquiryView>
        implements PaymentInquiryView<PaymentInquiryBean> {
    private ListView listView;
    private LinearLayout closeLayout;
    private RelativeLayout showLayout;
    private LoadDataLayout loadLayout;

    /**
     * Hospital and patient details come from readArguments and are passed to the query, the ledger
     * adapter and the history screen.
     */
    private String hosCode;
    private String hosName;
    private String patientName;
    private String idCardNumber;
    private String userName;

    private PaymentInquiryPresenter presenter;
    /**
     * One bundle is reused for every menu click. Each putString overwrites the previous value
     * under the same key.
     */
    private Bundle resultBundle;
    private LedgerAdapter ledgerAdapter;

    @Override
    public void loadData() {
        // Called for the first load, on retry and on each matching pay event. The presenter
        // reports back through the view methods below.
        presenter.queryPayments(hosName, hosCode, idCardNumber, userName);
    }

    @Override
    public void initView(View view) {
        // Required because onEvent is a @Subscribe method. It is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        presenter = new PaymentInquiryPresenter();
        resultBundle = new Bundle();

        // Keeps an ID that readArguments has already set, and otherwise falls back to the one
        // stored in preferences.
        idCardNumber = idCardNumber != null ? idCardNumber : (String) PreferenceUtil.get("IdCardNumber", "");
        userName = (String) PreferenceUtil.get("UserName", "");
        listView = findView(R.id.lv_type);
        showLayout = findView(R.id.rl_is_show);
        loadLayout = findView(R.id.load_status);
        closeLayout = findView(R.id.ll_close);
    }

    @Override
    public void setListeners() {
        closeLayout.setOnClickListener(this);
        //加载失败点击事件
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status2) {
                loadLayout.setStatus(LoadDataLayout.LOADING, listView);
                loadData();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    //当有缴费时时更新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaySuccessEvent event) {
        // Only type "1" reloads. getType must not return null, or equals throws.
        if (event.getType().equals("1")) {
            loadData();
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                showLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {

        mToolbarHelper.setPic(R.mipmap.left);
        mToolbarHelper.setTitle("查询结果");
        mToolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
        // Values are copied into the bundle at click time, so the history screen gets the current
        // fields.
        mToolbarHelper.setMenuTitle("1", "缴费记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultBundle.putString("hosCode", hosCode);
                resultBundle.putString("hosName", hosName);
                resultBundle.putString("name", patientName);
                resultBundle.putString("idCardNumber", idCardNumber);
                startActivity(HistoryPaymentActivity.class, resultBundle);
            }
        }, R.color.light_blue, 0.0F);
    }

    @Override
    public void readArguments(Bundle bundle) {
        hosCode = bundle.getString("hosCode");
        hosName = bundle.getString("hosName");
        patientName = bundle.getString("name");
        idCardNumber = bundle.getString("idCardNumber");
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_inquiry;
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
    public void initData(Context context) {
    }

    @Override
    public PaymentInquiryPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String msg) {
        loadLayout.setErrorText(msg);
        loadLayout.setStatus(LoadDataLayout.ERROR, listView);
    }

    // 状态：10 加载中，11 有数据，12 无数据，13 加载失败
    @Override
    public void restoreStatus() {
        // Re-applies the current status together with listView so the layout shows that state
        // again. LOADING and any value not matched below all resolve to LOADING.
        int status = loadLayout.getStatus();
        if (status == LoadDataLayout.EMPTY) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
        } else if (status == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, listView);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, listView);
        }
    }

    @Override
    public void onRecordsLoaded(PaymentInquiryBean paymentData) {
        // Only the first record is used. A null or empty record list, or a record without ledgers,
        // ends in EMPTY.
        List<PaymentInquiryBean.RecordBean> recordData = paymentData.getRecord();
        if (recordData != null && recordData.size() > 0) {
            PaymentInquiryBean.RecordBean recordBean = recordData.get(0);
            String patientId = recordBean.getPatientId();
            String feeSource = recordBean.getFeeSource();
            List<PaymentInquiryBean.RecordBean.LedgersBean> ledgersBeen = recordBean.getLedgers();
            if (ledgersBeen != null && ledgersBeen.size() > 0) {
                // The adapter combines screen data (hospital name, patient name, ID) with the
                // patient ID and fee source from the first record.
                ledgerAdapter = new LedgerAdapter(this, ledgersBeen, hosName,
                        patientName, idCardNumber, patientId, feeSource);
                listView.setAdapter(ledgerAdapter);
                loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
            } else {
                loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
            }
        } else {
            loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
        }
    }
}
