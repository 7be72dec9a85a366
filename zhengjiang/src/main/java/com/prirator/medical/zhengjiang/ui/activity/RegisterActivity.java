/*
 * Runs the first registration step, where the user enters a phone number and this activity asks
 * PatientPresenter whether that number already belongs to a patient. Only when it does not
 * (onNotRegistered) does it ask MobileCheckPresenter to send an SMS code and start a 60-count
 * countdown on the request button. onSmsSuccess stores the code and mobile number the server
 * returns. The continue button checks the typed code and phone against those stored values and, if
 * the agreement box is ticked, passes them in formData to CertificationActivity. A number that is
 * already registered instead gets a dialog offering the login page.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.common.config.AppConfig;
import com.prirator.medical.core.mvp.presenter.MobileCheckPresenter;
import com.prirator.medical.core.mvp.view.PatientCheckView;
import com.prirator.medical.core.mvp.view.SmsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.GetPatientBean;
import com.prirator.medical.zhengjiang.bean.SmsBean;
import com.prirator.medical.zhengjiang.ui.dialog.ConfirmDialog;
import com.prirator.medical.zhengjiang.ui.view.VerificationCodeTextView;
import com.prirator.medical.zhengjiang.utils.SmsUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;
import com.prirator.medical.core.mvp.presenter.PatientPresenter;

/**
 * Implements both SmsView and PatientCheckView so that one activity receives the callbacks of both
 * presenters; the base class is typed on MobileCheckPresenter, which getPresenter returns.
 */
public class RegisterActivity extends BaseMvpActivity<MobileCheckPresenter, SmsView> implements SmsView<SmsBean>, PatientCheckView<GetPatientBean> {
    private EditText etPhone;
    private EditText etVerificationCode;
    private TextView tvLoginValidate;
    private LinearLayout llToLogin;
    private CheckBox checkAgreement;  // 协议是否勾选
    private TextView tvButtonText;  // 确定按钮
    private VerificationCodeTextView verificationCodeView; // 验证码倒计时
    /**
     * Code returned by the server in onSmsSuccess; it stays null until a code arrives, so pressing
     * continue before that reports "验证码错误", because String.equals(null) is false.
     */
    private String verificationCode; // 验证码
    /**
     * Mobile number the server says the code was sent to; continue requires the current input to
     * equal it, so editing the number after requesting a code is rejected.
     */
    private String mobileNumber;  // 保存手机号码
    private MobileCheckPresenter mobilePresenter;
    private PatientPresenter patientPresenter;

    private LinearLayout btnClick;  // 到认证页面
    private TextView tvToLogin;  // 到登录页面
    private TextView tvAgreement;  // 用户协议
    /**
     * Last phone read from the input; widgetClick sets it before checkPatient, and onNotRegistered
     * later sends the code to this value, so it must be assigned before the presenter answers.
     */
    private String phone;  // 输入框里的手机号码

