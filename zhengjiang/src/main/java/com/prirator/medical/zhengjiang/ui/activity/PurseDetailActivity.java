/*
 * Lists purse entries on a screen with a title bar. initView finds the toolbar views and the
 * ListView. initData then sets the title, removes the right view and binds a PurseDetailAdapter
 * built over a fixed list. setListeners registers this activity as the back view's click listener,
 * and widgetClick finishes the screen for that id.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.adapter.PurseDetailAdapter;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */

public class PurseDetailActivity extends BaseActivity {
    private LinearLayout backView;
    private TextView titleView;
    private LinearLayout rightView;
    private ListView detailList;


    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_purse_detail;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle arguments) {

    }

    @Override
    public void initData(Context context) {
        titleView.setText("钱包明细");
        rightView.setVisibility(View.GONE);

        // The rows come from this list built in code, not from arguments or a request; four equal
        // "111" entries give the adapter four items.
        List<String> list = new ArrayList<>();
        list.add("111");
        list.add("111");
        list.add("111");
        list.add("111");

        PurseDetailAdapter adapter = new PurseDetailAdapter(context, list);
        detailList.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        backView = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        detailList = findView(R.id.lv_detail);
    }

    @Override
    public void setListeners() {
        backView.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        int ids = v.getId();
        // Only the back view's id is handled; a click from any other view does nothing here.
        switch (ids) {
            case R.id.iv_left://返回
                finish();
                break;
        }
    }
}
