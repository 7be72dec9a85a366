/*
 * Gives ReportFragment the PACS report call, its bean class, the rows built from each record and
 * InspectReportDetailActivity as the detail screen.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import com.prirator.medical.zhengjiang.bean.PacsReportBean;
import com.prirator.medical.zhengjiang.ui.activity.InspectReportDetailActivity;

import java.util.ArrayList;
import java.util.List;

/** The examination (检查, PACS) reports tab. */
public class ExamReportFragment extends ReportFragment<PacsReportBean> {

    @Override
    String api() {
        return "getPacsReportList";
    }

    @Override
    Class<PacsReportBean> beanClass() {
        return PacsReportBean.class;
    }

    @Override
    List<String[]> rows(PacsReportBean reports) {
        List<String[]> rows = new ArrayList<>();
        // The title joins report type and exam part with one space, and the detail line joins
        // department and date with two. For example, type CT and part chest give the title "CT
        // chest".
        for (PacsReportBean.RecordBean r : reports.getRecord()) {
            rows.add(new String[]{r.getReportId(), r.getReportType() + " " + r.getExamPart(), r.getExamDeptName() + "  " + r.getReportDate()});
        }
        return rows;
    }

    @Override
    Class<?> detailActivity() {
        return InspectReportDetailActivity.class;
    }
}
