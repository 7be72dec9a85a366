package com.prirator.medical.common.mvp.presenter;

import com.google.gson.JsonObject;
import com.prirator.medical.common.mvp.view.ChangePhoneView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/** Binds a new (unregistered) mobile to the account; the server checks the SMS code sent to it. */
public class ChangePhonePresenter extends BasePresenter<ChangePhoneView> {

    public void changePhone(String patientFlow, String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("patientFlow", patientFlow);
        params.put("mobile", phone);
        params.put("proving", code);
        post("changePhone", params, JsonObject.class, new Success<JsonObject>() {
            @Override
            public void onSuccess(JsonObject bean) {
                getView().onSuccess(bean.toString());
            }
        });
    }
}
