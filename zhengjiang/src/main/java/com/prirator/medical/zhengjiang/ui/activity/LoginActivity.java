/*
 * Login screen with two modes: account and password, or mobile number and SMS code, switched by a
 * checkbox that sets loginType. The SMS path runs in steps. Tapping the validate view checks the
 * number and asks smsPresenter to check the patient. onPatientSuccess then has patientPresenter
 * send a code and starts a 60-step countdown, and onSmsSuccess keeps the returned code and mobile.
 * The login button compares the typed code and number with those kept values before calling
 * loginPresenter. onLoginSuccess writes the user's profile to preferences and finishes with a
 * result code chosen from the "StartActivity" extra.
 */
package com.prirator.medical.zhengjiang.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirator.medical.core.mvp.presenter.LoginPresenter;
import com.prirator.medical.core.mvp.presenter.MobileCheckPresenter;
import com.prirator.medical.core.mvp.presenter.PatientPresenter;
import com.prirator.medical.core.mvp.view.LoginView;
import com.prirator.medical.core.mvp.view.PatientCheckView;
import com.prirator.medical.core.mvp.view.SmsView;
import com.prirator.medical.zhengjiang.R;
import com.prirator.medical.zhengjiang.base.BaseMvpActivity;
import com.prirator.medical.zhengjiang.bean.GetPatientBean;
import com.prirator.medical.zhengjiang.bean.LoginBean;
import com.prirator.medical.zhengjiang.bean.SmsBean;
import com.prirator.medical.zhengjiang.ui.MainActivity;
import com.prirator.medical.zhengjiang.ui.view.PowerfulEditText;
import com.prirator.medical.zhengjiang.ui.view.VerificationCodeTextView;
import com.prirator.medical.zhengjiang.utils.AppUtils;
import com.prirator.medical.zhengjiang.utils.PreferenceUtil;
import com.prirator.medical.zhengjiang.utils.SmsUtils;
import com.prirator.medical.zhengjiang.utils.ToolbarHelper;

import java.util.ArrayList;

public class LoginActivity extends BaseMvpActivity<LoginPresenter, LoginView> implements LoginView<LoginBean>, SmsView<SmsBean>, PatientCheckView<GetPatientBean> {

    private PowerfulEditText usernameInput;
    private PowerfulEditText passwordInput;
    private CheckBox showPasswordCheck;
    private CheckBox fastLoginCheck;
    private LinearLayout loginButton;
    private TextView forgetPasswordView;
    private LinearLayout passwordLoginLayout;
    private PowerfulEditText phoneInput;
    private PowerfulEditText codeInput;
    private TextView validateView;
    private LinearLayout phoneLoginLayout;
    private String username;
    private String password;
    /**
     * Sends the login request for both modes and is the presenter handed to the base class through
     * getPresenter.
     */
    private LoginPresenter loginPresenter;
    private String startActivityName;
    /**
     * "0" means account and password login and "1" means mobile and SMS code. Only the fast login
     * checkbox sets it, and the login button reads it.
     */
    private String loginType = "0";
    private Dialog loadingDialog;
    private String phoneNumber;
    /**
     * Code and mobile kept from onSmsSuccess. An SMS login goes ahead only when the typed code
     * equals verificationCode and the typed number equals verifiedMobile.
     */
    private String verificationCode;
    private String verifiedMobile;
    private PatientPresenter smsPresenter;
    private MobileCheckPresenter patientPresenter;
    private VerificationCodeTextView countDownView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void readArguments(Bundle savedInstanceState) {
        // The caller name is read only from saved state, so on a fresh start it stays null and the
        // back key opens MainActivity.
        if (savedInstanceState != null) {
            startActivityName = savedInstanceState.getString("StartActivity");
        }
    }

    @Override
    public View getCustomView() {
        return null;
    }

