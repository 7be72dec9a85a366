package com.prirator.medical.core.mvp.view;

/** One FAQ answer. */
public interface QuestionDetailView<T> extends BaseView {
    void showDetail(T detail);
}
