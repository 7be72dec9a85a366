/*
 * Refund request screen that sets up its own header from the layout, since setupToolbar is empty.
 * initData sets the title and button text and hides the right header item; setListeners wires the
 * back and submit areas, and widgetClick closes the screen on a back tap.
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

public class FrawbackActivity extends BaseActivity {
    private LinearLayout leftLayout;
    private TextView titleText;
    private LinearLayout rightLayout;
    private TextView submitText;
    private LinearLayout submitLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_frawback;
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        // Header views come from this activity's layout, so title and back handling are set here
        // rather than through ToolbarHelper.
        leftLayout = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        submitText = findView(R.id.tv_btn_text);
        submitLayout = findView(R.id.btn_click);

        TextView moneyText = findView(R.id.tv_money);
        TextView hosNameText = findView(R.id.tv_hos_name);
        TextView hosModuleText = findView(R.id.tv_hos_module);
        TextView dateText = findView(R.id.tv_date);
        TextView moduleText = findView(R.id.tv_module);
        TextView univalentText = findView(R.id.tv_univalent);
        TextView numberText = findView(R.id.tv_number);

    }

    @Override
    public void initData(Context context) {
        titleText.setText("申请退款");

        // Hides the right header item.
        rightLayout.setVisibility(View.GONE);
        submitText.setText("提交退款");

    }

    @Override
    public void setListeners() {
        // Both areas are sent to widgetClick, which acts only on the back id.
        leftLayout.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // The back area finishes the activity; no other id is handled here.
            case R.id.iv_left:
                FrawbackActivity.this.finish();
                break;
        }
    }
}
