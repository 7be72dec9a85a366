/*
 * Shows one inspection report fetched by hospital code and report id, with LoadDataLayout
 * switching between loading, error, empty and content states. readArguments stores the two keys
 * from the launch bundle, initView creates the presenter and binds the text views, and loadData
 * passes both keys to the presenter. The presenter answers through showReport, showError or
 * showEmpty; the reload listener re-enters loadData, and restoreStatus re-applies whatever status
 * is current.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.common.mvp.presenter.InspectReportDetailPresenter;
import com.prirator.medical.common.mvp.view.InspectReportDetailView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.GetPacsReportBean;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 *Describe: 检查报告详情
 */

public class InspectReportDetailActivity extends BaseMvpActivity<InspectReportDetailPresenter, InspectReportDetailView> implements InspectReportDetailView<GetPacsReportBean> {

    /**
     * Created in initView and returned by getPresenter; loadData calls it, so view setup has to
     * happen before the first load.
     */
    private InspectReportDetailPresenter presenter;

    /**
     * Both keys are read from the launch bundle in readArguments and sent together to
     * getPacsReport; if that read has not run, loadData passes null for them.
     */
    private String hosCode;
    private String reportId;

    private TextView nameText, reportIdText, bodyPartText, typeText, examText, resultText, suggestionText, dateText, docText, auditText;
    private LoadDataLayout loadLayout;
    private LinearLayout contentLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_inspect_report_detail;
    }

    @Override
    public void loadData() {
        presenter.getPacsReport(hosCode, reportId);
    }

    @Override
    public void showLoading() {
        // Status codes on this screen: LOADING in showLoading, SUCCESS once a report is shown, EMPTY in
        // showEmpty, ERROR in showError.
        loadLayout.setStatus(LoadDataLayout.LOADING, contentLayout);
    }

    @Override
    public void showError(String errMsg) {
        // The message is set before switching to ERROR so the error state shows it.
        loadLayout.setErrorText(errMsg);
        loadLayout.setStatus(LoadDataLayout.ERROR, contentLayout);
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, contentLayout);
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        presenter = new InspectReportDetailPresenter();

        nameText = findView(R.id.tv_name);
        reportIdText = findView(R.id.tv_report_id);
        bodyPartText = findView(R.id.tv_bu_wei);
        typeText = findView(R.id.tv_type);
        examText = findView(R.id.tv_jian_cha);
        resultText = findView(R.id.tv_result);
        // contentLayout is handed to every setStatus call as the content that the status applies
        // to.
        contentLayout = findView(R.id.ll_is_show);
        loadLayout = findView(R.id.load_status);
        suggestionText = findView(R.id.tv_jian_yi);
        dateText = findView(R.id.tv_report_date);
        docText = findView(R.id.tv_report_doc);
        auditText = findView(R.id.tv_shen_he);
    }

    @Override
    public void initData(Context mContext) {
    }

    @Override
    public void setListeners() {
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int i) {
                // Retry goes back to LOADING and requests the same report again.
                loadLayout.setStatus(LoadDataLayout.LOADING, contentLayout);
                loadData();
            }
        });
    }

    @Override
    public void readArguments(Bundle bundle) {
        bundle.getString("name");
        bundle.getString("idCard");
        hosCode = bundle.getString("hosCode");
        reportId = bundle.getString("reportId");
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public InspectReportDetailPresenter getPresenter() {
        return presenter;
    }


    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("报告详情");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(InspectReportDetailActivity.class);
            }
        });
    }

    @Override
    public void showReport(GetPacsReportBean detail) {
        // Only the first record is shown. A null or empty list returns without any setStatus call,
        // so the layout keeps whatever state it had, such as LOADING.
        List<GetPacsReportBean.RecordBean> info = detail.getRecord();
        if (info != null && info.size() > 0) {
            GetPacsReportBean.RecordBean record = info.get(0);
            nameText.setText(record.getPatientName());
            reportIdText.setText(record.getReportId());
            // A missing or empty exam part shows "*" rather than a blank field.
            bodyPartText.setText(record.getExamPart() != null && !record.getExamPart().equals("") ? record.getExamPart() : "*");
            typeText.setText(record.getReportType());
            examText.setText(record.getExamSee());
            // Result and suggestion both come from getDiagDesc, and each shows "暂无内容" when it is
            // null or empty.
            if (record.getDiagDesc() == null || record.getDiagDesc().equals("")) {
                resultText.setText("暂无内容");
            } else {
                resultText.setText(record.getDiagDesc());
            }
            if (record.getDiagDesc() == null || record.getDiagDesc().equals("")) {
                suggestionText.setText("暂无内容");
            } else {
                suggestionText.setText(record.getDiagDesc());
            }
            dateText.setText(record.getReportDate());
            docText.setText(record.getExamDocName());
            auditText.setText(record.getApplyDocNo());
            // SUCCESS is set only after every field has been filled, so the content appears
            // already complete.
            loadLayout.setStatus(LoadDataLayout.SUCCESS, contentLayout);
        }
    }

    @Override
    public void restoreStatus() {
        // Re-applies the current status; any value other than SUCCESS, EMPTY or ERROR falls back to LOADING.
        switch (loadLayout.getStatus()) {
            case LoadDataLayout.EMPTY:
                loadLayout.setStatus(LoadDataLayout.EMPTY, contentLayout);
                break;
            case LoadDataLayout.ERROR:
                loadLayout.setStatus(LoadDataLayout.ERROR, contentLayout);
                break;
            case LoadDataLayout.SUCCESS:
                loadLayout.setStatus(LoadDataLayout.SUCCESS, contentLayout);
                break;
            default:
                //其实是 loading
                loadLayout.setStatus(LoadDataLayout.LOADING, contentLayout);
                break;
        }
    }
}
