/*
 * Declares the activity-scoped component for the main screens. It takes shared app-level objects
 * from AppComponent and adds bindings from ActivityModule and MainModule. The inject methods fill
 * fields of three fragments and the settings activity, and the accessors return view contracts,
 * URL config and the account presenter.
 */
package com.dalvidex.ehealth_zj.ui.home.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.config.WebUrlsCfg;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.home.MainContract;
import com.dalvidex.ehealth_zj.ui.home.SettingActivity;
import com.dalvidex.ehealth_zj.ui.home.v.DiscoveryFragment;
import com.dalvidex.ehealth_zj.ui.home.v.HomeFragment;
import com.dalvidex.ehealth_zj.ui.home.v.MineFragment;

import dagger.Component;

@PerActivity
@Component(
        dependencies = AppComponent.class,
        modules = {ActivityModule.class, MainModule.class})
public interface MainComponent extends BaseActivityComponent {

    void inject(HomeFragment homeFragment);

    void inject(MineFragment fragment);

    void inject(DiscoveryFragment fragment);

    void inject(SettingActivity activity);

    // These view contracts are scoped, so one component returns the same view on every call.
    MainContract.HomeView homeView();

    MainContract.MineView mineView();

    MainContract.DiscoveryView discoveryView();

    WebUrlsCfg webUrlsCfg();

    AccountPresenter accountPresenter();
}
