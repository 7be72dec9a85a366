/*
 * Lists set-meal records for one hospital code inside a LoadDataLayout, which switches the
 * ListView between loading, empty, error and success states. readArguments stores hosCode,
 * initView creates the presenter and finds the views, and loadData hands hosCode to
 * SetMealPresenter.loadSetMealList. The presenter answers through the SetMealView callbacks, and
 * each callback only changes the layout status, plus the adapter when the list is non-empty. A
 * failed load is retried from the layout's reload listener, and tapping a row opens
 * SetMealDetailsActivity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.SetMealPresenter;
import com.prirator.medical.core.mvp.view.SetMealView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.SetMealBean;
import com.prirator.medical.zhengjiang.ui.adapter.SetMealRecordAdapter;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

public class SetMealActivity
        extends BaseMvpActivity<SetMealPresenter, SetMealView>
        implements SetMealView<SetMealBean> {
    private LoadDataLayout loadDataLayout;
    private ListView listView;
    private String hosCode;
    /**
     * Created in initView and returned by getPresenter. loadData dereferences it, so initView must
     * have run first or the call throws NullPointerException.
     */
    private SetMealPresenter presenter;

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("套餐列表");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(SetMealActivity.class);
            }
        });
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void loadData() {
        presenter.loadSetMealList(hosCode);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_meal;
    }

    @Override
    public void readArguments(Bundle arguments) {
        // Bundle.getString returns null when the key is absent, and loadData then sends that null
        // to the presenter.
        hosCode = arguments.getString("hosCode");
    }

    @Override
    public void initView(View view) {
        presenter = new SetMealPresenter();
        listView = findView(R.id.lv);
        TextView tvSetMeal = findView(R.id.tv_set_meal);
        TextView tvMineSetMeal = findView(R.id.tv_mine_set_meal);
        loadDataLayout = findView(R.id.load_status);
    }

    @Override
    public void setListeners() {
        // A retry sets status LOADING, the same status showLoading sets, before the request is
        // repeated.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View view, int status) {
                //失败点击重试
                loadDataLayout.setStatus(LoadDataLayout.LOADING, listView);
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position and id are not used. openActivity gets only the target
                // class, so no record data goes to the details screen.
                openActivity(SetMealDetailsActivity.class);
            }
        });
    }

    @Override
    public void showEmpty() {
        loadDataLayout.setStatus(LoadDataLayout.EMPTY, listView);
    }

    @Override
    public void showLoading() {
        loadDataLayout.setStatus(LoadDataLayout.LOADING, listView);
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public SetMealPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String msg) {
        // The text is set first and the status is then switched to ERROR, the status that
        // restoreStatus later re-applies.
        loadDataLayout.setErrorText(msg);
        loadDataLayout.setStatus(LoadDataLayout.ERROR, listView);
    }

    @Override
    public void restoreStatus() {
        // This re-applies whatever status the layout already holds, so completion keeps the state
        // chosen by showSetMealList or showError. Any status other than SUCCESS, EMPTY or ERROR falls back to
        // LOADING.
        int status = loadDataLayout.getStatus();
        if (status == LoadDataLayout.EMPTY) {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY, listView);
        } else if (status == LoadDataLayout.ERROR) {
            loadDataLayout.setStatus(LoadDataLayout.ERROR, listView);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS, listView);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.LOADING, listView);
        }
    }

    @Override
    public void showSetMealList(SetMealBean data) {
        List<SetMealBean.RecordBean> record = data.getRecord();
        // A null list and an empty list are treated alike and both set status EMPTY, the status
        // showEmpty also sets. Only a non-empty list gets an adapter and status SUCCESS.
        boolean size = (record != null && record.size() > 0);
        if (size) {
            // A new adapter is built on every successful callback and replaces the previous one,
            // so a repeated load shows only the latest records.
            SetMealRecordAdapter setMealRecordAdapter = new SetMealRecordAdapter(SetMealActivity.this, record);
            listView.setAdapter(setMealRecordAdapter);
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS, listView);
        } else {
            // EMPTY changes only the layout status; any adapter set by an earlier successful load
            // stays on the ListView.
            loadDataLayout.setStatus(LoadDataLayout.EMPTY, listView);
        }
    }
}
