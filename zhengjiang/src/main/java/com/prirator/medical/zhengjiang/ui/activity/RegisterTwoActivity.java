/*
 * Password step of registration. It receives phone, SMS code, name and ID-card number from the
 * previous page, checks a password typed twice, and asks RegisterPresenter to register with all
 * five values. On success it stores the returned mobile number and patientFlow in PreferenceUtil,
 * opens MainActivity and closes itself. Error callbacks dismiss the loading dialog and show the
 * message.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.RegisterPresenter;
import com.prirator.medical.core.mvp.view.RegisterView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.RegisterBean;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class RegisterTwoActivity extends BaseMvpActivity<RegisterPresenter, RegisterView> implements RegisterView<RegisterBean> {
    private TextView buttonText;
    private EditText passwordInput; //输入密码
    private EditText passwordAgainInput; //再次输入密码
    private LinearLayout submitButton; //确认提交
    /**
     * Built once in initView; every result callback dismisses it and onDestroy cancels it.
     */
    private Dialog loadingDialog;
    private RegisterPresenter presenter;

    private String name;
    private String phone;
    private String proving;
    private String idCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_two;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }
    @Override
    public void readArguments(Bundle bundle) {
        // A missing key gives null, and that null is passed unchanged to presenter.register.
        phone = bundle.getString("phone");
        proving = bundle.getString("proving");
        name = bundle.getString("name");
        idCard = bundle.getString("idCard");
    }

    @Override
    public void initView(View v) {
        loadingDialog = AppUtils.getDialog(this, "注册中");
        Bundle formData = new Bundle();
        presenter = new RegisterPresenter();
        passwordInput = findView(R.id.et_password);
        passwordAgainInput = findView(R.id.et_password_again);
        buttonText = findView(R.id.tv_btn_text);
        submitButton = findView(R.id.btn_click);
    }

    @Override
    public void setListeners() {
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus and cancels the loading dialog so it does not
        // outlive the activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click:
                String passwordAgain = passwordAgainInput.getText().toString().trim();
                String password = passwordInput.getText().toString().trim();
                // The checks run in order: the two entries match, the password is non-empty, then
                // the pattern; only when all pass is the request sent.
                if (!password.equals(passwordAgain)) {
                    showToast("两次密码不一致,请重新输入");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请填写密码");
                } else if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$")) {
                    showToast("密码为6-16为字母和数字");
                } else {
                    // The result comes back through onRegisterSuccess or showError.
                    presenter.register(password, phone, proving, name, idCard);
                }
                break;
        }
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("新用户注册");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity(RegisterTwoActivity.class);
            }
        });
    }

    /**
     * Closes the loading dialog before showing the toast, so callers need not dismiss it
     * separately.
     */
    public void showMessage(String msg) {
        loadingDialog.dismiss();
        showToast(msg);
    }

    @Override
    public RegisterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void initData(Context mContext) {
        buttonText.setText("完成注册");
    }

    @Override
    public void showError(String requestError) {
        loadingDialog.dismiss();
        showToast(requestError);
    }

    @Override
    public void restoreStatus() {
        loadingDialog.dismiss();
    }

    @Override
    public void onRegisterSuccess(RegisterBean result) {
        loadingDialog.dismiss();
        showMessage("注册成功");
        openActivity(MainActivity.class);
        RegisterBean.DataBean data = result.getData();
        // Saves the server's mobile number under "Phone" and patientFlow under "patientFlow" in
        // PreferenceUtil.
        String patientFlow = data.getPatientFlow();
        PreferenceUtil.put("Phone", data.getMobile());
        PreferenceUtil.put("patientFlow", patientFlow);
        closeActivity(RegisterTwoActivity.class);
    }
}
