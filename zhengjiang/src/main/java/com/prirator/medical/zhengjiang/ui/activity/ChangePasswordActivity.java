/*
 * Checks the old and new passwords on screen, then sends a change request for the stored
 * patientFlow; onSuccess confirms and closes. Nothing is sent until every check passes.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prirator.medical.common.mvp.presenter.ResetPasswordPresenter;
import com.prirator.medical.common.mvp.view.ResetPasswordView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

/**
 * 修改登录密码: the old password and a new one that passes the same rule as a reset.
 */
public class ChangePasswordActivity extends BaseMvpActivity<ResetPasswordPresenter, ResetPasswordView> implements ResetPasswordView {
    private EditText oldPasswordEdit;
    private EditText passwordEdit;
    private EditText passwordAgainEdit;
    private ResetPasswordPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("修改密码");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });
    }

    @Override
    public void initView(View contentView) {
        // Made in initView because the base attaches getPresenter right after initView; creating
        // it any later would leave nothing attached.
        presenter = new ResetPasswordPresenter();
        oldPasswordEdit = findView(R.id.et_old_password);
        passwordEdit = findView(R.id.et_password);
        passwordAgainEdit = findView(R.id.et_password_again);
    }

    @Override
    public void initData(Context context) {
        ((TextView) findView(R.id.tv_btn_text)).setText("确认修改");
    }

    @Override
    public void setListeners() {
        findView(R.id.btn_click).setOnClickListener(this);
    }

    @Override
    public ResetPasswordPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void widgetClick(View v) {
        String oldPassword = oldPasswordEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        // The checks run in order and stop at the first failure: empty fields, then the mismatch,
        // then the pattern. The repeat field is never tested for empty, so an empty repeat fails
        // as a mismatch.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(password)) {
            showToast("请填写密码");
        } else if (!password.equals(passwordAgainEdit.getText().toString().trim())) {
            showToast("两次密码不一致,请重新输入");
        } else if (!password.matches("^(?=.*[a-zA-Z])(?=.*\\d)(?=.*[~!@#$%^&*()_+`\\-={}:\";'<>?,.\\/]).{6,16}$")) {
            showToast("请输入包含数字、特殊符号和字母的6-16位密码");
        } else {
            // When no patientFlow is stored, the request goes out with an empty string.
            presenter.changePassword((String) PreferenceUtil.get("patientFlow", ""), oldPassword, password);
        }
    }

    @Override
    public void onSuccess() {
        showToast("密码修改成功");
        finish();
    }
}
