/*
 * Base presenter for payment that turns one Alipay payment into an Observable of PayStatus. When
 * subscribed, startAliPay runs PayTask.payV2 with the signed order string. It converts the
 * returned map through PayResult and applies the schedulers from Async.applySchedulers.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import java.util.Map;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

import thirdparty.ali.pay.PayResult;

/**
 * @description 支付相关P层
 */

public abstract class PayPresenter extends AccountPresenter implements AccountContract.IPayPresenter {
    public PayPresenter(UserMgt userMgt) {
        super(userMgt);
    }

    public PayPresenter(UserMgt userMgt, Retrofit retrofit, HspsDataSource hspsDataSource) {
        super(userMgt, retrofit, hspsDataSource);
    }

    @Override
    public Observable<PayStatus> startAliPay(Activity act, String aliPaySignStr) {
        // 支付订阅
        return Observable.create(new Observable.OnSubscribe<Map<String, String>>() {
            @Override
            public void call(Subscriber<? super Map<String, String>> subscriber) {
                // Nothing here runs until subscription; each subscriber triggers its own payV2
                // call and receives one map followed by completion.
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(aliPaySignStr, true);
                subscriber.onNext(result);
                subscriber.onCompleted();
            }
        }).map(map -> {// 返回支付状态
            PayResult payResult = new PayResult(map);
            String resultInfo = payResult.getResult();// 同步返回的信息

            String resultStatus = payResult.getResultStatus();
            // Only a resultStatus equal to the string 9000 maps to 成功; any other value, including
            // null, maps to 失败.
            if (TextUtils.equals(resultStatus, "9000")) {
                return PayStatus.成功;
            } else {
                return PayStatus.失败;
            }
        }).compose(Async.applySchedulers());
    }

    /**
     * The only two outcomes that startAliPay can emit.
     */
    public enum PayStatus {
        成功, 失败
    }

}
