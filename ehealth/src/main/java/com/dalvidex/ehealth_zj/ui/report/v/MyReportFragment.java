/*
 * Lists one type of the current user's reports and opens a report's detail page when a row is
 * tapped. initData picks the query for this fragment's report type. fetchReportData runs it
 * asynchronously and feeds the returned rows to the list adapter, and ReportAdapter renders each
 * Helper row. The request's Subscription is registered with the injected TasksRepository, which
 * destroy disposes. The injected fields and reportType must be set before initData or a click
 * runs.
 */
package com.dalvidex.ehealth_zj.ui.report.v;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseQuickAdapter;
import com.dalvidex.ehealth_lib.adapter.recyclerview.BaseViewHolder;
import com.dalvidex.ehealth_lib.adapter.recyclerview.listener.OnItemClickListener;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.TBody;
import com.dalvidex.ehealth_lib.model.report.Report;
import com.dalvidex.ehealth_lib.model.report.helper.Helper;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseListFragment;
import com.dalvidex.ehealth_zj.ui.base.BaseWebActivity;
import com.dalvidex.ehealth_zj.ui.web.v.ReportDetailActivity;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscription;

public class MyReportFragment extends BaseListFragment<MyReportFragment.ReportAdapter, Helper> {

    @Inject
    Retrofit retrofit;
    @Inject
    HspsDataSource source;
    @Inject
    TasksRepository tasksRepository;
    @Inject
    AccountPresenter accountPresenter;

    /**
     * Set by newInstance. It chooses the query in initData and supplies the tab title.
     */
    Report.ReportType reportType;

    public Report.ReportType getReportType() {
        return reportType;
    }

    public static MyReportFragment newInstance(Report.ReportType reportType) {
        MyReportFragment fragment = new MyReportFragment();
        fragment.reportType = reportType;
        return fragment;
    }


    @Override
    protected RecyclerView.OnItemTouchListener setItemListener() {
        return new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data. The detail URL combines that
                // row with the data source's getSource() value and the current user's session id.
                String url = listAdapter.getData().get(position).detailUrl(source.getSource(), accountPresenter.getCurUser().getSessionId());
                BaseWebActivity.start(getActivity(), ReportDetailActivity.class, url, "报告详情");
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_my_report;
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    protected void initData() {
        // The report type supplies the endpoint path, which source.baseUrl turns into the request
        // URL in each case below.
        String des = reportType.getUrl();
        String idno = accountPresenter.getCurUser().getIdNo();
        String sessionid = accountPresenter.getCurUser().getSessionId();
        // cardno goes into the 检验 and 体检 queries and bmcode only into 检验. patient_name and type,
        // sent as "0", go only into 体检. The 检查 query sends just idno, sessionid and hosCode.
        String cardno = "", bmcode = "", patient_name = accountPresenter.getCurUser().getName(), type = "0";
        // The same fixed hosCode literal is sent with all three query types.
        String hosCode = "sq3211017";
        Observable<Response<TBody<List<Helper>>>> reqOb = null;
        switch (reportType) {
            case 检验:
                reqOb = retrofit.create(BaseApi.ReportApi.class).searchHistoryReport(source.baseUrl(des), new Report.QueryParam_JY(idno, sessionid, hosCode, cardno, bmcode, "", ""));
                break;
            case 检查:
                reqOb = retrofit.create(BaseApi.ReportApi.class).searchPacsReport(source.baseUrl(des), new Report.QueryParam_JC(idno, sessionid, hosCode));
                break;
            case 体检:
                reqOb = retrofit.create(BaseApi.ReportApi.class).searchPhysicalExam(source.baseUrl(des), new Report.QueryParam_TJ(idno, sessionid, hosCode, cardno, patient_name, type));
                break;
            // Any other type leaves reqOb null, so the check below skips the request and no list
            // data is set.
            default:
                break;
        }

        if (reqOb != null) {
            fetchReportData(reqOb);
        }

    }

    /**
     * The bound on T lets all three endpoints share this handler, which reads only rspCode, rspMsg
     * and the body list.
     */
    private <T extends Response<TBody<List<Helper>>>> void fetchReportData(Observable<T> reqOb) {
        Subscription reportSub = Async.start(reqOb, new AsyncHandler<T, BaseView>(this) {

            @Override
            public void onNext(T response) {
                // A rspCode of 1 puts the returned body list into the adapter. Any other code,
                // e.g. 0, clears the list and shows the server's rspMsg.
                if (response.getRspCode() == 1) {
                    //获取报告单列表
                    setAdapterData(response.getRspData().getBody());
                } else {
                    setAdapterData(null);
                    showMsg(response.getRspMsg());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // The base AsyncHandler handles the error first. The list then gets null, the same
                // as for a failed rspCode.
                super.onError(throwable);
                setAdapterData(null);
            }
        });

        // Registering the subscription lets destroy cancel it through disposeByLifecycle.
        tasksRepository.addLifeCycleTask(reportSub);
    }

    @Override
    public void destroy() {
        // This TasksRepository is the instance shared by every fragment injected from the same
        // component.
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public RecyclerView.LayoutManager getListLayoutMgt() {
        // LinearLayoutManager defaults to a vertical list.
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public ReportAdapter getListAdapter() {
        return new ReportAdapter(R.layout.view_item_report);
    }

    @Override
    public void onLoadMore() {

    }

    /**
     * Binds each Helper to the row layout given to the constructor. It sets four text views from
     * the item: the date, hospital name, patient name and project.
     */
    class ReportAdapter extends BaseQuickAdapter<Helper, BaseViewHolder> {

        ReportAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, Helper item) {
            helper.setText(R.id.item_report_time_tv, item.showDate());
            helper.setText(R.id.item_report_name_tv, item.showHosName());
            helper.setText(R.id.item_report_patient_tv, item.getPatientName());
            helper.setText(R.id.item_report_title_tv, item.showProject());
        }
    }
}
