/*
 * Posts getQuestions with an empty parameter map and passes the parsed QuestionBean to
 * showQuestions; a network failure reaches showError with a fixed message.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.QuestionView;
import com.prirator.medical.zhengjiang.bean.QuestionBean;

import java.util.HashMap;

/** Asks for the FAQ list. */
public class QuestionPresenter extends BasePresenter<QuestionView> {

    public void getQuestions() {
        post("getQuestions", new HashMap<String, String>(), QuestionBean.class, new Success<QuestionBean>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(QuestionBean bean) {
                getView().showQuestions(bean);
            }
        });
    }
}
