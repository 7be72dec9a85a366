/*
 * Posts an FAQ entry's infoFlow with a type to getQuestionDetail and passes the parsed
 * QuestionDetailBean to showDetail.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.QuestionDetailView;
import com.prirator.medical.zhengjiang.bean.QuestionDetailBean;

import java.util.HashMap;
import java.util.Map;

/** Asks for one FAQ answer by its infoFlow. */
public class QuestionDetailPresenter extends BasePresenter<QuestionDetailView> {

    public void getQuestionDetail(String infoFlow, String type) {
        Map<String, String> params = new HashMap<>();
        params.put("infoFlow", infoFlow);
        params.put("type", type);
        // A rspCode other than "100" reaches showError with the reply's rspMsg, or with a fixed
        // message when rspMsg is missing.
        post("getQuestionDetail", params, QuestionDetailBean.class, new Success<QuestionDetailBean>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(QuestionDetailBean bean) {
                getView().showDetail(bean);
            }
        });
    }
}
