/*
 * Declares the per-activity Dagger component for the community web screen and the two package
 * fragments. It merges ActivityModule and WebModule with objects exported by AppComponent. Dagger
 * generates DaggerWebComponent from it.
 */
package com.dalvidex.ehealth_zj.ui.web.di;

import com.dalvidex.ehealth_lib.di.activity.ActivityModule;
import com.dalvidex.ehealth_lib.di.activity.BaseActivityComponent;
import com.dalvidex.ehealth_lib.di.activity.PerActivity;
import com.dalvidex.ehealth_lib.di.app.AppComponent;
import com.dalvidex.ehealth_zj.ui.account.p.AccountPresenter;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageListFragment;
import com.dalvidex.ehealth_zj.ui.sign.v.PackageMineFragment;
import com.dalvidex.ehealth_zj.ui.web.WebContract;
import com.dalvidex.ehealth_zj.ui.web.v.CommunityActivity;

import dagger.Component;

/**
 * Scoped bindings are cached once in each built component. AppComponent supplies the context,
 * Retrofit, data source and user manager.
 */
@PerActivity
@Component(
  modules = {ActivityModule.class, WebModule.class},
  dependencies = AppComponent.class
  )
public interface WebComponent extends BaseActivityComponent {

    void inject(PackageListFragment fragment);

    void inject(PackageMineFragment fragment);

    void inject(CommunityActivity activity);

    AccountPresenter accountPresenter();

    // This returns the view handed to WebModule, which is also the one injected into community
    // presenters.
    WebContract.CommunityView communityView();

}
