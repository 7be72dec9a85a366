/*
 * Posts one promptType to queryPrompt and passes the parsed QueryPromptBean to showRules; an empty
 * answer reaches showEmpty instead, unless setEmptyToSuccess(true) was called.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.QueryPromptView;
import com.prirator.medical.zhengjiang.bean.QueryPromptBean;

import java.util.Collections;

/**
 * Reads the prompt texts of one type: "0" service agreement, "1" booking rules, "2" booking notice.
 */
public class QueryPromptPresenter extends BasePresenter<QueryPromptView> {

    @SuppressWarnings("unchecked")
    public void getQueryPrompt(String promptType) {
        post("queryPrompt", Collections.singletonMap("promptType", promptType), QueryPromptBean.class,
                new Success<QueryPromptBean>() {
                    @Override
                    public void onSuccess(QueryPromptBean bean) {
                        // Runs before hideLoading and restoreStatus, so the text is shown before
                        // the loading state ends.
                        getView().showRules(bean);
                    }
                });
    }
}
