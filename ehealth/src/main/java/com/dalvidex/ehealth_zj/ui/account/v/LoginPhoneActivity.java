/*
 * A phone-number login screen: the user types a phone number, asks for a verification code and
 * confirms. The presenter counts down the code button through updateCodeView. After
 * checkUserStatus, it reports through updateAccountIsExist whether the account exists, which
 * starts either the gesture login screen or the ID verification screen for a result. When either
 * screen returns login_suc, this screen passes that code to its own caller and finishes.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;
import com.dalvidex.ehealth_zj.ui.account.di.AccountModule;
import com.dalvidex.ehealth_zj.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_zj.ui.account.p.LoginPhonePresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

import javax.inject.Inject;

public class LoginPhoneActivity extends BaseToolBarActivity implements AccountContract.LoginPhoneView{

    private EditText phoneEt;
    private EditText codeEt;
    private TextView getCodeBtn;
    private ImageView clearBtn;
    private Button confirmBtn;
    private TextView oldAccountBtn;

    @Inject
    LoginPhonePresenter mPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerAccountComponent.builder()
            .appComponent(((EhApplication)getApplication()).getAppComponent())
            .activityModule(activityModule)
            .accountModule(new AccountModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        phoneEt = findViewById(R.id.login_phone_et);
        codeEt = findViewById(R.id.login_phone_verify_code_et);
        getCodeBtn = findViewById(R.id.login_phone_verify_code_btn);
        clearBtn = findViewById(R.id.login_phone_clear);
        confirmBtn = findViewById(R.id.login_phone_confirm_btn);

        // Only these three views are bound here. The toolbar_left_tx case below handles the
        // toolbar's left item.
        bindClickEvent(getCodeBtn);
        bindClickEvent(clearBtn);
        bindClickEvent(confirmBtn);
    }

    @Override
    protected void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.login_phone_verify_code_btn:
                // The phone is trimmed before the code request, while the confirm branch passes
                // both inputs exactly as typed.
                mPresenter.fetchVerifyCode(phoneEt.getText().toString().trim());
                break;
            case R.id.login_phone_confirm_btn:
                String phoneInput = phoneEt.getText().toString();
                String codeInput = codeEt.getText().toString();
                mPresenter.checkUserStatus(phoneInput, codeInput);
                break;
            case R.id.toolbar_left_tx:
                finish();
                break;
        }
    }

    @Override
    public void destroy() {
        // Detaches the presenter so it stops calling back into this screen.
        mPresenter.detachView();
    }

    @Override
    public void updateCodeView(int millis) {
        // A value of 0 re-enables the button with the plain label. Any other value disables it and
        // appends the number and 秒; for example, 45 shows the label followed by 45秒.
        getCodeBtn.setText(millis == 0 ? "获取验证码" : "获取验证码" + millis + "秒");
        getCodeBtn.setEnabled(millis == 0);
    }

    @Override
    public void updateAccountIsExist(boolean isExist, String phone) {
        // Both branches use request code login, so one case in onActivityResult handles either
        // screen.
        if(isExist){
            LoginLockVerifyActivity
                .startForResult(LoginPhoneActivity.this, phone, AppConstant.ActReqCode.login);
        }else{
            LoginIdVerifyActivity
                .startForResult(this, phone, AppConstant.ActReqCode.login);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case AppConstant.ActReqCode.login:
                // Only login_suc is forwarded and closes this screen. Other results keep the user here
                // to retry.
                if(resultCode == AppConstant.ActResCode.login_suc){
                    // resultCode is login_suc here, so the caller gets the same code this screen
                    // received.
                    setResult(resultCode);
                    finish();
                }
                break;
        }
    }
}
