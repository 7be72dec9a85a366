/*
 * Dagger component for the account screens: it depends on AppComponent for app-wide objects, takes
 * bindings from ActivityModule and AccountModule, and is marked @PerActivity, so scoped bindings
 * live as long as one component instance. The inject methods fill each account activity's fields,
 * while the view accessors and accountPresenter() expose bindings directly.
 */
package com.dalvidex.ehealth_zj.ui.account.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.account.v.LoginIdVerifyActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockSetActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginLockVerifyActivity;
import com.dalvidex.ehealth_zj.ui.account.v.LoginPhoneActivity;
import com.dalvidex.ehealth_zj.ui.account.v.PhoneResetActivity;
import com.dalvidex.ehealth_zj.ui.account.v.PwdResetActivity;

import dagger.Component;

@Component(dependencies = AppComponent.class, modules = {ActivityModule.class, AccountModule.class})
@PerActivity
public interface AccountComponent extends BaseActivityComponent {
    // Takes the phone login activity despite the parameter name; its presenter needs the
    // LoginPhoneView that AccountModule was built with.
    void inject(LoginPhoneActivity loginPhonePresenter);
    void inject(LoginLockVerifyActivity loginLockVerifyActivity);
    void inject(LoginLockSetActivity loginLockSetActivity);

    void inject(LoginIdVerifyActivity loginIdVerifyActivity);

    void inject(PwdResetActivity pwdResetActivity);

    void inject(PhoneResetActivity phoneResetActivity);
    //登录手机页面
    AccountContract.LoginPhoneView loginPhoneView();
    //登录锁定页面
    AccountContract.LoginLockVerifyView loginLockVerifyView();
    //登录设置页面
    AccountContract.LoginLockSetView loginLockSetView();

    AccountPresenter accountPresenter();
}
