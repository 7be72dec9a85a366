/*
 * Lets the user pick one of four payment methods and sends a payment request of one of three
 * kinds, chosen by the payType argument: "0" for a registration, "1" for a fee payment, any other
 * value for a reservation code. readArguments fills the fields that kind needs, and initData
 * builds the method list with the first entry (code "02") preselected. A tap on the list updates
 * payMethodCode, and a tap on the pay row builds a JSON body and hands it to PayPresenter. The
 * presenter answers through onPaySuccess or onPayFail, which either toast and close or open
 * SubscribeSuccessActivity with the outcome in a bundle.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.core.api.ApiPath;
import com.prirator.medical.core.event.PaySuccessEvent;
import com.prirator.medical.core.mvp.presenter.PayPresenter;
import com.prirator.medical.core.mvp.view.PayView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.PayMethodBean;
import com.prirator.medical.zhengjiang.ui.adapter.PayMethodAdapter;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.HttpParamsUtils;
import com.prirator.medical.zhengjiang.utils.LogUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.lzy.okgo.model.HttpParams;

import org.greenrobot.eventbus.EventBus;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChosePayMethodActivity extends BaseMvpActivity<PayPresenter, PayView> implements PayView {

    private LinearLayout llPay;
    private LinearLayout llClose;
    private List<PayMethodBean> payMethods;
    private PayMethodAdapter adapter;
    private ListView lvPay;
    private TextView tvMoney;
    private PayPresenter presenter;
    private Dialog loadingDialog;
    /**
     * Starts as "02", the code of the first list entry, which initData preselects, so paying
     * without tapping the list sends this code.
     */
    private String payMethodCode = "02";
    /**
     * Set once in readArguments and compared against "0" and "1" in widgetClick, initData,
     * onPaySuccess and onPayFail to pick the request kind, the label and the result handling.
     */
    private String payType;

    /**
     * For payType "1" this comes from the "chargeAmount" extra, otherwise from "charges"; it is
     * sent as a string, unparsed.
     */
    private String charges;
    private String hosCode;
    private String schCode;
    private String phone;
    private String idCardNumber;
    private String segFlow;
    private String userName;

    private String times;
    /**
     * Filled only for payType "1", from the "list" extra; each entry becomes one {"orderNo": ...}
     * object in the request's orders array.
     */
    private ArrayList<String> orderNos;
    private String feeSource;

    private String reserveCode;

    /**
     * Created in initView and reused to carry "success" and, on failure, "message" to
     * SubscribeSuccessActivity.
     */
    private Bundle bundle;

    private TextView tvPayType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chose_pay_method;
    }

    @Override
    public void initView(View view) {
        bundle = new Bundle();
        presenter = new PayPresenter();
        llClose = findView(R.id.ll_close);
        tvMoney = findView(R.id.tv_money);
        lvPay = findView(R.id.lv_pay);
        llPay = findView(R.id.ll_pay);
        tvPayType = findView(R.id.tv_pay_type);
    }

    @Override
    public void setListeners() {
        // 关闭界面
        llClose.setOnClickListener(this);
        // 支付
        llPay.setOnClickListener(this);
        // 选择支付方式
        lvPay.setOnItemClickListener((parent, view, position, id) -> {
            // 取消全部选中
            Iterator<PayMethodBean> iterator = payMethods.iterator();
            // Clears every flag first so that exactly one item is selected after the tap.
            while (iterator.hasNext()) {
                PayMethodBean bean = iterator.next();
                bean.setSelect(false);
            }
            // 选中点击项
            payMethods.get(position).setSelect(true);
            adapter.notifyDataSetChanged();
            // The code is read from the tapped item; this is the only place payMethodCode changes
            // after its default.
            PayMethodBean methodBean = (PayMethodBean) lvPay.getItemAtPosition(position);
            // 获取支付方式编号
            payMethodCode = methodBean.getPayMethodType();
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_close:
                closePage();
                break;
            case R.id.ll_pay:
                // 加载对话框
                loadingDialog = AppUtils.getDialog(this, "加载中");
                loadingDialog.show();
                Map<String, Object> params = new HashMap<>();
                // 生成6位无意义随机数(控制流水号)
                SecureRandom random = new SecureRandom();
                String result = "";
                // Appends six digits, each 0 to 9, so leading zeros are kept, e.g. "047152". Kinds
                // "0" and other send it as orderStreamNo, kind "1" as payOrderId.
                for (int i = 0; i < 6; i++) {
                    result += random.nextInt(10);
                }
                // payType must have been set by readArguments; equals on null throws
                // NullPointerException.
                if (payType.equals("0")) {
                    // 取号支付请求
                    params.put("idnum", idCardNumber);
                    params.put("mobile", phone);
                    params.put("name", userName);
                    params.put("hosCode", hosCode);
                    params.put("schId", schCode);
                    params.put("segFlow", segFlow);
                    params.put("payModeCode", payMethodCode);
                    params.put("orderStreamNo", result);
                    params.put("amount", charges);

                    // The map is serialised to JSON, logged, and then turned into HttpParams by
                    // HttpParamsUtils before the presenter call.
                    String map = GsonUtils.toJson(params);
                    LogUtils.log("map", map, 1); // 查看HTTP请求body

                    HttpParams httpParams = HttpParamsUtils.httpParamsUtils(map);
                    presenter.pay(ApiPath.PAY_REGISTRATION, httpParams);

                } else if (payType.equals("1")) {
                    // 缴费支付http请求
                    params.put("idnum", idCardNumber);
                    params.put("times", times);
                    params.put("hosCode", hosCode);
                    params.put("feeSource", feeSource);
                    params.put("chargeAmount", charges);
                    // The same charges string fills chargeAmount, totalFee and payMoney.
                    params.put("totalFee", charges);
                    params.put("payOrderId", result);
                    params.put("payMode", payMethodCode);
                    params.put("payMoney", charges);
                    List<Map<String, String>> list = new ArrayList<>();
                    // With order numbers "a" and "b" the orders value becomes
                    // [{"orderNo":"a"},{"orderNo":"b"}].
                    for (String orderNo : orderNos) {
                        Map<String, String> maps = new HashMap<>();
                        maps.put("orderNo", orderNo);
                        list.add(maps);
                    }
                    params.put("orders", list);

                    String map = GsonUtils.toJson(params);
                    LogUtils.log("map", map, 1); // 查看HTTP请求body

                    HttpParams httpParams = HttpParamsUtils.httpParamsUtils(map);
                    presenter.pay(ApiPath.PAY_FEE, httpParams);
                } else {
                    // 预约码支付请求
                    params.put("hosCode", hosCode);
                    params.put("payModeCode", payMethodCode);
                    params.put("amount", charges);
                    params.put("reservecode", reserveCode);
                    params.put("orderStreamNo", result);
                    String map = GsonUtils.toJson(params);
                    LogUtils.log("map", map, 1);
                    HttpParams httpParams = HttpParamsUtils.httpParamsUtils(map);
                    presenter.pay(ApiPath.PAY_RESERVATION, httpParams);
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public PayPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void readArguments(Bundle arguments) {
        // 获取支付类型
        payType = arguments.getString("payType");

        // Each branch reads the extras of its own kind and leaves the other kinds' fields null;
        // kind "1" reads the ID number from "idnum" and the amount from "chargeAmount" rather than
        // "idCardNumber" and "charges".
        if (payType.equals("0")) {
            // 取号支付的参数
            schCode = arguments.getString("schCode");
            charges = arguments.getString("charges");
            segFlow = arguments.getString("segFlow");
            hosCode = arguments.getString("hosCode");
            idCardNumber = arguments.getString("idCardNumber");
            phone = arguments.getString("phone");
            userName = arguments.getString("userName");
        } else if (payType.equals("1")) {
            charges = arguments.getString("chargeAmount");
            hosCode = arguments.getString("hosCode");
            idCardNumber = arguments.getString("idnum");
            times = arguments.getString("times");
            feeSource = arguments.getString("feeSource");
            orderNos = arguments.getStringArrayList("list");
        } else {
            charges = arguments.getString("charges");
            reserveCode = arguments.getString("reservecode");
            hosCode = arguments.getString("hosCode");
        }
    }

    @Override
    public void onPaySuccess(String msg) {
        // Fee payments report by toast and close this screen; only a success also posts
        // PaySuccessEvent("1") on the default EventBus for subscribers elsewhere.
        if (payType.equals("1")) {
            // 缴费页弹框并关闭.
            showToast("缴费成功");
            EventBus.getDefault().post(new PaySuccessEvent("1"));
            closeActivity(ChosePayMethodActivity.class);
        } else {
            // Other kinds hide the dialog and show the outcome on SubscribeSuccessActivity, with
            // "success" set to "1".
            loadingDialog.dismiss();
            // 支付成功
            bundle.putString("success", "1");
            startActivity(SubscribeSuccessActivity.class, bundle);
            closeActivity(ChosePayMethodActivity.class);
        }
    }

    @Override
    public void onPayFail(String msg) {
        if (payType.equals("1")) {
            // 缴费页弹框并关闭.
            showToast("缴费失败");
            closeActivity(ChosePayMethodActivity.class);
        } else {
            loadingDialog.dismiss();
            // 支付失败
            bundle.putString("success", "0");
            bundle.putString("message", msg);
            startActivity(SubscribeSuccessActivity.class, bundle);
            closeActivity(ChosePayMethodActivity.class);
        }
    }

    /**
     * charges comes from readArguments; if it is null, string concatenation makes the label read
     * "￥null".
     */
    @Override
    public void initData(Context context) {
        // 设置价格
        tvMoney.setText("￥" + charges);
        // 初始化列表
        lvPay.setSelector(R.color.white);
        // Fee payments are labelled 药品费, every other kind 挂号费.
        if (payType.equals("1")) {
            tvPayType.setText("药品费");
        } else {
            tvPayType.setText("挂号费");
        }
        // The three arrays are parallel, and index i gives the name, code and icon of one entry;
        // e.g. index 2 is 微信 with code "03". The loop runs over payMethodStr.length, so all three
        // must keep the same length.
        String[] payMethodStr = {"支付宝", "花呗支付", "微信", "QQ支付"};
        // 支付方式的编号
        String[] payMethodType = {"02", "01", "03", "04"};
        int[] payIconRes = {R.mipmap.ali_pay, R.mipmap.hua_bei_pay, R.mipmap.wecath_pay, R.mipmap.qq};
        payMethods = new ArrayList<>();
        for (int i = 0; i < payMethodStr.length; i++) {
            PayMethodBean payMethodBean = new PayMethodBean();
            payMethodBean.setPayMethod(payMethodStr[i]);
            payMethodBean.setPayIcon(payIconRes[i]);
            payMethodBean.setPayMethodType(payMethodType[i]);
            // Only index 0 starts selected, which matches the "02" default of payMethodCode.
            if (i == 0) {
                payMethodBean.setSelect(true);
            } else {
                payMethodBean.setSelect(false);
            }
            payMethods.add(payMethodBean);
        }
        adapter = new PayMethodAdapter(context, payMethods);
        lvPay.setAdapter(adapter);
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void restoreStatus() {
        // Dismisses the dialog created on the last pay tap.
        loadingDialog.dismiss();
    }

    @Override
    public View getCustomView() {
        return null;
    }
}
