/*
 * Shows a screen titled 猜你感兴趣 whose only action is leaving it. initView binds the back, title and
 * right-hand views from the layout; initData sets the title and hides the right-hand view;
 * setListeners registers the activity for back clicks, which widgetClick ends with finish().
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
 *Describe: 猜你感兴趣
 */

public class InterestMoreActivity extends BaseActivity {
    /**
     * Uses its own back and title views from the layout, so setupToolbar stays empty.
     */
    private LinearLayout backLayout;
    private TextView titleText;
    private LinearLayout rightLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_interest_more;
    }

    @Override
    public void initView(View view) {
        backLayout = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
    }

    @Override
    public void initData(Context mContext) {
        titleText.setText("猜你感兴趣");
        // GONE drops the right-hand view from the layout entirely, unlike INVISIBLE, which keeps
        // its space.
        rightLayout.setVisibility(View.GONE);
    }

    @Override
    public void setListeners() {
        // The activity itself is the listener, so a click on this view arrives in widgetClick
        // under R.id.iv_left.
        backLayout.setOnClickListener(this);
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            // Any other id falls through to default and does nothing.
            default:
                break;
        }
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }
}
