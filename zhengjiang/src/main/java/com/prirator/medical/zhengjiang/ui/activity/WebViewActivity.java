/*
 * Hands BaseActivity the activity_web_view layout id and nothing else, so the screen shows only
 * what that layout declares.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * Supplies only its layout, activity_web_view. Every base-class hook is empty here, so nothing is
 * loaded or wired.
 */
public class WebViewActivity extends BaseActivity {
    /**
     * No data is read or bound here, so the layout's views keep their declared state.
     */
    @Override
    public void initData(Context context) {

    }

    @Override
    public void readArguments(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void setListeners() {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * No title, icon or back click handler is set, unlike VaccineTimeActivity's toolbar.
     */
    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }
}
