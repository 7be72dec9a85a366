/*
 * Base for the report tabs: subclasses supply the server call name, the bean class, the mapping
 * from result to rows and the detail screen. onCreateView sets up the list and load layout,
 * attaches the presenter and calls loadData(). loadData() builds the query from the host
 * ReportListActivity and asks the presenter for reports, which answers through showReports or the
 * loading, empty and error methods. The rows and hospital code kept from the last load let a
 * tapped row open its detail, and the layout's reload listener calls loadData() again.
 */
package com.prirator.medical.zhengjiang.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ganxin.library.LoadDataLayout;
import com.prirator.medical.core.mvp.presenter.ReportListPresenter;
import com.prirator.medical.core.mvp.view.ReportListView;
import com.prirator.medical.zhengjiang.ui.activity.ReportListActivity;
import com.prirator.medical.zhengjiang.utils.TimeUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of ReportListActivity: the reports of one kind for the host's query (hospital, member,
 * date range; the last three months when no range was given). A row opens the report's detail.
 */
public abstract class ReportFragment<T> extends Fragment implements ReportListView<T> {
    private final ReportListPresenter<T> presenter = new ReportListPresenter<>();
    private ListView listView;
    private LoadDataLayout loadLayout;
    /**
     * Rows from the last showReports call. A tap's position indexes into this list, and it matches
     * the adapter because the adapter is built on this same list.
     */
    private List<String[]> rows;
    /**
     * Hospital code of the last query; it is sent with the report id to the detail screen.
     */
    private String hosCode;

    /** The server call. */
    abstract String api();

    /**
     * The class the presenter parses the response into.
     */
    abstract Class<T> beanClass();

    /** Each report as {reportId, title, detail line}. */
    abstract List<String[]> rows(T reports);

    /** The report's detail screen. */
    abstract Class<?> detailActivity();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.prirator.medical.zhengjiang.R.layout.fragment_report_list, container, false);
        listView = view.findViewById(com.prirator.medical.zhengjiang.R.id.lv_report);
        loadLayout = view.findViewById(com.prirator.medical.zhengjiang.R.id.load_status);
        loadLayout.setEmptyText("暂无报告");
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("hosCode", hosCode);
                // By the rows() contract, element 0 of a row is the report id.
                bundle.putString("reportId", rows.get(position)[0]);
                ((ReportListActivity) getActivity()).startActivity(detailActivity(), bundle);
            }
        });
        presenter.attachView(this);
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void loadData() {
        Bundle query = ((ReportListActivity) getActivity()).buildQueryBundle();
        hosCode = query.getString("hosCode");
        Map<String, String> params = new HashMap<>();
        params.put("hosCode", hosCode);
        params.put("idnum", query.getString("idCardNumber"));
        params.put("name", query.getString("name"));
        // Bundle.getString with a default applies when the host's query has no start or end time.
        // The start then comes from TimeUtils.getOldDate with 90 and the end is today's date, both
        // as yyyy-MM-dd.
        params.put("startTime", query.getString("startTime", TimeUtils.getOldDate("yyyy-MM-dd", 90)));
        params.put("endTime", query.getString("endTime", TimeUtils.getTodayDateTime("yyyy-MM-dd")));
        presenter.getReports(api(), params, beanClass());
    }

    @Override
    public void showReports(T reports) {
        rows = rows(reports);
        // simple_list_item_2 has two text views. text1 is given as the adapter's field, and
        // getView overwrites both views with the title and detail line, because the default would
        // print the array's toString.
        listView.setAdapter(new ArrayAdapter<String[]>(getContext(), android.R.layout.simple_list_item_2, android.R.id.text1, rows) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position)[1]);
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position)[2]);
                return row;
            }
        });
        loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, listView);
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
    }

    @Override
    public void showError(String message) {
        loadLayout.setErrorText(message);
        loadLayout.setStatus(LoadDataLayout.ERROR, listView);
    }
}
