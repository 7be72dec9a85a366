/*
 * Shows one physical-exam report: readArguments takes the report id and hospital code, loadData
 * asks CheckUpDetailPresenter for the detail, and the CheckUpDetailView callbacks switch a
 * LoadDataLayout between loading, empty, error and success over statusLayout. The first record of
 * the result fills the advice text and the doctor name, and CheckUpDetailAdapter fills an
 * expandable list of check items. The presenter is created in initView, and both loadData and
 * getPresenter use that one instance. loadData therefore relies on initView and readArguments
 * having run before it.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.common.mvp.presenter.CheckUpDetailPresenter;
import com.prirator.medical.common.mvp.view.CheckUpDetailView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.CheckUpDetailInfoBean;
import com.prirator.medical.zhengjiang.ui.adapter.CheckUpDetailAdapter;
import com.prirator.medical.zhengjiang.ui.view.NestedExpandaleListView;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

public class TJReportDetailActivity extends BaseMvpActivity<CheckUpDetailPresenter, CheckUpDetailView> implements CheckUpDetailView<CheckUpDetailInfoBean> {


    private TextView jyText;
    private TextView doctorNameText;
    private NestedExpandaleListView checkItemsList;
    private TextView tipText;
    /**
     * Set from the "reportId" extra and sent together with hosCode on every load, reloads
     * included.
     */
    private String reportId;
    private LoadDataLayout loadLayout;
    private LinearLayout statusLayout;
    private CheckUpDetailPresenter presenter;
    private String hosCode;

    @Override
    public void initView(View rootView) {
        jyText = findView(R.id.tv_jy);
        doctorNameText = findView(R.id.tv_doc_name);
        checkItemsList = findView(R.id.el_father);
        tipText = findView(R.id.tv_ti_shi);
        loadLayout = findView(R.id.load_status);
        statusLayout = findView(R.id.ll_is_show);
        // getPresenter returns this same object, so the request made in loadData and any caller of
        // getPresenter share one presenter.
        presenter = new CheckUpDetailPresenter();
    }

    @Override
    public void setListeners() {
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int tag) {
                // The layout is switched to LOADING before the request goes out, so a retry from
                // the error view shows progress rather than the old error until a callback sets
                // the next status.
                loadLayout.setStatus(LoadDataLayout.LOADING, statusLayout);
                loadData();
            }
        });
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ti_jian_report_detail;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initData(Context context) {
        // Fixed disclaimer text, set once; it does not depend on the loaded report.
        String tipStr = "1.此次体检结果，仅对本次查体、检查、检验样本负责\r\n2.本报告不能用于二次会诊或其他任何医学判断目的使用";
        tipText.setText(tipStr);
    }

    @Override
    public void readArguments(Bundle args) {
        reportId = args.getString("reportId");
        hosCode = args.getString("hosCode");
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("报告详情");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(TJReportDetailActivity.class);
            }
        });
    }

    @Override
    public void loadData() {
        presenter.getCheckUpDetail(hosCode, reportId);
    }

    @Override
    public CheckUpDetailPresenter getPresenter() {
        return presenter;
    }


    @Override
    public void restoreStatus() {
        //判断是否显示
        int loadStatus = loadLayout.getStatus();
        if (loadStatus == LoadDataLayout.EMPTY) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, statusLayout);
        } else if (loadStatus == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, statusLayout);
        } else if (loadStatus == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, statusLayout);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, statusLayout);
        }
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, statusLayout);
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, statusLayout);
    }

    @Override
    public void showError(String msg) {
        // The message is set before the status change so the error view appears with the new text.
        loadLayout.setErrorText(msg);
        loadLayout.setStatus(LoadDataLayout.ERROR, statusLayout);
    }

    @Override
    public void showCheckUpDetail(CheckUpDetailInfoBean bean) {
        List<CheckUpDetailInfoBean.RecordBean> record = bean.getRecord();
        // A null or empty record list counts as no report and shows the empty state; otherwise
        // only the first record is shown, even when the list holds more.
        if (record != null && record.size() > 0) {
            CheckUpDetailInfoBean.RecordBean recordBean = record.get(0);
            // CR LF pairs are stripped so the advice reads as one run of text, e.g. "A\r\nB"
            // becomes "AB".
            String jy = recordBean.getJy().replace("\r\n", "");
            jyText.setText(jy);
            String zjysxm = recordBean.getZjysxm();
            doctorNameText.setText(zjysxm);
            List<CheckUpDetailInfoBean.RecordBean.CurrListBean> currList = recordBean.getCurrList();
            CheckUpDetailAdapter adapter = new CheckUpDetailAdapter(this, currList);
            checkItemsList.setAdapter(adapter);
            // SUCCESS is set only after the adapter is attached, so the content appears already
            // filled.
            loadLayout.setStatus(LoadDataLayout.SUCCESS, statusLayout);
        } else {
            loadLayout.setStatus(LoadDataLayout.EMPTY, statusLayout);
        }
    }
}
