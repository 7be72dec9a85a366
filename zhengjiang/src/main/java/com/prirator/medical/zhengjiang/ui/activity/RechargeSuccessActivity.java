/*
 * Shows a fixed recharge-success screen. initView looks up the title bar and button views,
 * initData fills in the fixed title and button text, and setListeners routes the back and done
 * clicks to widgetClick by view id. Both fields used by initData are only set in initView, so
 * initView must run first.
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
 * 充值成功
 */

public class RechargeSuccessActivity extends BaseActivity {
    private LinearLayout backView;
    private TextView titleView;
    private LinearLayout rightView;
    private TextView doneButtonText;
    private LinearLayout doneButton;


    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_success;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public void initData(Context context) {
        // titleView and doneButtonText stay null until initView has assigned them.
        titleView.setText("充值成功");
        doneButtonText.setText("完成");
        // GONE removes the right slot from the title bar layout entirely, rather than keeping its
        // space.
        rightView.setVisibility(View.GONE);
    }

    @Override
    public void initView(View view) {
        backView = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        // These two views are held only in locals, so no other method here can reach them.
        TextView bankInfoView = findView(R.id.tv_bank);
        TextView moneyInfoView = findView(R.id.tv_money);
        doneButtonText = findView(R.id.tv_btn_text);
        doneButton = findView(R.id.btn_click);
    }

    @Override
    public void setListeners() {
        backView.setOnClickListener(this);
        // Done is routed through widgetClick together with back.
        doneButton.setOnClickListener(this);
    }


    @Override
    public void widgetClick(View v) {
        int ids = v.getId();
        switch (ids) {
            // Back and done behave the same: MinePurseActivity is opened before this screen
            // finishes.
            case R.id.iv_left://返回
                // The purse screen is opened before finish() closes this one.
                openActivity(MinePurseActivity.class);
                finish();
                break;
            case R.id.btn_click://完成
                openActivity(MinePurseActivity.class);
                finish();
                break;
        }
    }
}
