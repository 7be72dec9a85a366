/*
 * Posts a hosCode to getSetMealList and passes the parsed SetMealBean to showSetMealList; an empty
 * record array goes to showEmpty instead, unless setEmptyToSuccess(true) was called.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.SetMealView;
import com.prirator.medical.zhengjiang.bean.SetMealBean;

import java.util.HashMap;
import java.util.Map;

/** Loads the check-up packages (套餐) a hospital offers. */
public class SetMealPresenter extends BasePresenter<SetMealView<SetMealBean>> {

    public void loadSetMealList(String hosCode) {
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        post("getSetMealList", params, SetMealBean.class, new Success<SetMealBean>() {
            @Override
            public void onSuccess(SetMealBean bean) {
                // Runs before hideLoading, so the list is in place when loading ends.
                getView().showSetMealList(bean);
            }
        });
    }
}
