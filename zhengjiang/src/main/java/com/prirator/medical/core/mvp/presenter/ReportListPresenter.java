package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.ReportListView;

import java.util.Map;

/**
 * Loads a member's reports of one kind: lab (searchReportInfo), examination (getPacsReportList) or
 * physical check-up (searchHealthCheckUpReg), for {hosCode, idnum, name, startTime, endTime}.
 */
public class ReportListPresenter<T> extends BasePresenter<ReportListView<T>> {

    public void getReports(String name, Map<String, String> params, Class<T> bean) {
        post(name, params, bean, new Success<T>() {
            @Override
            public void onSuccess(T reports) {
                getView().showReports(reports);
            }
        });
    }
}
