/*
 * Declares the view and presenter interfaces of the account screens in a model-view-presenter
 * split. Each view interface lists the callbacks a presenter makes on its screen. The phone, lock
 * verify and lock set presenter interfaces extend BasePresenter typed to their own view, so each
 * of those presenters is bound to exactly one view type. IAccountPresenter stands alone and takes
 * any view it needs as a method argument, and IPayPresenter extends it with a payment call.
 */
package com.dalvidex.ehealth_zj.ui.account;

import android.app.Activity;

import com.dalvidex.ehealth_lib.base.BasePresenter;
import com.dalvidex.ehealth_lib.base.BaseView;
import com.dalvidex.ehealth_lib.config.AppConstant;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.Response;
import com.dalvidex.ehealth_lib.model.account.RetrievePwd;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.model.account.UserRegister;
import com.dalvidex.ehealth_zj.ui.account.p.PayPresenter;
import com.dalvidex.ehealth_zj.ui.account.v.dialog.GuarderDialog;

import java.util.List;

import rx.Observable;

public interface AccountContract {
    /**
     * Login outcome callbacks, inherited by both lock views so their presenters report success or
     * failure through the same two methods.
     */
    interface LoginStatusView extends BaseView {
        void LoginSuccess();

        void LoginFailed();
    }

    interface LoginPhoneView extends BaseView {
        void updateCodeView(int second_count);

        /**
         * checkUserStatus in ILoginPhonePresenter answers here; per that method's description, the
         * flag steers the user to registration or to the login mapping screen.
         */
        void updateAccountIsExist(boolean isNew, String cardNo);
    }

    interface LoginLockVerifyView extends LoginStatusView {
        /**
         * 通知更新用户视图
         *
         * @param lastUser
         */
        void updateUserView(UserLogin lastUser);

        /**
         * 通知更新锁定视图
         */
        void updateLockView(long seconds);

        /**
         * 通知更新列表
         *
         * @param userList
         */
        void updateUserList(List<UserLogin> userList);
    }

    /**
     * Besides callbacks, this view is also a data source: the presenter pulls the lock type and
     * the register or reset request parameters from it, which is why checkGestureCode takes only
     * the two lock strings.
     */
    interface LoginLockSetView extends LoginStatusView {
        /**
         * 通知更新锁定视图
         */
        void updateLockView(String gesCode, boolean isNeedSet, long seconds);

        /**
         * 通知更新密码设置中的手势密码列表
         */
        void updateCodeList(String gesCode);

        /**
         * 跳转类型
         *
         * @return
         */
        AppConstant.ActStartIntent.LockType getReqType();

        /**
         * 注册请求参数
         * @return
         */
        UserRegister.QueryParam getRegReqData();

        /**
         * 重置请求参数
         * @return
         */
        RetrievePwd.QueryParam getResetReqData();

        /**
         * 重置失败
         */
        void resetPwdFailed();

        /**
         * 重置成功
         */
        void resetPwdSuccess();
    }

    /**
     * Not tied to one view: turnToLoginUI and checkIdNoUnderAge take the view as a generic
     * argument, so one presenter instance can serve several screens.
     */
    interface IAccountPresenter {
        /**
         * 获取最后登录用户信息列表
         *
         * @return
         */
        List<UserLogin> getLastLoginList(UserMgt.AccountVersion version);

        /**
         * 获取最后的登录用户
         *
         * @return
         */
        UserLogin getCurUser();

        /**
         * 用户登录
         *
         * @param oneObj
         */
        void login(UserLogin oneObj);

        /**
         * 登出
         */
        void logout();

        /**
         * 判断是否已经登录
         */
        boolean isLogin();

        /**
         * 删除名下的某一个用户
         */
        void deleteUser(UserLogin oneObj);

        /**
         * @param v
         * @param reqCode
         * @param <V>
         */
        <V extends BaseView> void turnToLoginUI(V v, int reqCode);

        /**
         * 检测是否监护人(年龄<18)
         *
         * @param returnIds
         * @param idNoInputListener
         */
        <V extends BaseView> void checkIdNoUnderAge(V v, Response returnIds, GuarderDialog.GuarderIdNoListener idNoInputListener);
    }

    interface ILoginPhonePresenter extends BasePresenter<LoginPhoneView> {
        /**
         * 获取手机验证码
         *
         * @param phoneNumber
         */
        void fetchVerifyCode(String phoneNumber);

        /**
         * 判断是否是新用户
         * 通知view(注册或登陆映射界面)
         *
         * @param phoneNumber
         * @param verifyCode
         */
        void checkUserStatus(String phoneNumber, String verifyCode);
    }

    interface ILoginLockVerifyPresenter extends BasePresenter<LoginLockVerifyView> {
        void deleteUserFormList(UserLogin oneObj);

        void packageUserLogList(String lastUid);

        void doLogin(String name, String passwd);
    }

    interface ILoginLockSetPresenter extends BasePresenter<LoginLockSetView> {
        /**
         * 注册，修改，重置密码
         *
         * @param oldLock
         * @param newLock
         */
        void checkGestureCode(String oldLock, String newLock);
    }

    /**
     * Payment results come back as an Observable of PayPresenter.PayStatus rather than through a
     * view callback, and the call needs the hosting Activity.
     */
    interface IPayPresenter extends IAccountPresenter {
        /**
         * 发起支付宝支付
         *
         * @param activity
         * @param payInfo
         */
        Observable<PayPresenter.PayStatus> startAliPay(Activity activity,String payInfo);
    }
}
