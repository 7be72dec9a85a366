/*
 * Loads one body part's symptoms for a sex and routes a chosen symptom to its result screen. Only
 * the loading makes a request; the choosing stays on the device.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.SymptomListView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.BodyPartsListBean;

import java.util.HashMap;
import java.util.Map;

public class SymptomListPresenter extends BasePresenter<SymptomListView<BodyPartsListBean>> {

    /** The symptoms of one body part for a sex (1 man, 2 woman, 3 child). */
    public void getBodyPartsList(int gender, int bodyPartsFlow) {
        Map<String, String> params = new HashMap<>();
        // The ints become strings through String.valueOf. For example, gender 2 and bodyPartsFlow
        // 15 go out as "2" and "15".
        params.put("gender", String.valueOf(gender));
        params.put("bodyPartsFlow", String.valueOf(bodyPartsFlow));
        post("getSymptoms", params, BodyPartsListBean.class, new Success<BodyPartsListBean>() {
            @Override
            public void onSuccess(BodyPartsListBean bean) {
                getView().showBodyParts(bean);
            }
        });
    }

    /**
     * No request is made here: the chosen symptom's flow and name go straight back to the view's
     * openSymptomResult.
     */
    public void selectSymptom(String symptomFlow, String symptomName) {
        getView().openSymptomResult(symptomFlow, symptomName);
    }
}