    /**
     * Shared bundle that continue fills with "phone" and "proving" on every press, before
     * validation; it is only forwarded once every check passes.
     */
    private Bundle formData;  //传递表单格式数据
    private TextView tvPrivacyPolicy;//隐私政策

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("新用户注册");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle bundle) {
    }

    @Override
    public void initView(View v) {
        formData = new Bundle();
        tvButtonText = findView(R.id.tv_btn_text);
        btnClick = findView(R.id.btn_click);
        etPhone = findView(R.id.et_phone);
        etVerificationCode = findView(R.id.et_verification_code);
        tvLoginValidate = findView(R.id.tv_login_validate);
        llToLogin = findView(R.id.ll_to_login);
        checkAgreement = findView(R.id.ck_is_chicked);
        LinearLayout llAgreement = findView(R.id.ll_agreement);
        tvToLogin = findView(R.id.tv_to_login);
        tvAgreement = findView(R.id.tv_agreement);
        tvPrivacyPolicy = findView(R.id.mPrivacyPolicy);//隐私政策

        // Only patientPresenter is attached to this view here; mobilePresenter reaches the base
        // class through getPresenter.
        mobilePresenter = new MobileCheckPresenter();
        patientPresenter = new PatientPresenter();
        patientPresenter.attachView(this);

    }

    @Override
    public void setListeners() {
        btnClick.setOnClickListener(this);
        tvLoginValidate.setOnClickListener(this);
        llToLogin.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
        tvPrivacyPolicy.setOnClickListener(this);//隐私政策
        // Continue reads checkAgreement.isChecked() at click time, so the agreement state is
        // judged when the button is pressed.
        checkAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == false) {
                    checkAgreement.setChecked(false);
                } else {
                    checkAgreement.setChecked(true);
                }
            }
        });
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_validate:
                // Trimmed so that surrounding spaces do not make SmsUtils reject a valid number.
                phone = etPhone.getText().toString().trim();
                boolean mobileNum = SmsUtils.isMobileNum(phone);
                if (!mobileNum) {
                    showToast("手机号码不正确");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号码不能为空");
                    return;
                }
                // The answer is asynchronous: onPatientSuccess if the number already has a
                // patient, otherwise onNotRegistered, which then sends the code.
                patientPresenter.checkPatient(phone);//查询是否已注册，未注册时 onNotRegistered 发送验证码
                break;
            case R.id.ll_to_login:
                openActivity(LoginActivity.class);
                // Closes this page after opening login, so going back does not return to
                // registration.
                closePage();
                break;
            case R.id.tv_agreement:
                openActivity(UserAgreementActivity.class);
                break;
            case R.id.mPrivacyPolicy://隐私政策
                Bundle bundle = new Bundle();
                // Privacy policy page URL built from AppConfig.serverUrl; CommonActivity receives
                // it with a title and the "type_key" extra.
                bundle.putString("url", AppConfig.serverUrl + "app/privacyPolicy.html");
                bundle.putString("title", "隐私政策");
                Intent intent = new Intent(this, CommonActivity.class);
                intent.putExtra("type_key", "privacyPolicy");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.btn_click:
                phone = etPhone.getText().toString().trim();
                String proving = etVerificationCode.getText().toString().trim();
                formData.putString("phone", phone);
                formData.putString("proving", proving);

                // Checks run in this order: the code equals the stored server code, the code is
                // non-empty, the phone equals mobileNumber, then the agreement box. For example,
                // if the server returned "1234", typing "1234" for the same number with the box
                // ticked opens CertificationActivity.
                if (!proving.equals(verificationCode)) {
                    showToast("验证码错误");
                } else if (TextUtils.isEmpty(proving)) {
                    showToast("验证码不能为空");
                } else if (!mobileNumber.equals(phone)) {
                    showToast("手机号码错误");
                } else {
                    if (checkAgreement.isChecked()) {
                        startActivity(CertificationActivity.class, formData);
                    } else {
                        showToast("请查看用户协议和隐私政策");
                    }
                }
                break;
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void restoreStatus() {

    }

    @Override
    public void onNotRegistered(String requestError) {
        boolean checkPhone = mobilePresenter.sendCode(phone);
        if (checkPhone) {
            // A new countdown view is made per request; the field keeps the latest one so
            // onDestroy can stop it.
            verificationCodeView = new VerificationCodeTextView(this);
            verificationCodeView.setCount(60);
            verificationCodeView.startAnim(tvLoginValidate);
        }
    }

    @Override
    public void onSmsSuccess(SmsBean result) {
        showToast("验证码获取成功!");
        // Keeps the server's code and mobile number as the reference values for the continue
        // button's checks.
        SmsBean.DataBean data = result.getData();
        verificationCode = data.getVerificationCode();
        mobileNumber = data.getMobile();
    }

    @Override
    public void onPatientSuccess(GetPatientBean result) {
        ConfirmDialog dialog = new ConfirmDialog(this, "此手机号已完成注册,是否立即登录?");
        dialog.show();
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                openActivity(LoginActivity.class);
                closeActivity(RegisterActivity.class);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void initData(Context mContext) {
        // Html.fromHtml colours only the link part of each label blue.
        tvToLogin.setText(Html.fromHtml("已有帐号?<font color='#077fec'>立即登录</font>"));
        tvAgreement.setText(Html.fromHtml("同意<font color='#077fec'>《用户服务协议》</font>"));
        tvPrivacyPolicy.setText(Html.fromHtml("和<font color='#077fec'>《隐私政策》</font>"));
        tvButtonText.setText("继续注册");
    }

    @Override
    public MobileCheckPresenter getPresenter() {
        return mobilePresenter;
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the default EventBus and stops the latest countdown, so it no longer
        // updates the request button after the page is gone.
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (verificationCodeView != null) {
            verificationCodeView.stopAnim();
        }
    }
}
