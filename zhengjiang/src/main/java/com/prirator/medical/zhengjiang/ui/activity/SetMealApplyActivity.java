/*
 * A static page: only the layout and a 套餐申请 title bar are set up, and no views, data or clicks are
 * handled.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.view.View;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * The check-up package application page that SetMealDetailsActivity's "我要申请" opens.
 */
public class SetMealApplyActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_meal_apply;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("套餐申请");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through AppManager, which finishes every open instance of this class,
                // this one included.
                closeActivity(SetMealApplyActivity.class);
            }
        });
    }

    @Override
    public void initView(View contentView) {
    }

    @Override
    public void initData(Context context) {
    }

    @Override
    public void widgetClick(View v) {
    }
}
