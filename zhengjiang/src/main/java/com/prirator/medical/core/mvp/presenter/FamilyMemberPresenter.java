/*
 * Sends a new family member's ID number, name, mobile and SMS code for an account to addFamily,
 * and tells the view only whether the server accepted it.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.FamilyMemberView;
import com.prirator.medical.zhengjiang.bean.ErrorsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a family member to the account {@code patientFlow}.
 */
public class FamilyMemberPresenter extends BasePresenter<FamilyMemberView> {
    public void addMember(String patientFlow, String idCard, String name, String phone, String code) {
        Map<String, String> params = new HashMap<>();
        params.put("patientFlow", patientFlow);
        params.put("idnum", idCard);
        params.put("name", name);
        params.put("mobile", phone);
        params.put("code", code);
        // The parsed ErrorsBean is dropped because onSuccess takes nothing; a refusal reaches
        // showError with its rspMsg.
        post("addFamily", params, ErrorsBean.class, bean -> getView().onSuccess());
    }
}
