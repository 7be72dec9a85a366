/*
 * Shows the card screen with a 添加银行卡 button and the right-hand title view hidden. Back finishes
 * the screen, and the button opens AddBankCardActivity on top, which leaves this screen on the
 * stack underneath it.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;

/**
 * 我的银行卡: where binding a card ends, and where another card is added.
 */
public class BankCardActivity extends BaseActivity {
    private LinearLayout backButton, rightView, addButton;
    private TextView titleText, buttonText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initView(View view) {
        // setupToolbar keeps the default here, so the title and back views are found by id and
        // then set up in initData and setListeners instead.
        backButton = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        buttonText = findView(R.id.tv_btn_text);
        addButton = findView(R.id.btn_click);
    }

    @Override
    public void initData(Context context) {
        titleText.setText("我的银行卡");
        buttonText.setText("添加银行卡");
        rightView.setVisibility(View.GONE);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_click:
                openActivity(AddBankCardActivity.class);
                break;
        }
    }
}
