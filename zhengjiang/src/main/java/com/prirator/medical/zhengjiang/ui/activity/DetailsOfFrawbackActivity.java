/*
 * Shows a refund detail screen whose title bar comes from the layout's own views, while the
 * ToolbarHelper setup is left empty. initView finds the views. initData titles the screen, hides
 * the right-hand button and attaches a TraceListAdapter to a vertical RecyclerView. The back view
 * finishes the activity.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.adapter.TraceListAdapter;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * 退款详情
 */
public class DetailsOfFrawbackActivity extends BaseActivity {
    private LinearLayout backButton;
    private TextView titleView;
    private LinearLayout rightButton;
    private RecyclerView traceList;

    @Override
    public void widgetClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.iv_left:
                // Only iv_left is handled, and setListeners registers only backButton with this
                // handler.
                finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_of_frawback;
    }

    @Override
    public void initData(Context context) {
        // Relies on initView having already looked up titleView, rightButton and traceList, or
        // these calls hit null fields.
        titleView.setText("退款详情");
        rightButton.setVisibility(View.GONE);
        TraceListAdapter adapter = new TraceListAdapter(this);
        traceList.setLayoutManager(new LinearLayoutManager(this));
        traceList.setAdapter(adapter);
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public void initView(View view) {
        backButton = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightButton = findView(R.id.tv_right);
        TextView moneyView = findView(R.id.tv_money);
        traceList = findView(R.id.rvTrace);
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
    }

}
