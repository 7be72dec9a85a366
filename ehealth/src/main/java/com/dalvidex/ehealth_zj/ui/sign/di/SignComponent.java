/*
 * Declares the per-activity injector for the signing screens. It combines ActivityModule and
 * SignModule with bindings from AppComponent, injects the two package fragments and
 * SignDocActivity, and exposes the SignView and an AccountPresenter.
 */
package com.dalvidex.ehealth_zj.ui.sign.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.sign.SignContract;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth_zj.ui.sign.v.SignDocActivity;

import dagger.Component;

@PerActivity
@Component(
        modules = {
                ActivityModule.class,
                SignModule.class,
        }, dependencies = {
                AppComponent.class
        })
public interface SignComponent extends BaseActivityComponent {
    void inject(PackageListFragment packageListFragment);
    void inject(PackageMineFragment packageMineFragment);

    void inject(SignDocActivity signDocActivity);

    SignContract.SignView signView();

    AccountPresenter accountPresenter();

}
