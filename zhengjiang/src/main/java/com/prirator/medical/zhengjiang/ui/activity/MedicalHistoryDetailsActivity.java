/*
 * Medical history detail screen that only fills its own header: initData sets the title and hides
 * the right-hand header item, and the back layout closes the screen.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * 病史详情
 */
public class MedicalHistoryDetailsActivity extends BaseActivity {

    private LinearLayout backLayout;
    private TextView titleView;
    private LinearLayout rightLayout;


    @Override
    public void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public void initData(Context context) {
        // Relies on initView having bound titleView and rightLayout. GONE also removes the right
        // item's space from the header.
        titleView.setText("病史详情");
        rightLayout.setVisibility(View.GONE);
    }

    @Override
    public void initView(View view) {
        // The header views found here are used later by initData and setListeners, so this must
        // run before both.
        backLayout = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        TextView hos_name = findView(R.id.tv_hos_name);//就诊机构
        TextView dep_name = findView(R.id.tv_dep_name);//就诊科室
        TextView doctor_name = findView(R.id.tv_doctor_name);//医生姓名
        TextView detail = findView(R.id.tv_detail);
        TextView main_suit = findView(R.id.tv_main_suit);//主诉
        TextView digonsis = findView(R.id.tv_diagnosis);//诊断
        TextView digonsis_illustrate = findView(R.id.tv_diagnosis_illustrate);//诊断说明
    }

    @Override
    public void setListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        // The back layout is the only view registered with this listener, so it is the only case
        // handled.
        switch (v.getId()){
            case R.id.iv_left:
                finish();
                break;
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical_history_detail;
    }

    @Override
    public View getCustomView() {
        return null;
    }
}
