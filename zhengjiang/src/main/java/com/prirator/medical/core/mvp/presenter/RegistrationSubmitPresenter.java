/*
 * Posts nine booking fields to submitRegistration and routes the reply itself instead of going
 * through BasePresenter.post: rspCode "100" goes to onSubmitSuccess with the parsed
 * RegistrationSubmitBean, any other code to onSubmitFailed with rspMsg, and a network error to
 * onRequestError. There is no empty-answer check, so a success always reaches onSubmitSuccess.
 */
package com.prirator.medical.core.mvp.presenter;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prirator.medical.core.api.ApiPath;
import com.prirator.medical.core.mvp.view.RegistrationSubmitView;
import com.prirator.medical.zhengjiang.bean.RegistrationSubmitBean;
import com.prirator.medical.zhengjiang.interfaces.OkGoInterface;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.HttpParamsUtils;
import com.prirator.medical.zhengjiang.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Books one place of a schedule's section for a patient: the booking made goes to
 * onSubmitSuccess, the server's refusal (a full section, a second booking) to onSubmitFailed,
 * no answer to onRequestError.
 */
public class RegistrationSubmitPresenter extends BasePresenter<RegistrationSubmitView> {

    public void submit(String hosCode, String idnum, String mobile, String name, String schId, String segFlow,
                       String patientFlow, String timeType, String realTime) {
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        params.put("idnum", idnum);
        params.put("mobile", mobile);
        params.put("name", name);
        params.put("schId", schId);
        params.put("segFlow", segFlow);
        params.put("patientFlow", patientFlow);
        params.put("timeType", timeType);
        params.put("realTime", realTime);
        // Loading is shown only when a view is attached; no callback below calls hideLoading or
        // restoreStatus.
        if (getView() != null) {
            getView().showLoading();
        }
        OkGoUtils.post(ApiPath.api("submitRegistration"), HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params)),
                new OkGoInterface() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(String s, Call call, Response response) {
                        // A reply that arrives after detachView is dropped.
                        if (getView() == null) {
                            return;
                        }
                        // The reply is parsed as a JsonObject to read rspCode and rspMsg, then
                        // parsed again into the bean only on success.
                        JsonObject reply = JsonParser.parseString(s).getAsJsonObject();
                        if (SUCCESS.equals(reply.get("rspCode").getAsString())) {
                            getView().onSubmitSuccess(GsonUtils.fromJson(s, RegistrationSubmitBean.class));
                        } else {
                            // The message goes to onSubmitFailed rather than showError, so the
                            // view decides how to show a refusal.
                            getView().onSubmitFailed(reply.get("rspMsg").getAsString());
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s) {
                    }

                    @Override
                    public void onError(Throwable tr) {
                        // No message is passed: onRequestError tells the view only that no answer
                        // came.
                        if (getView() != null) {
                            getView().onRequestError();
                        }
                    }
                });
    }
}
