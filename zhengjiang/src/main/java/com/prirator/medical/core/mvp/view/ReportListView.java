package com.prirator.medical.core.mvp.view;

/** A list of one kind of report: {@code showReports} gets the list. */
public interface ReportListView<T> extends BaseView {
    void showReports(T reports);
}
