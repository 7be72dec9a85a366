/*
 * Runs the first step of a password reset: the user enters an ID number, asks for a verification
 * code, then types the code and confirms. Asking for a code calls getCheckCodeByPlt and at the
 * same time starts a 60-second countdown that relabels and disables the code button. Both
 * subscriptions are registered with the task repository so destroy() disposes of them. Confirming
 * passes the ID number and code to LoginLockSetActivity with lock type 重置密码 and waits for its
 * result. A needRefresh result closes this screen as well.
 */
package com.dalvidex.ehealth_zj.ui.account.v;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvidex.ehealth_lib.EhApplication;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.TimerTaskUtil;
import com.dalvidex.ehealth_zj.R;
import com.dalvidex.ehealth_zj.ui.account.di.AccountModule;
import com.dalvidex.ehealth_zj.ui.account.di.DaggerAccountComponent;
import com.dalvidex.ehealth_zj.ui.base.BaseToolBarActivity;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class PwdResetActivity extends BaseToolBarActivity {

    /**
     * Builds the ServiceApi proxy for the code request; set by inject(this) in initInjector().
     */
    @Inject Retrofit       retrofit;

    @Inject HspsDataSource source;

    /**
     * Collects the request and countdown subscriptions for disposal in destroy().
     */
    @Inject TasksRepository tasksRepository;

    /**
     * Kept only so its click can be bound.
     */
    private TextView confirmBtn;

    /**
     * Relabelled on every countdown tick, which is why it is a field.
     */
    private TextView getCodeBtn;

    /**
     * ID number input; both buttons require it to be non-blank.
     */
    private EditText idEt;

    /**
     * Code input; it is checked only on confirm.
     */
    private EditText verifyCodeEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_reset;
    }

    @Override
    protected String getTitleTx() {
        // setTitleInCenter() runs as a side effect each time the base class asks for the title.
        setTitleInCenter();
        return "重置密码";
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        DaggerAccountComponent.builder()
                              .appComponent(((EhApplication) getApplication()).getAppComponent())
                              .activityModule(activityModule)
                              .accountModule(new AccountModule())
                              .build()
                              .inject(this);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        confirmBtn = findView(R.id.pwd_rest_confirm_btn);
        getCodeBtn = findView(R.id.pwd_rest_verify_code_btn);
        idEt = findView(R.id.pwd_rest_id_et);
        verifyCodeEt = findView(R.id.pwd_rest_verify_code_et);
        bindClickEvent(confirmBtn);
        bindClickEvent(getCodeBtn);
    }

    /**
     * Nothing to load, because this screen reads no intent extras.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.pwd_rest_verify_code_btn:
                // Only the ID number is needed to request a code.
                if(checkInput(idEt)) fetchVerifyCode();
                break;
            case R.id.pwd_rest_confirm_btn:
                // Values are passed untrimmed, because only the check trims them. Request code
                // refreshData ties the reply to onActivityResult() below.
                if(checkInput(idEt, verifyCodeEt)) LoginLockSetActivity.startForResult(
                    this,
                    "",
                    idEt.getText().toString(),
                    "",
                    "",
                    verifyCodeEt.getText().toString(),
                    AppConstant.ActReqCode.refreshData,
                    AppConstant.ActStartIntent.LockType.重置密码
                );
                break;
            default:
        }
    }

    /**检查输入*/
    private boolean checkInput(EditText... ets){

        // Fields are checked in argument order and the loop stops at the first blank one. For
        // example, with both fields empty on confirm, only idEt's hint is shown.
        for (EditText et : ets) {
            if(TextUtils.isEmpty(et.getText().toString().trim())) {
                showMsg(et.getHint());
                return false;
            }
        }

        return true;
    }

    // 获取校验码
    public void fetchVerifyCode() {

        // Not trimmed, unlike in checkInput(); a value with surrounding spaces passes the check
        // and is sent as typed.
        String idNoInput = idEt.getText().toString();

        showProgress();

        Subscription verifyCodeSub = Async.start(retrofit.create(BaseApi.ServiceApi.class)
                                                         .getCheckCodeByPlt(source.baseUrl("getCheckCodeByPlt"),
                                                                            new CheckCode.QueryParam(idNoInput,
                                                                                                     "",
                                                                                                     CheckCode.QueryParam.BisType.重置密码)),
                                             new AsyncHandler<Response<CheckCode>, BaseView>(this) {

                                                 @Override
                                                 public void onNext(Response<CheckCode> response) {
                                                     // The base handling runs first; after that, only a
                                                     // code other than 1 adds anything, by showing the
                                                     // server's message.
                                                     super.onNext(response);

                                                     int code = response.getRspCode();
                                                     String msg = response.getRspMsg();

                                                     if(code != 1) {
                                                         PwdResetActivity.this.showMsg(msg);
                                                     }

                                                 }
                                             });

        // The countdown starts at once, whatever the request's outcome, so after a failure the
        // button stays disabled for the full count. While seconds is above 0, the label has the
        // seconds appended and the button is disabled; at 0 the plain label returns and the button
        // is enabled again.
        Subscription countSub = TimerTaskUtil.countdown(60).subscribe(seconds -> {

            getCodeBtn.setText(seconds == 0 ? "获取验证码" : "获取验证码" + seconds + "秒");
            getCodeBtn.setEnabled(seconds == 0);

                                                                      });

        // Both are disposed in destroy(), which also stops the countdown from updating the button
        // of a closed screen.
        tasksRepository.addLifeCycleTask(verifyCodeSub);
        tasksRepository.addLifeCycleTask(countSub);

    }

    @Override
    public void destroy() {
        tasksRepository.disposeByLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Replies to any other request code are ignored.
        switch (requestCode){
            case AppConstant.ActReqCode.refreshData:
                // Only result needRefresh for request refreshData ends this screen. Any other result, such as a
                // cancel, leaves it open for another try.
                if(resultCode == AppConstant.ActResCode.needRefresh) finish();
                break;
            default:
        }

    }
}
