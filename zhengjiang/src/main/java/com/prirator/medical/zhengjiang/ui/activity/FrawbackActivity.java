package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class FrawbackActivity extends BaseActivity {
    private LinearLayout leftLayout;
    private TextView titleText;
    private LinearLayout rightLayout;
    private TextView submitText;
    private LinearLayout submitLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frawback;
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        leftLayout = (LinearLayout) findView(R.id.iv_left);
        titleText = (TextView) findView(R.id.tv_title_name);
        rightLayout = (LinearLayout) findView(R.id.tv_right);
        submitText = (TextView) findView(R.id.tv_btn_text);
        submitLayout = (LinearLayout) findView(R.id.btn_click);

        TextView moneyText = (TextView) findView(R.id.tv_money);
        TextView hosNameText = (TextView) findView(R.id.tv_hos_name);
        TextView hosModuleText = (TextView) findView(R.id.tv_hos_module);
        TextView dateText = (TextView) findView(R.id.tv_date);
        TextView moduleText = (TextView) findView(R.id.tv_module);
        TextView univalentText = (TextView) findView(R.id.tv_univalent);
        TextView numberText = (TextView) findView(R.id.tv_number);

    }

    @Override
    public void initData(Context context) {
        titleText.setText("申请退款");

        rightLayout.setVisibility(View.GONE);
        submitText.setText("提交退款");

    }

    @Override
    public void setListeners() {
        leftLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                FrawbackActivity.this.finish();
                break;
        }
    }
}
