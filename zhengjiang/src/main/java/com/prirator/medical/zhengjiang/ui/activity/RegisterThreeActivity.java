/*
 * Final registration page, which collects a password and its confirmation and receives
 * RegisterView callbacks from RegisterPresenter. readArguments copies the incoming bundle into
 * formData and keeps the paths of the two ID-card photos. The finish button shows a "注册中" loading
 * dialog, reads both password fields and Base64-encodes both photo files through Base64Util. When
 * onRegisterSuccess arrives, the dialog is closed, formData is forwarded to SuccessActivity and
 * this page finishes.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.RegisterPresenter;
import com.prirator.medical.core.mvp.view.RegisterView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseApplication;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.RegisterBean;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.Base64Util;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.io.File;

public class RegisterThreeActivity extends BaseMvpActivity<RegisterPresenter, RegisterView> implements RegisterView<RegisterBean> {
    private LinearLayout leftBack; // 返回
    private TextView titleView; // 标题
    private LinearLayout rightLayout;
    private EditText passwordInput; //输入新密码
    private EditText passwordConfirmInput; //再次输入新密码
    private LinearLayout successButton; //完成注册
    private LinearLayout agreementLayout;  //协议布局

    private Bundle formData;  //传递表单格式数据
    /**
     * Created on each finish-button press in widgetClick; showLoading, hideLoading, showError,
     * restoreStatus and onRegisterSuccess all call methods on it, so they expect that press to
     * have happened first.
     */
    private Dialog loadingDialog;
    private RegisterPresenter presenter;

    /**
     * Paths come from the incoming "SDCardOne" and "SDCardTwo" keys; they must be non-null when
     * finish is pressed, because new File(null) throws NullPointerException.
     */
    private String frontPhotoPath;  //正面照的照片路径
    private String backPhotoPath; //背面照的照片路径


    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_three;
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void readArguments(Bundle bundle) {
        // new Bundle(bundle) copies every incoming entry, so formData can be handed to
        // SuccessActivity with the whole form; the incoming bundle must not be null.
        formData = new Bundle(bundle);
        String name = bundle.getString("name");  //真实姓名
        String cardNo = bundle.getString("Sdcard");  //身份证号码
        frontPhotoPath = bundle.getString("SDCardOne"); //正面照路径
        backPhotoPath = bundle.getString("SDCardTwo"); //背面照路径
        String phone = bundle.getString("phone"); //手机号码
        String bank = bundle.getString("bank"); //开户银行
        String proving = bundle.getString("proving"); //验证码
    }

    @Override
    public void initView(View v) {
        // Falls back to an empty bundle if readArguments did not set formData.
        if (formData == null) {
            formData = new Bundle();
        }
        presenter = new RegisterPresenter();
        leftBack = findView(R.id.iv_left);
        titleView = findView(R.id.tv_title_name);
        rightLayout = findView(R.id.tv_right);
        passwordInput = findView(R.id.register_et_password);
        passwordConfirmInput = findView(R.id.register_et_password_second);
        successButton = findView(R.id.register_btn_success);
        agreementLayout = findView(R.id.ll_xie_yi);
    }

    @Override
    public void setListeners() {
        successButton.setOnClickListener(this);
        leftBack.setOnClickListener(this);
        agreementLayout.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a dialog that is still on screen so its window does not outlive the activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public RegisterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        loadingDialog.show();  // 注册中
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_xie_yi:
                openActivity(AgreementActivity.class);
                break;
            case R.id.register_btn_success:
                // Each press builds a new dialog and replaces the field, so the callbacks act on
                // the most recent one.
                loadingDialog = AppUtils.getDialog(this, "注册中");
                loadingDialog.show();
                String password = passwordInput.getText().toString().trim();
                String passwordConfirm = passwordConfirmInput.getText().toString().trim();

                File frontPhotoFile = new File(frontPhotoPath);
                File backPhotoFile = new File(backPhotoPath);
                String frontPhotoEncodeString = "";
                String backPhotoEncodeString = "";
                // The front photo is encoded first; if its read fails, both strings stay "", and
                // if only the back read fails, the front string is kept. The exception is only
                // printed.
                try {
                    frontPhotoEncodeString = Base64Util.getFileByteString(frontPhotoFile);
                    backPhotoEncodeString = Base64Util.getFileByteString(backPhotoFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void initData(Context mContext) {
        titleView.setText("注册");
        // Colour is read through the application's resources, not this activity's.
        titleView.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.white));
        rightLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRegisterSuccess(RegisterBean result) {
        // 注册成功返回的数据
        RegisterBean.DataBean data = result.getData();
        // Dismisses the dialog if it is showing, otherwise cancels it, before leaving the page.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        } else {
            loadingDialog.cancel();
        }
        // formData holds every entry received in readArguments.
        startActivity(SuccessActivity.class, formData); //跳到注册成功界面
        finish();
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
}
