package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** The kinds of feedback a user can choose. */
public interface FeedBackTypeView<T> extends BaseView {
    void onTypesSuccess(T types);
}
