/*
 * Shows payment details and runs an Alipay payment. readArguments stores the charges and, in state
 * "1", the work date, and initData shows these with the stored user name. Clicking pay or either
 * Alipay view asks the presenter for an order. The presenter answers through startAlipay, which
 * runs PayTask on a worker thread and posts the result map to payHandler on the main thread.
 * payHandler then reacts to the status code. The WeChat entries only show a toast.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import com.prirator.medical.core.pay.PayResult;
import com.prirator.medical.core.mvp.presenter.PayPresenter;
import com.prirator.medical.core.mvp.view.PayView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.PayBean;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.TimeUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.Map;

/**
 * Description : 支付界面
 */

public class PayActivity extends BaseMvpActivity<PayPresenter, PayView> implements PayView<PayBean> {

    private LinearLayout backButton;
    private TextView titleView;
    private TextView moneyView;
    private TextView timeView;
    private TextView peopleView;
    private Button payButton;
    private LinearLayout rightLayout;
    private RelativeLayout alPayLayout;
    private RelativeLayout wecatPayLayout;
    private TextView wecatPayText;
    private TextView alPayText;

    /**
     * Decides which branch readArguments takes; "1" is the branch that also reads a work date.
     */
    private String state;

    /**
     * Shown with a ￥ prefix by initData, in both branches of readArguments.
     */
    private String charges;
    /**
     * Set only when state is "1". Otherwise it stays null, and initData shows today's date
     * instead.
     */
    private String workDate;
    private String userName;
    /**
     * Created in initView and handed out by getPresenter, so it is null until initView has run.
     */
    private PayPresenter payPresenter;

    /**
     * Only assigned when a payment returns status 9000. showError dismisses it if it exists.
     */
    private Dialog loadingDialog;

    /**
     * Each call builds a new dialog and overwrites the field, so showError dismisses only the
     * latest one.
     */
    private void showLoadingDialog() {
        loadingDialog = AppUtils.getDialog(this, "加载中");
        loadingDialog.show();
    }

    @Override
    public void initView(View view) {
        payPresenter = new PayPresenter();
        new Bundle();
        backButton = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        moneyView = findView(R.id.tv_money);
        timeView = findView(R.id.tv_time);
        peopleView = findView(R.id.tv_people);
        payButton = findView(R.id.btn_pay);
        rightLayout = findView(R.id.tv_right);
        alPayLayout = findView(R.id.rl_al_pay);
        wecatPayLayout = findView(R.id.rl_wecat_pay);
        wecatPayText = findView(R.id.tv_wecat_pay);
        alPayText = findView(R.id.tv_al_pay);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        payButton.setOnClickListener(this);
        alPayLayout.setOnClickListener(this);
        wecatPayLayout.setOnClickListener(this);
        alPayText.setOnClickListener(this);
        wecatPayText.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        // The pay button and both Alipay views all share one case. The WeChat views only show a
        // toast.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_pay:
            case R.id.rl_al_pay:
            case R.id.tv_al_pay:
                // The same two fixed arguments go out on every click, whatever the state or
                // charges.
                payPresenter.requestPayOrder("02", "1");
                break;
            case R.id.rl_wecat_pay:
            case R.id.tv_wecat_pay:
                showToast("正在开发");
                break;
        }

    }

    @Override
    public PayPresenter getPresenter() {
        return payPresenter;
    }

    @Override
    public void readArguments(Bundle bundle) {
        // The bundle must contain "state", or the equals call below throws.
        state = bundle.getString("state");
        // Only workDate and charges are kept from this branch. The else branch keeps charges
        // alone, so workDate stays null there.
        if (state.equals("1")) {
            bundle.getString("schCode");
            bundle.getString("workTime");
            workDate = bundle.getString("workDate");
            charges = bundle.getString("charges");
            bundle.getString("time");
            bundle.getString("segFlow");
            bundle.getString("hosCode");
        } else {
            bundle.getString("json");
            charges = bundle.getString("charges");
        }
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void initData(Context context) {

        titleView.setText("确认支付信息");
        rightLayout.setVisibility(View.GONE);

        userName = (String) PreferenceUtil.get("UserName", "");
        String idCardNumber = (String) PreferenceUtil.get("IdCardNumber", "");
        String phone = (String) PreferenceUtil.get("Phone", "");
        moneyView.setText("￥" + charges);
        peopleView.setText(userName);
        if (workDate != null) {
            // workDate must match yyyyMMddHHmmss. It is parsed with that pattern and reformatted
            // as yyyy-MM-dd, so only year, month and day are shown.
            String yearMonth = TimeUtils.time(TimeUtils.data("yyyyMMddHHmmss", workDate), "yyyy-MM-dd");
            timeView.setText(yearMonth);
        } else {
            String today = TimeUtils.getTodayDateTime("yyyy-MM-dd");
            timeView.setText(today);
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {

    }

    @Override
    public void showError(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void startAlipay(PayBean payOrderResponse) {
        PayBean.DataBean dataBean = payOrderResponse.getData();
        dataBean.getOrderId();
        // The signed order string is what payV2 receives. It is final so that the Runnable can
        // capture it.
        final String sign = dataBean.getSign();

        // payV2 is a blocking call in the Alipay SDK, so it runs on its own thread rather than on
        // the main thread.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                // true asks the SDK to show its own loading view while it works. The returned map
                // carries the result status and memo.
                Map<String, String> result = alipay.payV2(sign, true);
                Message msg = new Message();
                // what = 1 is the only tag that handleMessage acts on.
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String memo = payResult.getMemo();
                String resultStatus = payResult.getResultStatus();
                Log.e("pay", "handleMessage: " + memo);
                Log.e("pay", "handleMessage: " + payResult.getResultStatus());
                // 9000 is Alipay's success status and opens the loading dialog. 6001 is shown as a
                // user cancel, and any other status, null included, is shown as a failure.
                if (TextUtils.equals(resultStatus, "9000")) {
                    showLoadingDialog();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(PayActivity.this, "用户中途取消", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    public void restoreStatus() {

    }
}
