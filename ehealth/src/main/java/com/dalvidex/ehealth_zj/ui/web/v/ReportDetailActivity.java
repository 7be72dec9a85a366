/*
 * Web screen for report details. JSInterface parses the data of its bridge messages as
 * JSReportData, the type argument given to BaseWebActivity.
 */
package com.dalvidex.ehealth_zj.ui.web.v;

import com.dalvidex.ehealth_lib.view.widget.ProgressWebView;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_zj.ui.web.js.JSInterface;
import com.dalvidex.ehealth_zj.ui.web.js.JSReportData;

public class ReportDetailActivity extends BaseWebActivity<JSReportData> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_detail;
    }


    @Override
    protected ProgressWebView.OnUrlOverrideListener getUrlOverrideListener() {
        return null;
    }

    @Override
    public void destroy() {

    }

    /**
     * The base doJsFunc runs first; t.getData() is a JSReportData, a type that declares no fields.
     */
    @Override
    public void doJsFunc(JSInterface.JsonData<JSReportData> t) {
        super.doJsFunc(t);
        JSReportData jsMessageData = t.getData();
    }

}
