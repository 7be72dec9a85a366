/*
 * Loads an account's family members through BasePresenter.post and passes the reply's record list
 * to showFamilyList; an empty record array goes to showEmpty instead, unless
 * setEmptyToSuccess(true) was called.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.ContactsView;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;

import java.util.Collections;

/**
 * Loads the family members of the account {@code patientFlow}.
 */
public class ContactsPresenter extends BasePresenter<ContactsView<FamilyListBean.RecordBean>> {
    public void getFamilyList(String patientFlow) {
        post("getFamilyList", Collections.singletonMap("patientFlow", patientFlow), FamilyListBean.class,
                bean -> getView().showFamilyList(bean.getRecord()));
    }
}
