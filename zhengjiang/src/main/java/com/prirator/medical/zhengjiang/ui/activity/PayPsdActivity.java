/*
 * Screen for recovering the payment password by phone number and verification code. The get-code
 * button checks the number with SmsUtils.isMobileNum and, if it passes, starts a countdown on the
 * get-code text. The submit button checks that both fields are filled and shows a toast for the
 * first empty one. onDestroy stops any running countdown.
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
import com.prirator.medical.zhengjiang.ui.view.VerificationCodeTextView;
import com.prirator.medical.zhengjiang.utils.SmsUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * Description : 找回支付密码的界面
 */

public class PayPsdActivity extends BaseActivity {
    private LinearLayout backButton;
    private TextView titleView;
    private LinearLayout rightLayout;
    private TextView submitText;
    private LinearLayout submitLayout;
    private EditText phoneInput;
    private TextView getCodeText;
    private EditText codeInput;

    /**
     * Read again from the input on every click of either button, so it always holds the latest
     * text.
     */
    private String phoneNumber;
    /**
     * Null until the first valid get-code click. Each valid click creates a new timer and replaces
     * this one.
     */
    private VerificationCodeTextView codeTimer;

    @Override
    public void initData(Context context) {
        titleView.setText("找回支付密码");
        rightLayout.setVisibility(View.GONE);
        submitText.setText("验证");
    }

    @Override
    public void initView(View view) {
        backButton = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        submitText = findView(R.id.tv_btn_text);
        submitLayout = findView(R.id.btn_click);
        phoneInput = findView(R.id.et_phone_numb);
        getCodeText = findView(R.id.tv_get_validate);
        codeInput = findView(R.id.et_validate_code);
    }

    @Override
    public void setListeners() {
        backButton.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No timer exists if a code was never requested, hence the null check. Stopping it here
        // ends the countdown together with the screen.
        if (codeTimer != null) {
            codeTimer.stopAnim();
        }
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.btn_click:
                // Trimming makes input of only spaces count as empty in the checks below.
                String validateCode = codeInput.getText().toString().trim();
                phoneNumber = phoneInput.getText().toString().trim();
                // The phone is checked first, so only one toast appears per click even when both
                // fields are empty.
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                } else if (TextUtils.isEmpty(validateCode)) {
                    showToast("请输入验证码");
                }
                break;
            case R.id.tv_get_validate:
                phoneNumber = phoneInput.getText().toString().trim();
                // Only the format of the number is checked here. An empty or invalid number shows
                // a toast and starts no timer.
                if (!SmsUtils.isMobileNum(phoneNumber)) {
                    showToast("请输入正确的手机号码");
                } else {
                    codeTimer = new VerificationCodeTextView(this);
                    // The countdown starts from a count of 60 and runs on the get-code text view.
                    codeTimer.setCount(60);
                    codeTimer.startAnim(getCodeText);
                }
                break;
        }
    }

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    protected void setupToolbar(ToolbarHelper mToolbarHelper) {

    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_psd;
    }
}
