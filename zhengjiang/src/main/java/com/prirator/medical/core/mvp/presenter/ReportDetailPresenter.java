/*
 * Posts a hospital code and a reportId to getReportDetail and passes the parsed ReportDetailBean
 * to showReport; a reply with an empty record array reaches showEmpty instead.
 */
package com.prirator.medical.core.mvp.presenter;

import com.prirator.medical.core.mvp.view.ReportDetailView;
import com.prirator.medical.zhengjiang.bean.ReportDetailBean;

import java.util.HashMap;
import java.util.Map;

/** Loads one lab (检验) report, its items as records. */
public class ReportDetailPresenter extends BasePresenter<ReportDetailView<ReportDetailBean>> {

    public void getReportDetail(String hosCode, String reportId) {
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        params.put("reportId", reportId);
        post("getReportDetail", params, ReportDetailBean.class, new Success<ReportDetailBean>() {
            @Override
            public void onSuccess(ReportDetailBean bean) {
                // Reached only for rspCode "100"; any other code goes to showError with rspMsg.
                getView().showReport(bean);
            }
        });
    }
}
