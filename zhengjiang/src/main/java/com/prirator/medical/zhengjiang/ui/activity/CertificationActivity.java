/*
 * Collects a real name and an ID number, checks them, and starts RegisterTwoActivity. The extras
 * it passes on are the incoming ones plus name and idCard, so whatever the previous step supplied
 * travels on unchanged.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.webank.facelight.tools.IdentifyCardValidate;

/**
 * 实名认证: the sign-up step between the SMS check and the password. Passes the phone and code on
 * with the real name and ID number.
 */
public class CertificationActivity extends BaseActivity {
    private EditText nameEdit;
    private EditText idCardEdit;
    private LinearLayout nextButton;
    private Bundle formData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void readArguments(Bundle arguments) {
        // Copies the extras, so adding fields to formData leaves the intent's own extras
        // untouched.
        formData = new Bundle(arguments);
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("实名认证");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
    }

    @Override
    public void initView(View contentView) {
        nameEdit = findView(R.id.et_name);
        idCardEdit = findView(R.id.et_id_card);
        nextButton = findView(R.id.btn_click);
    }

    @Override
    public void initData(Context context) {
        ((TextView) findView(R.id.tv_btn_text)).setText("下一步");
    }

    @Override
    public void setListeners() {
        // Only the next button is registered, so widgetClick runs the checks without looking at
        // which view was clicked.
        nextButton.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        String name = nameEdit.getText().toString().trim();
        // Upper-cased before the check, so an ID that ends in x and one that ends in X are treated
        // alike.
        String idCard = idCardEdit.getText().toString().trim().toUpperCase();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入真实姓名");
        } else if (!idCard.equals(new IdentifyCardValidate().validate_effective(idCard))) {
            showToast("身份证号码不正确");
        } else {
            formData.putString("name", name);
            formData.putString("idCard", idCard);
            // A repeated tap writes over the same two keys and starts the next screen again.
            startActivity(RegisterTwoActivity.class, formData);
        }
    }
}
