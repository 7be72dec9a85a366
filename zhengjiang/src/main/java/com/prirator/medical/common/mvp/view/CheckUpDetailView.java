package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** A physical check-up (体检) report's screen: {@code showCheckUpDetail} gets the report. */
public interface CheckUpDetailView<T> extends BaseView {
    void showCheckUpDetail(T detail);
}
