/*
 * Posts login credentials with the loginType chosen by the caller and hands the parsed LoginBean
 * to onLoginSuccess; a refused login shows its rspMsg through showError.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.LoginView;
import com.prirator.medical.zhengjiang.bean.LoginBean;

import java.util.HashMap;
import java.util.Map;

/** Logs in by password (type "01") or by mobile and SMS code (type "02"). */
public class LoginPresenter extends BasePresenter<LoginView<LoginBean>> {

    public void login(String account, String password, String type, String smsCode) {
        Map<String, String> params = new HashMap<>();
        params.put("userName", account);
        params.put("password", password);
        params.put("loginType", type);
        // Password and code both go into every request, whichever loginType is given.
        params.put("code", smsCode);
        post("login", params, LoginBean.class, new Success<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                getView().onLoginSuccess(bean);
            }
        });
    }
}
