/*
 * Lets a user replace the phone number on their patient record. Tapping the send-code view first
 * calls checkPatient to see whether the number already belongs to a patient. onPatientSuccess
 * reports that the number is taken, while onNotRegistered sends a code through
 * MobileCheckPresenter and starts a 60-second countdown. onSmsSuccess keeps the code and mobile
 * from the response, and confirm checks the typed values against them before calling changePhone.
 * A successful change stops IsHaveUserService and sends the user to the login screen.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.common.mvp.presenter.ChangePhonePresenter;
import com.prirator.medical.core.mvp.presenter.MobileCheckPresenter;
import com.prirator.medical.core.mvp.presenter.PatientPresenter;
import com.prirator.medical.common.mvp.view.ChangePhoneView;
import com.prirator.medical.core.mvp.view.PatientCheckView;
import com.prirator.medical.core.mvp.view.SmsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.ErrorsBean;
import com.prirator.medical.zhengjiang.bean.GetPatientBean;
import com.prirator.medical.zhengjiang.bean.SmsBean;
import com.prirator.medical.zhengjiang.servers.IsHaveUserService;
import com.prirator.medical.zhengjiang.ui.view.VerificationCodeTextView;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.GsonUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.SmsUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class ChangePhoneActivity extends BaseMvpActivity<ChangePhonePresenter, ChangePhoneView>
        implements ChangePhoneView, SmsView<SmsBean>, PatientCheckView<GetPatientBean> {
    private EditText codeEditText;
    private VerificationCodeTextView verificationCodeView;
    private TextView sendCodeView;
    private LinearLayout confirmButtonLayout;
    private TextView confirmButtonText;
    private ChangePhonePresenter changePhonePresenter;
    private Dialog loadingDialog;
    /**
     * Taken from the phone field each time either view is clicked, so onNotRegistered sends the
     * code to the number read at the last send-code tap.
     */
    private String phoneNumber;
    /**
     * Read from preferences with an empty-string default and passed unchanged as the first
     * argument of changePhone.
     */
    private String patientFlow;
    /**
     * Filled only by onSmsSuccess; confirm requires the phone field to equal this value.
     */
    private String sentMobile;
    private EditText phoneEditText;
    /**
     * The code returned in the SMS response; confirm compares the typed code against it on the
     * device before any change request is made.
     */
    private String verificationCode;
    private TextView descriptionView;
    private PatientPresenter smsPresenter;
    private MobileCheckPresenter mobileCheckPresenter;

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void initView(View view) {
        loadingDialog = AppUtils.getDialog(this, "加载中");
        smsPresenter = new PatientPresenter();
        smsPresenter.attachView(this);
        patientFlow = (String) PreferenceUtil.get("patientFlow", "");
        changePhonePresenter = new ChangePhonePresenter();
        mobileCheckPresenter = new MobileCheckPresenter();
        mobileCheckPresenter.attachView(this);
        phoneEditText = findView(R.id.et_phone);
        codeEditText = findView(R.id.et_verification_code);
        sendCodeView = findView(R.id.tv_login_validate);
        confirmButtonText = findView(R.id.tv_btn_text);
        confirmButtonLayout = findView(R.id.btn_click);
        descriptionView = findView(R.id.tv);
    }

    @Override
    public void setListeners() {
        sendCodeView.setOnClickListener(this);
        confirmButtonLayout.setOnClickListener(this);
    }

    @Override
    public void onSuccess(String data) {
        // The response body is parsed as ErrorsBean only to take rspMsg for the toast.
        ErrorsBean errorsBean = GsonUtils.fromJson(data, ErrorsBean.class);
        String rspMsg = errorsBean.getRspMsg();
        //停止
        stopService(new Intent(this, IsHaveUserService.class));
        loadingDialog.dismiss();
        showToast(rspMsg);
        // The activity is finished and LoginActivity opened, so the user signs in again after the
        // number changes.
        finish();
        openActivity(LoginActivity.class);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click:
                phoneNumber = phoneEditText.getText().toString().trim();
                String verificationCodeText = codeEditText.getText().toString().trim();
                // The dialog is shown before validation, and every rejected branch goes through
                // showError, which dismisses it; on the request branch it stays up until onSuccess
                // or showError.
                loadingDialog.show();
                if (TextUtils.isEmpty(verificationCodeText)) {
                    showError("验证码不能为空");
                } else {
                    if (verificationCodeText.equals(verificationCode)) {
                        // Rejects the change if the phone field was edited after the code was
                        // sent, even when the typed code is right.
                        if (sentMobile.equals(phoneNumber)) {
                            changePhonePresenter.changePhone(patientFlow, phoneNumber, verificationCodeText);
                        } else {
                            showError("手机号码错误");
                        }
                    } else {
                        showError("验证码错误");
                    }
                }
                break;
            case R.id.tv_login_validate:
                //请求手机号码 得到修改后的手机号
                phoneNumber = phoneEditText.getText().toString().trim();
                boolean isPhone = SmsUtils.isMobileNum(phoneNumber);
                if (!isPhone) {
                    showToast("手机号码不正确");
                } else {
                    //号码不能为空
                    if (TextUtils.isEmpty(phoneNumber)) {
                        showToast("手机号码不能为空");
                    } else {
                        // The flow continues in a callback: onPatientSuccess means the number is
                        // already registered, and onNotRegistered goes on to send the code.
                        smsPresenter.checkPatient(phoneNumber);
                    }

                }
                break;
        }
    }

    @Override
    public void showError(String msg) {
        loadingDialog.dismiss();
        showToast(msg);
    }

    @Override
    public void onNotRegistered(String msg) {
        loadingDialog.dismiss();
        // The countdown starts only when sendCode returns true. A new VerificationCodeTextView is
        // created on each send.
        boolean aBoolean = mobileCheckPresenter.sendCode(phoneNumber);
        if (aBoolean) {
            verificationCodeView = new VerificationCodeTextView(this);
            verificationCodeView.setCount(60); // 默认60秒
            verificationCodeView.startAnim(sendCodeView); // 开始获取验证码
        }
    }

    @Override
    public ChangePhonePresenter getPresenter() {
        return changePhonePresenter;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("修改手机号");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(ChangePhoneActivity.class);
            }
        });
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initData(Context context) {
        confirmButtonText.setText("确认修改");//确认修改
        descriptionView.setText("绑定新的手机号，支持用手机号码登录；\n发布重要通知（如医生临时停诊）时，请保证我们通过此手机号码能联系到您");
    }

    @Override
    public void readArguments(Bundle params) {

    }

    @Override
    public void restoreStatus() {
        // Restoring state here only closes the loading dialog.
        loadingDialog.dismiss();
    }

    @Override
    public void onSmsSuccess(SmsBean data) {
        loadingDialog.dismiss();
        showToast("验证码发送成功!");
        SmsBean.DataBean smsData = data.getData();
        // These values are what confirm checks against. Until this callback runs, both fields are
        // still unset.
        verificationCode = smsData.getVerificationCode();
        sentMobile = smsData.getMobile();
    }

    @Override
    public void onPatientSuccess(GetPatientBean data) {
        loadingDialog.dismiss();
        showToast("该手机号码已被注册!");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }
}
