package com.prirator.medical.core.mvp.view;

/** A lab report's screen: {@code showReport} gets the report's items. */
public interface ReportDetailView<T> extends BaseView {
    void showReport(T report);
}
