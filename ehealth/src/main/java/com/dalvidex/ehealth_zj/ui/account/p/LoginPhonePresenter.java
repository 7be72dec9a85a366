/*
 * Presenter for the phone login page. It checks the phone number and code the user typed, calls
 * two server endpoints through Retrofit, and reports the results to the LoginPhoneView held in
 * mView. fetchVerifyCode asks for a code and starts a countdown that is shown on the view.
 * checkUserStatus tells the view whether the account exists. Every subscription it creates is
 * registered with tasksRepository, and detachView calls disposeByLifecycle on that same
 * repository.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import android.text.TextUtils;

import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserVerify;
import com.dalvidex.ehealth_lib.model.common.CheckCode;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.TimerTaskUtil;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

/**
 * @description 登录手机页面P层
 */

public class LoginPhonePresenter implements AccountContract.ILoginPhonePresenter {
    /**
     * Set only by attachView and used without a null check, so attachView must run before
     * fetchVerifyCode or checkUserStatus.
     */
    private AccountContract.LoginPhoneView mView;
    private Retrofit retrofit;
    private HspsDataSource hspsDataSource;
    private TasksRepository tasksRepository;

    @Inject
    public LoginPhonePresenter(Retrofit retrofit, HspsDataSource hspsDataSource, TasksRepository tasksRepository) {
        this.retrofit = retrofit;
        this.hspsDataSource = hspsDataSource;
        this.tasksRepository = tasksRepository;
    }

    @Override
    @Inject
    public void attachView(AccountContract.LoginPhoneView loginPhoneView) {
        mView = loginPhoneView;// 注入ui控制接口
    }

    @Override
    public void fetchVerifyCode(String phoneVal) {
        if (TextUtils.isEmpty(phoneVal)) {// 输入合法性检查
            mView.showMsg("请填写正确的手机号");
            return;
        }

        // The endpoint URL is looked up by name from hspsDataSource, and the query carries an
        // empty first argument, the phone and BisType.注册.
        Subscription verifySub = Async.start(retrofit.create(BaseApi.ServiceApi.class).getCheckCodeByPlt(hspsDataSource.baseUrl("getCheckCodeByPlt"),
                new CheckCode.QueryParam("", phoneVal, CheckCode.QueryParam.BisType.注册)), new AsyncHandler<Response<CheckCode>, BaseView>() {
            @Override
            public void onNext(Response<CheckCode> checkCode) {
                super.onNext(checkCode);
                if (checkCode.getRspCode() == 1) {

                } else {
                    mView.showMsg(checkCode.getRspMsg());
                }
            }
        });
        tasksRepository.addLifeCycleTask(verifySub);

        // This starts right after the request rather than inside onNext, so the countdown runs
        // whatever the server replies; each emitted value goes to updateCodeView.
        Subscription countdownSub = TimerTaskUtil.countdown(60).subscribe(ret -> {// 开启倒计时订阅
            mView.updateCodeView(ret);
        });
        tasksRepository.addLifeCycleTask(countdownSub);
    }

    @Override
    public void checkUserStatus(String phoneVal, String verifyVal) {
        if (TextUtils.isEmpty(phoneVal)) {// 输入合法性检查
            mView.showMsg("请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(verifyVal)) {// 输入合法性检查
            mView.showMsg("请填写正确的验证码");
            return;
        }
        Subscription userVerifySub = Async.start(retrofit.create(BaseApi.AccountApi.class).canUserRegisterByPlt(hspsDataSource.baseUrl("canUserRegisterByPlt"),
                new UserVerify.QueryParam(phoneVal, verifyVal)), new AsyncHandler<Response<UserVerify>, BaseView>() {
            @Override
            public void onNext(Response<UserVerify> userVerify) {
                // Only rspCode 1 reads getRspData(); any other code shows the server's rspMsg
                // instead.
                if (userVerify.getRspCode() == 1) {// 验证返回状态判断
                    mView.updateAccountIsExist(userVerify.getRspData().isAccountExist(), phoneVal);
                } else {// 验证失败提示
                    mView.showMsg(userVerify.getRspMsg());
                }
            }
        });
        tasksRepository.addLifeCycleTask(userVerifySub);
    }

    @Override
    public void detachView() {
        tasksRepository.disposeByLifecycle();// 取消所有订阅
    }
}
