/*
 * Backs the gesture-lock login screen. packageUserLogList merges an optional phone number passed
 * in with the stored phone-version accounts into an ordered, de-duplicated list for the view.
 * doLogin checks the drawn code before passing phone and code to the inherited login request.
 * Login subscriptions go to the TasksRepository, which detachView disposes. attachView must have
 * set mView first, because the list and login methods use it.
 */
package com.dalvidex.ehealth_zj.ui.account.p;

import com.dalvidex.ehealth_lib.http.datasource.HspsDataSource;
import com.dalvidex.ehealth_lib.mgt.UserMgt;
import com.dalvidex.ehealth_lib.model.account.UserLogin;
import com.dalvidex.ehealth_lib.task.TasksRepository;
import com.dalvidex.ehealth_lib.util.AppUtil;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscription;

public class LoginLockVerifyPresenter extends AccountPresenter implements AccountContract.ILoginLockVerifyPresenter{

    private AccountContract.LoginLockVerifyView mView;

    private Retrofit retrofit;

    private HspsDataSource hspsDataSource;

    private TasksRepository tasksRepository;

    @Inject
    public LoginLockVerifyPresenter(
            Retrofit retrofit,
            HspsDataSource hspsDataSource,
            TasksRepository tasksRepository, UserMgt userMgt) {
        super(userMgt, retrofit, hspsDataSource);

        this.retrofit = retrofit;
        this.hspsDataSource = hspsDataSource;
        this.tasksRepository = tasksRepository;
    }

    @Override
    public void packageUserLogList(String outIntentPhone) {
        List<UserLogin> tmpList = new ArrayList<>();
        // LinkedHashSet keeps insertion order, so the phone passed in stays first, followed by the
        // newest stored login. Duplicates are dropped only where UserLogin's equals and hashCode
        // treat them as equal.
        Set<UserLogin> set = new LinkedHashSet<>();
        if(!AppUtil.isEmpty(outIntentPhone)){
            UserLogin user = new UserLogin();
            user.setAccountNo(outIntentPhone);
            set.add(user);
        }

        List<UserLogin> curUserList = getLastLoginList(UserMgt.AccountVersion.phoneVersion);
        if(curUserList == null){
            curUserList = new ArrayList<>();
        }
        set.addAll(curUserList);
        tmpList.addAll(set);
        mView.updateUserList(tmpList);
        UserLogin user;
        // The first entry becomes the selected user. An empty list yields a placeholder whose
        // account number is the new-account label.
        if(tmpList.size()>0){
            user = tmpList.get(0);
        }else{
            user = new UserLogin();
            user.setAccountNo("使用新账号");
        }
        mView.updateUserView(user);

    }

    @Override
    public void deleteUserFormList(UserLogin user) {
        // Deletes the stored record only. The view's list is not rebuilt here.
        super.deleteUser(user);
    }

    @Override
    public void doLogin(String pwdInput,String phone) {
        // Uses the same four-character minimum as gesture setup. A short drawing never reaches the
        // network.
        if(AppUtil.isEmpty(pwdInput) || pwdInput.length()<4){
            mView.showMsg("至少连接4个点");
            mView.updateLockView(0l);
        }else{
            // super.doLogin may return null when the network dependencies are missing, and that
            // value is still passed to addLifeCycleTask.
            Subscription loginSub = super.doLogin(new UserLogin.QueryParam(phone,pwdInput),mView);
            tasksRepository.addLifeCycleTask(loginSub);
        }

    }

    /**
     * 绑定View
     * @param view BaseView
     */
    @Override
    @Inject
    public void attachView(AccountContract.LoginLockVerifyView view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Disposes the lifecycle tasks held by the repository, including login requests added by
        // doLogin.
        tasksRepository.disposeByLifecycle(); // 取消订阅
    }

}
