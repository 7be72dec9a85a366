/*
 * Finishes a constructed DocSelectPresenter by calling its @Inject-marked attachView with a view
 * from the provider.
 */
package com.dalvidex.ehealth_zj.ui.register.p;

import com.dalvidex.ehealth_zj.ui.register.RegisterContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocSelectPresenter_MembersInjector
    implements MembersInjector<DocSelectPresenter> {
  private final Provider<RegisterContract.DocSelectView> viewProvider;

  public DocSelectPresenter_MembersInjector(
      Provider<RegisterContract.DocSelectView> viewProvider) {
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public static MembersInjector<DocSelectPresenter> create(
      Provider<RegisterContract.DocSelectView> viewProvider) {
    return new DocSelectPresenter_MembersInjector(viewProvider);
  }

  @Override
  public void injectMembers(DocSelectPresenter instance) {
    if (instance == null) {
      // A null presenter is rejected before the provider is touched.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again for the view it supplies.
    instance.attachView(viewProvider.get());
  }
}
