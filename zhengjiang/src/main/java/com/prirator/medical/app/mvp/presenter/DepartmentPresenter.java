/*
 * Reads one hospital district's departments for a category and shows them. Each call sends one
 * request, and the whole HospitalMessageBean goes to the view's showDepartments.
 */
package com.prirator.medical.app.mvp.presenter;

import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.core.mvp.view.DepartmentView;
import com.prirator.medical.zhengjiang.bean.HospitalMessageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads a hospital's departments of one category: "1" specialty clinics, "2" expert clinics.
 */
public class DepartmentPresenter extends BasePresenter<DepartmentView<HospitalMessageBean>> {

    public void getDepartments(String hosCode, String hosDistrictCode, String categoryType) {
        // The map keys are the request's parameter names. hosCode, hosDistrictCode and
        // categoryType go in as given, so renaming a key changes what the request carries.
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        params.put("hosDistrictCode", hosDistrictCode);
        params.put("categoryType", categoryType);
        post("getDepartments", params, HospitalMessageBean.class, new Success<HospitalMessageBean>() {
            @Override
            public void onSuccess(HospitalMessageBean bean) {
                getView().showDepartments(bean);
            }
        });
    }
}
