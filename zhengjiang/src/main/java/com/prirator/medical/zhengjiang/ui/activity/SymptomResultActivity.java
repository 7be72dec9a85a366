/*
 * Lists departments that match one symptom. loadData asks SymptomResultPresenter for departments
 * by the "symptomFlow" extra. The view methods move a LoadDataLayout between loading, empty, error
 * and success states around the hospital list. showDepartments shows the standard department name
 * and fills the list with DepartmentAdapter2. Tapping a row checks the "IsAuto" preference: "1"
 * opens DoctorListActivity for that row, and anything else opens LoginActivity with request code
 * 6.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.common.mvp.presenter.SymptomResultPresenter;
import com.prirator.medical.common.mvp.view.SymptomResultView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.DepListBySymptomBean;
import com.prirator.medical.zhengjiang.ui.adapter.DepartmentAdapter2;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.ganxin.library.LoadDataLayout;

import java.util.List;

/**
 * 功能：症状导诊结果界面
 */
public class SymptomResultActivity extends BaseMvpActivity<SymptomResultPresenter,SymptomResultView> implements SymptomResultView<DepListBySymptomBean>{

    private ListView hospitalListView;
    /**
     * Created in initView; loadData dereferences it, so initView must run before any load or
     * reload.
     */
    private SymptomResultPresenter presenter;
    /**
     * Null if the extra is missing; it is sent unchanged on every load and reload.
     */
    private String symptomFlow;
    private TextView depNameText;
    /**
     * Shared across row taps, so keys put in either branch stay in it. After a tap while logged
     * out, "StartActivity" is still present when DoctorListActivity is later opened with this
     * bundle.
     */
    private Bundle arguments;
    private LoadDataLayout loadStatusLayout;

    @Override
    public void loadData() {
        // Only starts the request; the list and status are changed in showDepartments, showEmpty,
        // showError and showLoading.
        presenter.getDepListBySymptom(symptomFlow);
    }

    @Override
    public void initView(View view) {
        presenter = new SymptomResultPresenter();
        arguments = new Bundle();
        depNameText = findView(R.id.tv_dep_name);
        hospitalListView = findView(R.id.lv_hospital);
        loadStatusLayout = findView(R.id.load_status);
    }

    @Override
    public void setListeners() {
        // The layout's callback resets the status to LOADING, the value showLoading uses, before
        // requesting the departments again.
        loadStatusLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int position) {
                loadStatusLayout.setStatus(LoadDataLayout.LOADING,hospitalListView);
                loadData();
            }
        });

        hospitalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //判断登录状态
                String is_landed = (String) PreferenceUtil.get("IsAuto", "0");
                if (is_landed.equals("1")){
                    // Reads hospital code, department id and name from the tapped row's bean.
                    DepListBySymptomBean.DataBean.DepsBean itemAtPosition = (DepListBySymptomBean.DataBean.DepsBean) hospitalListView.getItemAtPosition(position);
                    String hosCode = itemAtPosition.getHosCode();
                    String depId = itemAtPosition.getDepId();
                    String depName = itemAtPosition.getDepName();
                    arguments.putString("hosCode",hosCode);
                    arguments.putString("depId",depId);
                    arguments.putString("depName",depName);
                    startActivity(DoctorListActivity.class,arguments);
                }else {
                    arguments.putString("StartActivity","SymptomResult");
                    // Tells LoginActivity it was started from "SymptomResult" and expects a result
                    // with request code 6.
                    startActivityForResult(LoginActivity.class,arguments,6);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super; nothing here reacts to request code 6, so after login the user
        // must tap a row again.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void widgetClick(View v) {
        v.getId();
    }

    @Override
    public void showLoading() {
        // Every status change passes hospitalListView as the content view the layout toggles.
        loadStatusLayout.setStatus(LoadDataLayout.LOADING,hospitalListView);
    }

    @Override
    public void showEmpty() {
        loadStatusLayout.setStatus(LoadDataLayout.EMPTY,hospitalListView);
    }

    @Override
    public SymptomResultPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
        helper.setTitle("导诊结果");
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_symptom_result;
    }

    @Override
    public void readArguments(Bundle bundle) {
        symptomFlow = bundle.getString("symptomFlow");
        bundle.getString("symptomName");
    }


    @Override
    public void initData(Context context) {

    }

    @Override
    public void showError(String message) {
        // The message is ignored here and only the ERROR view is shown, whereas
        // SymptomListActivity toasts it.
        loadStatusLayout.setStatus(LoadDataLayout.ERROR,hospitalListView);
    }

    @Override
    public void restoreStatus() {
        // Re-applies the status the layout already holds. Values other than SUCCESS, EMPTY and ERROR fall
        // back to LOADING, the same value showLoading sets.
        int status = loadStatusLayout.getStatus();
        switch (status){
            case LoadDataLayout.EMPTY:
                loadStatusLayout.setStatus(LoadDataLayout.EMPTY,hospitalListView);
                break;
            case LoadDataLayout.ERROR:
                loadStatusLayout.setStatus(LoadDataLayout.ERROR,hospitalListView);
                break;
            case LoadDataLayout.SUCCESS:
                loadStatusLayout.setStatus(LoadDataLayout.SUCCESS,hospitalListView);
                break;
            case LoadDataLayout.LOADING:
            default:
                loadStatusLayout.setStatus(LoadDataLayout.LOADING,hospitalListView);
                break;
        }
    }

    @Override
    public void showDepartments(DepListBySymptomBean bean) {
        // getData() must not be null. With null deps any earlier adapter stays, yet the status is
        // still set to SUCCESS, the value used after departments arrive.
        DepListBySymptomBean.DataBean data = bean.getData();
        List<DepListBySymptomBean.DataBean.DepsBean> deps = data.getDeps();
        String stdDepName = data.getStdDepName();
        // The standard department name is shown even when the department list is null.
        depNameText.setText(stdDepName);
        if (deps != null){
            DepartmentAdapter2 adapter = new DepartmentAdapter2(this, deps);
            hospitalListView.setAdapter(adapter);
        }

        loadStatusLayout.setStatus(LoadDataLayout.SUCCESS,hospitalListView);
    }




}
