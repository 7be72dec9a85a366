package com.prirator.medical.core.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.model.HttpParams;
import com.prirator.medical.core.mvp.view.PayView;
import com.prirator.medical.zhengjiang.bean.PayBean;
import com.prirator.medical.zhengjiang.interfaces.OkGoInterface;
import com.prirator.medical.zhengjiang.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Payment requests: one of the hospital's pay calls (the server's answer: onPaySuccess, else
 * onPayFail with its message), or a payment order for Alipay (startAlipay).
 */
public class PayPresenter extends BasePresenter<PayView> {

    /** Posts a payment body to one of ApiPath's PAY_* addresses. */
    public void pay(String url, HttpParams params) {
        OkGoUtils.post(url, params, new OkGoInterface() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                if (getView() == null) {
                    return;
                }
                JsonObject reply = JsonParser.parseString(s).getAsJsonObject();
                String message = reply.has("rspMsg") ? reply.get("rspMsg").getAsString() : "";
                getView().hideLoading();
                if (reply.has("rspCode") && SUCCESS.equals(reply.get("rspCode").getAsString())) {
                    getView().onPaySuccess(message);
                } else {
                    getView().onPayFail(message);
                }
            }

            @Override
            public void onCacheSuccess(String s) {
            }

            @Override
            public void onError(Throwable tr) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().onPayFail("网络连接失败，请稍后重试");
                }
            }
        });
    }

    /** A payment order for the given pay mode and type, handed to startAlipay. */
    public void requestPayOrder(String payModeCode, String payType) {
        Map<String, String> params = new HashMap<>();
        params.put("payModeCode", payModeCode);
        params.put("payType", payType);
        post("getPayOrder", params, PayBean.class, new Success<PayBean>() {
            @Override
            public void onSuccess(PayBean bean) {
                getView().startAlipay(bean);
            }
        });
    }
}
