/*
 * Completes a HomePresenter after construction by calling its attachView with a view taken from
 * the provider.
 */
package com.dalvidex.ehealth_zj.ui.home.p;

import com.dalvidex.ehealth_zj.ui.home.MainContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<MainContract.HomeView> viewProvider;

  public HomePresenter_MembersInjector(Provider<MainContract.HomeView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<MainContract.HomeView> viewProvider) {
    return new HomePresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    // A null target fails fast with a NullPointerException before the provider is asked for a
    // view.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.attachView(viewProvider.get());
  }
}
