/*
 * Supplies the account view interfaces to the component. Each one-argument constructor stores a
 * single view and leaves the other two fields null, and the no-argument constructor stores none.
 * The providers return their field as is and the factories reject null, so only the view passed in
 * can actually be requested.
 */
package com.dalvidex.ehealth_zj.ui.account.di;

import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_zj.ui.account.AccountContract;

import dagger.Provides;

@dagger.Module
public class AccountModule {
    private AccountContract.LoginPhoneView loginPhoneView;
    private AccountContract.LoginLockVerifyView loginLockVerifyView;
    private AccountContract.LoginLockSetView loginLockSetView;

    public AccountModule(AccountContract.LoginPhoneView loginPhoneView) {
        this.loginPhoneView = loginPhoneView;
    }

    public AccountModule(AccountContract.LoginLockSetView loginLockSetView) {
        this.loginLockSetView = loginLockSetView;
    }



    public AccountModule(AccountContract.LoginLockVerifyView loginLockVerifyView) {
        this.loginLockVerifyView = loginLockVerifyView;
    }
    /**
     * Used by the component builder when no module is supplied; AccountPresenter and the base
     * injections still work, but no view can be provided.
     */
    public AccountModule() {
    }

    @PerActivity
    @Provides
    AccountContract.LoginPhoneView provideLoginPhoneView(){
        return loginPhoneView;
    }

    @PerActivity
    @Provides
    AccountContract.LoginLockVerifyView provideLoginLockVerifyView(){
        return loginLockVerifyView;
    }

    @PerActivity
    @Provides
    AccountContract.LoginLockSetView provideLoginLockSetView(){
        return loginLockSetView;
    }
}
