/*
 * Lists hospitals and opens a tapped hospital's page in CommonActivity as a web view. loadData
 * runs the base loadData and then asks HealthMapPresenter for the list. Results come back through
 * showHospitals, which sets HospitalListAdapter2 or the empty status, while showError and
 * showLoading switch the LoadDataLayout over the list. The presenter is made in initView and
 * returned by getPresenter, and setListeners uses the views initView finds.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.prirator.medical.common.mvp.presenter.HealthMapPresenter;
import com.prirator.medical.common.mvp.view.HealthMapView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.HospitalListBean;
import com.prirator.medical.zhengjiang.ui.adapter.HospitalListAdapter2;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 * 更多医院信息
 */
public class MoreHospitalActivity extends BaseMvpActivity<HealthMapPresenter, HealthMapView> implements HealthMapView<HospitalListBean.RecordBean> {

    /**
     * Created in initView, so getPresenter returns null before then.
     */
    private HealthMapPresenter presenter;
    private ListView listView;
    private LoadDataLayout loadLayout;
    private Bundle extras;

    @Override
    public void loadData() {
        super.loadData();
        // Only the fourth argument, "N", is non-empty; the other four are empty strings.
        presenter.getHospitalList("", "", "", "N", "");
    }

    @Override
    public void initView(View view) {
        presenter = new HealthMapPresenter();
        extras = new Bundle();
        listView = findView(R.id.lv_news);
        loadLayout = findView(R.id.load_status);
    }

    @Override
    public void setListeners() {
        // A retry shows the loading status first and then repeats loadData.
        loadLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int s) {
                loadLayout.setStatus(LoadDataLayout.LOADING, listView);
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because showHospitals builds the adapter from
                // HospitalListBean.RecordBean items.
                HospitalListBean.RecordBean recordBean = (HospitalListBean.RecordBean) listView
                        .getItemAtPosition(position);
                String hosUrl = recordBean.getHosurl();
                extras.putString("url", hosUrl);
                extras.putString("title", recordBean.getHosName());
                // The "type_key" value "webview_common" goes directly on the Intent, while url and
                // title travel in the shared extras, whose two keys are overwritten on each tap.
                Intent intent = new Intent(MoreHospitalActivity.this, CommonActivity.class);
                intent.putExtra("type_key", "webview_common");
                intent.putExtras(extras);
                startActivity(intent);
            }
        });
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, listView);
    }

    @Override
    public HealthMapPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("更多");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartActivity(MoreHospitalActivity.class);
            }
        });
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void readArguments(Bundle extra) {

    }


    @Override
    public void showError(String info) {
        // The base handling runs first; then the message is set before switching to ERROR, so the
        // layout shows it.
        super.showError(info);
        loadLayout.setErrorText(info);
        loadLayout.setStatus(LoadDataLayout.ERROR, listView);
    }

    @Override
    public void restoreStatus() {
        // Re-applies EMPTY, ERROR or SUCCESS when that is the current status; any other value
        // falls back to LOADING, the status showLoading uses.
        int status = loadLayout.getStatus();
        if (status == LoadDataLayout.EMPTY) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
        } else if (status == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, listView);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, listView);
        }
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void showHospitals(List<HospitalListBean.RecordBean> recordBeens) {
        // A null or empty list shows status EMPTY. showHospitalsEmpty does nothing, so only this path
        // changes the screen for an empty result.
        if (recordBeens == null || recordBeens.size() <= 0) {
            loadLayout.setStatus(LoadDataLayout.EMPTY, listView);
        } else {
            HospitalListAdapter2 adapter = new HospitalListAdapter2(MoreHospitalActivity.this,
                    recordBeens);
            listView.setAdapter(adapter);
            loadLayout.setStatus(LoadDataLayout.SUCCESS, listView);
        }
    }

    @Override
    public void showHospitalsEmpty(List<HospitalListBean.RecordBean> recordBeens) {

    }
}
