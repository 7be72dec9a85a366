/*
 * Base callback target for Async subscriptions: subclasses override onNext, while completion and
 * errors hide the view's progress and errors also show the network-error message.
 */
package com.dalvidex.ehealth_lib.http.async;

import com.dalvidex.ehealth_lib.R;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConfig;
import com.dalvidex.ehealth_lib.util.LogUtil;

/**
 * 观察者调用对外回调的抽象类
 *
 * 带V时在完成或出错时隐藏进度并提示错误信息
 */
public abstract class AsyncHandler<T, V extends BaseView> {

    /**
     * This is null when the no-argument constructor is used, and every view call below checks for
     * that.
     */
    V v;   //用于回调

    public AsyncHandler() {
    }

    public AsyncHandler(V v) {
        this.v = v;
    }

    public void onNext(T res){};

    public void onCompleted(){ if(v != null)v.hideProgress(); };
    public void onError(Throwable e) {
        if(AppConfig.isPrint()) {
            LogUtil.i("url", "onError:" + e);
        }

        if(v != null) {
            v.hideProgress();
            v.showMsg(R.string.net_error_msg);
        }
    };
}
