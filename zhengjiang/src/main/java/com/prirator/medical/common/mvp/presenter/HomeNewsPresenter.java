package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.HomeNewsView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.HomeNewsBean;

import java.util.HashMap;
import java.util.Map;

public class HomeNewsPresenter extends BasePresenter<HomeNewsView<HomeNewsBean>> {

    /** News of a type ("1" notices, "2" articles, null for all), one page ("" for all). */
    public void loadNews(String infoType, String pageNo, String pageSize) {
        Map<String, String> params = new HashMap<>();
        params.put("infoType", infoType);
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
