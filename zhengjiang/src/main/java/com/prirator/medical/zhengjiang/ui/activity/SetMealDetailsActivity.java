/*
 * Shows a set-meal details screen whose toolbar back icon closes it and whose bottom button opens
 * SetMealApplyActivity. initView finds the views, setListeners registers the button container
 * btn_click, and initData sets the button label and fills the list with a fixed two-item adapter.
 * readArguments is empty, so nothing from the opening intent is read.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.adapter.SetMealDetailAdapter;
import com.prirator.medical.zhengjiang.ui.view.MyListView;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;

public class SetMealDetailsActivity extends BaseActivity {
    private TextView tvButton;
    private LinearLayout llTwo;
    private MyListView lv;

    @Override
    public int getLayoutId() {
        return R.layout.set_meal_details;
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("套餐详情");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(SetMealDetailsActivity.class);
            }
        });
    }

    @Override
    public void initView(View rootView) {
        TextView tvMould = findView(R.id.tv_mould);
        LinearLayout llLeft = findView(R.id.ll_left);
        TextView tvMoulds = findView(R.id.tv_moulds);
        TextView tvMoney = findView(R.id.tv_money);
        TextView tvHosName = findView(R.id.tv_hos_name);
        TextView tvHosAddress = findView(R.id.tv_hos_address);
        tvButton = findView(R.id.tv_btn_text);
        llTwo = findView(R.id.btn_click);
        lv = findView(R.id.lv);
    }

    @Override
    public void setListeners() {
        // llTwo is the view with id btn_click, the only id widgetClick matches, so this
        // registration is what opens the apply screen.
        llTwo.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click:
                openActivity(SetMealApplyActivity.class);
                break;
        }
    }

    @Override
    public void initData(Context context) {
        // tvButton and lv are assigned in initView, so initData depends on initView having run
        // first or it throws NullPointerException.
        tvButton.setText("我要申请");
        ArrayList<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        // The list holds two empty strings, so the adapter always gets exactly two items whatever
        // row was tapped on the list screen.
        SetMealDetailAdapter setMealDetailAdapter = new SetMealDetailAdapter(SetMealDetailsActivity.this, list);
        lv.setAdapter(setMealDetailAdapter);
    }

    @Override
    public View getCustomView() {
        return null;
    }
}
