package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** The departments recommended for a symptom. */
public interface SymptomResultView<T> extends BaseView {
    void showDepartments(T departments);
}
