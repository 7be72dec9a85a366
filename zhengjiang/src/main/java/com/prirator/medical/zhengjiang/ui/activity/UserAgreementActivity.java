/*
 * Shows the fixed user agreement from the UserAgreement string resource under a toolbar titled
 * "用户协议"; nothing is loaded from the network or edited.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class UserAgreementActivity extends BaseActivity {


    private TextView agreementText;

    @Override
    public void initView(View rootView) {
        agreementText = findView(R.id.tv_user);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public View getCustomView() {
        return null;
    }


    @Override
    public void initData(Context context) {
        // The resource-id overload is used, so the text comes from the app's string resources for
        // the current locale.
        agreementText.setText(R.string.UserAgreement);
    }

    @Override
    public void readArguments(Bundle args) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("用户协议");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow ends this screen by passing its own class to finishActivity.
                finishActivity(UserAgreementActivity.class);
            }
        });
    }
}
