/*
 * Gives ReportFragment the check-up registration call, its bean class, one row per record and
 * TJReportDetailActivity as the detail screen.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import com.prirator.medical.zhengjiang.bean.SearchHealthCheckUpRegBean;
import com.prirator.medical.zhengjiang.ui.activity.TJReportDetailActivity;

import java.util.ArrayList;
import java.util.List;

/** The physical check-up (体检) reports tab. */
public class PhysicalReportFragment extends ReportFragment<SearchHealthCheckUpRegBean> {

    @Override
    String api() {
        return "searchHealthCheckUpReg";
    }

    @Override
    Class<SearchHealthCheckUpRegBean> beanClass() {
        return SearchHealthCheckUpRegBean.class;
    }

    @Override
    List<String[]> rows(SearchHealthCheckUpRegBean reports) {
        List<String[]> rows = new ArrayList<>();
        for (SearchHealthCheckUpRegBean.RecordBean r : reports.getRecord()) {
            // Element 0 comes from getTjdjid and is what a tap passes on as "reportId". getYyjgmc
            // gives the title, and getHzxm and getTjrq, two spaces apart, give the detail line.
            rows.add(new String[]{r.getTjdjid(), r.getYyjgmc(), r.getHzxm() + "  " + r.getTjrq()});
        }
        return rows;
    }

    @Override
    Class<?> detailActivity() {
        return TJReportDetailActivity.class;
    }
}
