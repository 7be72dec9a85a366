/*
 * Verification step for adding a bank card. It shows the phone number passed in (after
 * StringFormatUtils EncodePhone), lets the user request a code, and opens
 * AddBankCardSuccessActivity when a 4-character code is entered. readArguments is the only place
 * that sets phoneNumber, and initData reads it, so readArguments must run before initData. Tapping
 * tv_get calls sendVerificationCode and starts a 60-count animation on that text, and onDestroy
 * stops the latest such animation.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseActivity;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.ui.view.VerificationCodeTextView;
import com.prirator.medical.zhengjiang.utils.StringFormatUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.lang.ref.WeakReference;

/**
 * 绑定银行卡验证页面
 */
public class AddBankCardFinishActivity extends BaseActivity
{

    /**
     * Set only in readArguments from the phoneNumb extra; it is null if that extra is absent.
     */
    private String phoneNumber;
    private TextView titleText;
    private TextView nextText;
    private TextView getCodeText, numberText;
    private EditText codeInput;
    private LinearLayout leftBack, nextButton, rightLayout;
    /**
     * Holds the newest countdown started from tv_get, and stays null until the first tap.
     */
    private VerificationCodeTextView codeAnimView;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_add_bank_card_finish;
    }

    @Override
    public View getCustomView()
    {
        return null;
    }

    @Override
    public void initData(Context context)
    {
        titleText.setText("添加银行卡");
        nextText.setText("下一步");
        rightLayout.setVisibility(View.GONE);
        // The button starts gray because no code has been typed yet.
        nextButton.setBackground(BaseApplication.getApplication().getResources().getDrawable(R.drawable.button_background_gray));//设置背景
        nextText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_9));//字体颜色
        String phone = StringFormatUtils.Companion.EncodePhone(phoneNumber);
        numberText.setText(phone);
    }

    @Override
    public void initView(View view)
    {
        WeakReference<AddBankCardFinishActivity> weak = new WeakReference<AddBankCardFinishActivity>(AddBankCardFinishActivity.this);
        leftBack = findView(R.id.iv_left);//返回
        titleText = findView(R.id.tv_title_name);//title
        rightLayout = findView(R.id.tv_right);
        numberText = findView(R.id.tv_number);
        getCodeText = findView(R.id.tv_get);
        nextText = findView(R.id.tv_btn_text);
        nextButton = findView(R.id.btn_click);
        codeInput = findView(R.id.et_validate_code);
    }

    @Override
    public void setListeners()
    {
        leftBack.setOnClickListener(this);
        getCodeText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-blank input turns the button blue, so even "1" does, though widgetClick
                // still needs exactly 4 characters.
                if (codeInput.getText().toString().trim().length() > 0){
                    nextButton.setBackground(BaseApplication.getApplication().getResources().getDrawable(R.drawable.button_background_blue));//设置背景
                    nextText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));//字体颜色
                }else {
                    nextButton.setBackground(BaseApplication.getApplication().getResources().getDrawable(R.drawable.button_background_gray));//设置背景
                    nextText.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.black_9));//字体颜色
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops the most recent countdown; this is skipped when no code was ever requested.
        if (codeAnimView != null)
        {
            codeAnimView.stopAnim();
        }
    }

    @Override
    public void widgetClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_left:
                // Back finishes this screen and returns to the previous one in the task.
                finish();
                break;
            case R.id.tv_get:
                // Each tap sends a request and builds a new 60-count VerificationCodeTextView
                // bound to this text, and the field then points only to the newest one.
                sendVerificationCode("");
                codeAnimView = new VerificationCodeTextView(this);
                codeAnimView.setCount(60);
                codeAnimView.startAnim(getCodeText);
                break;
            case R.id.btn_click:
                String code = codeInput.getText().toString().trim();
                // Exactly 4 trimmed characters go on, so "1234" passes while "123" or "12345" get
                // the toast.
                if (code.length() == 4){
                    goToSuccess(code);
                }else {
                    showToast("请输入验证码");
                }
                break;
        }
    }

    private void goToSuccess(String code)
    {
        openActivity(AddBankCardSuccessActivity.class);
    }

    @Override
    public void readArguments(Bundle bundle)
    {
        // bankNumb and userName are read only into locals; phoneNumb is the one value kept, for
        // initData.
        String bankNumber = bundle.getString("bankNumb");
        String bankName = bundle.getString("userName");
        phoneNumber = bundle.getString("phoneNumb");
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper)
    {

    }

    /***
     * 发送验证码
     * @param phoneNumb
     */
    public void sendVerificationCode(String phoneNumb)
    {

    }
}
