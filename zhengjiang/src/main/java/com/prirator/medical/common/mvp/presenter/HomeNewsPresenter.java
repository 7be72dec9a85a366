/*
 * Loads one page of notices or articles of a type and passes the HomeNewsBean to the view's
 * showNews.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.HomeNewsView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.HomeNewsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads notices (type "1") or articles (other types), newest first, a page at a time ("" = all).
 */
public class HomeNewsPresenter extends BasePresenter<HomeNewsView<HomeNewsBean>> {

    public void loadNews(String type, String pageNo, String pageSize) {
        Map<String, String> params = new HashMap<>();
        // A null type is swapped for "" so the key always carries a string. For example,
        // loadNews(null, "1", "10") sends infoType "", pageNo "1" and pageSize "10". The page
        // values are sent unchecked.
        params.put("infoType", type == null ? "" : type);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        post("getNews", params, HomeNewsBean.class, new Success<HomeNewsBean>() {
            @Override
            public void onSuccess(HomeNewsBean bean) {
                getView().showNews(bean);
            }
        });
    }
}
