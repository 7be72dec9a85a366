package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** Notices or articles from the server. */
public interface HomeNewsView<T> extends BaseView {
    void showNews(T news);
}
