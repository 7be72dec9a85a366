package com.prirator.medical.core.mvp.view;

/** The FAQ, grouped by type. */
public interface QuestionView<T> extends BaseView {
    void showQuestions(T questions);
}
