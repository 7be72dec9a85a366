/*
 * First step of password recovery: sends an SMS code to the typed phone number and, once the code
 * matches, looks up the patient for that number. sendCodePresenter, returned by getPresenter,
 * sends the code, and the reply reaches onSmsSuccess, which stores the code and the phone it was
 * sent to. The next button compares the typed code and phone with those stored values before
 * calling patientPresenter.checkPatient. A found patient moves the user to
 * ForgotPasswordTwoActivity with the phone and patientFlow.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.MobileCheckPresenter;
import com.prirator.medical.core.mvp.presenter.PatientPresenter;
import com.prirator.medical.core.mvp.view.PatientCheckView;
import com.prirator.medical.core.mvp.view.SmsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.GetPatientBean;
import com.prirator.medical.zhengjiang.bean.SmsBean;
import com.prirator.medical.zhengjiang.ui.view.VerificationCodeTextView;
import com.prirator.medical.zhengjiang.utils.SmsUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.List;

/**
 * 忘记密码1
 */

public class ForgotPasswordActivity extends BaseMvpActivity<MobileCheckPresenter, SmsView> implements SmsView<SmsBean>,PatientCheckView<GetPatientBean> {

    private EditText phoneEdit;
    private EditText codeEdit;
    private TextView getCodeText;
    private TextView nextText;
    private LinearLayout nextLayout;

    /**
     * Returned by getPresenter; patientPresenter is attached explicitly in initView.
     */
    private MobileCheckPresenter sendCodePresenter;
    private PatientPresenter patientPresenter;
    /**
     * A new countdown is created for each successful send.
     */
    private VerificationCodeTextView verificationCodeView;
    private String phoneNumber;
    /**
     * Reused to carry phone and patientFlow to the next screen.
     */
    private Bundle resultBundle;
    /**
     * Both set only in onSmsSuccess from the server reply; null before any code has been received.
     */
    private String mobile;
    private String verifyCode;

    @Override
    public void readArguments(Bundle bundle) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void setupToolbar(ToolbarHelper helper) {
        helper.setPic(R.mipmap.left);
        helper.setTitle("找回密码");
        helper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishPage();
            }
        });
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {

        resultBundle = new Bundle();

        sendCodePresenter = new MobileCheckPresenter();

        patientPresenter = new PatientPresenter();
        patientPresenter.attachView(this);
        phoneEdit = findView(R.id.et_phone);
        codeEdit = findView(R.id.register_et_proving);
        getCodeText = findView(R.id.register_tv_validate);
        nextText = findView(R.id.tv_btn_text);
        nextLayout = findView(R.id.btn_click);


    }

    @Override
    public void initData(Context context) {
        nextText.setText("下一步");
    }

    @Override
    public void setListeners() {
        getCodeText.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.register_tv_validate://获取验证码
                phoneNumber = phoneEdit.getText().toString().trim();
                // The format check runs before the emptiness check, so its toast is the one shown
                // for most bad input.
                if (!SmsUtils.isMobileNum(phoneNumber)) {
                    showToast("手机号码不正确");
                    return;
                }
                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("手机号码不能为空");
                    return;
                }
                // sendCode returns at once; true starts a countdown of 60 on the button, while the
                // code itself arrives later in onSmsSuccess.
                boolean isSendSuccess = sendCodePresenter.sendCode(phoneNumber);
                if (isSendSuccess) {
                    verificationCodeView = new VerificationCodeTextView(this);
                    verificationCodeView.setCount(60);
                    verificationCodeView.startAnim(getCodeText);
                }

                break;
            case R.id.btn_click://下一步
                phoneNumber = phoneEdit.getText().toString().trim();
                String code = codeEdit.getText().toString().trim();

                if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("请输入手机号");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    showToast("请输入验证码");
                    return;
                }

                // Before any SMS reply verifyCode is null, so equals is false and this toast
                // shows; passing here means onSmsSuccess has run and also set mobile.
                if (!code.equals(verifyCode)){
                    showToast("验证码不正确");
                    return;
                }

                // Rejects a number edited after sending, e.g. a code sent to one number and the
                // field then changed to another.
                if (!mobile.equals(phoneNumber)){
                    showToast("手机号码不正确");
                    return;
                }

                // The answer comes back through onPatientSuccess or onNotRegistered.
                patientPresenter.checkPatient(phoneNumber);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onNotRegistered(String msg) {
        showToast(msg);
    }

    @Override
    public MobileCheckPresenter getPresenter() {
        return sendCodePresenter;
    }

    @Override
    public void onSmsSuccess(SmsBean smsBean) {
        showToast("验证码发送成功!");
        SmsBean.DataBean data = smsBean.getData();
         // Kept in memory for the comparison in widgetClick.
         verifyCode = data.getVerificationCode();
        mobile = data.getMobile();
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void onPatientSuccess(GetPatientBean getPatientBean) {
        List<GetPatientBean.RecordBean> record = getPatientBean.getRecord();

        // With an empty record list nothing happens and the user stays here; otherwise only the
        // first record's patientFlow is used.
        if (record.size() > 0) {
            String patientFlow = record.get(0).getPatientFlow();
            // Key names must match those read in ForgotPasswordTwoActivity.readArguments.
            resultBundle.putString("phone",phoneNumber);
            resultBundle.putString("patientFlow",patientFlow);
            startActivity(ForgotPasswordTwoActivity.class,resultBundle);
            finishPage();
        }
    }

    @Override
    public void restoreStatus() {

    }
}
