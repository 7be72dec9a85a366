/*
 * A screen where the user draws a gesture pattern, which feeds either a registration or a password
 * reset. The presenter reads which one through getReqType, and the view supplies the matching data
 * through getRegReqData or getResetReqData. startForResult packs the caller's name, ID number,
 * phone, guarderIdNo, verification code and lock type into the Intent, and initData reads them
 * back. Each finished drawing goes to the presenter together with mFirstPassword. The presenter
 * answers through updateCodeList, updateLockView and the success or failure callbacks, and on
 * success the screen sets a result code and finishes.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.model.account.RetrievePwd;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.view.gesturelock.GestureView;
import com.dalvidex.ehealth_lib.view.gesturelock.LockIndicator;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;
import com.dalvidex.ehealth_zj.ui.account.di.AccountModule;
import com.dalvidex.ehealth_zj.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_zj.ui.account.p.LoginLockSetPresenter;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

import javax.inject.Inject;

public class LoginLockSetActivity extends BaseToolBarActivity implements AccountContract.LoginLockSetView{

    private GestureView mGestureContentView;
    private LockIndicator mLockIndicator;
    private TextView mTextTip;

    @Inject
    LoginLockSetPresenter mPresenter;

    private String userName = "";
    private String idNo = "";
    private String userPhone = "";
    private String guarderIdNo = "";
    private String verifyCode = "";

    /**
     * Holds the first pattern drawn, so the presenter can compare the next drawing against it. An
     * empty string means no first pattern is stored yet. Only updateCodeList writes this field.
     */
    private String mFirstPassword = "";
    /**
     * Stays 无效 when the caller passes no type extra.
     */
    private AppConstant.ActStartIntent.LockType reqType = AppConstant.ActStartIntent.LockType.无效;

    /**
     * The extra keys must match the ones initData reads, so renaming a key in one place needs the
     * same change in the other. The enum type is stored as a Serializable extra.
     */
    public static void startForResult(Activity act, String name, String idNo, String phone,
        String guarderIdNo, String verifyCode, int reqCode, AppConstant.ActStartIntent.LockType reqType){

        Intent mIntent = new Intent(act, LoginLockSetActivity.class);
        mIntent.putExtra("name", name);
        mIntent.putExtra("idNo", idNo);
        mIntent.putExtra("phone", phone);
        mIntent.putExtra("guarderIdNo", guarderIdNo);
        mIntent.putExtra("verifyCode", verifyCode);
        mIntent.putExtra("type", reqType);
        act.startActivityForResult(mIntent, reqCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_lock_set;
    }

    @Override
    protected String getTitleTx() {
        // Centres the title before returning its text.
        setTitleInCenter();
        return "设置手势密码";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Builds the account component with this activity as the view given to AccountModule, then
        // fills mPresenter. The activityModule field comes from the base class and is passed on as
        // is.
        DaggerAccountComponent.builder()
            .appComponent(((EhApplication)getApplication()).getAppComponent())
            .activityModule(activityModule)
            .accountModule(new AccountModule(this))
            .build()
            .inject(this);
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        // Each hasExtra check keeps the field's empty default when the caller left that extra out,
        // instead of getStringExtra returning null.
        if(mIntent.hasExtra("name")){
            userName = mIntent.getStringExtra("name");
        }
        if(mIntent.hasExtra("idNo")){
            idNo = mIntent.getStringExtra("idNo");
        }
        if(mIntent.hasExtra("phone")){
            userPhone = mIntent.getStringExtra("phone");
        }
        if(mIntent.hasExtra("guarderIdNo")){
            guarderIdNo = mIntent.getStringExtra("guarderIdNo");
        }
        if(mIntent.hasExtra("verifyCode")){
            verifyCode = mIntent.getStringExtra("verifyCode");
        }
        if(mIntent.hasExtra("type")){
            // Casts the value back to LockType, so a serializable of another type stored under
            // "type" would throw ClassCastException here.
            reqType = (AppConstant.ActStartIntent.LockType) getIntent().getSerializableExtra("type");
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        mLockIndicator = findViewById(R.id.lock_indicator);
        mGestureContentView = findViewById(R.id.lock_gesture_view);
        mTextTip = findViewById(R.id.lock_tips_tv);
        // Clears mFirstPassword and the indicator, so drawing starts in the first-entry state.
        updateCodeList("");
        // The lambda reads mFirstPassword at call time, so a value the presenter sets through
        // updateCodeList applies to the next gesture.
        mGestureContentView
            .setGestureCallBack(
                (inputCode) -> mPresenter.checkGestureCode(inputCode, mFirstPassword));
    }

    @Override
    protected void onSingleClick(View v) {

    }

    @Override
    public void updateLockView(final String remindTips,final boolean isCorrect,final long delayTime) {
        mTextTip.setText(remindTips);
        // isCorrect only picks the tip colour: the primary title colour when true, red when false.
        mTextTip.setTextColor(
            isCorrect ? getResources().getColor(R.color.title_color_primary) : getResources()
                .getColor(R.color.red));
        // A positive delay also shakes the tip and is passed to clearDrawlineState. The failure
        // callbacks pass 0, so they get no shake.
        if (delayTime > 0) {
            Animation shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_gesture_lock);
            mTextTip.startAnimation(shakeAnimation);
        }
        mGestureContentView.clearDrawlineState(delayTime);
    }

    @Override
    public void updateCodeList(String inputCode) {
        mFirstPassword = inputCode;
        mLockIndicator.setPath(inputCode);
    }

    @Override
    public AppConstant.ActStartIntent.LockType getReqType() {
        return reqType;
    }

    @Override
    public UserRegister.QueryParam getRegReqData() {
        // The arguments are positional, with empty strings in the second, fifth and sixth slots,
        // so their order must follow the QueryParam constructor.
        return new UserRegister.QueryParam(userPhone, "", userName, idNo, "", "", guarderIdNo);
    }

    @Override
    public RetrievePwd.QueryParam getResetReqData() {
        return new RetrievePwd.QueryParam(idNo, verifyCode);
    }

    @Override
    public void LoginSuccess() {
        // login_suc is the result code LoginPhoneActivity and LoginLockVerifyActivity check before they
        // finish in turn.
        setResult(AppConstant.ActResCode.login_suc);
        finish();
    }

    @Override
    public void LoginFailed() {
        // Shows the retry tip in the normal colour with no shake. mFirstPassword is left
        // unchanged.
        updateLockView("再次绘制解锁图案", true, 0);
    }

    @Override
    public void resetPwdSuccess() {
        // Returns needRefresh rather than login_suc, so callers can tell a reset apart from a
        // login.
        setResult(AppConstant.ActResCode.needRefresh);
        finish();
    }

    @Override
    public void resetPwdFailed() {
        updateLockView("再次绘制解锁图案", true, 0);
    }

    @Override
    public void destroy() {
        // Detaches the presenter so it stops calling back into this screen.
        mPresenter.detachView();
    }
}
