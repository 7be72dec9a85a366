package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** The bills a patient has paid at a hospital. */
public interface HistoryPaymentView<T> extends BaseView {
    void showRecords(T records);
}
