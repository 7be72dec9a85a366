/*
 * Shows the user's health record as a web page in MyWebView. The page address is built from the
 * server base URL and the ID number and phone stored in preferences. The toolbar shows a back icon
 * and a title, and its click closes this activity through closeActivity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prirator.medical.common.config.AppConfig;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.view.MyWebView;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * Description : 健康档案的界面
 */

public class PHRtActivity extends BaseActivity {

    private MyWebView webView;

    @Override
    public void initView(View view) {
        webView = findView(R.id.mv);
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {

        mToolbarHelper.setPic(R.mipmap.left);
        mToolbarHelper.setTitle("我的健康档案");
        mToolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(PHRtActivity.class);
            }
        });
    }

    @Override
    public void initData(Context context) {
        // Both values are read from preferences with an empty-string default. The casts assume the
        // stored values are Strings.
        String idNumber = (String) PreferenceUtil.get("IdCardNumber", "");
        String phoneNum = (String) PreferenceUtil.get("Phone", "");
        // The address is built by plain concatenation: serverUrl, then the page path, then `?sId=`
        // with the ID, then `&sPhone=` with the phone. An ID "A1" and phone "B2" give
        // `...healthRecordCodeS.html?sId=A1&sPhone=B2`.
        webView.loadUrl(AppConfig.serverUrl + "zjResident/healthRecordCodeS.html?sId=" + idNumber + "&sPhone=" + phoneNum);
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.phr_activity;
    }
}
