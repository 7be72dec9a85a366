/*
 * Stand-in for the Alipay SDK's PayTask (a billing service: the real SDK talks to Alipay's servers,
 * which can't be reached from here). No payment can happen through it: every order it is handed
 * is answered as not paid, with the status of a failed payment ("4000"), never "9000".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Answers the order as not paid: {resultStatus, result, memo}. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付失败");
        return result;
    }
}
