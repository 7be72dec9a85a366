/*
 * A screen where a returning user logs in by drawing a gesture pattern. The phone extra from
 * startForResult goes to the presenter, which supplies the stored account list through
 * updateUserList and the shown account through updateUserView. Each drawn gesture is sent to
 * doLogin with the account number shown in userPhoneTv, so that text view holds the current
 * account. Tapping the number opens a dialog to switch, delete or add accounts. Adding one starts
 * LoginPhoneActivity, and a login_suc result from it clears web cookies and is passed up to this
 * screen's caller.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.view.gesturelock.GestureView;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;
import com.dalvidex.ehealth_zj.ui.account.di.AccountModule;
import com.dalvidex.ehealth_zj.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_zj.ui.account.p.LoginLockVerifyPresenter;
import com.dalvidex.ehealth_zj.ui.account.v.dialog.AccountListDialog;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

import java.util.List;

import javax.inject.Inject;

public class LoginLockVerifyActivity extends BaseToolBarActivity implements
    AccountContract.LoginLockVerifyView,GestureView.GestureCallBack{

    @Inject
    LoginLockVerifyPresenter presenter;

    private TextView userPhoneTv;
    private ImageView userProfileIv;
    private GestureView gestureView;
    /**
     * Set only by updateUserList, and null until the presenter calls it. It is handed unchanged to
     * the account dialog.
     */
    private List<UserLogin> userList;

    /**
     * Phone is the only extra, and initData reads it back.
     */
    public static void startForResult(Activity act, String phone, int reqCode){
        Intent mIntent = new Intent();
        mIntent.setClass(act, LoginLockVerifyActivity.class);
        mIntent.putExtra("phone", phone);
        act.startActivityForResult(mIntent, reqCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_lock_verify;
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

        userPhoneTv = findView(R.id.lock_user_phone_tv);
        userProfileIv = findView(R.id.lock_user_portrait_iv);
        bindClickEvent(findView(R.id.lock_user_phone_tv));
        bindClickEvent(findView(R.id.lock_forget_pwd_tv));
        bindClickEvent(findView(R.id.lock_old_account_tv));

        gestureView = findView(R.id.lock_gesture_view);
        // This activity is the gesture callback itself, so each finished drawing reaches
        // onGestureCodeInput.
        gestureView.setGestureCallBack(this);
    }

    @Override
    protected void initData() {
        // Called again after an account is deleted, so the list and the shown user are rebuilt
        // from the original Intent phone. A missing extra passes null.
        presenter.packageUserLogList(getIntent().getStringExtra("phone"));
    }

    @Override
    public void updateUserView(UserLogin user) {
        // The account number written here is what onGestureCodeInput later reads back for login.
        userPhoneTv.setText(user.getAccountNo());
        userProfileIv.setImageResource(user.isMale() ?
            R.mipmap.ic_male : R.mipmap.ic_female);
    }

    @Override
    public void updateUserList(List<UserLogin> userLoginList) {
        userList = userLoginList;
    }

    @Override
    public void onGestureCodeInput(String inputCode) {
        // The login account is read back from the view and trimmed, so it is whatever
        // updateUserView last showed.
        presenter.doLogin(inputCode, userPhoneTv.getText().toString().trim());
    }

    @Override
    public void updateLockView(long delayTime) {
        gestureView.clearDrawlineState(delayTime);
    }

    @Override
    public void LoginSuccess() {
        // Clears the drawing at once before the screen closes.
        updateLockView(0);
        setResult(AppConstant.ActResCode.login_suc);
        finish();
    }

    @Override
    public void LoginFailed() {
        // Passes 1300 instead of 0, so the failed drawing is cleared after a delay rather than
        // immediately.
        updateLockView(1300);
    }

    @Override
    protected void onSingleClick(View v) {
        // Ids other than the three bound views are ignored.
        switch (v.getId()){
            case R.id.lock_user_phone_tv:
                showAccountListDialog();
                break;
            case R.id.lock_forget_pwd_tv:
                startAct(PwdResetActivity.class);
                break;
            case R.id.lock_old_account_tv:
                startAct(AppealActivity.class);
                break;
        }
    }

    private void showAccountListDialog(){
        AccountListDialog
            .newInstance(userList, new AccountListDialog.AccountFuncCallback() {
                @Override
                public void onUserSelected(int position, UserLogin user) {
                    updateUserView(user);
                }

                @Override
                public void onUserDelete(int position, UserLogin user) {
                    // The presenter removes the entry, then initData rebuilds the list and the
                    // shown user.
                    presenter.deleteUserFormList(user);
                    initData();
                }

                @Override
                public void onUserNewAccount() {
                    // Request code login is the one handled in onActivityResult.
                    startActivityForResult(new Intent(LoginLockVerifyActivity.this,
                        LoginPhoneActivity.class),
                        AppConstant.ActReqCode.login);
                }
            })
            .show(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case AppConstant.ActReqCode.login:
                // Only login_suc closes this screen. Any other result leaves the user here.
                if(resultCode == AppConstant.ActResCode.login_suc){
                    //登录成功后，清除Cookie
                    CookieSyncManager.createInstance(this);
                    CookieSyncManager.getInstance().startSync();
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().stopSync();

                    // Passing login_suc up lets the caller finish as well.
                    setResult(AppConstant.ActResCode.login_suc);
                    finish();
                }
                break;
        }
    }

    @Override
    public void destroy() {
        // Detaches the presenter so it stops calling back into this screen.
        presenter.detachView();
    }
}
