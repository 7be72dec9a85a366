package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** A body part's symptoms; a chosen symptom opens its result. */
public interface SymptomListView<T> extends BaseView {
    void showBodyParts(T symptoms);

    void openSymptomResult(String symptomFlow, String symptomName);
}
