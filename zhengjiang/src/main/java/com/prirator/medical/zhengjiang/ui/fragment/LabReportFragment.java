/*
 * Gives ReportFragment the lab report call searchReportInfo, its bean class, one row per record
 * and QueryDetailsActivity as the detail screen.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import com.prirator.medical.zhengjiang.bean.SearchReportInfoBean;
import com.prirator.medical.zhengjiang.ui.activity.QueryDetailsActivity;

import java.util.ArrayList;
import java.util.List;

/** The lab (检验) reports tab. */
public class LabReportFragment extends ReportFragment<SearchReportInfoBean> {

    @Override
    String api() {
        return "searchReportInfo";
    }

    @Override
    Class<SearchReportInfoBean> beanClass() {
        return SearchReportInfoBean.class;
    }

    @Override
    List<String[]> rows(SearchReportInfoBean reports) {
        List<String[]> rows = new ArrayList<>();
        for (SearchReportInfoBean.RecordBean r : reports.getRecord()) {
            // Element 0 is the report id that a tap passes on. The title is the report type alone,
            // and the detail line joins patient name, applying department and date with two spaces
            // each.
            rows.add(new String[]{r.getReportId(), r.getReportType(), r.getPatientName() + "  " + r.getApplyDepartment() + "  " + r.getReportDate()});
        }
        return rows;
    }

    @Override
    Class<?> detailActivity() {
        return QueryDetailsActivity.class;
    }
}
