/*
 * Completes a HosSelectPresenter after construction by attaching a view taken from the provider.
 * HosSelectPresenter_Factory calls this on every instance it builds.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class HosSelectPresenter_MembersInjector implements MembersInjector<HosSelectPresenter> {
  private final Provider<RegisterContract.HosSelectView> viewProvider;

  public HosSelectPresenter_MembersInjector(
      Provider<RegisterContract.HosSelectView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<HosSelectPresenter> create(
      Provider<RegisterContract.HosSelectView> viewProvider) {
    return new HosSelectPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(HosSelectPresenter instance) {
    // A null instance is rejected with an explicit message before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new view value is fetched from the provider on each injection and handed to attachView.
    instance.attachView(viewProvider.get());
  }
}
