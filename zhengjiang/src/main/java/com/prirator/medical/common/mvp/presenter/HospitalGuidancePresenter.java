/*
 * Fetches the body parts for the smart guide and gives them to the view to store rather than to
 * display.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.HospitalGuidanceView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.SymptomListBean;

import java.util.HashMap;

public class HospitalGuidancePresenter extends BasePresenter<HospitalGuidanceView<SymptomListBean>> {

    /** The body parts the symptoms are filed under. */
    public void loadBodyParts() {
        // The call takes no parameters, hence the empty map. The callback goes to saveBodyParts,
        // not a show method.
        post("getBodyParts", new HashMap<String, String>(), SymptomListBean.class, new Success<SymptomListBean>() {
            @Override
            public void onSuccess(SymptomListBean bean) {
                getView().saveBodyParts(bean);
            }
        });
    }
}
