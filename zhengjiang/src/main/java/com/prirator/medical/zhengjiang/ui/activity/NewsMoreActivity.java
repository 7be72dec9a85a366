/*
 * Shows a titled messages screen built on the layout's own header rather than the shared toolbar.
 * initView finds the header's back button, title and right-side area, and setListeners routes the
 * back button to widgetClick. initData sets the title and hides the right-side area.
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
 * 消息页面
 */

public class NewsMoreActivity extends BaseActivity{

    private LinearLayout leftButton;
    private TextView titleView;
    private LinearLayout rightLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_more;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void initView(View rootView) {
        leftButton = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);

    }

    @Override
    public void setListeners() {
        leftButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.iv_left:
                // Ends the activity with finish rather than the base class's goBack.
                finish();
                break;
                default:break;
        }
    }

    /**
     * Nothing is set on the shared toolbar; the header views found in initView take its place.
     */
    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void initData(Context context) {
        titleView.setText("消息");
        rightLayout.setVisibility(View.GONE);
    }
}
