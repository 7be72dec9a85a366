/*
 * Second step of adding a bank card. It shows the issuing bank worked out from the card number it
 * receives, collects a phone number and a terms checkbox, and then forwards the card number, user
 * name and phone to AddBankCardFinishActivity. readArguments must fill bankNumber before initData
 * builds the bank label from its first six digits. The confirm button turns blue or gray based on
 * the phone text and the agreed flag, and this is recomputed on every edit and every checkbox
 * click. The confirm click itself checks length, format and the checkbox again before it moves on.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.utils.BankInfoUtil;
import com.prirator.medical.zhengjiang.utils.LogUtils;
import com.prirator.medical.zhengjiang.utils.SmsUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.lang.ref.WeakReference;

public class AddBankCardNextActivity extends BaseActivity {
    private LinearLayout backButton, rightView, confirmButton;
    private TextView titleText, bankText, protocolText, buttonText;
    /**
     * Card number and holder name come in through readArguments and are passed on unchanged in the
     * next step's bundle.
     */
    private String bankNumber, userName;
    private CheckBox agreeCheck;
    private EditText phoneEdit;
    /**
     * One bundle is reused for every confirm click, so a repeated click overwrites the same three
     * keys before the next screen starts.
     */
    private Bundle bundle;
    private String phoneNumber;
    /**
     * Copy of the checkbox state, refreshed only when the checkbox or the confirm button is
     * clicked. The text watcher reads this copy, not the checkbox.
     */
    private boolean agreed;
    @Override
    public void initView(View view) {
        bundle = new Bundle();
        WeakReference<AddBankCardNextActivity> weakReference = new WeakReference<>(this);
        backButton = findView(R.id.iv_left);
        titleText = findView(R.id.tv_title_name);
        rightView = findView(R.id.tv_right);
        bankText = findView(R.id.tv_bank);
        phoneEdit = findView(R.id.et_phone_numb);
        agreeCheck = findView(R.id.ck_is_chicked);
        protocolText = findView(R.id.tv_protocol);
        buttonText = findView(R.id.tv_btn_text);
        confirmButton = findView(R.id.btn_click);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        protocolText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        agreeCheck.setOnClickListener(this);
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is blue with white text only when the trimmed phone text is non-empty
                // and the last recorded agreed value is true. Otherwise it is gray with gray text.
                // The colour does not block clicks; the confirm click validates on its own.
                if (phoneEdit.getText().toString().trim().length() > 0 && agreed == true){
                    confirmButton.setBackground(BaseApplication.getInstance().getResources().getDrawable(R.drawable.button_background_blue));
                    buttonText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
                }else{
                    confirmButton.setBackground(BaseApplication.getInstance().getResources().getDrawable(R.drawable.button_background_gray));
                    buttonText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.black_9));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_click:
                // A number must pass three checks in order: exactly 11 characters after trimming,
                // then SmsUtils.isMobileNum, then the checkbox. The first two failures show the
                // same message.
                phoneNumber = phoneEdit.getText().toString().trim();
                agreed = agreeCheck.isChecked();
                if (phoneNumber.length() == 11) {
                    if (SmsUtils.isMobileNum(phoneNumber)) {
                        if (agreed == true) {
                            bundle.putString("bankNumb", bankNumber);
                            bundle.putString("userName", userName);
                            bundle.putString("phoneNumb", phoneNumber);
                            startActivity(AddBankCardFinishActivity.class, bundle);
                        }else {
                            showToast("请查看服务条款");
                        }
                    }else {
                        showToast("请输入正确的手机号码");
                    }
                }else {
                    showToast("请输入正确的手机号码");
                }
                break;
            // Refreshes agreed and applies the same style rule as the text watcher, so ticking or
            // unticking the box updates the button without waiting for a text edit.
            case R.id.ck_is_chicked:
                phoneNumber = phoneEdit.getText().toString().trim();
                agreed = agreeCheck.isChecked();
                if (agreed == true && phoneNumber.length() > 0) {
                    confirmButton.setBackground(BaseApplication.getInstance().getResources().getDrawable(R.drawable.button_background_blue));
                    buttonText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.white));
                }else {
                    confirmButton.setBackground(BaseApplication.getInstance().getResources().getDrawable(R.drawable.button_background_gray));
                    buttonText.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.black_9));
                }
                break;
            case R.id.tv_protocol:
                // Tapping the protocol text ticks the box in code. The agreed field keeps its old
                // value until the next checkbox or confirm click, though the confirm click reads
                // the checkbox directly.
                agreeCheck.setChecked(true);
                break;
        }
    }

    @Override
    public void readArguments(Bundle bundle) {
        // Both values are null if their keys are missing. initData calls substring on bankNumber,
        // so the caller must supply it.
        bankNumber = bundle.getString("bankNumb");
        userName = bundle.getString("userName");
    }

    @Override
    public void initData(Context context) {
        titleText.setText("添加银行卡");
        buttonText.setText("下一步");
        rightView.setVisibility(View.GONE);
        confirmButton.setBackground(getResources().getDrawable(R.drawable.button_background_gray));
        buttonText.setTextColor(getResources().getColor(R.color.black_9));
        // The first six digits of the card number identify the issuing bank
        String numCard = bankNumber.substring(0, 6);
        // substring throws if the card number is shorter than six characters, and Long.parseLong
        // throws NumberFormatException if those six characters are not all digits.
        String recString = BankInfoUtil.getNameOfBank(this, Long.parseLong(numCard));
        LogUtils.log("nameOfBank", recString, 1);
        LogUtils.log("nameOfBank", numCard, 1);
        // The label keeps the first and third dash-separated parts and drops the second, so a
        // result shaped like A-B-C shows as AC. Fewer than three parts makes numId[2] throw.
        String[] numId = recString.split("-");
        String replaceStr = numId[0] + numId[2];
        bankText.setText(replaceStr);
        bankText.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.del), null, null, null);
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card_next;
    }

    @Override
    public View getCustomView() {
        return null;
    }
}
