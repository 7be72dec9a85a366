/*
 * Second step of password recovery: takes the patientFlow passed from the first step, checks the
 * new password typed twice, and asks ResetPasswordPresenter to set it. The loading dialog is
 * created on submit and closed by the presenter callbacks; on success the user is sent to
 * LoginActivity.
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

import com.prirator.medical.common.mvp.presenter.ResetPasswordPresenter;
import com.prirator.medical.common.mvp.view.ResetPasswordView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

public class ForgotPasswordTwoActivity extends BaseMvpActivity<ResetPasswordPresenter, ResetPasswordView> implements ResetPasswordView {
    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private TextView submitText;
    private LinearLayout submitLayout;

    /**
     * Identifies the patient whose password is reset; read from the "patientFlow" key.
     */
    private String patientFlow;
    private ResetPasswordPresenter resetPresenter;
    private String password;
    /**
     * Null until the first valid submit creates it; showLoading, hideLoading and the result
     * callbacks expect that submit to have happened, while onDestroy checks for null.
     */
    private Dialog loadingDialog;

    @Override
    public void readArguments(Bundle bundle) {
        bundle.getString("phone");
        patientFlow = bundle.getString("patientFlow");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password_two;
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
    public void initData(Context context) {
        submitText.setText("提交");
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        resetPresenter = new ResetPasswordPresenter();
        submitText = findView(R.id.tv_btn_text);
        submitLayout = findView(R.id.btn_click);
        passwordEdit = findView(R.id.register_et_password);
        passwordAgainEdit = findView(R.id.register_et_password_again);
    }

    @Override
    public void setListeners() {
        submitLayout.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click://提交
                password = passwordEdit.getText().toString().trim();
                String passwordAgain = passwordAgainEdit.getText().toString().trim();

                // Equality is checked first, so two empty fields pass it and are then caught by
                // the empty check.
                if (!password.equals(passwordAgain)) {
                    showToast("两次密码不一致,请重新输入");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    showToast("请填写密码");
                    return;
                }

                // Needs at least one letter, one digit and one listed symbol, and 6 to 16
                // characters of any kind in total: "abc12!" passes, "abc123" fails for lack of a
                // symbol.
                if (!password.matches("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/]).{6,16}$")) {
                    showToast("请输入包含数字、特殊符号和字母的6-16位密码");
                    return;
                }

                // A new dialog is built on each valid submit, just before the request.
                loadingDialog = AppUtils.getDialog(this, "加载中");
                loadingDialog.show();
                // The result arrives through onSuccess or showError.
                resetPresenter.resetPassword(patientFlow,password);
                break;
        }
    }

    @Override
    public ResetPasswordPresenter getPresenter() {
        return resetPresenter;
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
    public void onSuccess() {
        loadingDialog.dismiss();
        // Closes the dialog, then moves to LoginActivity through startActivityAndFinish.
        startActivityAndFinish(LoginActivity.class);
    }

    @Override
    public void showError(String message) {
        loadingDialog.dismiss();
        showToast(message);
     }

    @Override
    public void restoreStatus() {
        loadingDialog.dismiss();
    }
}
