/*
 * Shows the registration detail screen in its failure state. initData fills the title and hides
 * the right title-bar item, using the views that initView looks up. Tapping the left title-bar
 * area returns to MainActivity and closes this screen.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class  RegistrationFailActivity extends BaseActivity  {

    private LinearLayout iv_left;
    private TextView tv_title_name;
    private LinearLayout tv_right;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_fail;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initData(Context context) {
        tv_title_name.setText("挂号详情");
        tv_right.setVisibility(View.GONE);
    }

    @Override
    public void initView(View mRootView) {
        iv_left = findView(R.id.iv_left);
        tv_title_name = findView(R.id.tv_title_name);
        tv_right = findView(R.id.tv_right);
    }

    @Override
    public void setListeners() {
        iv_left.setOnClickListener(this);
    }

    @Override
    public void readArguments(Bundle intentExtras) {

    }

    /**
     * Left empty because the title bar here is built from the layout's own views (iv_left,
     * tv_title_name, tv_right), not through ToolbarHelper.
     */
    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {

    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()){
            case R.id.iv_left:
                // finish() removes this screen after MainActivity starts, so pressing back from
                // the main screen does not return to the failure page.
                startActivity(MainActivity.class);
                finish();
                break;
        }
    }
}
