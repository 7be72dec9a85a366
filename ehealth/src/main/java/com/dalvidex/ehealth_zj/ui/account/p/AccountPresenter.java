/*
 * Handles the current account for the account screens. doLogin posts credentials to the
 * userLoginByPlt endpoint. On response code 1 it clears every stored online flag through logout,
 * stores the returned user as online through login, and then tells the view. Stored users live in
 * UserMgt, and the query, delete and current-user methods read or change them there. Screen
 * routing depends on whether any phone-version account is stored. Response code 1035 opens a
 * guardian ID dialog. Only the three-argument constructor sets the network fields.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.http.api.BaseApi;
import com.dalvidex.ehealth_lib.http.async.Async;
import com.dalvidex.ehealth_lib.http.async.AsyncHandler;
import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserLoginDao;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_zj.ui.account.v.dialog.GuarderDialog;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

import retrofit2.Retrofit;

import rx.Subscription;

public class AccountPresenter implements AccountContract.IAccountPresenter {

    private UserMgt userMgt;

    /**
     * This field and hspsDataSource stay null when the single-argument constructor is used, which
     * is the case the guard in doLogin checks for.
     */
    private Retrofit retrofit;

    private HspsDataSource hspsDataSource;

    public AccountPresenter(UserMgt userMgt) {
        this.userMgt = userMgt;
    }

    @Inject
    public AccountPresenter(UserMgt userMgt, Retrofit retrofit, HspsDataSource hspsDataSource) {
        this.userMgt = userMgt;
        this.retrofit = retrofit;
        this.hspsDataSource = hspsDataSource;
    }

    /**
     * 用户登录
     */
    public <V extends AccountContract.LoginStatusView> Subscription doLogin(final UserLogin.QueryParam queryParam, final V view){
        // Returns null instead of a subscription when either network dependency is missing, and
        // nothing is sent.
        if(retrofit == null || hspsDataSource == null)return null;
        return Async.start(retrofit.create(BaseApi.AccountApi.class).userLoginByPlt(
                hspsDataSource.baseUrl("userLoginByPlt"), queryParam),new AsyncHandler<Response<UserLogin>,BaseView>(view){
            @Override
            public void onNext(Response<UserLogin> loginResponse) {
                super.onNext(loginResponse);
                // Code 1 means success. logout runs before login so that earlier users' online
                // flags are cleared before the new user is added as online.
                if(loginResponse.getRspCode() == 1){
                    logout();
                    login(loginResponse.getRspData());
                    view.LoginSuccess();
                }else{
                    view.showMsg(loginResponse.getRspMsg());
                    view.LoginFailed();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures go through the base handler first. The view is then
                // told the login failed; no server message exists to show here.
                super.onError(e);
                view.LoginFailed();
            }
        });
    }

    //============ manage current user ================

    @Override
    public void login(@NonNull UserLogin user) {
        user.setIsOnline(true);
        // Users with an empty account number are tagged idVersion and all others phoneVersion.
        // getLastLoginList filters on this tag.
        user.setAccountVersion(TextUtils.isEmpty(user.getAccountNo())?
                UserMgt.AccountVersion.idVersion.getVersion():UserMgt.AccountVersion.phoneVersion.getVersion());
        // An existing login time is kept. Only an empty one gets the current epoch milliseconds as
        // a decimal string, which getLastLoginList sorts on.
        if(TextUtils.isEmpty(user.getLoginTime())){
            user.setLoginTime(System.currentTimeMillis()+"");
        }

        userMgt.addToMgt(user);
    }

    @Override
    public void logout() {
        // Writes "0" into the IsOnline column of all rows instead of deleting users, so earlier
        // accounts stay stored for later logins.
        userMgt.updateAllColumn(UserLoginDao.Properties.IsOnline.columnName,"0");
    }

    @Override
    public UserLogin getCurUser() {
        // Falls back to a fresh UserLogin rather than null. That user has no ID number, so isLogin
        // reports it as logged out.
        return userMgt.getLastMember() == null? new UserLogin():userMgt.getLastMember();
    }

    /**
     * 是否登陆
     */
    @Override
    public boolean isLogin(){
        // Logged in means the current user has a non-empty ID number.
        return getCurUser() !=null && !AppUtil.isEmpty(getCurUser().getIdNo());
    }

    @Override
    public List<UserLogin> getLastLoginList(UserMgt.AccountVersion version) {
        // Filters to the given account version and sorts by LoginTime descending, so the most
        // recent login comes first.
        QueryBuilder<UserLogin> builder = userMgt.getQueryBuilder()
                .where(UserLoginDao.Properties.AccountVersion.eq(version.getVersion()))
                .orderDesc(UserLoginDao.Properties.LoginTime);

        return userMgt.queryAllBy(builder);
    }

    @Override
    public <V extends BaseView> void turnToLoginUI(V view,int bizReqCode) {
        List<UserLogin> userList = getLastLoginList(UserMgt.AccountVersion.phoneVersion);
        // Any stored phone-version account leads to the gesture lock screen. With none, or a null
        // list, the phone-number entry screen opens instead.
        Class targetClz = userList != null && userList.size()>0
                ?LoginLockVerifyActivity.class // 直接进入登录锁
                :LoginPhoneActivity.class; // 输入手机号码进入登录/注册流程
        Intent mIntent = new Intent();
        // Activities start the screen themselves. Fragments use their host activity as context but
        // start it through the fragment, so the result returns to the fragment. Any other view
        // starts nothing.
        if(view instanceof Activity){
            Context mContext = (Context) view;
            mIntent.setClass(mContext,targetClz);
            ((Activity)view).startActivityForResult(mIntent,bizReqCode);

        }else if(view instanceof Fragment){
             Context mContext = ((Fragment)view).getActivity();
            mIntent.setClass(mContext, targetClz);
            ((Fragment)view).startActivityForResult(mIntent,bizReqCode);
        }

    }

    /**
     * 如果是未成年人，检查监护人
     */
    @Override
    public <V extends BaseView> void checkIdNoUnderAge(V view, Response rsp, GuarderDialog.GuarderIdNoListener listener) {

        // FragmentActivity is checked before Fragment. A view of neither type gets no dialog for
        // code 1035. Every other code only shows the server message.
        if(rsp.getRspCode() == 1035){ // 需要输入监护人身份证号
            if(view instanceof FragmentActivity){
                GuarderDialog.newInstance(listener).show((FragmentActivity) view);
            }
            else if(view instanceof Fragment){
                GuarderDialog.newInstance(listener).show((Fragment) view);
            }
        }else{
            view.showMsg(rsp.getRspMsg());
        }
    }

    @Override
    public void deleteUser(UserLogin user) {
        // Removes the stored record through UserMgt.
        userMgt.remove(user);
    }

}
