/*
 * Posts a mobile to getPatient and sorts the reply three ways: a refused request goes to
 * showError, a success with no record to onNotRegistered, and a found account to onPatientSuccess.
 * It calls OkGoUtils itself rather than BasePresenter.post, so it makes no showLoading,
 * hideLoading, restoreStatus or showEmpty calls, and an empty answer is told apart from a failure.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.api.ApiPath;
import com.prirator.medical.core.mvp.view.PatientCheckView;
import com.prirator.medical.zhengjiang.bean.GetPatientBean;
import com.prirator.medical.zhengjiang.interfaces.OkGoInterface;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.HttpParamsUtils;
import com.prirator.medical.zhengjiang.utils.OkGoUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/** Looks up the account of a mobile: an empty answer means the mobile is not registered. */
public class PatientPresenter extends BasePresenter<PatientCheckView<GetPatientBean>> {

    public void checkPatient(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);
        OkGoUtils.post(ApiPath.api("getPatient"), HttpParamsUtils.httpParamsUtils(GsonUtils.toJson(params)), new OkGoInterface() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The view is read once; a reply that arrives after detachView is dropped.
                PatientCheckView<GetPatientBean> view = getView();
                if (view == null) {
                    return;
                }
                GetPatientBean bean = GsonUtils.fromJson(s, GetPatientBean.class);
                // The code is compared as text whatever type getRspCode returns, so 100 matches
                // "100".
                if (!SUCCESS.equals(String.valueOf(bean.getRspCode()))) {
                    view.showError(bean.getRspMsg());
                } else if (bean.getRecord() == null || bean.getRecord().isEmpty()) {
                    view.onNotRegistered("该手机号码未注册");
                } else {
                    view.onPatientSuccess(bean);
                }
            }

            @Override
            public void onCacheSuccess(String s) {
            }

            @Override
            public void onError(Throwable tr) {
                if (getView() != null) {
                    getView().showError("网络连接失败，请稍后重试");
                }
            }
        });
    }
}
