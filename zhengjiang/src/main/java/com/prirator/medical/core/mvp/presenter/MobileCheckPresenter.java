package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.SmsView;
import com.prirator.medical.zhengjiang.bean.SmsBean;
import com.prirator.medical.zhengjiang.utils.SmsUtils;

import java.util.HashMap;
import java.util.Map;

/** Asks the server to send an SMS code to a mobile. */
public class MobileCheckPresenter extends BasePresenter<SmsView<SmsBean>> {

    /** False (and nothing sent) when the number is not a mobile number; else the code is requested. */
    public boolean sendCode(String phone) {
        if (!SmsUtils.isMobileNum(phone)) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        post("getProving", params, SmsBean.class, new Success<SmsBean>() {
            @Override
            public void onSuccess(SmsBean bean) {
                getView().onSmsSuccess(bean);
            }
        });
        return true;
    }
}
