/*
 * Shows the outcome of a registration submission. readArguments takes a "success" flag from the
 * extras, plus a message when the flag is "0". initData then picks the failure or success panel,
 * status image and text from that flag. initData needs readArguments and initView to have run
 * first, because it reads the flag and the views they set. The confirm control opens MainActivity
 * and closes the booking screens.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * 功能：挂号结果界面
 */
public class SubscribeSuccessActivity extends BaseActivity {

    /**
     * The failure and success panels; for flag "0" or "1" exactly one of them is made visible.
     */
    private LinearLayout failLayout;
    private LinearLayout successLayout;
    private TextView errorText;
    private TextView successText;
    private ImageView statusImage;
    private LinearLayout okButtonLayout;
    /**
     * "0" means failure and "1" means success; any other value leaves both panels as the layout
     * file defines them.
     */
    private String resultFlag;
    private String resultMessage;

    @Override
    public void initView(View view) {
        TextView takeCodeText = findView(R.id.tv_take_code);
        failLayout = findView(R.id.ll_faile);
        successLayout = findView(R.id.ll_successs);
        // The confirm control is a LinearLayout, and its clicks go through widgetClick.
        okButtonLayout = findView(R.id.btn_click);
        statusImage = findView(R.id.iv_success_or_faile);
        successText = findView(R.id.tv_sucess);
        errorText = findView(R.id.tv_erreor);
    }

    @Override
    public void setListeners() {
        okButtonLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_click:
                // MainActivity is opened first, then the registration screens are closed by class,
                // and goBack leaves this screen last.
                openActivity(MainActivity.class);
                closeActivity(RegistrationSubmitActivity.class);
                closeActivity(RegistrationActivity.class);
                closeActivity(GetDepartmentsActivity.class);
                closeActivity(DoctorListActivity.class);
                goBack();
                break;
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("挂号结果");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();
            }
        });
    }
    
    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subscribe_success;
    }

    /**
     * The "success" extra must be present, because a null flag throws on equals here and again in
     * initData. "message" is read only for the "0" case, and resultMessage stays null
     * otherwise.
     */
    @Override
    public void readArguments(Bundle bundle) {
        resultFlag = bundle.getString("success");
        if (resultFlag.equals("0")){
            resultMessage = bundle.getString("message");
        }
    }

    @Override
    public void initData(Context context) {
        if (resultFlag.equals("0")){
            errorText.setText(resultMessage);
            // Picasso loads a drawable resource here, not a URL, into the shared status image.
            Picasso.with(context).load(R.mipmap.take_faile).into(statusImage);
            failLayout.setVisibility(View.VISIBLE);
            successLayout.setVisibility(View.GONE);
            // Only the "0" and "1" branches close RegistrationSubmitActivity, so any other flag
            // leaves it open.
            closeActivity(RegistrationSubmitActivity.class);
        }else if (resultFlag.equals("1")){
            Picasso.with(context).load(R.mipmap.take_success).into(statusImage);
            failLayout.setVisibility(View.GONE);
            successLayout.setVisibility(View.VISIBLE);
            closeActivity(RegistrationSubmitActivity.class);
        }
        // The guidance text is set for every flag, including failure, where its panel is hidden.
        successText.setText("1.带上证件，直接奔赴科室看医生咯，不要迟到哦。\n" +
                "2.如需发票，请到“门诊二楼-预约诊疗服务中心”窗口\n" +
                "3.如需退约，需在就诊前1天12点前至预约记录退约。半年内发生违约的，将取消其半年内网上预约挂号资格。");
    }


}