    @Override
    public void initView(View view) {
        loginPresenter = new LoginPresenter();
        loadingDialog = AppUtils.getDialog(this, "登入中");
        patientPresenter = new MobileCheckPresenter();
        smsPresenter = new PatientPresenter();
        smsPresenter.attachView(this);
        patientPresenter.attachView(this);
        usernameInput = findView(R.id.et_username);
        passwordInput = findView(R.id.et_password);
        showPasswordCheck = findView(R.id.sh_is_show);
        fastLoginCheck = findView(R.id.cb_fast_login);
        loginButton = findView(R.id.btn_login);
        forgetPasswordView = findView(R.id.login_tv_forget);
        passwordLoginLayout = findView(R.id.ll_password_login);
        phoneInput = findView(R.id.et_phone);
        codeInput = findView(R.id.et_verification_code);
        validateView = findView(R.id.tv_login_validate);
        phoneLoginLayout = findView(R.id.ll_phone_login);
        // onCreateActionMode returns false, so the copy and paste menu never appears on the
        // password field. Together with disabling long click, this keeps the password text from
        // being selected and copied.
        passwordInput.setCustomSelectionActionModeCallback(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode actionMode, int i, long l, boolean b) {

            }

            @Override
            public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode actionMode) {

            }
        });
        passwordInput.setLongClickable(false);
    }

    @Override
    public void setListeners() {
        loginButton.setOnClickListener(this);
        forgetPasswordView.setOnClickListener(this);
        validateView.setOnClickListener(this);
        passwordInput.setLongClickable(false);
        passwordInput.setTextIsSelectable(false);
        fastLoginCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecked is password mode ("0") and checked is SMS mode ("1"). The label names
                // the mode the user would switch to, and only the input layout for the current
                // mode stays visible.
                if (!b) {
                    fastLoginCheck.setText("快捷登录");
                    passwordLoginLayout.setVisibility(View.VISIBLE);
                    phoneLoginLayout.setVisibility(View.GONE);
                    loginType = "0";
                } else {
                    fastLoginCheck.setText("密码登录");
                    passwordLoginLayout.setVisibility(View.GONE);
                    phoneLoginLayout.setVisibility(View.VISIBLE);
                    loginType = "1";
                }
            }
        });
        showPasswordCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Unchecked restores masked password input; checked switches to plain text so the
                // password can be read.
                if (!b) {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and closes a still-open loading dialog so that neither outlives the
        // activity.
        if (countDownView != null) {
            countDownView.stopAnim();
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed. When the screen was opened by "Doctor" it just closes;
        // otherwise MainActivity is opened first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (startActivityName != null && "Doctor".equals(startActivityName)) {
                closeActivity();
            } else {
                openActivity(MainActivity.class);
                closeActivity();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // The dialog is shown before any check runs, and every failing check goes through
                // showError, which dismisses it again.
                loadingDialog.show();
                if (loginType.equals("1")) {
                    phoneNumber = phoneInput.getText().toString().trim();
                    String userCode = codeInput.getText().toString().trim();
                    // SMS login checks three things in order: an empty code, a code that differs
                    // from verificationCode, then a number that differs from verifiedMobile.
                    // Before any code has been received, verificationCode is null, so every
                    // non-empty code fails the second check. Only when all three pass is the
                    // request sent, with type "02" and an empty password.
                    if (TextUtils.isEmpty(userCode)) {
                        showError("请输入验证码!");
                        return;
                    } else if (!userCode.equals(verificationCode)) {
                        showError("验证码错误!");
                    } else if (!verifiedMobile.equals(phoneNumber)) {
                        showError("手机号码错误!");
                    } else {
                        loginPresenter.login(phoneNumber, "", "02", userCode);
                    }
                } else {
                    // Password login sends type "01" with an empty code and makes no local check
                    // for empty fields.
                    username = usernameInput.getText().toString().trim();
                    password = passwordInput.getText().toString().trim();
                    loginPresenter.login(username, password, "01", "");
                }
                break;
            case R.id.login_tv_forget:
                openActivity(ForgotPasswordActivity.class);
                closeActivity();
                break;
            case R.id.tv_login_validate:
                phoneNumber = phoneInput.getText().toString().trim();
                // The number must pass SmsUtils.isMobileNum before checkPatient is called. The
                // countdown starts only later, in onPatientSuccess.
                if (!SmsUtils.isMobileNum(phoneNumber)) {
                    showToast("手机号码不正确");
                    return;
                } else if (TextUtils.isEmpty(phoneNumber)) {
                    showToast("手机号码不能为空");
                    return;
                }
                smsPresenter.checkPatient(phoneNumber);
                break;
        }
    }

    @Override
    public void showEmpty() {
        loadingDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        loadingDialog.dismiss();
        showToast(message);
    }

    @Override
    public LoginPresenter getPresenter() {
        return loginPresenter;
    }

    @Override
    public void onNotRegistered(String message) {
        showError("该手机号码还未注册请去注册!");
    }

    @Override
    protected void setupToolbar(ToolbarHelper toolbarHelper) {
        toolbarHelper.setPic(R.mipmap.left);
        toolbarHelper.setTitle("登录");
        toolbarHelper.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeActivity();
            }
        });
        toolbarHelper.setMenuTitle("1", "注册", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(RegisterActivity.class);
                closeActivity();
            }
        }, R.color.black_3, 0);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    /**
     * Sets the result and closes through closeActivity, the same close call used on the other
     * exits from this screen.
     */
    private void finishWithResult(Intent intent, int resultCode) {
        setResult(resultCode, intent);
        closeActivity();
    }

    @Override
    public void onLoginSuccess(LoginBean result) {
        // Name, id card, sex, photo and birthday are written only when present, so a value saved
        // by an earlier login stays when the server omits it. patientFlow, phone and the health
        // card fields are overwritten on every login.
        LoginBean.DataBean data = result.getData();
        //姓名
        if (data.getName() != null) {
            PreferenceUtil.put("UserName", data.getName());
        }
        //patientFlow
        PreferenceUtil.put("patientFlow", data.getPatientFlow());
        new ArrayList<>().add(data.getPatientFlow());
        //电话号码
        PreferenceUtil.put("Phone", data.getMobile());
        //身份证号
        if (data.getIdcardNumber() != null) {
            PreferenceUtil.put("IdCardNumber", data.getIdcardNumber());
        }
        //性别
        if (data.getSex() != null) {
            PreferenceUtil.put("Sex", data.getSex());
        }
        //头像
        if (data.getHeadUrl() != null && !data.getHeadUrl().equals("")) {
            PreferenceUtil.put("Photo", data.getHeadUrl());
        }
        //生日
        if (data.getBirthday() != null) {
            PreferenceUtil.put("Birthday", data.getBirthday());
        }

        //居民健康卡
        PreferenceUtil.put("QrcodeUrl", data.getQrcodeUrl());
        PreferenceUtil.put("ECardNumber", data.getEcardNumber());
        PreferenceUtil.put("expiryDate", data.getExpiryDate());

        // IsAuto is set to "1" on every successful login. isAuthentication is set only when a
        // certification value is present and is never cleared here.
        PreferenceUtil.put("IsAuto", "1");

        //是否已经认证
        if (data.getCertification() != null) {
            PreferenceUtil.put("isAuthentication", "1");
        }
        Intent intent = new Intent();
        Bundle bundle = getIntent().getExtras();
        // Result codes by caller name: Main 100, Home 200, Archive 300, ReportQuery 400,
        // StrongKeShi 500, SymptomResult 600, News 700. An unknown name closes with no result, and
        // a missing name or missing extras open MainActivity instead. For example, a caller that
        // passed "News" gets 700 with an empty Intent.
        if (bundle != null) {
            String classname = bundle.getString("StartActivity");
            //根据传过来的ActivityName返回不同的结果码
            if (classname != null) {
                switch (classname) {
                    case "Main":
                        finishWithResult(intent, 100);
                        break;
                    case "Home":
                        finishWithResult(intent, 200);
                        break;
                    case "Archive":
                        finishWithResult(intent, 300);
                        break;
                    case "ReportQuery":
                        finishWithResult(intent, 400);
                        break;
                    case "StrongKeShi":
                        finishWithResult(intent, 500);
                        break;
                    case "SymptomResult":
                        finishWithResult(intent, 600);
                        break;
                    case "News":
                        finishWithResult(intent, 700);
                        break;
                    default:
                        closeActivity();
                        break;
                }
            } else {
                openActivity(MainActivity.class);
                closeActivity();
            }
        } else {
            openActivity(MainActivity.class);
            closeActivity();
        }
        // The dialog shown when the login button was tapped is dismissed here, after the close has
        // started.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void restoreStatus() {
        loadingDialog.dismiss();
    }

    @Override
    public void onSmsSuccess(SmsBean result) {
        // Keeps the server's code and mobile for widgetClick, which compares the user's input
        // against them when the login button is tapped.
        loadingDialog.dismiss();
        showToast("验证码获取成功!");
        SmsBean.DataBean data = result.getData();
        verificationCode = data.getVerificationCode();
        verifiedMobile = data.getMobile();
    }

    @Override
    public void onPatientSuccess(GetPatientBean result) {
        loadingDialog.dismiss();
        // The countdown on validateView starts only when sendCode returns true. It is kept in
        // countDownView so that onDestroy can stop it.
        if (patientPresenter.sendCode(phoneNumber)) {
            countDownView = new VerificationCodeTextView(this);
            countDownView.setCount(60);
            countDownView.startAnim(validateView);
        }
        loadingDialog.dismiss();
    }
}
