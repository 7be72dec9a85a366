package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/**
 * A screen that shows notices or articles.
 */
public interface HomeNewsView<T> extends BaseView {
    void showNews(T news);
}
