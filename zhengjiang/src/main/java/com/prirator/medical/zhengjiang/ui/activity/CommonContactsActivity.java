/*
 * Shows the signed-in user's family members in a grid, where the last cell opens
 * AddMemberOfFamilyActivity, and returns a chosen member to the caller. onResume calls loadData
 * each time the screen comes back, so a member added elsewhere shows up on return. loadData asks
 * ContactsPresenter for the list using the stored "patientFlow", and showFamilyList rebuilds the
 * adapter and highlights the stored default index. Tapping a member sends the name and ID card
 * number back with result code 100 or 200, depending on the "people" extra. The LoadDataLayout
 * status switches the grid among loading, error and success views.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.ContactsPresenter;
import com.prirator.medical.core.mvp.view.ContactsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.FamilyListBean;
import com.prirator.medical.zhengjiang.ui.adapter.FamilyAdapter;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 * 常用就诊人界面
 */
public class CommonContactsActivity extends BaseMvpActivity<ContactsPresenter, ContactsView> implements ContactsView<FamilyListBean.RecordBean> {

    private GridView gridView;
    private ContactsPresenter presenter;
    private LinearLayout llBack;
    private TextView tvTitle;
    private LinearLayout llRight;
    private FamilyAdapter adapter;
    private LoadDataLayout loadLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_contacts;
    }

    @Override
    public void initView(View view) {
        presenter = new ContactsPresenter();
        llBack = findView(R.id.iv_left);
        tvTitle = findView(R.id.tv_title_name);
        llRight = findView(R.id.tv_right);
        gridView = findView(R.id.gridView);
        loadLayout = findView(R.id.load_status);
    }

    @Override
    public void setListeners() {
        llBack.setOnClickListener(this);
        llRight.setOnClickListener(this);
        // A retry applies status LOADING, the same one showLoading uses, before reloading.
        loadLayout.setOnReloadListener((layout, status) -> {
            // 加载数据
            loadLayout.setStatus(LoadDataLayout.LOADING, gridView);
            loadData();
        });
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            // The last grid position is treated as the add-member cell, not as a member row.
            if (position == parent.getCount() - 1) {
                // 添加就诊人
                openActivity(AddMemberOfFamilyActivity.class);
            } else {
                // 就诊人选项,得到就诊人选项的返回值
                FamilyListBean.RecordBean recordBean = (FamilyListBean.RecordBean) gridView.getItemAtPosition(position);
                String name = recordBean.getName();
                String idcardNumber = recordBean.getIdcardNumber();
                // 高亮显示
                adapter.setSelectedPosition(position);
                Intent intent = new Intent();
                // The "people" extra must be present; a value other than the two cases only moves
                // the highlight, sets no result and leaves the screen open.
                String people = getIntent().getExtras().getString("people");
                switch (people) {
                    case "QueryReport":
                        intent.putExtra("name", name);
                        intent.putExtra("idCardNumber", idcardNumber);
                        // The code tells the caller which flow asked: 100 for QueryReport, 200 for
                        // MineReport, each with the same two extras.
                        setResult(100, intent);
                        finish();
                        break;
                    case "MineReport":
                        intent.putExtra("name", name);
                        intent.putExtra("idCardNumber", idcardNumber);
                        setResult(200, intent);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void initData(Context mContext) {
        tvTitle.setText("常用就诊人");
    }

    @Override
    public void showEmpty() {
        loadLayout.setStatus(LoadDataLayout.SUCCESS, gridView);
    }

    @Override
    public void showLoading() {
        loadLayout.setStatus(LoadDataLayout.LOADING, gridView);
    }

    @Override
    public ContactsPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showError(String msg) {
        // The message is set before the ERROR status is applied, so the error view shows it.
        loadLayout.setErrorText(msg);
        loadLayout.setStatus(LoadDataLayout.ERROR, gridView);
    }

    /**
     * Status ERROR or SUCCESS is reapplied as stored; every other status falls back to LOADING, the one
     * showLoading uses.
     */
    @Override
    public void restoreStatus() {
        int status = loadLayout.getStatus();
        if (status == LoadDataLayout.ERROR) {
            loadLayout.setStatus(LoadDataLayout.ERROR, gridView);
        } else if (status == LoadDataLayout.SUCCESS) {
            loadLayout.setStatus(LoadDataLayout.SUCCESS, gridView);
        } else {
            loadLayout.setStatus(LoadDataLayout.LOADING, gridView);
        }
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    /**
     * 加载就诊人列表
     */
    @Override
    public void loadData() {
        String patientFlow = (String) PreferenceUtil.get("patientFlow", "");
        // Without a stored patientFlow only a toast appears; the presenter is not called and the
        // layout keeps its current status.
        if (patientFlow != null && !patientFlow.equals("")) {
            presenter.getFamilyList(patientFlow);
        } else {
            showToast("请先登入");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    public void showFamilyList(List<FamilyListBean.RecordBean> list) {
        // Stored index of the default member; e.g. 2 with three rows highlights the third row,
        // while with two rows (last index 1) nothing is highlighted.
        int familyDefault = (int) PreferenceUtil.get("familyDefault", 0);
        // With a null or empty list the current adapter is kept. The status applied below is the
        // same one showEmpty uses, whether rows arrived or not.
        if (list != null && list.size() > 0) {
            adapter = new FamilyAdapter(list, CommonContactsActivity.this);
            gridView.setAdapter(adapter);
            // 前面已经判断是否为null，再此直接判断size即可
            if (familyDefault <= list.size() - 1) {
                adapter.setSelectedPosition(familyDefault);
            }
        }
        loadLayout.setStatus(LoadDataLayout.SUCCESS, gridView);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // Back from the title bar finishes without setting a result.
                finish();
                break;
        }
    }

    @Override
    public View getCustomView() {
        return null;
    }
}
