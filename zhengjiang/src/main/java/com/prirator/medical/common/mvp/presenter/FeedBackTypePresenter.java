/*
 * Fetches the feedback types for the user to pick from and hands the whole FeedBackBean to
 * onTypesSuccess.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.FeedBackTypeView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.FeedBackBean;

import java.util.HashMap;

public class FeedBackTypePresenter extends BasePresenter<FeedBackTypeView<FeedBackBean>> {

    public void getFeedBackTypes() {
        // An empty map, not null, stands for a call that takes no parameters.
        post("getFeedBackTypes", new HashMap<String, String>(), FeedBackBean.class, new Success<FeedBackBean>() {
            @Override
            public void onSuccess(FeedBackBean bean) {
                getView().onTypesSuccess(bean);
            }
        });
    }
}
