/*
 * Finishes a constructed DepSelectPresenter by calling its @Inject-marked attachView with a view
 * from the provider.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepSelectPresenter_MembersInjector
    implements MembersInjector<DepSelectPresenter> {
  private final Provider<RegisterContract.DepSelectView> viewProvider;

  public DepSelectPresenter_MembersInjector(
      Provider<RegisterContract.DepSelectView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<DepSelectPresenter> create(
      Provider<RegisterContract.DepSelectView> viewProvider) {
    return new DepSelectPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(DepSelectPresenter instance) {
    if (instance == null) {
      // A null presenter is rejected before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again for the view it supplies.
    instance.attachView(viewProvider.get());
  }
}
