/*
 * Posts the new account's password, mobile, SMS code (proving), name and ID number to register,
 * and passes the parsed RegisterBean to onRegisterSuccess.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.RegisterView;
import com.prirator.medical.zhengjiang.bean.RegisterBean;

import java.util.HashMap;
import java.util.Map;

/** Creates an account; the server checks the SMS code and that mobile and ID number are unused. */
public class RegisterPresenter extends BasePresenter<RegisterView<RegisterBean>> {

    public void register(String password, String phone, String proving, String name, String idCard) {
        Map<String, String> params = new HashMap<>();
        params.put("password", password);
        params.put("mobile", phone);
        params.put("proving", proving);
        params.put("name", name);
        params.put("idnum", idCard);
        // A refusal reaches showError with its rspMsg; onRegisterSuccess follows only rspCode
        // "100" with a non-empty answer.
        post("register", params, RegisterBean.class, new Success<RegisterBean>() {
            @Override
            public void onSuccess(RegisterBean bean) {
                getView().onRegisterSuccess(bean);
            }
        });
    }
}
