/*
 * Requests one examination report by hospital code and report id and hands the GetPacsReportBean
 * to showReport. Nothing is kept between calls.
 */
package com.prirator.medical.common.mvp.presenter;

import com.prirator.medical.common.mvp.view.InspectReportDetailView;
import com.prirator.medical.core.mvp.presenter.BasePresenter;
import com.prirator.medical.zhengjiang.bean.GetPacsReportBean;

import java.util.HashMap;
import java.util.Map;

/** Loads one examination (检查, PACS) report. */
public class InspectReportDetailPresenter extends BasePresenter<InspectReportDetailView<GetPacsReportBean>> {

    public void getPacsReport(String hosCode, String reportId) {
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        params.put("reportId", reportId);
        // The request has the same two keys as the check-up report's; only the call name and the
        // bean class differ.
        post("getPacsReport", params, GetPacsReportBean.class, new Success<GetPacsReportBean>() {
            @Override
            public void onSuccess(GetPacsReportBean bean) {
                getView().showReport(bean);
            }
        });
    }
}
