/*
 * Drives gesture-lock setup. checkGestureCode compares each drawing with the previous one. Once
 * two drawings of at least four characters match, it either registers a new user or resets the
 * password, depending on the view's request type. A successful registration logs in through the
 * inherited doLogin with the same phone number and code. Both requests are added to the
 * TasksRepository, which detachView disposes. attachView must run before any of this, since every
 * path reads mView; the members injector calls it right after construction.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.RetrievePwd;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class LoginLockSetPresenter extends AccountPresenter implements AccountContract.ILoginLockSetPresenter{

    /**
     * Set only by attachView, and null until then.
     */
    private AccountContract.LoginLockSetView mView;

    /**
     * Kept here alongside hspsDataSource because the superclass copies are private.
     */
    private Retrofit retrofit;

    private HspsDataSource hspsDataSource;

    private TasksRepository tasksRepository;


    @Inject
    public LoginLockSetPresenter(Retrofit retrofit,
                                 HspsDataSource hspsDataSource,
                                 TasksRepository tasksRepository, UserMgt userMgt) {
        super(userMgt, retrofit, hspsDataSource);
        this.retrofit = retrofit;
        this.hspsDataSource = hspsDataSource;
        this.tasksRepository = tasksRepository;
    }

    /**
     * 检查用户手势绘制结果
     * @param curInput 当前绘制
     * @param lastInput 上次绘制
     */
    @Override
    public void checkGestureCode(String curInput, String lastInput) {
        // The drawing's string length counts as its number of points, so "123" is rejected and
        // "1234" passes.
        if(AppUtil.isEmpty(curInput) || curInput.length()<4){
            mView.updateLockView("至少连接4个点",false,0l);
        }else if(AppUtil.isEmpty(lastInput)){
            mView.updateLockView("再次绘制解锁图案",true,0l);
            mView.updateCodeList(curInput);
        }else if(!curInput.equals(lastInput)){
            mView.updateLockView("与上一次绘制不一致，请重新绘制",false,1300l);
        }else{
            mView.updateLockView("设置您的手势密码",true,0l);
            // 新增/重置
            AppConstant.ActStartIntent.LockType type = mView.getReqType();
            // A null type throws NullPointerException from the switch. Types other than the two
            // cases show the prompt and send nothing.
            switch (type){
                case 新用户:// 新增用户：完成注册流程
                    // The drawn code becomes the password on the view's registration data before
                    // it is sent.
                    userRegister(mView.getRegReqData().setPwd(curInput));
                    break;
                case 重置密码:// 重置密码
                    retrievePassword(mView.getResetReqData().setPwd(curInput));
                    break;
                default:
                    break;
            }
        }
    }

    public void userRegister(UserRegister.QueryParam queryParam){
        Subscription rxSub = Async.start(retrofit.create(BaseApi.AccountApi.class)
                .userRegisterByPlt(hspsDataSource.baseUrl("userRegisterByPlt")
                ,queryParam
                ),new AsyncHandler<Response<UserRegister>,BaseView>(mView){

            @Override
            public void onNext(Response<UserRegister> userRegisterResponse) {
                // Any code other than 1 only shows the server message. On 1 the same phone number
                // and password log in, so a successful registration ends signed in.
                if(userRegisterResponse.getRspCode() != 1){
                    mView.showMsg(userRegisterResponse.getRspMsg());
                }else{
                    doLogin(new UserLogin.QueryParam(queryParam.phoneNumber).setPwd(queryParam.userPassword),mView);
                }
            }
        });

        // Registered so that detachView cancels the request if the screen goes away.
        tasksRepository.addLifeCycleTask(rxSub);
    }

    public void retrievePassword(RetrievePwd.QueryParam queryParam){
        Subscription subscription = Async.start(retrofit.create(BaseApi.AccountApi.class)
                .passwordResetByPlt(hspsDataSource.baseUrl("passwordResetByPlt"), queryParam),new AsyncHandler<Response<RetrievePwd>,BaseView>(){

            @Override
            public void onNext(Response<RetrievePwd> retrievePwdResponse) {
                // Code 1 is success. Other codes show the server message and then report failure.
                if(retrievePwdResponse.getRspCode() != 1){
                    mView.showMsg(retrievePwdResponse.getRspMsg());
                    mView.resetPwdFailed();
                }else{
                    mView.resetPwdSuccess();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Network errors also end in resetPwdFailed, after the base handler runs.
                mView.resetPwdFailed();
            }
        });

        tasksRepository.addLifeCycleTask(subscription);
    }

    /**
     * 绑定View
     * @param view BaseView
     */
    @Override
    @Inject
    public void attachView(AccountContract.LoginLockSetView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Disposes the lifecycle tasks the repository holds. mView itself is not cleared.
        tasksRepository.disposeByLifecycle(); // 取消订阅
    }
}
