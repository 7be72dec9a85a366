/*
 * Confirms a taken reservation number. initData renders the appointment number from the extras as
 * a colored span, shows fixed visit instructions, and hides the "see detail" entry when payType is
 * "1". The "go home" entry and the toolbar's done menu both close this screen, finish
 * ChosePayMethodActivity and open MainActivity, while the back arrow only closes this screen.
 * initData reads payType and appointmentNo, so it relies on readArguments having run first.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * 取号成功界面
 */
public class TakeCodeSuccessActivity extends BaseActivity {

    private TextView tv_see_desc;

    private String appointmentNo = "0000000";
    private String payType;
    private TextView tipText;
    private LinearLayout seeDetailLayout;
    private LinearLayout goHomeLayout;

    @Override
    public void initView(View rootView) {
        tv_see_desc =  findView(R.id.tv);
        seeDetailLayout = findView(R.id.ll_see_detail);
        goHomeLayout = findView(R.id.ll_go_home);
        tipText = findView(R.id.tv_sucess);
    }

    @Override
    public void setListeners() {
        seeDetailLayout.setOnClickListener(this);
        goHomeLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            // Opens RegistrationDetailsActivity without passing any extras.
            case R.id.ll_see_detail:
                //预约详情
                openActivity(RegistrationDetailsActivity.class);
                break;
            case R.id.ll_go_home:
                //首页
                closeActivity();
                // ChosePayMethodActivity is finished as well, so that step of the flow is not left
                // on the back stack under MainActivity.
                finishActivity(ChosePayMethodActivity.class);
                openActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_code;
    }

    @Override
    public View getCustomView() {
        return null;
    }


    @Override
    public void initData(Context context) {
        // Html.fromHtml turns the font tag into a colored span, so only the number is tinted; with
        // number 12345 the text reads "可凭单号12345 前往就医" with 12345 in #077fec.
        String str = "可凭单号<font color='#077fec'>" + appointmentNo + "</font> 前往就医";
        tv_see_desc.setText(Html.fromHtml(str));
        // Only the exact string "1" hides the detail entry; any other value, such as "2", shows
        // it.
        if (payType.equals("1")) {
            seeDetailLayout.setVisibility(View.GONE);
        } else {
            seeDetailLayout.setVisibility(View.VISIBLE);
        }
        String content = "1.带上证件，直接奔赴科室看医生咯，不要迟到哦。\n" +
                "2.如需发票，请到“门诊二楼-预约诊疗服务中心”窗口\n" +
                "3.如需退约，需在就诊前1天12点前至预约记录退约。半年内发生违约的，将取消其半年内网上预约挂号资格。";
        tipText.setText(content);
    }

    @Override
    public void readArguments(Bundle args) {

        appointmentNo = args.getString("appointmentNo");
        payType = args.getString("payType");
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("取号成功");
        helper.setMenuTitle("1", "完成", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the go-home entry in widgetClick, so both exits leave the same
                // back stack.
                closeActivity();
                finishActivity(ChosePayMethodActivity.class);
                openActivity(MainActivity.class);
            }
        }, 0, 0);

        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
    }
}
