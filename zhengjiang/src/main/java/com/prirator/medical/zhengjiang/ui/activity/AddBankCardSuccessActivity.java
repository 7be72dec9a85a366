/*
 * Shows the bound-card confirmation with a back arrow and one button. setListeners makes this
 * activity the click listener for both views, and widgetClick tells them apart by view id: each
 * one finishes the screen, and the button also opens BankCardActivity.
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
 * Confirmation screen after a card is bound. Its button leads to the bank card list.
 */
public class AddBankCardSuccessActivity extends BaseActivity {
    private LinearLayout backButton, rightView, confirmButton;
    private TextView titleText, buttonText;
    /**
     * Writes into views that initView looks up, so it needs those fields set; before that they are
     * null.
     */
    @Override
    public void initData(Context context) {
        titleText.setText("绑定成功");
        buttonText.setText("完成并返回我的银行卡");
        rightView.setVisibility(View.GONE);
    }

    @Override
    public void initView(View view) {
        backButton = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        buttonText = findView(R.id.tv_btn_text);
        confirmButton = findView(R.id.btn_click);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_click:
                // Finishing first keeps this screen off the back stack, so Back from
                // BankCardActivity does not return here.
                finish();
                openActivity(BankCardActivity.class);
                break;
        }
    }

    /**
     * Nothing is read from the incoming bundle, since this screen shows only fixed text.
     */
    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.add_bank_card_success;
    }

    @Override
    public View getCustomView() {
        return null;
    }
}
