package com.prirator.medical.common.mvp.view;

import com.prirator.medical.core.mvp.view.BaseView;

/** An examination (检查, PACS) report's screen: {@code showReport} gets the report. */
public interface InspectReportDetailView<T> extends BaseView {
    void showReport(T report);
}
