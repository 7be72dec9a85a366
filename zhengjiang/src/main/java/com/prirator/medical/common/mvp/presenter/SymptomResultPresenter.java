/*
 * Requests the departments for one symptom and hands the DepListBySymptomBean to the view's
 * showDepartments.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.SymptomResultView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.DepListBySymptomBean;

import java.util.HashMap;
import java.util.Map;

public class SymptomResultPresenter extends BasePresenter<SymptomResultView<DepListBySymptomBean>> {

    public void getDepListBySymptom(String symptomFlow) {
        Map<String, String> params = new HashMap<>();
        // symptomFlow is the only parameter and goes out unchanged under the same key.
        params.put("symptomFlow", symptomFlow);
        post("getDepListBySymptom", params, DepListBySymptomBean.class, new Success<DepListBySymptomBean>() {
            @Override
            public void onSuccess(DepListBySymptomBean bean) {
                getView().showDepartments(bean);
            }
        });
    }
}
