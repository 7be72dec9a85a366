/*
 * Finishes a RegConfirmPresenter after construction by attaching the view that a provider
 * supplies; the presenter factory calls it on each new presenter.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegConfirmPresenter_MembersInjector
    implements MembersInjector<RegConfirmPresenter> {
  private final Provider<RegisterContract.RegConfirmView> viewProvider;

  public RegConfirmPresenter_MembersInjector(Provider<RegisterContract.RegConfirmView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<RegConfirmPresenter> create(
      Provider<RegisterContract.RegConfirmView> viewProvider) {
    return new RegConfirmPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(RegConfirmPresenter instance) {
    // A null instance is rejected here with a clear message, before attachView would be called on
    // it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection, so the attached view is whatever it returns
    // at that moment.
    instance.attachView(viewProvider.get());
  }
}
