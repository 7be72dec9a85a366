/*
 * Shows the details of one report. readArguments stores the hospital code and report id, and
 * initView builds the ReportDetailPresenter and finds the views. loadData passes both ids to that
 * presenter, so readArguments and initView must both run before the first load. The presenter
 * answers through the view methods: showLoading, showError and showEmpty set the matching
 * LoadDataLayout status over contentLayout, while showReport fills the header and list and then
 * sets SUCCESS or EMPTY. restoreStatus and the reload listener work on the same layout and content
 * view.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.ReportDetailPresenter;
import com.prirator.medical.core.mvp.view.ReportDetailView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.ReportDetailBean;
import com.prirator.medical.zhengjiang.ui.adapter.ReportDetailAdapter;
import com.prirator.medical.zhengjiang.utils.TimeUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

public class QueryDetailsActivity extends BaseMvpActivity<ReportDetailPresenter, ReportDetailView> implements ReportDetailView<ReportDetailBean> {
    private ReportDetailPresenter presenter;
    private TextView nameView;
    private TextView timeView;
    private ListView mouldList;
    private LoadDataLayout loadLayout;
    private LinearLayout contentLayout;
    private String hosCode;
    private String reportId;
    private TextView mouldNameView;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        // The toolbar gets a back icon and the title. A tap closes the screen through
        // closeActivity with this class rather than through finish().
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("报告详情");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(QueryDetailsActivity.class);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_details;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle arguments) {
        String name = arguments.getString("name");
        String idCard = arguments.getString("idCard");
        // Only hosCode and reportId are kept in fields, and loadData sends them unchanged. If a
        // key is missing from the Bundle, getString returns null and that null reaches the
        // presenter.
        hosCode = arguments.getString("hosCode");
        reportId = arguments.getString("reportId");
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(View view) {
        // The presenter is created here, so getPresenter and loadData only have one after initView
        // has run.
        presenter = new ReportDetailPresenter();
        mouldNameView = findView(R.id.tv_mould_name);
        nameView = findView(R.id.tv_name);
        timeView = findView(R.id.tv_time);
        mouldList = findView(R.id.lv_mould);
        loadLayout = findView(R.id.load_status);
        contentLayout = findView(R.id.ll_is_show);
    }

    @Override
    public void setListeners() {
        // Whenever this callback fires, status LOADING is applied to contentLayout before loadData()
        // sends the request again. The loadStatus argument is not read.
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int loadStatus) {
                loadLayout.setStatus(LoadDataLayout.LOADING, contentLayout);
                loadData();
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        int id = v.getId();
        switch (id) {

        }
    }

    @Override
    public void loadData() {
        // Nothing is returned here; the answer reaches the screen only when the presenter calls
        // one of the view methods below.
        presenter.getReportDetail(hosCode, reportId);
    }

    @Override
    public void showError(String message) {
        // The message is passed to loadLayout first, then status ERROR follows.
        loadLayout.setErrorText(message);
        loadLayout.setStatus(LoadDataLayout.ERROR, contentLayout);
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, contentLayout);
    }

    @Override
    public ReportDetailPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, contentLayout);
    }

    @Override
    public void restoreStatus() {
        // 状态: 10 加载中, 11 成功, 12 无数据, 13 出错
        int loadStatus = loadLayout.getStatus();
        // Statuses SUCCESS, EMPTY and ERROR are applied again as they stand; any other value falls back to
        // LOADING.
        if (loadStatus == LoadDataLayout.EMPTY) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, contentLayout);
        } else if (loadStatus == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, contentLayout);
        } else if (loadStatus == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, contentLayout);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, contentLayout);
        }
    }

    @Override
    public void showReport(ReportDetailBean data) {
        List<ReportDetailBean.RecordBean> list = data.getRecord();
        // A null or empty record list counts as no data, EMPTY, never as success.
        if(list != null && list.size()>0){
            // The header uses only the first record: its item name, its patient name and its time.
            ReportDetailBean.RecordBean recordBean = list.get(0);
            String itemName = recordBean.getItemName();
            String operTime = recordBean.getOperTime();
            String patientName = recordBean.getPatientName();
            mouldNameView.setText(itemName);
            nameView.setText(patientName);
            // operTime is parsed with the pattern "yyyy-MM-dd HH:mm:ss" and rewritten as
            // "yyyy年MM月dd日", which drops the time of day.
            String date = TimeUtils.conversionDate("yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日", operTime);
            timeView.setText(date);

            // The adapter receives the whole list, first record included.
            ReportDetailAdapter adapter = new ReportDetailAdapter(this, list);
            mouldList.setAdapter(adapter);
            // SUCCESS is set only after the texts and the adapter are in place.
            loadLayout.setStatus(LoadDataLayout.SUCCESS, contentLayout);
        }else{
            loadLayout.setStatus(LoadDataLayout.EMPTY, contentLayout);
        }
    }
}
